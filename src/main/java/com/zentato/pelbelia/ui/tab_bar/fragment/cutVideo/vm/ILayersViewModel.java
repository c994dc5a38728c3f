package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm;

import com.example.abner.stickerdemo.CanvasEntity;

import java.util.List;

/**
 * 图层相关操作的接口。
 */
public interface ILayersViewModel {

    // ---- 列表索引搬移 -----------------

    /**
     * 搬移图层列表中的索引。
     */
    void moveLayerSilent(int fromIndex, int toIndex);

    // ---- 图层列表 ---------

    /** 图层列表数据。 */
    List<CanvasEntity> getLayerDataList();

    /** 通知图层数据发生变更。 */
    void notifyLayerChange();

    // ---- 图层操作 --------------------------------------------

    /** 隐藏/显示图层。 */
    void setLayerVisible(CanvasEntity layer, boolean visible);

    /** 上移一层。 */
    void moveLayerUp(CanvasEntity layer);

    /** 下移一层。 */
    void moveLayerDown(CanvasEntity layer);

    /** 置顶。 */
    void bringLayerToFront(CanvasEntity layer);

    /** 置底。 */
    void sendLayerToBack(CanvasEntity layer);

    /** 删除图层。 */
    void removeLayer(CanvasEntity layer);

    /**
     * 标记图层列表 popup 是否正在显示。
     */
    void setLayersPopupShowing(boolean showing);
}
