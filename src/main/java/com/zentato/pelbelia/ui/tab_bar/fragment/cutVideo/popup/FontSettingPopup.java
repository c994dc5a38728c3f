/*
 * Shows a full-screen editor for the text and style of a CanvasEntity sticker, with a live
 * preview. onCreate first finds the views and copies the entity's style into fields, then builds
 * the preset row, font list, color rows, seek bars and align buttons; their listeners change those
 * fields and call applyFontToCanvasEntity, which writes the style into the caller's entity and
 * refreshes the preview. The preview is a BubbleTextView holding a Gson deep copy of the entity.
 * It is added after the first layout pass, and recalculatePreview rescales and centers it whenever
 * the text, style or keyboard height changes. The confirm, close and text-confirm buttons hand the
 * entity to onFontConfirm and dismiss the popup.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.example.abner.stickerdemo.CanvasEntity;
import com.example.abner.stickerdemo.view.BubbleTextView;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.utils.FontDownloadHelper;
import com.zentato.pelbelia.utils.ToastUtils;
import com.zentato.pelbelia.widget.ColorPickerPopupView;
import com.zentato.pelbelia.widget.WordImageView;

/**
 * 字体设置弹窗
 */
public class FontSettingPopup extends FullScreenPopupView {


    // 底部区域布局引用（用于键盘适配）
    private View contentLayout;
    /**
     * Asked to re-layout together with contentLayout when the keyboard height changes.
     */
    private View previewLayout;

    // 底部区域基础 padding（用于键盘适配时累加键盘高度）
    private int basePaddingBottom = 0;
    /**
     * Hosts previewBubble; its measured width and height drive the preview's scale and centering
     * in recalculatePreview.
     */
    private FrameLayout previewContainer;
    // 动态预览气泡（用于按画布比例换算便签位置大小）
    private BubbleTextView previewBubble;

    /**
     * The caller's entity, edited in place: applyFontToCanvasEntity writes every style change into
     * it as soon as it happens, not only on confirm. When it is null, loadCurrentConfig keeps the
     * field defaults and every write to it is skipped.
     */
    private CanvasEntity canvasEntity;
    /**
     * Receives onFontConfirm from the close, confirm and text-confirm buttons; it may be null, in
     * which case those buttons only dismiss.
     */
    private OnFontChangeListener fontChangeListener;

    // 穿透预设
    private LinearLayout ttPresetsLayout;

    // 字体列表
    private LinearLayout fontListLayout;

    // Tab 切换
    private TextView colorTab;
    private TextView strokeTab;
    private TextView fillTab;
    private TextView alignTab;
    /**
     * Moved under the selected tab by updateTabIndicatorPosition after each switchTab call.
     */
    private View tabIndicator;

    // 颜色选择器布局
    private LinearLayout fontColorsLayout;
    /**
     * Built with the "none" option, so its children are none, more and then the swatches, in that
     * order.
     */
    private LinearLayout strokeColorsLayout;
    /**
     * Laid out like strokeColorsLayout: none, more, then swatches.
     */
    private LinearLayout bgColorsLayout;

    // 内部面板
    private LinearLayout colorView;             // TAB 0：颜色面板
    /**
     * switchTab shows exactly one of these four panels for each of the indexes 0 to 3.
     */
    private LinearLayout strokeView;            // TAB 1：穿透效果
    private LinearLayout fillView;              // TAB 2：填充面板
    private LinearLayout alignView;             // TAB 3：对齐方式

    // 字体大小（在 colorView 内显示）
    private SeekBar fontSizeSeekBar;
    /**
     * Mirrors fontSize as an integer; it is updated by the seek bar listener.
     */
    private TextView fontSizeText;
    /**
     * Visible only while tab 0 is selected; switchTab hides it for the other tabs.
     */
    private LinearLayout fontSizeLayout;        // 包裹字体大小 SeekBar 的容器

    // 穿透效果 SeekBar（原轮廓宽度，现改为穿透效果，用于 TAB 1 单独显示）
    private SeekBar strokeSizeSeekBar;
    /**
     * Shows fontStrokeWidth; both the seek bar listener and applyTtPreset keep it in sync.
     */
    private TextView strokeSizeText;

    // 对齐方式
    private ImageView alignLeftButton;
    /**
     * These three buttons share their background drawables, which updateAlignButtonsState rebuilds
     * from textAlign on every change.
     */
    private ImageView alignCenterButton;
    private ImageView alignRightButton;

    // 底部按钮
    private ImageView closeButton;
    /**
     * Both bottom buttons report through onFontConfirm; see setupButtons.
     */
    private ImageView confirmButton;

    // 文本编辑
    private EditText textInput;
    /**
     * Clears the input and refreshes the preview; canvasEntity's content does not change until the
     * text-confirm button is pressed.
     */
    private ImageView textDeleteButton;
    /**
     * The only control that writes the typed text into canvasEntity, and it refuses empty text.
     */
    private ImageView textConfirmButton;

    // 穿透预设配置 (格式: {图标资源ID, 背景色, 字体颜色, 穿透效果, 描边颜色})
    // 穿透效果: 0=无穿透, 1=穿透。穿透效果设置在 fontStroke 字段
    private static final Object[][] ttPresets = {
        {R.mipmap.icon_no, "#ff000000", "#FFFFFF", "0",  "#ff000000"},             // 无
        {R.mipmap.icon_tt_a, "#000000", "#FFFFFF", "0",  "#ff000000"},
        {R.mipmap.icon_tt_b, "#000000", "#000000", "1",  "#FFFFFF"},
        {R.mipmap.icon_tt_c, "#ff000000", "#F57D45", "0",  "#ff000000"},
        {R.mipmap.icon_tt_d, "#ff000000", "#FFFFFF", "1",  "#FFAB6F"},
        {R.mipmap.icon_tt_e, "#ff000000", "#1294FF", "0",  "#ff000000"},
        {R.mipmap.icon_tt_f, "#ff000000", "#FF3C3C", "0",  "#ff000000"},
        {R.mipmap.icon_tt_g, "#ff000000", "#55C560", "0",  "#ff000000"},
        {R.mipmap.icon_tt_h, "#ff000000", "#F5E33C", "1",  "#FFFFFF"},
        {R.mipmap.icon_tt_i, "#ff000000", "#F545DE", "0",  "#ff000000"},
        {R.mipmap.icon_tt_j, "#ff000000", "#FFFFFF", "1",  "#936FFF"},
        {R.mipmap.icon_tt_k, "#ff000000", "#7812FF", "0",  "#ff000000"},
    };

    // 当前选中的颜色索引
    private int selectedColorIndex = -1;

    // 当前选中的穿透预设索引（从 0 开始，对应预设列表中的位置）
    private int ttPresetIndex = -1;

    // 当前选中的字体索引
    private int fontIndex = -1;

    // 颜色变化回调接口（委托式）
    private interface ColorChangeListener {
        /**
         * Receives a palette entry, "#00000000" from the none button, or a "#RRGGBBAA" string
         * built by the color picker.
         */
        void onColorChanged(String color);
    }

    // 字体列表（中文名称，字体文件名）
    private static final String[][] fontList = {
            {"方正书宋简体", "方正书宋简体.ttf"},
            {"王漢宗中行書繁", "王漢宗中行書繁.ttf"},
            {"钉钉进步体", "DingTalk_JinBuTi_Regular.ttf"},
            {"PuHuiTi-Bold", "Alibaba-PuHuiTi-Bold.ttf"},
            {"PuHuiTi-Heavy", "Alibaba-PuHuiTi-Heavy.ttf"},
            {"PuHuiTi-Light", "Alibaba-PuHuiTi-Light.ttf"},
            {"PuHuiTi-Medium", "Alibaba-PuHuiTi-Medium.ttf"},
            {"PuHuiTi-Regular", "Alibaba-PuHuiTi-Regular.ttf"},
            {"站酷小薇LOGO体", "站酷小薇LOGO体.otf"},
            {"站酷文艺体", "站酷文艺体.ttf"},
            {"站酷庆科黄油体", "站酷庆科黄油体.ttf"},
            {"站酷快乐体", "站酷快乐体2016修订版.ttf"},
            {"站酷酷黑体", "站酷酷黑体.ttf"},
            {"Quicksand", "Quicksand-VariableFont_wght.ttf"},
            {"Roboto-Regular", "Roboto-Regular.ttf"},
            {"Roboto-Medium", "Roboto-Medium.ttf"},
            {"Roboto-Bold", "Roboto-Bold.ttf"},
            {"思源宋体-常规", "SourceHanSerifCN-Regular.otf"},
            {"思源宋体-中等", "SourceHanSerifCN-Medium.otf"},
            {"思源宋体-粗体", "SourceHanSerifCN-Bold.otf"},
            {"思源黑体-常规", "SourceHanSansCN-Regular.otf"},
            {"思源黑体-中等", "SourceHanSansCN-Medium.otf"},
            {"思源黑体-粗体", "SourceHanSansCN-Bold.otf"},
            {"OPlusSans 3.0-粗体", "OPLUSSANS3-BOLD.ttf"},
            {"OPlusSans 3.0-中等", "OPLUSSANS3-MEDIUM.ttf"},
            {"OPlusSans 3.0-常规", "OPLUSSANS3-REGULAR.ttf"},
            {"得意黑", "SMILEYSANS-OBLIQUE.ttf"},
    };

