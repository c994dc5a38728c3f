/*
 * Keeps the ordered list of layers for a template canvas editor, adds image and text layers from
 * UI commands, and writes the edited layers back into the template entity. The list is held in
 * ascending zIndex order. The reorder methods then renumber zIndex to 0..n-1 by list position, so
 * position and zIndex stay in step. Each change sends a copy of the list to the layer change
 * listener, and the bound layersCount string is refreshed on load, add and remove. Call initData
 * before setInfoEntity, because only setInfoEntity loads layers and the JSON fallback it reads is
 * stored by initData. saveCanvasData rounds and normalises the layers in place before storing them
 * in the entity. notifyDataChanged runs it before passing the entity on.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ObservableField;

import com.example.abner.stickerdemo.CanvasEntity;
import com.google.gson.Gson;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.ClipTemplateInfoEntity;
import com.zentato.pelbelia.ui.popup.selectfile.SelectMultPageFilterDialog;
import com.zentato.pelbelia.ui.popup.selectfile.SelectMultPageFilterResult;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.utils.ClipTemplateHelper;
import com.zentato.pelbelia.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

import java.util.Arrays;

/**
 * 模板画布 ViewModel
 * 
 * 统一管理素材编辑和画布展示的数据，支持：
 * - 层管理（添加、删除、移动图层）
 * - 图层可见性控制
 * - 数据同步到模板
 * - 层数据变化通知
 */
public class CutTemplateCanvasViewModel extends BaseViewModel implements ILayersViewModel {

    // 数据
    private ClipTemplateInfoEntity infoEntity;
    /**
     * Shared state of every method here: sorted ascending by zIndex. Copies handed out by
     * getLayerDataList and notifyLayerChange hold the same CanvasEntity objects, so changes to
     * their elements reach these layers.
     */
    protected List<CanvasEntity> layers = new ArrayList<>();
    /** 是否为横版 */
    protected boolean horizontal;
    protected Activity activity;
    // 图层数量
    public ObservableField<String> layersCount = new ObservableField<>("0");
    /**
     * Holds the state this ViewModel last requested. The view can sync it through
     * setLayersPopupShowing when the popup closes by other means.
     */
    private boolean layersPopupShowing = false;
    /**
     * Fallback layer source, parsed only when the entity has no canvas_2k layers.
     */
    private String templateJson;
    // 回调接口
    public interface OnLayerChangeListener {
        void onLayersChanged(List<CanvasEntity> layers);
        void onBackgroundChanged(String backgroundPath);
    }

    public interface OnDataChangedListener {
        void onDataChanged(ClipTemplateInfoEntity infoEntity);
    }

    // 图层弹窗回调
    public interface OnShowLayersPopupListener {
        void onShowLayersPopup();
        void onHideLayersPopup();
    }

    private OnLayerChangeListener layerChangeListener;
    private OnDataChangedListener dataChangedListener;
    protected OnShowLayersPopupListener showLayersPopupListener;

