/*
 * Builds the FunctionItem lists for the keyboard's four modules from string and mipmap resources.
 * Each constructor call passes an id, a normal icon, a selected icon, a title, true, and a module
 * type number. Every call creates new objects, so selection or enabled flags set on one returned
 * list never show up in a list returned by another call. getAllItems concatenates the four module
 * lists, and the lookup helpers search either such a fresh list or a list the caller already
 * holds.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.manager;

import android.content.Context;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.model.FunctionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能项数据管理类
 * 集中管理所有功能项数据的创建、分组和检索方法
 */
public class FunctionItemManager {

    /**
     * 获取所有功能项
     * @return 所有功能项列表
     */
    public static List<FunctionItem> getAllItems(Context context) {
        // The order is video (type 1), PIP (2), live scene (4) and then more (3), which differs
        // from the type numbering. With 4, 9, 7 and 3 items, the combined list holds 23 entries:
        // indexes 0–3, 4–12, 13–19 and 20–22.
        List<FunctionItem> allItems = new ArrayList<>();
        allItems.addAll(getVideoSignalItems(context));
        allItems.addAll(getPipItems(context));
        allItems.addAll(getLiveSceneItems(context));
        allItems.addAll(getMoreFunctionItems(context));
        return allItems;
    }

    /**
     * 根据模块类型获取功能项列表
     * @param moduleType 模块类型
     * @return 对应模块的功能项列表
     */
    public static List<FunctionItem> getItemsByType(Context context, int moduleType) {
        // Each branch returns items whose last constructor argument equals moduleType. An unknown
        // type returns a new empty list, not null.
        switch (moduleType) {

            case 1: // 视频信号模块
                return getVideoSignalItems(context);
            case 2: // PIP模块
                return getPipItems(context);
            case 3: // 更多功能模块
                return getMoreFunctionItems(context);
            case 4: // 直播场景模块
                return getLiveSceneItems(context);

            default:
                return new ArrayList<>();
        }
    }

    /**
     * 获取视频信号功能项列表
     * @return 视频信号功能项列表
     */
    public static List<FunctionItem> getVideoSignalItems(Context context) {
        // List order sets display order and does not follow the ids: 10003 comes before 10002.
        // Lookups rely on the id, not on the index.
        List<FunctionItem> videoSignalItems = new ArrayList<>();
        // 切换到HDMI
        videoSignalItems.add(new FunctionItem(
                10000,
                R.mipmap.kb_hdmi_1,
                R.mipmap.kb_hdmi_1_sel,
                context.getString(R.string.kb_type_video_signal_hdmi),
                true,
                1
        ));
        // 切换到UVC1
        videoSignalItems.add(new FunctionItem(
                10001,
                R.mipmap.kb_uvc_1,
                R.mipmap.kb_uvc_1_sel,
                context.getString(R.string.kb_type_video_signal_uvc1),
                true,
                1
        ));
        // 切换到UVC2
        videoSignalItems.add(new FunctionItem(
                10003,
                R.mipmap.kb_uvc_2,
                R.mipmap.kb_uvc_2_sel,
                context.getString(R.string.kb_type_video_signal_uvc2),
                true,
                1
        ));
        // 切换到投屏
        videoSignalItems.add(new FunctionItem(
                10002,
                R.mipmap.kb_phone,
                R.mipmap.kb_phone_sel,
                context.getString(R.string.kb_type_video_signal_phone),
                true,
                1
        ));
        return videoSignalItems;
    }

    /**
     * 获取PIP功能项列表
     * @return PIP功能项列表
     */
    public static List<FunctionItem> getPipItems(Context context) {
        // The close entry comes first even though its id, 10102, is higher than those of the big
        // and small screen entries.
        List<FunctionItem> pipItems = new ArrayList<>();

        // 关闭PIP
        pipItems.add(new FunctionItem(
                10102,
                R.mipmap.kb_pip_close,
                R.mipmap.kb_pip_close_sel,
                context.getString(R.string.kb_type_pip_close),
                true,
                2
        ));

        // 大屏
        pipItems.add(new FunctionItem(
                10100,
                R.mipmap.kb_location_big,
                R.mipmap.kb_location_big_sel,
                context.getString(R.string.kb_type_pip_main_screen),
                true,
                2
        ));

        // 小屏
        pipItems.add(new FunctionItem(
                10101,
                R.mipmap.kb_location_small,
                R.mipmap.kb_location_small_sel,
                context.getString(R.string.kb_type_pip_sub_screen),
                true,
                2
        ));

        // PIP左上
        pipItems.add(new FunctionItem(
                10103,
                R.mipmap.kb_pip_1,
                R.mipmap.kb_pip_1_sel,
                context.getString(R.string.kb_type_pip_top_left),
                true,
                2
        ));

        // PIP右上
        pipItems.add(new FunctionItem(
                10104,
                R.mipmap.kb_pip_2,
                R.mipmap.kb_pip_2_sel,
                context.getString(R.string.kb_type_pip_top_right),
                true,
                2
        ));

        // PIP左下
        pipItems.add(new FunctionItem(
                10105,
                R.mipmap.kb_pip_3,
                R.mipmap.kb_pip_3_sel,
                context.getString(R.string.kb_type_pip_bottom_left),
                true,
                2
        ));

        // PIP右下
        pipItems.add(new FunctionItem(
                10106,
                R.mipmap.kb_pip_4,
                R.mipmap.kb_pip_4_sel,
                context.getString(R.string.kb_type_pip_bottom_right),
                true,
                2
        ));

        // 切换上下分屏
        pipItems.add(new FunctionItem(
                10107,
                R.mipmap.kb_pip_tb,
                R.mipmap.kb_pip_tb_sel,
                context.getString(R.string.kb_type_pip_top_bottom),
                true,
                2
        ));
        // 占位项（id为0，列表中不显示）
        pipItems.add(new FunctionItem(0, 0, 0, "", true, 2));
        // Holds eight real items followed by the id-0 placeholder, which has an empty title and
        // zero resource ids. The adapter hides that row but keeps its slot.
        return pipItems;
    }

