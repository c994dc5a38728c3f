/*
 * Backs one album group in the list: a title with its media count, a four-column grid of
 * MediaItemViewModel children, and a header select icon. The header icon and the children's
 * selected flags are kept in step in two ways. Tapping the header icon selects or clears every
 * child. Each child's select tap broadcasts a message that makes this object recount its children
 * and choose the all, none or partial icon.
 */
package com.zentato.pelbelia.ui.file.album.viewmodel;

import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.MediaBean;

import java.util.List;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * <p>相册项的ViewModel
 */
public class AlbumItemViewModel extends ItemViewModel<AlbumViewModel> {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableList<MediaItemViewModel> mediaItems = new ObservableArrayList<>();
    public final ItemBinding<MediaItemViewModel> itemBinding = ItemBinding.of(9, R.layout.item_media);
    public final GridLayoutManager layoutManager;
    public ObservableInt selectVisibility = new ObservableInt(View.GONE);
    public ObservableInt selectIcon = new ObservableInt();
    public boolean selectMode = false;
    //单击图标的事件
    public BindingCommand checkImageCommand = new BindingCommand(() -> {

        Log.d("AlbumItemViewModel", "checkImageClickCommand");

        // Counts the selected children to decide the toggle: if every child is selected the tap
        // clears all, otherwise (none or some selected) it selects all. With an empty list the
        // count 0 equals the size 0, so the clear branch runs.
        int selCount = 0;
        for(MediaItemViewModel itemViewModel : mediaItems){
            if(itemViewModel.selected){
                selCount++;
            }
        }

        if(selCount == mediaItems.size()){
            //全取消
            Log.d("AlbumItemViewModel", "取消全选");
            selectIcon.set(R.mipmap.icon_item_unsel);
            for(MediaItemViewModel itemViewModel : mediaItems){
                itemViewModel.selected = false;
                itemViewModel.selectIcon.set(R.mipmap.icon_item_unsel);
            }
        }
        else {
            //全选：无选择、部分选择
            Log.d("AlbumItemViewModel", "全选");
            selectIcon.set(R.mipmap.icon_item_sel);
            for(MediaItemViewModel itemViewModel : mediaItems){
                itemViewModel.selected = true;
                itemViewModel.selectIcon.set(R.mipmap.icon_item_sel);
            }
        }
    });

    public AlbumItemViewModel(AlbumViewModel albumViewModel, String title, List<MediaBean> medias) {
        super(albumViewModel);
        if (albumViewModel.getActivity() != null) {
            // The title is set only when an activity is available; without one it stays null. The
            // count is the number of medias passed in, so 12 medias give the resource string
            // formatted with 12, in parentheses after the name.
            this.title.set(title + " (" + albumViewModel.getActivity().getString(R.string.home_backup_item_file, medias.size()) + ")");
        }

        //初始化列表布局
        layoutManager = new GridLayoutManager(albumViewModel.getApplication(), 4);

        this.selectMode = albumViewModel.allSelected;

        // Each child reads allSelected itself in its constructor, so the children start selected
        // or not to match the parent's flag at build time.
        for (MediaBean media : medias) {
            MediaItemViewModel item = new MediaItemViewModel(albumViewModel, media);
            mediaItems.add(item);
        }

        // The message carries no payload, so on any child's select tap this recounts all of its
        // own children. An empty album counts as fully selected here and gets the selected icon.
        // TOKEN_ALBUM_ITEM_UN_SEL_ALL is sent in both the none and the partial case, never when
        // all are selected.
        Messenger.getDefault().register(this, "TOKEN_ALBUM_ITEM_SEL_CLICK", new BindingAction() {
            @Override
            public void call() {
                //判断是全选、部分选择、无选择
                int selectedCount = 0;
                for (MediaItemViewModel itemVM : mediaItems) {
                    if (itemVM.selected) {
                        selectedCount++;
                    }
                }

                //如果是全选择，设置全选图标
                if (selectedCount == mediaItems.size()) {
                    selectIcon.set(R.mipmap.icon_item_sel);
                    return;
                }

                if (selectedCount == 0) {
                    //全取消
                    selectIcon.set(R.mipmap.icon_item_unsel);
                    Messenger.getDefault().sendNoMsg("TOKEN_ALBUM_ITEM_UN_SEL_ALL");
                    return;
                }

                //部分选中
                selectIcon.set(R.mipmap.icon_item_sub);
                Messenger.getDefault().sendNoMsg("TOKEN_ALBUM_ITEM_UN_SEL_ALL");
            }
        });
    }

}
