/*
 * Holds the rows of the UVC camera picker and the selection they share. setChannelList rebuilds
 * the rows and keeps only channels of type 1 or 3. It disables those whose isSelect is false, or
 * whose type is in the used set and is not the current selection. A row click returns through
 * onItemSelected, which marks only that row selected and hands its channel to the listener.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.UvcChannelEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class UvcCameraListViewModel extends BaseViewModel {

    public interface OnUvcCameraSelectedListener {
        void onSelected(UvcChannelEntity entity);
    }

    public ObservableList<UvcCameraItemViewModel> items = new ObservableArrayList<>();
    // 9: data binding variable id of the item layout
    public ItemBinding<UvcCameraItemViewModel> itemBinding = ItemBinding.of(9, R.layout.item_uvc_camera_select);
    public final LinearLayoutManager layoutManager;

    private OnUvcCameraSelectedListener selectedListener;

    public UvcCameraListViewModel(AppCompatActivity activity) {
        super(activity.getApplication());
        layoutManager = new LinearLayoutManager(activity);
    }

    public void onItemSelected(UvcCameraItemViewModel selectedItem) {
        for (UvcCameraItemViewModel item : items) {
            // The reference comparison unselects every other row, including any that were
            // preselected by a matching type.
            item.selected.set(item == selectedItem);
        }
        if (selectedListener != null) {
            selectedListener.onSelected(selectedItem.getEntity());
        }
    }

    public void setOnUvcCameraSelectedListener(OnUvcCameraSelectedListener listener) {
        this.selectedListener = listener;
    }

    public void setChannelList(List<UvcChannelEntity> list, int selectedType, Set<Integer> usedTypes) {
        // Clearing first means a null list leaves the picker empty instead of showing the previous
        // rows.
        items.clear();
        if (list == null) {
            return;
        }
        if (usedTypes == null) {
            usedTypes = new HashSet<>();
        }
        for (UvcChannelEntity entity : list) {
            if (entity == null) {
                continue;
            }
            // Channels of any type other than 1 or 3 get no row at all, rather than a disabled
            // one.
            if (entity.getType() != 1 && entity.getType() != 3) {
                continue;
            }
            boolean enabled = entity.isSelect();
            // The current selection's own type is exempt. With selectedType 1 and usedTypes {1,
            // 3}, type 1 stays enabled and type 3 is disabled.
            boolean usedByOthers = usedTypes.contains(entity.getType()) && entity.getType() != selectedType;
            boolean disabled = !enabled || usedByOthers;
            items.add(new UvcCameraItemViewModel(this, entity, selectedType, disabled));
        }
    }
}