    /**
     * Implemented by the caller to receive the edited entity, which is the same instance that was
     * passed to the constructor.
     */
    public interface OnFontChangeListener {
        /**
         * Declared for live change notifications.
         */
        void onFontChanged(CanvasEntity canvasEntity);

        /**
         * Called with canvasEntity when the user finishes through any of the three buttons.
         */
        void onFontConfirm(CanvasEntity canvasEntity);
    }

    // 当前配置
    private String fontColor = "#FFFFFF";
    /**
     * Default stroke color, used until loadCurrentConfig or a preset replaces it.
     */
    private String fontStrokeColor = "#ff000000";
    private String fontBgColor = "#ff000000";
    /**
     * Stroke width as an integer: the tt presets set it to 0 or 1, while the stroke seek bar can
     * set any progress value.
     */
    private int fontStrokeWidth = 0;
    /**
     * A float, but the seek bar stores only whole numbers and the label shows the value truncated.
     */
    private float fontSize = 20;
    /**
     * Expected to be "left", "center" or "right"; updateAlignButtonsState highlights no button for
     * any other value.
     */
    private String textAlign = "center";
    /**
     * Holds a bare font file name from fontList until that font is downloaded, then its local
     * path; an empty string means no font has been chosen.
     */
    private String fontLibrary = "";

    // 预设颜色
    private static final String[] fontColorPalette = {
            "#FFFFFF", "#E0E0E0", "#BDBDBD", "#757575", "#212121",
            "#FFD1DC", "#FFB6C1", "#FA8072", "#FF3B30", "#8B0000",
            "#FFCC99", "#FF9500", "#E65100", "#8B4513", "#FFD600",
            "#FFEB3B", "#F9A825", "#808000", "#4CAF50", "#81C784",
            "#A5D6A7", "#2E7D32", "#004D40", "#9C27B0", "#CE93D8",
            "#BA68C8", "#6A1B9A", "#4A148C", "#00BCD4", "#80DEEA",
            "#29B6F6", "#1565C0", "#42A5F5", "#1976D2", "#0D47A1"
    };

    /**
     * Same entries as fontColorPalette, but each row is built from its own array, so editing one
     * palette leaves the other rows unchanged.
     */
    private static final String[] bgColorPalette = {
            "#FFFFFF", "#E0E0E0", "#BDBDBD", "#757575", "#212121",
            "#FFD1DC", "#FFB6C1", "#FA8072", "#FF3B30", "#8B0000",
            "#FFCC99", "#FF9500", "#E65100", "#8B4513", "#FFD600",
            "#FFEB3B", "#F9A825", "#808000", "#4CAF50", "#81C784",
            "#A5D6A7", "#2E7D32", "#004D40", "#9C27B0", "#CE93D8",
            "#BA68C8", "#6A1B9A", "#4A148C", "#00BCD4", "#80DEEA",
            "#29B6F6", "#1565C0", "#42A5F5", "#1976D2", "#0D47A1"
    };

    /**
     * Backs the stroke color row, which also gets the none and more buttons.
     */
    private static final String[] strokeColorPalette = {
            "#FFFFFF", "#E0E0E0", "#BDBDBD", "#757575", "#212121",
            "#FFD1DC", "#FFB6C1", "#FA8072", "#FF3B30", "#8B0000",
            "#FFCC99", "#FF9500", "#E65100", "#8B4513", "#FFD600",
            "#FFEB3B", "#F9A825", "#808000", "#4CAF50", "#81C784",
            "#A5D6A7", "#2E7D32", "#004D40", "#9C27B0", "#CE93D8",
            "#BA68C8", "#6A1B9A", "#4A148C", "#00BCD4", "#80DEEA",
            "#29B6F6", "#1565C0", "#42A5F5", "#1976D2", "#0D47A1"
    };

    /**
     * The single highlight color for every selected state: presets, fonts, swatches, tabs and
     * align buttons.
     */
    private static final int accentColor = android.graphics.Color.parseColor("#4CAF50");

    /**
     * 构造函数
     */
    public FontSettingPopup(Context context, CanvasEntity canvasEntity, OnFontChangeListener listener) {
        // Only stores its arguments; no views exist until XPopup calls onCreate.
        super(context);
        this.canvasEntity = canvasEntity;
        // Kept as given, with no null check here; it is checked before each call.
        this.fontChangeListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain every id that initViews looks up, or the setup methods fail on a
        // null view.
        return R.layout.popup_font_setting;
    }

    @Override
    protected void onCreate() {
        // Order matters from here on: initViews must run first, and loadCurrentConfig must run
        // before the setup methods because they read the loaded fields to draw their initial
        // selection.
        super.onCreate();
        // 关闭默认的键盘自适应，使用自定义的布局适配
        if (popupInfo != null) {
            // Turns off XPopup's own shift-up for the keyboard, so that onKeyboardHeightChange is
            // the only code that makes room for it.
            popupInfo.isMoveUpToKeyboard = false;
        }
        initViews();
        loadCurrentConfig();
        setupTextInput();
        setupTtPresets();
        setupFontList();
        setupTabSwitch();
        setupColorSelectors();
        setupSeekBars();
        setupAlignButtons();
        setupButtons();
        // Returns early at this point, because previewBubble is created later in a posted
        // runnable; that runnable's recalculatePreview call draws the first preview.
        updateStylePreview();
        // Selects the color tab, which also shows the font size row.
        switchTab(0);
        // Runs last, after the content is built, so its padding change applies to the finished
        // popup view.
        applyNavigationBarPadding();
    }

    /**
     * 应用系统导航栏适配逻辑
     * - 监听 WindowInsets，把导航栏/系统栏高度累加到底部弹窗的 paddingBottom；
     * - Android 11 以下再用 resources 中的 navigation_bar_height 保底一次。
     */
    private void applyNavigationBarPadding() {
        // Pads the bottom of the popup implementation view so its content clears the system
        // navigation bar.
        View implView = getPopupImplView();
        if (implView == null) {
            return;
        }

        // Captured once, so each inset dispatch sets the padding to base plus inset instead of
        // adding to a value that was already padded.
        final int initialBottom = implView.getPaddingBottom();

        ViewCompat.setOnApplyWindowInsetsListener(implView, (v, insets) -> {
            // Takes the bottom inset of the combined navigation-bar and system-bar types. Example:
            // base padding 24 and inset 63 give a bottom padding of 87.
            int bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars() | WindowInsetsCompat.Type.systemBars()).bottom;
            // A zero inset leaves the padding unchanged, so a later zero dispatch does not remove
            // earlier padding.
            if (bottom > 0) {
                int left = v.getPaddingLeft();
                int top = v.getPaddingTop();
                int right = v.getPaddingRight();
                v.setPadding(left, top, right, initialBottom + bottom);
            }
            // Returns the insets unconsumed, so child views still receive them.
            return insets;
        });

