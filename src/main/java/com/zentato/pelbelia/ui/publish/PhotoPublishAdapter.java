/*
 * Drives a photo grid of picked images and videos for publishing, with an optional trailing "add"
 * cell while fewer than maxPic items are held. getItemCount, getItem and showItem all treat the
 * position equal to getDataCount() as that add cell, so they must stay in step. Each real cell
 * picks a video or plain layout through getItemViewType and onCreateViewHolder. Image loading,
 * taps, long presses and add requests all go to the OnNineGridViewListener, and nothing happens
 * for them while no listener is set.
 */
package com.zentato.pelbelia.ui.publish;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zentato.taotv.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * getItem is overridden so the add slot maps to null instead of reaching the base list out of
 * range.
 */
public class PhotoPublishAdapter extends BaseRecyclerViewAdapter<Photo> {
    /**
     * 添加照片的视图显示
     */
    private boolean needAddBtn = true;

    /**
     * 九宫格的最大数量
     */
    private int maxPic = 1;

    public int getMaxPic() {
        return maxPic;
    }

    /**
     * 图片事件监听
     */
    private OnNineGridViewListener listener;

    public PhotoPublishAdapter(Context context) {
        super(context);
    }

    public void setMaxPic(int maxPic) {
        this.maxPic = maxPic;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position) {
        Photo photo = getItem(position);
        NineGridViewHolder showHolder = (NineGridViewHolder) holder;
        showItem(showHolder, photo, position);
    }

    /**
     * Example with maxPic 9 and three photos: four cells are shown, and position 3 is the add
     * cell.
     */
    private void showItem(NineGridViewHolder holder, Photo photo, final int position) {
        // Only the position right after the last photo is the add cell, which getItemCount creates
        // unless the add cell is turned off or the grid is full.
        if (position == getDataCount()) {
            NineGridViewHolder.getVideoIcon(holder).setVisibility(View.GONE);
            //点击添加图片时的图片
            NineGridViewHolder.getImageView(holder).setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.fk_tjtp));
            // The long-press listener is removed because a recycled holder may still carry a
            // photo's long-press handler.
            NineGridViewHolder.getImageView(holder).setOnLongClickListener(null);
            NineGridViewHolder.getImageView(holder).setOnClickListener(view -> {
                if (listener != null) {
                    // Passes the number of free slots, so with maxPic 9 and three photos this asks
                    // for 6.
                    listener.onAddPic(maxPic - getDataCount());
                }
            });
        } else {

            if (photo != null && photo.type != null && photo.type.startsWith("video")) {
                NineGridViewHolder.getVideoIcon(holder).setVisibility(View.VISIBLE);
            } else {
                NineGridViewHolder.getVideoIcon(holder).setVisibility(View.GONE);
            }

            if (listener != null) {
                listener.onDisplayImg(getContext(), photo, NineGridViewHolder.getImageView(holder));
            }
            //点击事件
            NineGridViewHolder.getImageView(holder).setOnClickListener(view -> {
                if (listener != null) {
                    // getAdapterPosition is read at tap time rather than using the bound position,
                    // so the index stays correct after items above it were removed without a
                    // rebind.
                    listener.onClickPic(photo, holder.getAdapterPosition(), NineGridViewHolder.getImageView(holder));
                }
            });
            //长按事件
            NineGridViewHolder.getImageView(holder).setOnLongClickListener(view -> {
                if (listener != null) {
                    listener.onLongClickPic(holder, photo, holder.getAdapterPosition());
                }
                // Returning true consumes the long press so it does not also fire the click
                // listener.
                return true;
            });
            NineGridViewHolder.getTimeText(holder).setText(timeStampDhms(photo.duration));
        }
    }

    /**
     * Treats timeClip as milliseconds and shows only minutes and seconds. For example, 125000
     * gives 02:05, and a clip of an hour or more drops the hours, so 3725000 also gives 02:05.
     */
    public static String timeStampDhms(long timeClip) {
        String sd;
        // 时长按 UTC 格式化，避免时区偏移影响分钟数
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        sd = format.format(new Date(timeClip));
        return sd;
    }

    @Override
    public Photo getItem(int position) {
        if (position == getDataCount()) {
            return null;
        }
        return super.getItem(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell yields null here and so falls through to the plain layout type 2.
        Photo photo = getItem(position);

        if (photo != null && photo.type != null && photo.type.startsWith("video")) {
            return 1;
        }
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new NineGridViewHolder(inflateView(parent, R.layout.item_nine_grid_video_layout));
        }
        return new NineGridViewHolder(inflateView(parent, R.layout.item_nine_grid_layout));
    }

    /**
     * With maxPic 9, three photos give 4 cells, nine photos give exactly 9, and with needAddBtn
     * false only the photos are counted.
     */
    @Override
    public int getItemCount() {
        if (!needAddBtn) {
            return super.getItemCount();
        }
        if (super.getItemCount() == maxPic) {
            return super.getItemCount();
        }
        return super.getItemCount() + 1;
    }

    public void setOnNineGridViewListener(OnNineGridViewListener listener) {
        this.listener = listener;
    }

    /**
     * 是不是需要增加添加的视图显示
     *
     * @param needAddBtn needAddBtn
     */
    public void setNeedAddBtn(boolean needAddBtn) {
        this.needAddBtn = needAddBtn;
    }

    /**
     * 图片展示的9宫格
     */
    public static class NineGridViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final ImageView videoIcon;
        private final TextView timeText;

        private NineGridViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
            videoIcon = itemView.findViewById(R.id.showvideo);
            // The time label's id comes from a different R class than the other two views.
            timeText = itemView.findViewById(com.youth.banner.R.id.time);
        }

        static ImageView getImageView(NineGridViewHolder holder) {
            return holder.imageView;
        }

        static ImageView getVideoIcon(NineGridViewHolder holder) {
            return holder.videoIcon;
        }

        static TextView getTimeText(NineGridViewHolder holder) {
            return holder.timeText;
        }
    }

}
