/*
 * Wraps one MediaBean as a grid cell. The constructor picks the picture to show and the starting
 * selection. A tap opens an image preview or a video player, and a long press broadcasts a
 * message. The select tap flips this item's flag and broadcasts another message so the owning
 * album can refresh its header icon. The public selected field is also read and overwritten by
 * AlbumItemViewModel when it counts or toggles the whole album.
 */
package com.zentato.pelbelia.ui.file.album.viewmodel;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.MediaBean;
import com.pelbelia.app.activity.ImagePreviewActivity;
import com.pelbelia.app.activity.VideoPlayerActivity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;

public class MediaItemViewModel extends ItemViewModel<AlbumViewModel> {
    public ObservableField<String> imagePath = new ObservableField<>();
    public MediaBean media;
    public ObservableBoolean selectable = new ObservableBoolean(); //选择checkbox
    public ObservableBoolean checkboxVisible = new ObservableBoolean(false);
    public ObservableInt selectIcon = new ObservableInt();
    public ObservableInt playIconVisibility = new ObservableInt(View.GONE); //播放按钮
    public boolean selected = false;

    public BindingCommand itemClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //如果为图片，则预览
            if (media.getType() == 1) {
                Intent intent = new Intent(viewModel.getActivity(), ImagePreviewActivity.class);
                // Status 0 previews the full path and status 1 the thumbnail; any other status
                // starts the preview with no imageUrl extra.
                if (media.getTypeStatus() == 0) {
                    intent.putExtra("imageUrl", media.getPath());
                } else if (media.getTypeStatus() == 1) {
                    intent.putExtra("imageUrl", media.getThumbnailPath());
                }
                viewModel.getActivity().startActivity(intent);
                return;
            }

            //如果为视频，则预览/播放
            if (media.getType() == 2) {
                Intent intent = new Intent(viewModel.getActivity(), VideoPlayerActivity.class);
                intent.putExtra("videoUrl", media.getPath());
                viewModel.getActivity().startActivity(intent);
            }
        }
    });

    public BindingCommand longClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //发送长按消息
            Messenger.getDefault().sendNoMsg("TOKEN_ALBUM_ITEM_LONG_CLICK");
        }
    });

    public BindingCommand selectCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The flag is flipped and the icon updated before the message is sent, so the album's
            // recount already sees the new value.
            selected = !selected;
            Log.i("MediaItemViewModel", "" + selected);
            if (selected) {
                selectIcon.set(R.mipmap.icon_item_sel);
            } else {
                selectIcon.set(R.mipmap.icon_item_unsel);
            }

            //通知列表框
            Messenger.getDefault().sendNoMsg("TOKEN_ALBUM_ITEM_SEL_CLICK");
        }
    });

    public MediaItemViewModel(AlbumViewModel albumViewModel, MediaBean media) {
        super(albumViewModel);
        this.media = media;
        // Status 0 shows the full path unless the media is a video with a thumbnail, in which case
        // it shows the thumbnail and makes the play icon visible. Statuses 1 and 2 always show the
        // thumbnail, and any other status leaves imagePath null.
        if (media.getTypeStatus() == 0) {
            if (media.getType() != 2 || media.getThumbnailPath() == null) {
                imagePath.set(media.getPath());
            } else {	//视频
                playIconVisibility.set(View.VISIBLE);
                imagePath.set(media.getThumbnailPath());
            }
        } else if (media.getTypeStatus() == 1) {
            imagePath.set(media.getThumbnailPath());
        } else if (media.getTypeStatus() == 2) {
            imagePath.set(media.getThumbnailPath());
        }

        //设置选中状态
        selected = albumViewModel.allSelected;
        selectIcon.set(selected ? R.mipmap.icon_item_sel : R.mipmap.icon_item_unsel);
    }

    //显示选择框
    public void showSelect() {
        // Only the checkbox visibility and the icon change here; selected keeps whatever value it
        // had.
        Log.i("MediaItemViewModel", "" + media.getId());
        checkboxVisible.set(true);
        selectIcon.set(R.mipmap.icon_item_unsel);
    }
}