        // 兼容老系统（Android 11 以下）的保底逻辑
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Looks up the platform's navigation_bar_height dimension by name; getIdentifier
            // returns 0 when it does not exist, and the fallback is then skipped.
            int resourceId = getContext().getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                int realHeight = getContext().getResources().getDimensionPixelSize(resourceId);
                if (realHeight > 0) {
                    int left = implView.getPaddingLeft();
                    int top = implView.getPaddingTop();
                    int right = implView.getPaddingRight();
                    // Also based on initialBottom, so if the inset listener fires later it
                    // replaces this padding instead of adding to it.
                    implView.setPadding(left, top, right, initialBottom + realHeight);
                }
            }
        }
    }

    /**
     * 键盘弹起时的适配处理
     */
    @Override
    protected void onKeyboardHeightChange(int keyboardHeight) {
        // Adds the keyboard height to the bottom padding of contentLayout so the controls stay
        // above the keyboard. It does nothing until initViews has set both layouts.
        super.onKeyboardHeightChange(keyboardHeight);
        if (contentLayout == null || previewLayout == null) {
            return;
        }

        // Always starts from basePaddingBottom, so repeated calls never accumulate. Example: base
        // 16 and keyboard 800 give 816; a later call with 0 restores 16.
        if (keyboardHeight > 0) {
            // 键盘弹起时，在基础底部padding上累加键盘高度，保证底部功能按钮可见
            contentLayout.setPadding(
                    contentLayout.getPaddingLeft(),
                    contentLayout.getPaddingTop(),
                    contentLayout.getPaddingRight(),
                    basePaddingBottom + keyboardHeight
            );
        } else {
            // 键盘隐藏时恢复原始 paddingBottom
            contentLayout.setPadding(
                    contentLayout.getPaddingLeft(),
                    contentLayout.getPaddingTop(),
                    contentLayout.getPaddingRight(),
                    basePaddingBottom
            );
        }
        // Both areas re-layout, because the new padding changes how much height the preview area
        // gets.
        contentLayout.requestLayout();
        previewLayout.requestLayout();

        // 预览气泡依赖 previewContainer 的实际尺寸，重新计算缩放和中心位置
        if (previewContainer != null) {
            // Posted so the recalculation reads the container size after the coming layout pass,
            // not the size from before the keyboard change.
            previewContainer.post(this::recalculatePreview);
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // Looks up every view from popup_font_setting; the setup methods assume none of these
        // lookups returned null.
        ttPresetsLayout = findViewById(R.id.ll_tt_presets);
        fontListLayout = findViewById(R.id.ll_font_list);

        // Tab
        colorTab = findViewById(R.id.tab_color);
        strokeTab = findViewById(R.id.tab_stroke);
        fillTab = findViewById(R.id.tab_fill);
        alignTab = findViewById(R.id.tab_align);
        tabIndicator = findViewById(R.id.view_tab_indicator);

        // 颜色选择器
        fontColorsLayout = findViewById(R.id.ll_font_colors);
        strokeColorsLayout = findViewById(R.id.ll_stroke_colors);
        bgColorsLayout = findViewById(R.id.ll_bg_colors);

        // 内部面板
        colorView = findViewById(R.id.ll_color_view);
        strokeView = findViewById(R.id.ll_stroke_view);
        fillView = findViewById(R.id.ll_fill_view);
        alignView = findViewById(R.id.ll_align_view);

        // 字体大小（在 colorView 内）
        fontSizeSeekBar = findViewById(R.id.sb_font_size);
        fontSizeText = findViewById(R.id.tv_font_size);
        fontSizeLayout = findViewById(R.id.ll_font_size);

        // 穿透效果 SeekBar（原轮廓宽度，TAB 1 单独显示）
        strokeSizeSeekBar = findViewById(R.id.sb_stroke_size);
        strokeSizeText = findViewById(R.id.tv_stroke_size);

        // 对齐方式
        alignLeftButton = findViewById(R.id.iv_align_left);
        alignCenterButton = findViewById(R.id.iv_align_center);
        alignRightButton = findViewById(R.id.iv_align_right);

        // 底部按钮
        closeButton = findViewById(R.id.iv_close);
        confirmButton = findViewById(R.id.iv_confirm);

        // 文本编辑
        textInput = findViewById(R.id.et_text_content);
        textDeleteButton = findViewById(R.id.iv_text_del);
        textConfirmButton = findViewById(R.id.iv_text_confirm);

        // 预览容器
        previewContainer = findViewById(R.id.fl_preview_container);

        // 底部区域布局（用于键盘适配）
        contentLayout = findViewById(R.id.ll_content_layout);
        previewLayout = findViewById(R.id.ll_preview_layout);

        // 记录 contentLayout 的初始 paddingBottom，供键盘适配时使用
        basePaddingBottom = contentLayout.getPaddingBottom();
    }

    /**
     * 加载当前配置
     */
    private void loadCurrentConfig() {
        // With no entity, every field keeps its declared default.
        if (canvasEntity == null) {
            return;
        }
        fontColor = canvasEntity.getFontColor() != null ? canvasEntity.getFontColor() : "#FFFFFF";
        // A missing stroke color falls back to "#000000ff", which parseColor reads as #RRGGBBAA:
        // alpha ff with RGB 000000.
        fontStrokeColor = canvasEntity.getFontStrokeColor() != null ? canvasEntity.getFontStrokeColor() : "#000000ff";
        fontBgColor = canvasEntity.getFontBg() != null ? canvasEntity.getFontBg() : "#ff000000";
        // Rounds the stored stroke to the nearest integer, so 1.6 becomes 2 on the stroke seek
        // bar.
        fontStrokeWidth = (int) Math.round(canvasEntity.getFontStroke());
        // A zero or negative stored size falls back to 20.
        fontSize = canvasEntity.getFontSize() > 0 ? canvasEntity.getFontSize() : 20;
        textAlign = canvasEntity.getTextAlign() != null ? canvasEntity.getTextAlign() : "center";
        // A missing font library becomes an empty string, which setupFontList matches against no
        // entry, so no font starts highlighted.
        fontLibrary = canvasEntity.getFontLib() != null ? canvasEntity.getFontLib() : "";
    }

    /**
     * 设置文本输入与实时预览
     * 使用 BubbleTextView 真实渲染，与便签外观保持一致
     */
    private void setupTextInput() {
        // Fills the input from the entity's content; with no entity or no content the input keeps
        // whatever the layout gives it.
        if (canvasEntity != null && canvasEntity.getContent() != null) {
            textInput.setText(canvasEntity.getContent());
        }

        // 预览容器创建完成后再初始化 BubbleTextView
        previewContainer.post(() -> {
            int containerWidth = previewContainer.getWidth();
            int containerHeight = previewContainer.getHeight();
            if (containerWidth <= 0 || containerHeight <= 0) {
                return;
            }

            // 深拷贝实体，避免影响外部数据
            Gson gson = new Gson();
            // A Gson round trip makes an independent copy, so the preview's size, position and
            // scale changes stay off the caller's entity.
            CanvasEntity previewEntity = gson.fromJson(gson.toJson(canvasEntity), CanvasEntity.class);

            previewBubble = new BubbleTextView(getContext());
            // Slightly tighter line spacing for the preview bubble.
            previewBubble.setLineSpacingMultiplier(0.95f);
            // 预览窗口专用：增强穿透效果的镂空宽度倍数
            previewBubble.setStrokeWidthMultiplier(5.0f);
            // The bubble renders from the copy; updateStylePreview later pushes each style field
            // into this same copy.
            previewBubble.setCanvasEntity(previewEntity);
            // 预览容器内禁止拖动/点击，只用于实时展示
            previewBubble.setClickable(false);
            previewBubble.setFocusable(false);
            // Consumes every touch, so the bubble cannot be dragged or resized inside the preview.
            previewBubble.setOnTouchListener((v, event) -> true); // 拦截触摸事件
            previewBubble.setInEdit(true);
            previewBubble.setShowDeleteButton(false);
            previewBubble.setShowResizeButton(false);

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            );
            // Fills the container, so the canvas size passed in recalculatePreview equals the
            // container size.
            previewBubble.setLayoutParams(lp);
            previewContainer.addView(previewBubble);

            // First sizing and centering, now that both the bubble and the container size exist.
            recalculatePreview();
        });

        // Each keystroke refreshes only the preview copy; canvasEntity's content changes only
        // through the text-confirm button.
        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Covers typing, pasting and the programmatic setText calls alike.
                updateStylePreview();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // setText also fires the TextWatcher, so the preview is refreshed by that and by the
        // explicit call that follows.
        textDeleteButton.setOnClickListener(v -> {
            textInput.setText("");
            updateStylePreview();
        });

        // Writes the text and all style fields into canvasEntity, reports it and closes; with a
        // null entity the click does nothing at all.
        textConfirmButton.setOnClickListener(v -> {
            // 将当前文本和所有样式内容写回 canvasEntity 供外部读取
            if (canvasEntity != null) {

                // TextUtils.isEmpty rejects only a zero-length string, so text made only of spaces
                // is accepted.
                String text = textInput.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort(getResources().getString(R.string.cut_video_font_text_isempty));
                    // Empty text shows a toast and leaves the popup open, with canvasEntity
                    // unchanged.
                    return;
                }
                // 文本内容
                canvasEntity.setContent(text);
                // 字体颜色
                canvasEntity.setFontColor(fontColor);
                // 字体描边颜色
                canvasEntity.setFontStrokeColor(fontStrokeColor);
                // 字体背景颜色
                canvasEntity.setFontBg(fontBgColor);
                // 字体描边宽度
                canvasEntity.setFontStroke(fontStrokeWidth);
                // 字体大小
                canvasEntity.setFontSize(fontSize);
                // 文本对齐
                canvasEntity.setTextAlign(textAlign);
                // 字体库
                canvasEntity.setFontLib(fontLibrary);

                // 回调外部
                if (fontChangeListener != null) {
                    // Runs after every field has been written, so the listener sees the complete
                    // entity.
                    fontChangeListener.onFontConfirm(canvasEntity);
                }

                // Dismisses whether or not a listener is set.
                dismiss();
            }
        });

        // 光标移到文本末尾
        CharSequence text = textInput.getText();
        if (text != null) {
            // Puts the cursor after the loaded text so typing appends to it.
            textInput.setSelection(text.length());
        }
    }

    /**
     * 根据预览容器宽高重新计算气泡缩放与位置，保证始终居中且完整可见
     */
    private void recalculatePreview() {
        // Fits the preview bubble inside the container and centers it. It returns early when the
        // bubble or container is missing, the container is not measured yet, or the bubble has no
        // entity.
        if (previewBubble == null || previewContainer == null) {
            return;
        }
        int containerWidth = previewContainer.getWidth();
        int containerHeight = previewContainer.getHeight();
        if (containerWidth <= 0 || containerHeight <= 0) {
            return;
        }
        CanvasEntity previewEntity = previewBubble.getCanvasEntity();
        if (previewEntity == null) {
            return;
        }

        // Lays the bubble out at scale 1 against the container size so saveToEntity can record the
        // unscaled size of the current text.
        previewBubble.setCanvasSize(containerWidth, containerHeight);
        previewBubble.setScaleRatio(1f);
        previewBubble.updateFromCanvasEntity();
        // Stores the measured width and height in previewEntity; the ratios below read them back.
        previewBubble.saveToEntity();

        // Falls back to 200 by 50 when the entity has no positive size yet.
        float contentWidth = previewEntity.getWidth() > 0 ? previewEntity.getWidth() : 200f;
        float contentHeight = previewEntity.getHeight() > 0 ? previewEntity.getHeight() : 50f;

        // 根据容器宽高计算自适应预览比例，取较小值以保证完全可见
        float horizontalRatio = (containerWidth - 32f) / contentWidth;
        float verticalRatio = (containerHeight - 24f) / contentHeight;
        float screenRatio = Math.min(horizontalRatio, verticalRatio);
        // A container no larger than its margins, such as one 20 wide, makes the ratio zero or
        // negative; the scale then falls back to 1 and the bubble may not fit.
        if (screenRatio <= 0f) {
            screenRatio = 1f;
        }
        // 只影响预览比例
        float scaleRatio = screenRatio;

        // 先应用预览期缩放比例
        previewBubble.setScaleRatio(scaleRatio);

        // 缩放后，把气泡中心对齐到容器中心（实体逻辑坐标系下的居中）
        float targetLeftPx = (containerWidth - contentWidth * scaleRatio) / 2f;
        float targetTopPx = (containerHeight - contentHeight * scaleRatio) / 2f;

        // Divided by the scale to express the pixel offset in the entity's unscaled coordinates:
        // 16 / 2.42 ≈ 6.61 and 79 / 2.42 ≈ 32.64.
        previewEntity.setLeft(targetLeftPx / scaleRatio);
        previewEntity.setTop(targetTopPx / scaleRatio);

        // 再次同步布局
        previewBubble.updateFromCanvasEntity();
    }

    /**
     * 穿透预设
     * - 根据预设信息同时设置：穿透效果（fontBgColor + fontStroke）、字体颜色、描边颜色
     */
    private void applyTtPreset(int index) {
        // Sets the background, font color, stroke width and stroke color from one row of
        // ttPresets. The index is stored even when it is out of range, in which case nothing else
        // changes and no preset shows as selected. Example: index 2 sets background "#000000",
        // font "#000000", width 1 and stroke color "#FFFFFF".
        ttPresetIndex = index;
        if (index >= 0 && index < ttPresets.length) {
            Object[] preset = ttPresets[index];
            // 穿透效果：设置背景颜色和描边宽度
            fontBgColor = (String) preset[1];
            fontColor = (String) preset[2];
            // The preset column holds "0" or "1" as a string, which parseInt turns into the stroke
            // width.
            fontStrokeWidth = Integer.parseInt((String) preset[3]);  // 穿透效果 -> 描边宽度
            // 描边颜色
            fontStrokeColor = (String) preset[4];

            // 同步颜色选择器与穿透效果 UI 显示（SeekBar 显示在 TAB 1）
            updateColorSelectorSelection(fontColorsLayout, fontColorPalette, fontColor, true, false);
            updateColorSelectorSelection(strokeColorsLayout, strokeColorPalette, fontStrokeColor, false, true);
            // 穿透效果
            updateColorSelectorSelection(bgColorsLayout, bgColorPalette, fontBgColor, false, true);
            // setProgress fires the stroke seek bar listener only when the value actually changes;
            // that listener writes the same width again.
            strokeSizeSeekBar.setProgress(fontStrokeWidth);
            strokeSizeText.setText(String.valueOf(fontStrokeWidth));

            // 写回 canvasEntity 并更新预览
            applyFontToCanvasEntity();
        }
    }

    /**
     * 颜色统一比较（只比较 RGB，避免 "#00000000"、"#ff000000" 等写法不一致导致选中状态错误）
     * 同时处理 CSS RGBA 和 Android ARGB 格式
     */
    private boolean colorMatches(String a, String b) {
        // Compares two color strings by their RGB bits only, ignoring alpha. Strings that fail to
        // parse become 0, so they match any color whose RGB is 000000. Example: "#FFFFFF" parses
        // to 0xFFFFFFFF and "#ffffffff" is read as RRGGBBAA, also 0xFFFFFFFF; both give RGB FFFFFF
        // and match.
        int rgbA = getColorRGB(parseColor(a, 0));
        int rgbB = getColorRGB(parseColor(b, 0));
        if (rgbA == rgbB) {
            return true;
        }
        // If the first comparison fails, it compares again using parseColorAsCss readings, in
        // every pairing with the first readings.
        int cssRgbA = getColorRGB(parseColorAsCss(a, 0));
        int cssRgbB = getColorRGB(parseColorAsCss(b, 0));
        return cssRgbA == rgbB || rgbA == cssRgbB || cssRgbA == cssRgbB;
    }

    private int getColorRGB(int argb) {
        // Masks off the alpha byte: 0x80112233 becomes 0x112233.
        return argb & 0x00FFFFFF;
    }

    /**
     * 设置穿透预设选择
     */
    private void setupTtPresets() {
        // Clears the row first so a rebuild does not duplicate the presets; there is one child per
        // ttPresets row, in the same order, so child index equals preset index.
        ttPresetsLayout.removeAllViews();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Sizes are in dp; at density 3 the tile is 132 px and the padding is (int) 4.5 = 4 px.
        int size = (int) (44 * dm.density);
        int padding = (int) (1.5 * dm.density);

        for (int i = 0; i < ttPresets.length; i++) {
            final int position = i;
            final Object[] preset = ttPresets[i];
            ImageView presetView = new WordImageView(getContext());
            // The first tile is described as "none"; the others use a formatted style string with
            // their index.
            presetView.setContentDescription(i == 0 ? getContext().getString(R.string.cut_video_color_none) : getContext().getString(R.string.cut_video_font_style, i));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(0, 0, (int) (8 * dm.density), 0);
            presetView.setLayoutParams(params);
            // 使用资源ID加载图片
            presetView.setImageResource((int) preset[0]);
            presetView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            presetView.setPadding(padding, padding, padding, padding);

            // Each tile gets its own GradientDrawable, which updateTtPresetSelection casts back
            // and re-strokes. The stroke width of 3 is in raw pixels, not dp.
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.RECTANGLE);
            bg.setCornerRadius(8 * dm.density);
            bg.setColor(Color.WHITE);
            bg.setStroke(3, android.graphics.Color.parseColor("#ffffffff"));
            presetView.setBackground(bg);

            // Applies the preset first and then moves the highlight to it.
            presetView.setOnClickListener(v -> {
                applyTtPreset(position);
                updateTtPresetSelection();
            });
            ttPresetsLayout.addView(presetView);
        }
        // ttPresetIndex is still −1 at this point, because loadCurrentConfig does not infer it, so
        // no preset starts highlighted.
        updateTtPresetSelection();
    }

    /**
     * 更新穿透预设的选中状态
     */
    private void updateTtPresetSelection() {
        // Re-strokes every preset tile: accentColor for ttPresetIndex and white for the rest. It
        // relies on setupTtPresets having given each child a GradientDrawable background.
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        for (int i = 0; i < ttPresetsLayout.getChildCount(); i++) {
            View child = ttPresetsLayout.getChildAt(i);
            GradientDrawable bg = (GradientDrawable) child.getBackground();
            if (i == ttPresetIndex) {
                bg.setStroke(3, accentColor);
            } else {
                bg.setStroke(3, android.graphics.Color.parseColor("#ffffffff"));
            }
        }
    }

    /**
     * 设置字体列表（按照字体列表的顺序依次放到字体选择的行内）
     */
    private void setupFontList() {
        // Builds one pill per fontList entry, in list order, so child index equals font index for
        // selectFont.
        fontListLayout.removeAllViews();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int padding = (int) (16 * dm.density);
        int paddingVertical = (int) (8 * dm.density);

        for (int i = 0; i < fontList.length; i++) {
            TextView fontItem = new TextView(getContext());
            fontItem.setText(fontList[i][0]);
            fontItem.setTextSize(14);
            fontItem.setGravity(android.view.Gravity.CENTER);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // The right margin is 8 dp; the padding is 16 dp horizontally and 8 dp vertically.
            params.setMargins(0, 0, (int) (8 * dm.density), 0);
            fontItem.setLayoutParams(params);
            fontItem.setPadding(padding, paddingVertical, padding, paddingVertical);

            // 根据当前字体库匹配字体列表元素，初始化选中状态
            String currentFont = fontList[i][1];
            // Matches either the bare file name or any stored value containing it, such as a
            // downloaded local path that ends with that name. When several entries match, the last
            // one wins, since fontIndex is overwritten.
            if (fontLibrary != null && (currentFont.equals(fontLibrary) || fontLibrary.contains(currentFont))) {
                fontIndex = i;
            }

            // 应用字体样式（已下载则加载本地字体）
            applyFontStyle(fontItem, currentFont);

            // Each pill owns its drawable, so selectFont can recolor it in place.
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.RECTANGLE);
            bg.setCornerRadius(20 * dm.density);

            final int index = i;
            if (i == fontIndex) {
                bg.setColor(Color.parseColor("#E8F5E9"));
                bg.setStroke(1, accentColor);
                fontItem.setTextColor(accentColor);
            } else {
                bg.setColor(Color.parseColor("#F5F5F5"));
                bg.setStroke(1, Color.parseColor("#EEEEEE"));
                fontItem.setTextColor(Color.parseColor("#666666"));
            }
            fontItem.setBackground(bg);

            // The captured index is the list position, which selectFont uses both for the lookup
            // and for the highlight.
            fontItem.setOnClickListener(v -> selectFont(index));
            fontListLayout.addView(fontItem);
        }
    }

    /**
     * 应用字体样式到 TextView（字体已下载时加载本地字体文件）
     */
    private void applyFontStyle(TextView tv, String fontFile) {
        // Fonts that are not yet downloaded, a null path, or any loading exception leave the label
        // in the default typeface; exceptions are only logged.
        try {
            if (FontDownloadHelper.isFontDownloaded(getContext(), fontFile)) {
                // 字体库已下载，加载本地字体文件
                String localPath = FontDownloadHelper.getLocalFontPath(getContext(), fontFile);
                if (localPath != null) {
                    Typeface tf = Typeface.createFromFile(localPath);
                    tv.setTypeface(tf);
                }
            }
        } catch (Exception e) {
            Log.w("FontSettingPopup", "Failed to load font: " + fontFile, e);
        }
    }

    /**
     * 选择字体（异步下载更新字体文件）
     */
    private void selectFont(int index) {
        // Out-of-range indexes are ignored, leaving the selection and fontLibrary unchanged.
        if (index < 0 || index >= fontList.length) {
            return;
        }
        fontIndex = index;
        // The file name from fontList, which decides below between direct use, a cached local
        // path, or a download.
        String fontFile = fontList[index][1];

        // 更新所有字体项的选中样式
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Every child can be cast to a TextView with a GradientDrawable background, because
        // setupFontList is the only code that fills this layout.
        for (int i = 0; i < fontListLayout.getChildCount(); i++) {
            TextView child = (TextView) fontListLayout.getChildAt(i);
            GradientDrawable bg = (GradientDrawable) child.getBackground();
            if (i == index) {
                bg.setColor(Color.parseColor("#E8F5E9"));
                bg.setStroke(1, accentColor);
                child.setTextColor(accentColor);
            } else {
                bg.setColor(Color.parseColor("#F5F5F5"));
                bg.setStroke(1, Color.parseColor("#EEEEEE"));
                child.setTextColor(Color.parseColor("#666666"));
            }
        }

        // 更新当前字体库，用于预览和实体写回；若字体文件未下载则异步下载，下载完成后回调更新字体路径
        if (fontFile.startsWith("/") || fontFile.startsWith("file://")) {
            // 已是本地路径，无需下载
            fontLibrary = fontFile;
            applyFontToCanvasEntity();
        } else if (FontDownloadHelper.isFontDownloaded(getContext(), fontFile)) {
            // 字体已下载，直接使用本地路径
            fontLibrary = FontDownloadHelper.getLocalFontPath(getContext(), fontFile);
            // A cached font goes straight to its local path, so the preview and the entity get the
            // real file at once.
            applyFontToCanvasEntity();
        } else {
            // 字体未下载，先临时写入字体文件名，同时开启下载任务，下载完成后更新为本地路径
            fontLibrary = fontFile;
            // Starts the download. Until it finishes, fontLibrary holds the bare file name, and
            // the call to applyFontToCanvasEntity right after this writes that name into the
            // entity.
            FontDownloadHelper.downloadFont(getContext(), fontFile, new FontDownloadHelper.FontDownloadCallback() {
                @Override
                public void onSuccess(String localPath) {
                    // Drops a result that has gone stale: picking index 3 and then index 5 before
                    // index 3 finishes leaves fontIndex at 5, so index 3's path is ignored. It is
                    // also dropped if fontLibrary no longer equals this file name.
                    if (fontIndex != index || !fontFile.equals(fontLibrary)) {
                        return;
                    }
                    // Replaces the bare name with the downloaded path and writes it into the
                    // entity and the preview.
                    fontLibrary = localPath;
                    applyFontToCanvasEntity();
                }

                @Override
                public void onFailure(String errorMessage) {
                    // On failure fontLibrary keeps the bare file name and the failure is only
                    // logged.
                    Log.e("downloadFont", errorMessage);
                }
            });
            applyFontToCanvasEntity();
        }
    }

    /**
     * 设置颜色选择器（委托式）
     */
    private void setupColorSelectors() {
        // 字体颜色选择器（有“更多颜色”按钮选专用取色器）
        setupColorSelector(fontColorsLayout, fontColorPalette, fontColor, (color) -> {
            // The font color row has the more button but no none option.
            fontColor = color;
            applyFontToCanvasEntity(); // 选中后到预览图中进行实时渲染
        }, true, false);

        // 字体描边颜色选择器（有"无（透明）"选项）
        setupColorSelector(strokeColorsLayout, strokeColorPalette, fontStrokeColor, (color) -> {
            // The stroke row passes hasNoneOption, which by itself also adds the more button.
            fontStrokeColor = color;
            applyFontToCanvasEntity();
        }, false, true);

        // 字体背景颜色选择器（有"无（透明）"选项）
        setupColorSelector(bgColorsLayout, bgColorPalette, fontBgColor, (color) -> {
            // The background row is built exactly like the stroke row.
            fontBgColor = color;
            applyFontToCanvasEntity();
        }, false, true);
    }

    /**
     * 设置单个颜色选择器
     */
    private void setupColorSelector(LinearLayout layout, String[] colorPalette, String currentColor, ColorChangeListener listener, boolean hasMoreButton, boolean hasNoneOption) {
        // Children are added in a fixed order: the none button if hasNoneOption, the more button
        // if hasMoreButton or hasNoneOption, then one swatch per palette entry. Both update
        // methods find each child by this order through an offset.
        layout.removeAllViews();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Each swatch is 30 dp with 3 dp of padding and an 8 dp right margin.
        int size = (int) (30 * dm.density);
        int padding = (int) (3 * dm.density);

        // 如果需要显示"无（透明）"选项，添加在最前面
        View noneButton = null;
        if (hasNoneOption) {
            noneButton = new WordImageView(getContext());
            noneButton.setContentDescription(getContext().getString(R.string.cut_video_color_none));
            LinearLayout.LayoutParams noneParams = new LinearLayout.LayoutParams(size, size);
            noneParams.setMargins(0, 0, (int) (8 * dm.density), 0);
            noneButton.setLayoutParams(noneParams);
            ((ImageView) noneButton).setImageResource(R.mipmap.i_color_no);
            ((ImageView) noneButton).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            String none = "#00000000";
            // The none button starts highlighted when the current color matches "#00000000" or
            // "#ff000000" by RGB.
            if (colorMatches(currentColor, none) || colorMatches(currentColor, "#ff000000")) {
                GradientDrawable selectedBg = new GradientDrawable();
                selectedBg.setShape(GradientDrawable.OVAL);
                selectedBg.setColor(Color.TRANSPARENT);
                selectedBg.setStroke(3, accentColor);
                noneButton.setBackground(selectedBg);
            } else {
                noneButton.setBackground(null);
            }

            // Its background may be null here, which is why the update methods replace the none
            // button's background instead of casting it.
            noneButton.setPadding(padding, padding, padding, padding);
            noneButton.setOnClickListener(v -> {
                // Choosing none reports fully transparent black as the new color.
                listener.onColorChanged(none);
                selectedColorIndex = -1;
                updateTtPresetSelection();
                // Re-highlights this row with the chosen color; the other rows keep their own
                // highlight.
                updateColorSelectorSelection(layout, colorPalette, none, hasMoreButton, hasNoneOption);
            });
            layout.addView(noneButton);
        }

        // 添加“更多颜色”按钮
        if (hasMoreButton || hasNoneOption) {
            // The more button opens the color picker seeded with the row's current color.
            ImageView moreButton = new WordImageView(getContext());
            moreButton.setContentDescription(getContext().getString(R.string.kb_type_more));
            LinearLayout.LayoutParams moreParams = new LinearLayout.LayoutParams(size, size);
            moreParams.setMargins(0, 0, (int) (8 * dm.density), 0);
            moreButton.setLayoutParams(moreParams);
            // 使用更多图标
            moreButton.setImageResource(R.mipmap.color_more);
            moreButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            GradientDrawable moreBg = new GradientDrawable();
            moreBg.setShape(GradientDrawable.OVAL);
            moreBg.setColor(Color.WHITE);
            moreBg.setStroke(2, Color.parseColor("#E0E0E0"));
            moreButton.setBackground(moreBg);
            moreButton.setPadding(padding, padding, padding, padding);
            moreButton.setOnClickListener(v -> {
                // 弹出取色器
                String latestColor = layout == fontColorsLayout ? fontColor : layout == strokeColorsLayout ? fontStrokeColor : layout == bgColorsLayout ? fontBgColor : currentColor;
                showColorPickerDialog(latestColor, listener, layout, colorPalette, hasMoreButton, hasNoneOption);
            });
            layout.addView(moreButton);
        }

        for (int i = 0; i < colorPalette.length; i++) {
            String color = colorPalette[i];
            View colorView = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(0, 0, (int) (8 * dm.density), 0);
            colorView.setLayoutParams(params);

            // A palette entry that fails to parse would be drawn white.
            int argb = parseColor(color, 0xFFFFFFFF);
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            bg.setColor(argb);

            // Only swatches that match the current color by RGB get the 3-pixel accent stroke; the
            // others get a 2-pixel grey one.
            if (colorMatches(color, currentColor)) {
                bg.setStroke(3, accentColor);
            } else {
                bg.setStroke(2, Color.parseColor("#E0E0E0"));
            }
            colorView.setBackground(bg);

            // 添加内边距
            colorView.setPadding(padding, padding, padding, padding);

            // Reports the palette string exactly as written, so a value such as "#FF3B30" reaches
            // the entity without an alpha byte.
            colorView.setOnClickListener(v -> {
                listener.onColorChanged(color);
                selectedColorIndex = -1;
                updateTtPresetSelection();
                updateColorSelectorSelection(layout, colorPalette, color, hasMoreButton, hasNoneOption);
            });

            layout.addView(colorView);
        }
    }

    /**
     * 显示颜色选择对话框（使用颜色选取器）
     * 支持ARGB格式，可设置透明度
     */
    private void showColorPickerDialog(String initialColor, ColorChangeListener listener, LinearLayout colorsLayout, String[] colorPalette, boolean hasMoreButton, boolean hasNoneOption) {
        // 解析初始颜色
        int initialColorInt = parseColor(initialColor, Color.WHITE);

        // 创建颜色选择器
        ColorPickerPopupView colorPickerView = new ColorPickerPopupView(getContext());
        // The starting color is parsed with a white fallback, so an unparseable current color
        // opens the picker on white.
        colorPickerView.setInitialColor(initialColorInt);
        colorPickerView.setOnColorSelectedListener(new ColorPickerPopupView.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                // 从Android颜色值中提取RGB，CSS格式为 #RRGGBBAA
                int r = (color >> 16) & 0xFF;
                int g = (color >> 8) & 0xFF;
                int b = color & 0xFF;
                int a = (color >> 24) & 0xFF;

                // Example: 0x80112233 becomes "#11223380", which parseColor turns back into
                // 0x80112233.
                String newColor = String.format("#%02X%02X%02X%02X", r, g, b, a);
                // Updates the matching field through the row's listener, which also writes the
                // style into canvasEntity.
                listener.onColorChanged(newColor);
                selectedColorIndex = -1;
                updateTtPresetSelection();
                // Highlights the more button and clears every swatch, even when the picked color
                // equals a palette entry.
                updateCustomColorSelection(colorsLayout, colorPalette, newColor, hasMoreButton, hasNoneOption);
            }

            @Override
            public void onCancel() {
                // 取消，不改变颜色
            }
        });

        // 显示颜色选择弹窗
        new XPopup.Builder(getContext())
                .asCustom(colorPickerView)
                .show();
    }

    /**
     * 以 CSS 语义解析颜色（#RRGGBBAA，最后一组 alpha 表示透明度）
     */
    private int parseColorAsCss(String color, int defaultColor) {
        // Handles null or empty input by returning the default, and adds a missing '#'.
        if (color == null || color.isEmpty()) {
            return defaultColor;
        }
        try {
            String c = color.trim();
            if (!c.startsWith("#")) {
                c = "#" + c;
            }
            // An eight-digit value is read as RRGGBBAA and reordered into Android's AARRGGBB:
            // "#11223380" becomes "#80112233".
            if (c.length() == 9) {
                String red = c.substring(1, 3);
                String green = c.substring(3, 5);
                String blue = c.substring(5, 7);
                String alpha = c.substring(7, 9);
                return Color.parseColor("#" + alpha + red + green + blue);
            }
            // Any other length goes to parseColor with the original string.
            return parseColor(color, defaultColor);
        } catch (Exception e) {
            return defaultColor;
        }
    }

    /**
     * 解析颜色字符串（支持 #RGB、#RRGGBB、#RRGGBBAA）
     */
    private int parseColor(String color, int defaultColor) {
        // Accepts three, six or eight hex digits with or without a leading '#'. Anything
        // Color.parseColor rejects returns defaultColor instead of throwing.
        if (color == null || color.isEmpty()) {
            return defaultColor;
        }
        try {
            String c = color.trim();
            if (!c.startsWith("#")) {
                c = "#" + c;
            }
            // Short form is expanded by doubling each digit: "#1A3" becomes "#11AA33", which
            // Color.parseColor reads as opaque.
            if (c.length() == 4) {
                c = "#" + c.charAt(1) + c.charAt(1) + c.charAt(2) + c.charAt(2) + c.charAt(3) + c.charAt(3);
            } else if (c.length() == 7) {
                // Six digits get an explicit opaque alpha: "#FF3B30" becomes "#FFFF3B30".
                c = "#FF" + c.substring(1);
            } else if (c.length() == 9) {
                // 兼容 CSS 输出格式 RGBA -> Android 缺省格式 ARGB
                String r = c.substring(1, 3);
                String g = c.substring(3, 5);
                String b = c.substring(5, 7);
                String a = c.substring(7, 9);

                // Every eight-digit value is treated as RRGGBBAA; there is no attempt to detect
                // AARRGGBB input.
                c = "#" + a + r + g + b;
            }
            // Color.parseColor throws IllegalArgumentException for input it cannot read, and the
            // catch below turns that into defaultColor.
            return Color.parseColor(c);
        } catch (Exception e) {
            return defaultColor;
        }
    }

    /**
     * 更新自定义颜色选择器的选中状态
     */
    private void updateCustomColorSelection(LinearLayout layout, String[] colorPalette, String newColor, boolean hasMoreButton, boolean hasNoneOption) {
        // Marks the row for a picker color: it highlights the more button and clears all swatches.
        // Child positions follow the order built by setupColorSelector.
        int offset = 0;

        if (hasNoneOption) {
            // Child 0 is the none button only when hasNoneOption is true, which is why this branch
            // is guarded.
            View noneButton = layout.getChildAt(0);
            String none = "#00000000";
            // The none button can still light up for a picked color whose RGB is 000000.
            if (colorMatches(newColor, none) || colorMatches(newColor, "#ff000000")) {
                GradientDrawable selectedBg = new GradientDrawable();
                selectedBg.setShape(GradientDrawable.OVAL);
                selectedBg.setColor(Color.TRANSPARENT);
                selectedBg.setStroke(3, accentColor);
                noneButton.setBackground(selectedBg);
            } else {
                noneButton.setBackground(null);
            }
            offset += 1;
        }

        if (hasMoreButton || hasNoneOption) {
            // The more button sits directly after the none button, or first when there is no none
            // option.
            View moreButton = layout.getChildAt(offset);
            GradientDrawable moreBg = (GradientDrawable) moreButton.getBackground();
            if (moreBg != null) {
                // 改变样式表示当前是自定义颜色
                moreBg.setStroke(3, accentColor);
            }
            offset += 1;
        }

        // 自定义颜色时所有预设颜色块都取消选中
        for (int i = 0; i < colorPalette.length; i++) {
            View colorView = layout.getChildAt(offset + i);
            // Stops if the row has fewer children than the palette has entries.
            if (colorView == null) {
                break;
            }
            GradientDrawable bg = (GradientDrawable) colorView.getBackground();
            // Skips a swatch with no background instead of failing on the cast.
            if (bg == null) {
                continue;
            }

            bg.setStroke(2, Color.parseColor("#E0E0E0"));
        }
    }

    /**
     * 更新颜色选择器的选中状态
     */
    private void updateColorSelectorSelection(LinearLayout layout, String[] colorPalette, String newColor, boolean hasMoreButton, boolean hasNoneOption) {
        // Marks the row for a palette or none choice: it moves the swatch highlight to newColor
        // and returns the more button to its unselected stroke. The child order must match
        // setupColorSelector.
        int offset = 0;

        // 如果有无颜色选项，第一个是无颜色按钮
        if (hasNoneOption) {
            // Here too, child 0 is the none button only when hasNoneOption is true.
            View noneButton = layout.getChildAt(0);
            String none = "#00000000";
            if (colorMatches(newColor, none) || colorMatches(newColor, "#ff000000")) {
                GradientDrawable selectedBg = new GradientDrawable();
                selectedBg.setShape(GradientDrawable.OVAL);
                selectedBg.setColor(Color.TRANSPARENT);
                selectedBg.setStroke(3, accentColor);
                noneButton.setBackground(selectedBg);
            } else {
                noneButton.setBackground(null);
            }
            offset += 1;
        }

        // 如果有更多颜色按钮，第二个（或无颜色按钮后的）是更多按钮
        if (hasMoreButton || hasNoneOption) {
            // Undoes the highlight that updateCustomColorSelection may have left on the more
            // button.
            View moreButton = layout.getChildAt(offset);
            GradientDrawable moreBg = (GradientDrawable) moreButton.getBackground();
            if (moreBg != null) {
                // 更多按钮恢复未选中样式
                moreBg.setStroke(2, Color.parseColor("#E0E0E0"));
            }
            offset += 1;
        }

        // 更新颜色块的选中状态
        for (int i = 0; i < colorPalette.length; i++) {
            View colorView = layout.getChildAt(offset + i);
            if (colorView == null) {
                break;
            }
            GradientDrawable bg = (GradientDrawable) colorView.getBackground();
            // Every swatch whose RGB matches is highlighted, so the alpha digits of newColor do
            // not affect the choice.
            if (colorMatches(colorPalette[i], newColor)) {
                bg.setStroke(3, accentColor);
            } else {
                bg.setStroke(2, Color.parseColor("#E0E0E0"));
            }
        }
    }

    /**
     * 设置 SeekBar
     */
    private void setupSeekBars() {
        // 字体大小
        fontSizeSeekBar.setProgress((int) fontSize);
        // The label shows the truncated size, so 20.7 loaded from the entity shows as 20.
        fontSizeText.setText(String.valueOf((int) fontSize));
        // The listener is attached after the initial setProgress, so the initial value does not
        // write back into canvasEntity.
        fontSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Stores whole numbers only; the seek bar's range comes from the layout.
                fontSize = progress;
                fontSizeText.setText(String.valueOf(progress));
                applyFontToCanvasEntity();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // 穿透效果（原轮廓宽度）
        strokeSizeSeekBar.setProgress(fontStrokeWidth);
        strokeSizeText.setText(String.valueOf(fontStrokeWidth));
        // Also fires when applyTtPreset sets a new progress value, and then writes the same width
        // again.
        strokeSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Any progress value becomes the stroke width, unlike the presets, which only use
                // 0 or 1.
                fontStrokeWidth = progress;
                strokeSizeText.setText(String.valueOf(progress));
                applyFontToCanvasEntity();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Deprecated
    private void notifyFontChanged() {
        // Delegates to applyFontToCanvasEntity.
        applyFontToCanvasEntity();
    }

    /**
     * 将当前字体配置覆盖到 canvasEntity
     */
    private void applyFontToCanvasEntity() {
        // Writes the seven style fields into the caller's entity, but not the text, then refreshes
        // the preview. With no entity it returns before refreshing the preview too.
        if (canvasEntity == null) {
            return;
        }
        canvasEntity.setFontColor(fontColor);
        canvasEntity.setFontStrokeColor(fontStrokeColor);
        canvasEntity.setFontBg(fontBgColor);
        canvasEntity.setFontStroke(fontStrokeWidth);
        canvasEntity.setFontSize(fontSize);
        canvasEntity.setTextAlign(textAlign);
        canvasEntity.setFontLib(fontLibrary);

        updateStylePreview();
    }

    /**
     * 即时把样式更新到预览图（进行实时渲染）
     */
    private void applyFontToPreview() {
        // Re-lays out the bubble from its own entity without copying any style fields into it.
        if (previewBubble != null) {
            previewBubble.updateFromCanvasEntity();
        }
    }

    /**
     * 设置对齐按钮
     */
    private void setupAlignButtons() {
        // Draws the initial state from the textAlign value loaded from the entity.
        updateAlignButtonsState();

        alignLeftButton.setOnClickListener(v -> {
            // Each button sets the value, redraws the three buttons, then writes the style and
            // refreshes the preview.
            textAlign = "left";
            updateAlignButtonsState();
            applyFontToCanvasEntity();
        });

        alignCenterButton.setOnClickListener(v -> {
            textAlign = "center";
            updateAlignButtonsState();
            applyFontToCanvasEntity();
        });

        alignRightButton.setOnClickListener(v -> {
            textAlign = "right";
            updateAlignButtonsState();
            applyFontToCanvasEntity();
        });
    }

    /**
     * 设置 Tab 切换
     */
    private void setupTabSwitch() {
        // Tabs 0 to 3 are the color, stroke, fill and align tabs, matching the cases in switchTab.
        colorTab.setOnClickListener(v -> switchTab(0));
        strokeTab.setOnClickListener(v -> switchTab(1));
        fillTab.setOnClickListener(v -> switchTab(2));
        alignTab.setOnClickListener(v -> switchTab(3));
    }

    /**
     * 切换 Tab
     */
    private void switchTab(int index) {
        // Resets all tab labels, shows the panel for the index and then posts the indicator move
        // so it runs after the tabs have a width. An index outside 0 to 3 resets the labels but
        // leaves the panels as they were.
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();

        // 重置所有文字为未选中状态
        resetTabStyles();

        switch (index) {
            case 0: // 颜色 - 统一显示颜色选择面板
                colorTab.setTextColor(accentColor);
                colorTab.setTypeface(null, Typeface.BOLD);

                colorView.setVisibility(View.VISIBLE);
                strokeView.setVisibility(View.GONE);
                fillView.setVisibility(View.GONE);
                alignView.setVisibility(View.GONE);
                // The font size row sits inside colorView and is shown only for tab 0.
                fontSizeLayout.setVisibility(View.VISIBLE);

                break;
            case 1: // 穿透效果（原轮廓宽度）
                strokeTab.setTextColor(accentColor);
                strokeTab.setTypeface(null, Typeface.BOLD);

                colorView.setVisibility(View.GONE);
                strokeView.setVisibility(View.VISIBLE);
                fillView.setVisibility(View.GONE);
                alignView.setVisibility(View.GONE);
                // 隐藏字体大小
                fontSizeLayout.setVisibility(View.GONE);
                break;
            case 2: // 填充
                fillTab.setTextColor(accentColor);
                fillTab.setTypeface(null, Typeface.BOLD);

                colorView.setVisibility(View.GONE);
                strokeView.setVisibility(View.GONE);
                fillView.setVisibility(View.VISIBLE);
                alignView.setVisibility(View.GONE);
                // 隐藏字体大小
                fontSizeLayout.setVisibility(View.GONE);
                break;
            case 3: // 对齐
                alignTab.setTextColor(accentColor);
                alignTab.setTypeface(null, Typeface.BOLD);

                colorView.setVisibility(View.GONE);
                strokeView.setVisibility(View.GONE);
                fillView.setVisibility(View.GONE);
                alignView.setVisibility(View.VISIBLE);
                // 隐藏字体大小
                fontSizeLayout.setVisibility(View.GONE);
                break;
        }

        // 更新指示器位置
        colorTab.post(() -> updateTabIndicatorPosition(index));
    }

    private void resetTabStyles() {
        // Grey normal-weight labels; switchTab then makes the chosen tab accent-colored and bold.
        colorTab.setTextColor(Color.parseColor("#666666"));
        colorTab.setTypeface(null, Typeface.NORMAL);
        strokeTab.setTextColor(Color.parseColor("#666666"));
        strokeTab.setTypeface(null, Typeface.NORMAL);
        fillTab.setTextColor(Color.parseColor("#666666"));
        fillTab.setTypeface(null, Typeface.NORMAL);
        alignTab.setTextColor(Color.parseColor("#666666"));
        alignTab.setTypeface(null, Typeface.NORMAL);
    }

    /**
     * Centers a 60-pixel indicator under the tab, assuming all tabs share the first tab's width
     * and sit side by side from the left edge. Example: tabs 270 px wide and index 2 give 540 +
     * (270 − 60) / 2 = 645.
     */
    private void updateTabIndicatorPosition(int index) {
        View tab = null;
        switch (index) {
            case 0:
                tab = colorTab;
                break;
            case 1:
                tab = strokeTab;
                break;
            case 2:
                tab = fillTab;
                break;
            case 3:
                tab = alignTab;
                break;
        }

        // The color is always set; the position changes only once the tab has been laid out with a
        // non-zero width.
        tabIndicator.setBackgroundColor(accentColor);
        if (tab != null && tab.getWidth() > 0) {
            int indicatorWidth = 60;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabIndicator.getLayoutParams();
            params.width = indicatorWidth;
            // Only the top margin is in dp (4 dp); the width and left margin are raw pixels.
            params.topMargin = (int) (4 * getContext().getResources().getDisplayMetrics().density);
            params.leftMargin = tab.getWidth() * index + (tab.getWidth() - indicatorWidth) / 2;
            tabIndicator.setLayoutParams(params);
        }
    }

    /**
     * 更新对齐按钮状态
     */
    private void updateAlignButtonsState() {
        // Builds one active and one inactive drawable and gives the active one to the button whose
        // value equals textAlign.
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        GradientDrawable activeBg = new GradientDrawable();
        activeBg.setShape(GradientDrawable.RECTANGLE);
        activeBg.setCornerRadius(8 * dm.density);
        activeBg.setColor(Color.parseColor("#E8F5E9"));
        activeBg.setStroke(3, accentColor);

        GradientDrawable inactiveBg = new GradientDrawable();
        inactiveBg.setShape(GradientDrawable.RECTANGLE);
        inactiveBg.setCornerRadius(8 * dm.density);
        inactiveBg.setColor(Color.parseColor("#F5F5F5"));
        inactiveBg.setStroke(3, Color.parseColor("#EEEEEE"));

        alignLeftButton.setBackground(textAlign.equals("left") ? activeBg : inactiveBg);
        alignCenterButton.setBackground(textAlign.equals("center") ? activeBg : inactiveBg);
        alignRightButton.setBackground(textAlign.equals("right") ? activeBg : inactiveBg);
    }

    /**
     * 设置按钮
     */
    private void setupButtons() {
        // Close reports the entity through onFontConfirm exactly as confirm does. Style edits are
        // already in the entity through applyFontToCanvasEntity, while the typed text is written
        // only by the text-confirm button.
        closeButton.setOnClickListener(v -> {
            if (fontChangeListener != null) {
                fontChangeListener.onFontConfirm(canvasEntity);
            }
            dismiss();
        });
        // 确认按钮
        confirmButton.setOnClickListener(v -> {
            // Does the same as close: reports the entity as it is and dismisses.
            if (fontChangeListener != null) {
                fontChangeListener.onFontConfirm(canvasEntity);
            }
            dismiss();
        });
    }

    /**
     * 基于 BubbleTextView 的真实渲染预览，实现与拖动便签时样式的一致渲染
     */
    private void updateStylePreview() {
        // Copies the current text and style into the preview copy, never into canvasEntity, and
        // then re-fits it. It returns early until previewBubble has been created.
        if (canvasEntity == null || previewBubble == null) {
            return;
        }
        // 同步 EditText 的内容到 BubbleTextView 展示
        String text = textInput.getText().toString();
        if (text.isEmpty()) {
            // Empty input is previewed as a single space.
            text = " ";
        }

        // 使用最新的样式字段更新 BubbleTextView 对应的 CanvasEntity
        CanvasEntity previewEntity = previewBubble.getCanvasEntity();
        if (previewEntity != null) {
            previewEntity.setContent(text);
            // 与 applyFontToCanvasEntity 完全同步
            previewEntity.setFontColor(fontColor);
            previewEntity.setFontStrokeColor(fontStrokeColor);
            previewEntity.setFontBg(fontBgColor);
            previewEntity.setFontStroke(fontStrokeWidth);
            previewEntity.setFontSize(fontSize);
            previewEntity.setTextAlign(textAlign);
            previewEntity.setFontLib(fontLibrary);

            // The bubble re-lays out with the new style; the recalculatePreview call that follows
            // then re-scales and re-centers it for the new size.
            previewBubble.updateFromCanvasEntity();
        }

        // 每次样式调整后，都根据容器尺寸重新缩放居中一次
        recalculatePreview();
    }
}