    /**
     * 获取更多功能项列表
     * @return 更多功能项列表
     */
    public static List<FunctionItem> getMoreFunctionItems(Context context) {
        // The ids step by 100 (10300, 10400, 10500) and all three entries carry module type 3.
        List<FunctionItem> moreItems = new ArrayList<>();
        moreItems.add(new FunctionItem(
                10300,
                R.mipmap.kb_record,
                R.mipmap.kb_record_sel,
                context.getString(R.string.kb_type_more_record),
                true,
                3
        ));
        moreItems.add(new FunctionItem(
                10400,
                R.mipmap.kb_live,
                R.mipmap.kb_live_sel,
                context.getString(R.string.kb_type_more_stream),
                true,
                3
        ));
        moreItems.add(new FunctionItem(
                10500,
                R.mipmap.kb_hdmi_mode,
                R.mipmap.kb_hdmi_mode_sel,
                context.getString(R.string.kb_type_hdmi_mode),
                true,
                3
        ));
        return moreItems;
    }

    /**
     * 获取直播场景功能项列表
     * @return 直播场景功能项列表
     */
    public static List<FunctionItem> getLiveSceneItems(Context context) {
        // The orientation entry, 10200, comes first, followed by scenes 1 to 6 with ids 10201 to
        // 10206.
        List<FunctionItem> liveSceneItems = new ArrayList<>();
        liveSceneItems.add(new FunctionItem(
                10200,
                R.mipmap.kb_screenori,
                R.mipmap.kb_screenori_sel,
                context.getString(R.string.kb_type_pip_orientation),
                true,
                4
        ));
        // The scene number is passed as a format argument to kb_live_scene, so one string resource
        // yields all six titles.
        liveSceneItems.add(new FunctionItem(
                10201,
                R.mipmap.kb_scene_1,
                R.mipmap.kb_scene_1_sel,
                context.getString(R.string.kb_live_scene, 1),
                true,
                4
        ));
        liveSceneItems.add(new FunctionItem(
                10202,
                R.mipmap.kb_scene_2,
                R.mipmap.kb_scene_2_sel,
                context.getString(R.string.kb_live_scene, 2),
                true,
                4
        ));
        liveSceneItems.add(new FunctionItem(
                10203,
                R.mipmap.kb_scene_3,
                R.mipmap.kb_scene_3_sel,
                context.getString(R.string.kb_live_scene, 3),
                true,
                4
        ));
        liveSceneItems.add(new FunctionItem(
                10204,
                R.mipmap.kb_scene_4,
                R.mipmap.kb_scene_4_sel,
                context.getString(R.string.kb_live_scene, 4),
                true,
                4
        ));
        liveSceneItems.add(new FunctionItem(
                10205,
                R.mipmap.kb_scene_5,
                R.mipmap.kb_scene_5_sel,
                context.getString(R.string.kb_live_scene, 5),
                true,
                4
        ));
        liveSceneItems.add(new FunctionItem(
                10206,
                R.mipmap.kb_scene_6,
                R.mipmap.kb_scene_6_sel,
                context.getString(R.string.kb_live_scene, 6),
                true,
                4
        ));
        return liveSceneItems;
    }

    /**
     * 根据ID查找功能项
     * @param id 功能项ID
     * @return 找到的功能项，未找到返回null
     */
    public static FunctionItem findItemById(Context context, int id) {
        // Rebuilds all 23 items on every call. The item returned is a fresh object not linked to
        // any adapter, so changing its flags changes nothing on screen. An id of 0 returns the PIP
        // placeholder; any other id that matches nothing returns null.
        List<FunctionItem> allItems = getAllItems(context);
        for (FunctionItem item : allItems) {
            if (item.getId() == id) {
                return item;
            }
        }
        return null;
    }

    /**
     * 根据ID查找功能项
     * @param allItems 功能项列表
     * @param id 功能项ID
     * @return 找到的功能项，未找到返回null
     */
    public static FunctionItem findItemById(List<FunctionItem> allItems, int id) {
        // Returns the first match, which is the caller's own object, so changes to it show up in
        // that list.
        for (FunctionItem item : allItems) {
            if (item.getId() == id) {
                return item;
            }
        }
        return null;
    }

    /**
     * 获取选中的功能项
     * @param allItems 功能项列表
     * @return 选中的功能项列表
     */
    public static List<FunctionItem> getSelectedItems(List<FunctionItem> allItems) {
        // The result is a new list in input order, but it holds the same item objects.
        List<FunctionItem> selectedItems = new ArrayList<>();
        for (FunctionItem item : allItems) {
            if (item.isSelected()) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }
}
