package com.zentato.pelbelia.ui.publish;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.models.album.entity.Photo;

/**
 * Callbacks raised by PhotoPublishAdapter, each skipped while no listener is set. onAddPic
 * receives the number of free slots left, which is maxPic minus the photos already shown.
 */
public interface OnNineGridViewListener {

    /**
     * @param photo    选中或取消选中的的图片
     * @param position 点击项的位置
     * @param iv       用于设置共享元素
     */
    void onClickPic(Photo photo, int position, ImageView iv);

    /**
     * @param photo              选中或取消选中的的图片
     * @param position          长按项的位置
     */
    void onLongClickPic(RecyclerView.ViewHolder holder, Photo photo, int position);

    /**
     * @param photo     待删除的图片
     * @param position 删除项的位置
     */
    void onDeletePic(Photo photo, int position);

    //点击添加后执行
    void onAddPic(int maxSelectCount);

    /**
     * 这是图片的展示
     *
     * @param context    context上下文
     * @param photo      当前图片item的实体对象
     * @param imageView  需要展示的imageView绑定当前图片item实体
     */
    void onDisplayImg(Context context, Photo photo, ImageView imageView);
}