    // UI交互命令
    /** 切换图层弹窗 */
    public BindingCommand toggleLayersCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Toggling waits until setActivity has supplied an activity.
            if (activity != null) {

                toggleLayersPopup();
            }
        }
    });

    /** 点击添加背景 */
    public BindingCommand backgroundCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showShort(activity.getString(R.string.cut_video_canvas_background));
        }
    });

    /** 点击添加图片/视频 */
    public BindingCommand imageCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            hideLayersPopupIfShowing();
            // A cancelled pick, or one with no single selection, returns without adding a layer.
            SelectMultPageFilterDialog.show(activity, Arrays.asList("image"), false, result -> {
                if(result.isCancel()){
                    return;
                }
                if(result.getSingle() == null){
                    return;
                }
                // The list copy shares its elements with layers, so this clears the edit flag on
                // the real layers and leaves only the new layer in edit state.
                for (int i = 0; i < getLayerDataList().size(); i++) {
                    getLayerDataList().get(i).setEdit(false);
                }
                addStickerLayer(result.getUrl(), result.getSingle().getWidth(), result.getSingle().getHeight());
            });

        }
    });

    /** 点击添加文字 */
    public BindingCommand textCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            hideLayersPopupIfShowing();
            for (int i = 0; i < getLayerDataList().size(); i++) {
                getLayerDataList().get(i).setEdit(false);
            }
            addTextLayer();
        }
    });

    /** 点击添加字幕 */
    public BindingCommand subtitleCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showShort(activity.getString(R.string.cut_video_canvas_subtitle));
        }
    });

    public CutTemplateCanvasViewModel(Application application) {
        super(application);
    }

    private void addStickerLayer(String path, int originWidth, int originHeight) {
        int targetWidth = originWidth;
        int targetHeight = originHeight;
        
        // 如果素材尺寸大于画布，按比例缩放适应画布
        int canW = getCanvasWidth();
        int canH = getCanvasHeight();
        
        // Only oversized sources are shrunk; smaller ones keep their pixel size. Example on a
        // portrait canvas: 2160x1920 gives scaleX 0.5 and scaleY 1.0, so scale 0.5 yields 1080x960, which is then
        // centred at left 0, top 480.
        if (targetWidth > canW || targetHeight > canH) {
            // 计算缩放比例，使素材完全放入画布（保持宽高比）
            float scaleX = canW / (float) targetWidth;
            float scaleY = canH / (float) targetHeight;
            float scale = Math.min(scaleX, scaleY);
            
            targetWidth = Math.round(originWidth * scale);
            targetHeight = Math.round(originHeight * scale);
        }
        
        Log.d("CanvasLayer", "原始尺寸: " + originWidth + "x" + originHeight + 
              ", 缩放后: " + targetWidth + "x" + targetHeight);
        
        CanvasEntity layer = new CanvasEntity();
        layer.setType("image");
        layer.setContent("");
        layer.setPath(path);
        // getMaxZIndex returns 0 for an empty list, so the first layer gets zIndex 1. After a
        // reorder the values are 0..n-1, so a new layer gets n and sorts to the end.
        layer.setZIndex(getMaxZIndex() + 1);
        // 居中放置
        layer.setLeft((canW - targetWidth) / 2);
        layer.setTop((canH - targetHeight) / 2);
        layer.setWidth(targetWidth);
        layer.setHeight(targetHeight);
        // 保存原始尺寸
        layer.setOriginWidth(originWidth);
        layer.setOriginHeight(originHeight);
        layer.setAngle(0);
        layer.setVisible(true);
        layer.setEdit(true);
        addLayer(layer);
    }

    /**
     * Uses a fixed 400x74 box at (100,100) with 32px white centred text on either canvas
     * orientation. The new layer gets the next zIndex above all existing layers.
     */
    protected void addTextLayer() {
        CanvasEntity layer = new CanvasEntity();
        layer.setType("text");
        layer.setContent(getApplication().getString(R.string.template_input_text));
        layer.setFontLib("OPLUSSANS3-MEDIUM.ttf");
        layer.setIsText(true);
        layer.setZIndex(getMaxZIndex() + 1);
        layer.setLeft(100);
        layer.setTop(100);
        layer.setWidth(400);
        layer.setHeight(74);
        layer.setFontSize(32);
        layer.setFontColor("#FFFFFF");
        layer.setFontStroke(0);
        layer.setFontStrokeColor("#000000");
        layer.setFontWeight("normal");
        layer.setTextAlign("center");
        layer.setVisible(true);
        layer.setEdit(true);
        addLayer(layer);
    }

    /**
     * 查找图层索引
     * @param layer 要查找的图层
     * @return 图层在数组中的索引，未找到返回 -1
     */
    private int findLayerIndex(CanvasEntity layer) {
        // Matches with equals and returns the first hit. Every caller that moves a layer treats -1
        // as a no-op.
        for (int i = 0; i < layers.size(); i++) {
            if (layers.get(i).equals(layer)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 从 Map 安全获取布尔值。
     */
    private boolean getBoolean(Map<String, Object> map, String key, boolean defaultValue) {
        // A string gives true only for "true" in any case, so "yes" or "1" becomes false, not the
        // default. Numbers and missing keys fall back to the default.
        Object value = map.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            return Boolean.parseBoolean((String) value);
        }
        return defaultValue;
    }

    /**
     * 从 Map 安全获取浮点值。
     */
    private float getFloat(Map<String, Object> map, String key, float defaultValue) {
        // Gson parses JSON numbers into a Map<String, Object> as Double, which the Number branch
        // reads. A string that fails to parse gives the default.
        Object value = map.get(key);
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        if (value instanceof String) {
            try {
                return Float.parseFloat((String) value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /**
     * 从 Map 安全获取整数值。
     */
    private int getInt(Map<String, Object> map, String key, int defaultValue) {
        // intValue truncates toward zero, so 12.7 becomes 12 and -0.5 becomes 0. A string must be
        // a plain integer, or the default is used.
        Object value = map.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt((String) value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /**
     * 获取当前最大的 z-index
     */
    protected int getMaxZIndex() {
        // Starts from 0, so a list whose zIndex values are all negative still reports 0. Null
        // entries are skipped.
        int maxZIndex = 0;
        if (layers != null && !layers.isEmpty()) {
            for (CanvasEntity layer : layers) {
                if (layer != null) {
                    maxZIndex = Math.max(maxZIndex, layer.getZIndex());
                }
            }
        }
        return maxZIndex;
    }

    /**
     *  从 Map 安全获取字符串值。
     */
    private String getString(Map<String, Object> map, String key) {
        // A missing or null key gives an empty string. Gson numbers arrive as Double, so a numeric
        // value 5 gives "5.0".
        Object value = map.get(key);
        return value != null ? String.valueOf(value) : "";
    }

    /**
     * 隐藏图层弹窗
     */
    private void hideLayersPopup() {
        if (this.showLayersPopupListener != null) {
            this.showLayersPopupListener.onHideLayersPopup();
        }
    }

    /**
     * 从模板数据或模板 JSON 加载画布图层
     */
    private void loadCanvasData() {
        // Clearing first makes a reload replace the layers instead of appending to them.
        layers.clear();
        List<CanvasEntity> objList = null;

        // Non-empty canvas_2k wins; templateJson is parsed only when canvas_2k is null or empty
        // and the JSON is non-empty.
        if (infoEntity != null && infoEntity.getCanvas_2k() != null && !infoEntity.getCanvas_2k().isEmpty()) {
            objList = infoEntity.getCanvas_2k();
        } else {
            if (!TextUtils.isEmpty(templateJson)) {
                objList = ClipTemplateHelper.parseTemplateToCanvas(templateJson);
            }
        }
        Log.i("objJson",new Gson().toJson(infoEntity));
        if (objList != null) {
            for (Object obj : objList) {
                // Each entry is converted through Gson to a map whatever its runtime type. Entries
                // that fail to parse come back null and are dropped.
                CanvasEntity layer = parseLayerData(obj);
                if (layer != null) {
                    layers.add(layer);
                }
            }
        }
        
        // Sorting before the count and the notification hands listeners the ordered list with a
        // matching count.
        sortLayersByZIndex();
        updateLayersCount();
        notifyLayerChange();
    }

    /**
     *  解析单个图层数据
     */
    @SuppressWarnings("unchecked")
    private CanvasEntity parseLayerData(Object layerObj) {
        // Missing keys fall back to the defaults shown: visible true, scale 1 and font size 32,
        // with zero or empty for the rest. Any exception is logged and gives null.
        try {
            // 使用 Gson 反序列化为 Map
            String jsonStr = new com.google.gson.Gson().toJson(layerObj);
            java.util.Map<String, Object> objMap = new com.google.gson.Gson().fromJson(jsonStr, 
                new com.google.gson.reflect.TypeToken<java.util.Map<String, Object>>(){}.getType());
            
            CanvasEntity layer = new CanvasEntity();
            
            // 解析各个字段
            layer.setLabel(getString(objMap, "label"));
            layer.setType(getString(objMap, "type"));
            layer.setPath(getString(objMap, "path"));
            layer.setAudioEnable(getBoolean(objMap, "audioEnable", false));
            layer.setIsColor(getBoolean(objMap, "isColor", false));
            layer.setColorBg(getString(objMap, "colorBg"));
            layer.setEdgeScaling(getInt(objMap, "edgeScaling", 0));
            layer.setEdgeFeathering(getInt(objMap, "edgeFeathering", 0));
            layer.setDuration(getInt(objMap, "duration", 0));
            layer.setWidth(getFloat(objMap, "width", 0f));
            layer.setHeight(getFloat(objMap, "height", 0f));
            layer.setLeft(getFloat(objMap, "left", 0f));
            layer.setTop(getFloat(objMap, "top", 0f));
            layer.setZIndex(getInt(objMap, "zIndex", 0));
            layer.setAngle(getInt(objMap, "angle", 0));
            layer.setCutStart(getInt(objMap, "cutStart", 0));
            layer.setCutEnd(getInt(objMap, "cutEnd", 0));
            layer.setDelayDisplay(getInt(objMap, "delayDisplay", 0));
            layer.setVisible(getBoolean(objMap, "visible", true));
            layer.setMute(getBoolean(objMap, "mute", false));
            layer.setScaleX(getInt(objMap, "scaleX", 1));
            layer.setScaleY(getInt(objMap, "scaleY", 1));
            layer.setFontStroke(getInt(objMap, "fontStroke", 0));
            layer.setFontStrokeColor(getString(objMap, "fontStrokeColor"));
            layer.setFontWeight(getString(objMap, "fontWeight"));
            layer.setIsText(getBoolean(objMap, "isText", false));
            layer.setFontLib(getString(objMap, "fontLib"));
            layer.setContent(getString(objMap, "content"));
            layer.setFontColor(getString(objMap, "fontColor"));
            layer.setFontSize(getFloat(objMap, "fontSize", 32f));
            layer.setFontBg(getString(objMap, "fontBg"));
            layer.setTextAlign(getString(objMap, "textAlign"));
            layer.setId(getInt(objMap, "id", 0));
            return layer;
        } catch (Exception e) {
            android.util.Log.e("CutTemplateCanvasViewModel", "parseLayerData error: " + e.getMessage());
        }
        return null;
    }

    /**
     *  显示图层弹窗
     */
    private void showLayersPopup() {
        if (this.showLayersPopupListener != null) {
            this.showLayersPopupListener.onShowLayersPopup();
        }
    }

    /**
     *  按 z-index 排序图层
     */
    protected void sortLayersByZIndex() {
        // Collections.sort is stable, so layers with equal zIndex keep their relative order. A new
        // layer tied with an old one stays after it.
        Collections.sort(layers, Comparator.comparingInt(CanvasEntity::getZIndex));
    }

    /**
     *  更新图层数量显示
     */
    protected void updateLayersCount(){
        layersCount.set(String.valueOf(layers.size()));
    }

    /**
     *  根据图层顺序更新 z-index
     */
    private void updateZIndexFromOrder() {
        // Makes zIndex dense by position. Values 1, 5 and 9 become 0, 1 and 2.
        for (int i = 0; i < layers.size(); i++) {
            layers.get(i).setZIndex(i);
        }
    }

    /**
     *  添加新图层
     */
    public void addLayer(CanvasEntity layer) {
        // The appended layer's place is set by the sort from its zIndex, not by the append.
        layers.add(layer);
        sortLayersByZIndex();
        updateLayersCount();
        notifyLayerChange();
    }

    @Override
    public void bringLayerToFront(CanvasEntity layer) {
        // A layer that is already last or not found causes no change and no notification.
        // Otherwise it moves to the end and all layers are renumbered.
        int index = findLayerIndex(layer);
        if (index >= 0 && index < layers.size() - 1) {
            layers.remove(index);
            layers.add(layer);
            updateZIndexFromOrder();
            notifyLayerChange();
        }
    }

    /**
     *  获取画布高度
     */
    public int getCanvasHeight() {
        // Fixed 2K canvas sizes, which addStickerLayer uses to fit and centre images.
        return isHorizontal() ? 1080 : 1920;
    }

    /**
     *  获取画布宽度
     */
    public int getCanvasWidth() {
        return isHorizontal() ? 1920 : 1080;
    }

    /**
     *  获取图层数据列表
     */
    @Override
    public List<CanvasEntity> getLayerDataList() {
        // A new list on each call, so adding to or removing from it leaves layers untouched. Its
        // elements are shared.
        return new ArrayList<>(layers);
    }

    /**
     *  隐藏图层弹窗
     */
    public void hideLayersPopupIfShowing() {
        if (layersPopupShowing) {
            hideLayersPopup();
            layersPopupShowing = false;
        }
    }

    /**
     *  初始化数据
     */
    public void initData(ClipTemplateInfoEntity infoEntity, String templateJson) {
        // Stores the sources and orientation but loads no layers; setInfoEntity performs the load.
        this.infoEntity = infoEntity;
        this.templateJson = templateJson;
        if (infoEntity != null) {
            this.horizontal = infoEntity.isIs_horizontal();
        }
    }

    /**
     *  获取是否为横版
     */
    public boolean isHorizontal() {
        return horizontal;
    }

    /**
     *  获取图层弹窗显示状态
     */
    public boolean isLayersPopupShowing() {
        return layersPopupShowing;
    }

    /**
     *  移动图层到指定位置
     */
    public void moveLayer(int fromPosition, int toPosition) {
        // The same move as moveLayerSilent, followed by one listener notification.
        moveLayerSilent(fromPosition, toPosition);
        notifyLayerChange();
    }

    @Override
    public void moveLayerDown(CanvasEntity layer) {
        int index = findLayerIndex(layer);
        // Index 0 (already first) or -1 (not found) leaves the list and its zIndex values
        // unchanged.
        if (index > 0) {
            Collections.swap(layers, index, index - 1);
            updateZIndexFromOrder();
            notifyLayerChange();
        }
    }

    /**
     * 静默移动图层 - 只移动，不通知监听器
     */
    @Override
    public void moveLayerSilent(int fromPosition, int toPosition) {
        // Out-of-range positions change nothing. Equal positions skip the swaps but still
        // renumber.
        if (fromPosition >= 0 && fromPosition < layers.size() && toPosition >= 0 && toPosition < layers.size()) {
            if (fromPosition < toPosition) {
                // Adjacent swaps carry the layer step by step. Moving 0 to 2 turns [A,B,C] into
                // [B,A,C] and then [B,C,A].
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(layers, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(layers, i, i - 1);
                }
            }
            updateZIndexFromOrder();
        }
    }

    @Override
    public void moveLayerUp(CanvasEntity layer) {
        int index = findLayerIndex(layer);
        // Swaps with the next layer. Not found or already last does nothing.
        if (index >= 0 && index < layers.size() - 1) {
            Collections.swap(layers, index, index + 1);
            updateZIndexFromOrder();
            notifyLayerChange();
        }
    }

    /**
     *  通知素材编辑数据变化
     */
    public void notifyDataChanged() {
        // Saving first means the listener receives the entity with the rounded and normalised
        // layers. Without an entity only the save step runs, and it returns at once.
        saveCanvasData();
        if (dataChangedListener != null && infoEntity != null) {
            dataChangedListener.onDataChanged(infoEntity);
        }
    }

    /**
     *  通知图层变化
     */
    @Override
    public void notifyLayerChange() {
        if (layerChangeListener != null) {
            // The listener gets a copy, so changing its size cannot disturb the indices used here.
            layerChangeListener.onLayersChanged(new ArrayList<>(layers));
        }
    }

    /**
     *  移除图层
     */
    @Override
    public void removeLayer(CanvasEntity layer) {
        // zIndex values are not renumbered, so removal can leave gaps such as 0, 2. Sorting and
        // getMaxZIndex still work with gaps.
        layers.remove(layer);
        updateLayersCount();
        notifyLayerChange();
    }

    /**
     *  保存画布数据到 ClipTemplateInfoEntity
     */
    public void saveCanvasData() {
        // Changes the live layer objects, so the editor shows the rounded values after a save.
        Log.i("saveCanvasData layerDataList",new Gson().toJson(layers));
        if (infoEntity == null) {
            return;
        }
        int textIndex = 0;
        for (CanvasEntity layer : layers){
            // 角度归一化到 0-359 范围
            if (layer.getAngle() < 0) {
                // Only negative angles are rewritten: -90 gives (-90 + 360) % 360 = 270, and -450
                // gives -90 and then 270.
                layer.setAngle((layer.getAngle() % 360 + 360) % 360);
            }
            // textIndex counts text layers in zIndex order. With layers image, text A, image, text
            // B, A is title 0 and B is title 1.
            if (layer.getType().equals("text")){
                // 文字层：将 fontLib 中的字体路径提取文件名，保存到模板
                String fontLib = layer.getFontLib();
                if (fontLib != null && !fontLib.isEmpty()) {
                    // Keeps only the last path segment, so "/fonts/a.ttf" becomes "a.ttf". A bare
                    // file name stays as it is.
                    layer.setFontLib(new File(fontLib).getName());
                }
                ClipTemplateHelper.setTitleTextByIndex(infoEntity, textIndex, layer.getContent());
                textIndex++;
            }
            // 位置、尺寸和字号四舍五入为整数
            layer.setLeft(Math.round(layer.getLeft()));
            layer.setTop(Math.round(layer.getTop()));
            layer.setWidth(Math.round(layer.getWidth()));
            layer.setHeight(Math.round(layer.getHeight()));
            layer.setFontSize(Math.round(layer.getFontSize()));
        }
        // Passes the live layers list itself to the entity.
        infoEntity.setCanvas_2k(layers);
        Log.i("saveCanvasData infoEntity",new Gson().toJson(infoEntity));
    }

    /**
     *  发送图层到最后
     */
    @Override
    public void sendLayerToBack(CanvasEntity layer) {
        // Moves the layer to index 0 and renumbers it to zIndex 0. Already first or not found does
        // nothing.
        int index = findLayerIndex(layer);
        if (index > 0) {
            layers.remove(index);
            layers.add(0, layer);
            updateZIndexFromOrder();
            notifyLayerChange();
        }
    }

    /**
     *  设置Activity实例
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     *  设置模板数据
     */
    public void setInfoEntity(ClipTemplateInfoEntity infoEntity) {
        // Sets the orientation from the entity, then reloads, discarding any layers held in
        // memory. A null entity keeps the previous orientation and loads from templateJson if
        // present.
        this.infoEntity = infoEntity;
        if (infoEntity != null) {
            this.horizontal = infoEntity.isIs_horizontal();
        }
        loadCanvasData();
    }

    /**
     *  更新指定图层的可见性
     */
    @Override
    public void setLayerVisible(CanvasEntity layer, boolean visible) {
        // Changes the given object directly without checking it is in layers. The count is not
        // touched because the list size is unchanged.
        layer.setVisible(visible);
        notifyLayerChange();
    }

    @Override
    public void setLayersPopupShowing(boolean showing) {
        // Records the flag only, without showing or hiding anything.
        this.layersPopupShowing = showing;
    }

    /**
     *  设置数据变化监听器
     */
    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.dataChangedListener = listener;
    }

    /**
     *  设置图层变化监听器
     */
    public void setOnLayerChangeListener(OnLayerChangeListener listener) {
        this.layerChangeListener = listener;
    }

    /**
     *  设置显示图层弹窗监听器
     */
    public void setOnShowLayersPopupListener(OnShowLayersPopupListener listener) {
        this.showLayersPopupListener = listener;
    }

    /**
     *  切换图层弹窗显示状态
     */
    public void toggleLayersPopup() {
        // Each call flips the flag and asks the listener to show or hide. Without a listener only
        // the flag changes.
        if (layersPopupShowing) {
            hideLayersPopup();
            layersPopupShowing = false;
        } else {
            showLayersPopup();
            layersPopupShowing = true;
        }
    }

    /**
     *  更新图层数据
     */
    public void updateLayer(CanvasEntity layer) {
        // Replaces the entry that equals the given layer and re-sorts, since its zIndex may have
        // changed. A layer not in the list is ignored.
        int index = findLayerIndex(layer);
        if (index >= 0) {
            layers.set(index, layer);
            sortLayersByZIndex();
            notifyLayerChange();
        }
    }
}
