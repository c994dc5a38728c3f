/*
 * Holds the rows of the network camera picker and the selection they share. setStreamList rebuilds
 * the rows from a stream list. It disables any stream that is not set to record, or whose index is
 * in the used set and is not the current selection. A row click then comes back through
 * onItemSelected, which leaves only the clicked row selected and passes its stream to the
 * listener, if one is set.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.NetworkStreamEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class NetworkCameraListViewModel extends BaseViewModel {

    public interface OnNetworkCameraSelectedListener {
        void onSelected(NetworkStreamEntity entity);
    }

    public ObservableList<NetworkCameraItemViewModel> items = new ObservableArrayList<>();
    // 9: data binding variable id of the item layout
    public ItemBinding<NetworkCameraItemViewModel> itemBinding = ItemBinding.of(9, R.layout.item_network_camera_select);
    public final LinearLayoutManager layoutManager;

    private OnNetworkCameraSelectedListener selectedListener;

    public NetworkCameraListViewModel(AppCompatActivity activity) {
        super(activity.getApplication());
        layoutManager = new LinearLayoutManager(activity);
    }

    public void onItemSelected(NetworkCameraItemViewModel selectedItem) {
        for (NetworkCameraItemViewModel item : items) {
            // The reference comparison clears every other row, so after a click only one row is
            // selected, even if several matched selectedIndex when the rows were built.
            item.selected.set(item == selectedItem);
        }
        if (selectedListener != null) {
            selectedListener.onSelected(selectedItem.getEntity());
        }
    }

    public void setOnNetworkCameraSelectedListener(OnNetworkCameraSelectedListener listener) {
        this.selectedListener = listener;
    }

    public void setStreamList(List<NetworkStreamEntity> entities, int selectedIndex, Set<Integer> usedIndexes) {
        // Rows are cleared first, so a null list leaves the picker empty instead of showing the
        // previous rows.
        items.clear();
        if (entities == null) {
            return;
        }
        if (usedIndexes == null) {
            usedIndexes = new HashSet<>();
        }
        for (NetworkStreamEntity entity : entities) {
            if (entity == null) {
                continue;
            }
            boolean recordEnabled = entity.isRecord();
            // The current selection's own index is exempt. With selectedIndex 2 and usedIndexes
            // {2, 3}, stream 2 stays enabled while stream 3 is disabled.
            boolean usedByOthers = usedIndexes.contains(entity.getIndex()) && entity.getIndex() != selectedIndex;
            boolean disabled = !recordEnabled || usedByOthers;
            items.add(new NetworkCameraItemViewModel(this, entity, selectedIndex, disabled));
        }
    }
}
