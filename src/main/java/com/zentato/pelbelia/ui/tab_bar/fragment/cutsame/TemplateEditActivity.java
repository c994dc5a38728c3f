/*
 * Hosts the template editing canvas: it reads a template entity and a media list from the intent
 * extras, passes them to the view model, and rebuilds the on-screen layer views each time the view
 * model reports changed layers. Text layers become BubbleTextView instances and image or video
 * layers become StickerView instances. Each view gets the logical canvas size (1080x1920 or
 * 1920x1080) and scaleRatio, which maps logical coordinates to pixels of the centred 9:16 or 16:9
 * card. Edits made in a view are written back into its CanvasEntity and reported through
 * viewModel.notifyDataChanged(). layerViewMap links each view to its entity for delete and
 * bring-to-front actions. The card is first measured after the first global layout that follows
 * onResume, and it is measured again after each configuration change.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutsame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.abner.stickerdemo.CanvasEntity;
import com.example.abner.stickerdemo.view.BubbleInputDialog;
import com.example.abner.stickerdemo.view.BubbleTextView;
import com.example.abner.stickerdemo.view.StickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupStatus;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.ActivityTemplateEditBinding;
import com.zentato.pelbelia.entity.MediaItem;
import com.zentato.pelbelia.entity.SrtResponse;
import com.zentato.pelbelia.entity.TemplateDetailEntity;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup.FontSettingPopup;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup.LayersListPopup;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.TemplateEditViewModel;
import com.zentato.pelbelia.utils.FontDownloadHelper;
import com.zentato.pelbelia.utils.OkHttpHelper;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;

public class TemplateEditActivity extends BaseActivity<ActivityTemplateEditBinding, TemplateEditViewModel> {

    private static final String TAG = "TemplateEditActivity";

    private RelativeLayout canvasLayout;
    /**
     * Rebuilt from scratch by updateCanvasLayers. findLayerByView searches its values by reference
     * to map a view back to its entity, so a view from an earlier rebuild no longer resolves.
     */
    private Map<CanvasEntity, View> layerViewMap = new HashMap<>();  // 使用entity作为key
    private SubtitlePopup subtitlePopup;
    private FrameLayout canvasContainer;
    private LayersListPopup layersListPopup;

    // 横竖屏切换控件
    private ImageView ivOrientation;
    private TextView tvOrientation;

    // StickerView 相关字段
    private StickerView mCurrentView;
    private BubbleTextView mCurrentEditTextView;
    /**
     * Holds the same views as layerViewMap, in the order they were added. onTop moves a view to
     * the end of this list, so the last element is the view most recently brought to front.
     */
    private ArrayList<View> mViews = new ArrayList<>();
    private BubbleInputDialog mBubbleInputDialog;

    private BroadcastReceiver backToMainReceiver;
    private List<MediaItem> mediaItems;
    private TemplateDetailEntity entity;

    // 画布尺寸和缩放比例
    private float scaleRatio = 1.0f;  // 显示尺寸相对于画布尺寸的缩放比例
    private float canvasWidth = 1080f;  // 原始画布宽度（54:96比例）
    private float canvasHeight = 1920f;  // 原始画布高度
    private int scaledCanvasWidth = 0;  // 缩放后的画布宽度
    private int scaledCanvasHeight = 0;  // 缩放后的画布高度
    private boolean isLandscape = false;  // 标记当前是横屏还是竖屏
    /**
     * Set on the first onResume, so the layout listener that measures the canvas is installed only
     * once.
     */
    private boolean isLoaded = false;  // 标记画布是否已初始化加载
    /**
     * Holds only the most recent list that arrived while finishing. initCanvasIfNeeded replays it
     * and then clears it.
     */
    private List<CanvasEntity> pendingLayers = null;  // Activity 结束中时暂存的图层数据

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_template_edit;
    }

    @Override
    public void initData() {
        super.initData();

        // 设置沉浸式状态栏，状态栏背景色为白色
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // 注册广播接收器，用于接收返回剪同款主界面的广播
        registerBackToMainReceiver();

        // 根布局底部留出导航栏高度
        View root = findViewById(R.id.root);
        // Adds the navigation bar height as bottom padding and returns the insets unconsumed, so
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
            Insets systemBars =
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), systemBars.bottom);
            return insets;
        });

        viewModel.setActivity(this);
        // 获取画布容器
        canvasLayout = binding.relativeContainer;
        canvasContainer = binding.frameContainer;
        ivOrientation = findViewById(R.id.iv_orientation);
        tvOrientation = findViewById(R.id.tv_orientation);
        // Shared by the top-bar toggle and the floating landscape toggle. It flips the flag first,
        // because applyOrientation reads it to pick the canvas size and screen orientation.
        View.OnClickListener orientationClickListener = v -> {
            isLandscape = !isLandscape;
            applyOrientation();
        };
        findViewById(R.id.ll_orientation).setOnClickListener(orientationClickListener);
        View floatOrientation = findViewById(R.id.ll_float_orientation);
        if (floatOrientation != null) {
            floatOrientation.setOnClickListener(orientationClickListener);
        }

        // 初始化 BubbleInputDialog
        mBubbleInputDialog = new BubbleInputDialog(this);
        // The dialog returns the view it edited, and that view is assumed to be a BubbleTextView.
        // Its text is set and then copied into its entity before the view model is notified, so
        // listeners see the new text.
        mBubbleInputDialog.setCompleteCallBack(new BubbleInputDialog.CompleteCallBack() {
            @Override
            public void onComplete(View v, String inputText) {
                BubbleTextView textView = (BubbleTextView) v;
                textView.setText(inputText);
                textView.updateCanvasEntityFromView();
                viewModel.notifyDataChanged();
            }
        });

        // 获取传递的数据
        Bundle bundle = getIntent().getExtras();
        String templateStr = null;
        String templateName = "";

        // Without extras, entity stays null, templateStr stays null, templateName is empty and
        // mediaItems stays null, and all of them go to the view model as they are. When extras
        // exist they must contain "entity", because it is dereferenced without a null check.
        if (bundle != null) {
            // 获取模板详情实体
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                entity = bundle.getSerializable("entity", TemplateDetailEntity.class);
            } else {
                entity = (TemplateDetailEntity) bundle.getSerializable("entity");
            }

            // 获取媒体列表
            mediaItems = getMediaItems();

            // 使用实体中的值
            templateStr = entity.getTemplate();
            templateName = entity.getName();
        }

        // 初始化ViewModel数据
        viewModel.initData(entity, templateStr, templateName);

        // 将媒体文件传递给 ViewModel
        viewModel.setMediaItems(mediaItems);

        // 监听 ViewModel 的 UI 事件
        observeUIChanges();

        // 设置图层变更监听器
        viewModel.setOnLayerChangeListener(new TemplateEditViewModel.OnLayerChangeListener() {
            @Override
            public void onLayersChanged(List<CanvasEntity> layerDataList) {
                if (isFinishing()) {
                    pendingLayers = layerDataList;
                    return;
                }
                updateCanvasLayers(layerDataList);
                if (layersListPopup != null && layersListPopup.getParent() != null) {
                    layersListPopup.refresh();
                }
            }

            @Override
            public void onBackgroundChanged(String colorCode) {
                updateCanvasBackground(colorCode);
            }
        });

        // 设置图层列表弹窗监听器
        viewModel.setOnShowLayersPopupListener(new TemplateEditViewModel.OnShowLayersPopupListener() {
            @Override
            public void onShowLayersPopup() {
                showLayersPanel();
            }

            @Override
            public void onHideLayersPopup() {
                hideLayersPanel();
            }
        });
        // 使用黑色背景
        updateCanvasBackground("#000000");
        // isLandscape is false here, so the portrait bars are shown and the floating controls are
        // hidden.
        updateOrientationUi();
    }

    /**
     * Switches the logical canvas between 1080x1920 and 1920x1080 and requests the matching screen
     * orientation. The card size and the layer views are recalculated only when
     * onConfigurationChanged runs, not in this method.
     */
    private void applyOrientation() {
        if (isLandscape) {
            canvasWidth = 1920f;
            canvasHeight = 1080f;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            canvasWidth = 1080f;
            canvasHeight = 1920f;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        updateOrientationUi();
        if (tvOrientation != null) {
            // The label and icon name the orientation a tap would switch to: in landscape they
            // show the portrait label and an icon rotated 90 degrees.
            tvOrientation.setText(isLandscape ? R.string.cut_video_portrait : R.string.cut_video_landscape);
        }
        if (ivOrientation != null) {
            ivOrientation.setRotation(isLandscape ? 90f : 0f);
        }
    }

    @Override
    public TemplateEditViewModel initViewModel() {
        return new TemplateEditViewModel(getApplication());
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    /**
     * 配置变化时重新计算尺寸和更新图层
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // 方向切换时重新设置沉浸式状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // 方向切换时关闭浮动图层悬浮窗
        hideLayersPanel();

        // 重新应用状态栏/导航栏显隐
        updateOrientationUi();

        // 使用 post 确保 UI 布局完成后再重新计算
        if (canvasContainer != null) {
            canvasContainer.post(() -> {
                calculateScaleRatio();
                updateCanvasLayers(viewModel.getLayerDataList());
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initCanvasIfNeeded();
    }

    /**
     * The global layout listener removes itself on its first call, so it measures and renders only
     * once. Later re-measuring is done by onConfigurationChanged.
     */
    private void initCanvasIfNeeded() {
        if (!isLoaded && canvasContainer != null) {
            isLoaded = true;
            // 使用ViewTreeObserver等待布局完成后再计算
            canvasContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // 移除监听器，避免重复调用
                    canvasContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // 计算缩放比例
                    calculateScaleRatio();

                    // 更新画布布局，渲染图层
                    updateCanvasLayers(viewModel.getLayerDataList());
                }
            });
        }
        // 如果有暂存的图层数据，则刷新
        if (pendingLayers != null) {
            updateCanvasLayers(pendingLayers);
            pendingLayers = null;
        }
    }

    /**
     * 计算缩放比例
     * 1. 按横竖屏的固定比例计算卡片尺寸
     * 2. 居中放置卡片
     */
    private void calculateScaleRatio() {
        if (canvasContainer == null) {
            return;
        }

        // 容器宽高
        View parentContainer = (View) canvasContainer.getParent();
        if (parentContainer == null) {
            return;
        }
        int containerWidth = parentContainer.getWidth();
        int containerHeight = parentContainer.getHeight();

        if (containerWidth == 0 || containerHeight == 0) {
            scaleRatio = 1.0f;
            return;
        }

        // 不预留边距
        int availableWidth = containerWidth;
        int availableHeight = containerHeight;

        // 计算宽高比
        float targetRatio = isLandscape ? (16f / 9f) : (9f / 16f);
        float containerRatio = (float) availableWidth / availableHeight;

        int cardWidth;
        int cardHeight;

        // Example in portrait (target 0.5625) with a 720x1400 parent: the parent ratio is about
        // 0.514, which is not wider than the target. So cardHeight = floor(720 / 0.5625) = 1280
        // and cardWidth = floor(1280 * 0.5625) = 720.
        if (containerRatio > targetRatio) {
            // 容器更宽，以高为准计算宽
            cardWidth = (int) Math.floor(availableHeight * targetRatio);
            cardHeight = (int) Math.floor(cardWidth / targetRatio);
        } else {
            // 容器更高，以宽为准计算高
            cardHeight = (int) Math.floor(availableWidth / targetRatio);
            cardWidth = (int) Math.floor(cardHeight * targetRatio);
        }

        scaledCanvasWidth = cardWidth;
        scaledCanvasHeight = cardHeight;
        // Only the width is used: card and canvas have the same aspect ratio, so the height scales
        // by the same amount. From the 720-pixel card above, 720 / 1080 gives about 0.667.
        scaleRatio = (float) scaledCanvasWidth / canvasWidth;

        // 居中放置卡片
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        canvasContainer.setLayoutParams(layoutParams);
    }

    /**
     * 更新画布的图层渲染（使用真实素材内容）
     */
    private void updateCanvasLayers(List<CanvasEntity> layerDataList) {
        if (canvasLayout == null) {
            return;
        }

        // 清空现有视图
        for (View view : layerViewMap.values()) {
            canvasLayout.removeView(view);
        }
        layerViewMap.clear();
        mViews.clear();

        // 创建新的图层视图
        for (CanvasEntity layerData : layerDataList) {
            View layerView = createLayerView(layerData);
            if (layerView != null) {
                // Every layer fills the canvas, because each view positions its own content from
                // its entity and scaleRatio.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                );
                canvasLayout.addView(layerView, params);
                layerViewMap.put(layerData, layerView);
                mViews.add(layerView);
                layerView.setVisibility(layerData.isVisible() ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * 根据图层数据创建对应的视图
     */
    private View createLayerView(CanvasEntity layerData) {
        if (layerData == null) {
            return null;
        }

        String type = layerData.getType();

        if ("text".equals(type) || layerData.isIsText()) {
            return createTextView(layerData);
        } else if ("image".equals(type) || "video".equals(type)) {
            return createImageView(layerData);
        }

        return null;
    }

    /**
     * 创建文本视图
     */
    private View createTextView(CanvasEntity layerData) {
        if (layerData == null) {
            return null;
        }

        // 使用 BubbleTextView
        BubbleTextView textView = new BubbleTextView(this);
        // The canvas size and scale are set before the entity is attached. Rendering happens in
        // the final updateFromCanvasEntity call, after all listeners are registered.
        textView.setCanvasSize((int) canvasWidth, (int) canvasHeight);
        textView.setScaleRatio(scaleRatio);
        textView.setLineSpacingMultiplier(0.95f);
        textView.setStrokeWidthMultiplier(5.0f);
        textView.setCanvasEntity(layerData);

        // At most one view, text or sticker, is kept in edit mode. Both current selections are
        // cleared before this view takes over.
        if (layerData.isEdit()) {
            if (mCurrentView != null) {
                mCurrentView.setInEdit(false);
            }
            if (mCurrentEditTextView != null) {
                mCurrentEditTextView.setInEdit(false);
            }
            mCurrentEditTextView = textView;
            textView.setInEdit(true);
        }

        // 字体下载逻辑：如果 fontLib 不是本地路径，则下载字体
        String fontLib = layerData.getFontLib();
        if (fontLib != null && !fontLib.isEmpty() && !fontLib.startsWith("/") && !fontLib.startsWith("file://")) {
            // fontLib 是网络地址，需要下载
            if (FontDownloadHelper.isFontDownloaded(this, fontLib)) {
                // 字体已下载，更新为本地路径
                String localPath = FontDownloadHelper.getLocalFontPath(this, fontLib);
                layerData.setFontLib(localPath);
            } else {
                // 字体未下载，开始下载
                FontDownloadHelper.downloadFont(this, layerData.getFontLib(),
                        new FontDownloadHelper.FontDownloadCallback() {
                            @Override
                            public void onSuccess(String localPath) {
                                layerData.setFontLib(localPath);
                                textView.updateFromCanvasEntity();
                            }

                            @Override
                            public void onFailure(String error) {
                                Log.e("FontDownload", "Failed to download font: " + fontLib + ", error: " + error);
                            }
                        });
            }
        }

        textView.setOnDataChangeListener(new BubbleTextView.OnDataChangeListener() {
            @Override
            public void onDataChanged(BubbleTextView bubbleTextView) {
                viewModel.notifyDataChanged();
            }
        });

        textView.setOnInteractionListener(new BubbleTextView.OnInteractionListener() {
            @Override
            public void onInteraction() {
                viewModel.hideLayersPopupIfShowing();
            }
        });

        textView.setOnSingleClickListener(new BubbleTextView.OnSingleClickListener() {
            @Override
            public void onSingleClick(BubbleTextView view) {
                // The entity is looked up at click time. If the canvas has been rebuilt since this
                // view was created, no entity is found and no popup opens.
                CanvasEntity layerData = findLayerByView(view);
                if (layerData != null) {
                    FontSettingPopup popup = new FontSettingPopup(
                            TemplateEditActivity.this,
                            layerData,
                            new FontSettingPopup.OnFontChangeListener() {
                                // onFontChanged only redraws as a live preview. The view model is
                                // notified only when the choice is confirmed.
                                @Override
                                public void onFontChanged(CanvasEntity data) {
                                    // 实时预览，更新视图
                                    textView.updateFromCanvasEntity();
                                }

                                @Override
                                public void onFontConfirm(CanvasEntity data) {
                                    // 确认后保存
                                    textView.updateFromCanvasEntity();
                                    viewModel.notifyDataChanged();
                                }
                            }
                    );
                    // isDestroyOnDismiss(true) means each click builds a new FontSettingPopup.
                    new XPopup.Builder(TemplateEditActivity.this)
                            .hasBlurBg(true)
                            .isDestroyOnDismiss(true)
                            .asCustom(popup)
                            .show();
                }
            }
        });

        textView.setOperationListener(new BubbleTextView.OperationListener() {
            @Override
            public void onClick(BubbleTextView view) {
            }

            // The view is removed from the layout, but its layerViewMap entry stays until the next
            // rebuild. That is why findLayerByView can still return its entity after the removal.
            @Override
            public void onDeleteClick() {
                mViews.remove(textView);
                canvasLayout.removeView(textView);
                CanvasEntity layer = findLayerByView(textView);
                if (layer != null) {
                    viewModel.removeLayer(layer);
                }
            }

            @Override
            public void onEdit(BubbleTextView view) {
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                if (mCurrentEditTextView != null) {
                    mCurrentEditTextView.setInEdit(false);
                }
                mCurrentEditTextView = view;
                mCurrentEditTextView.setInEdit(true);
            }

            // Example: with mViews = [A, B, C], onTop(A) finds position 0, which is not the last
            // index 2, so the list becomes [B, C, A] and the view model is asked to move A's
            // entity to the front. If the view is already last, nothing happens.
            @Override
            public void onTop(BubbleTextView view) {
                int position = mViews.indexOf(view);
                if (position != mViews.size() - 1) {
                    View tempView = mViews.remove(position);
                    mViews.add(mViews.size(), tempView);
                    CanvasEntity layer = findLayerByView(view);
                    if (layer != null) {
                        viewModel.bringLayerToFront(layer);
                    }
                }
            }
        });

        textView.updateFromCanvasEntity();

        return textView;
    }

    /**
     * 创建图片视图（使用 Glide 加载）
     */
    private View createImageView(CanvasEntity layerData) {
        if (layerData == null) {
            return null;
        }

        // 使用 StickerView
        StickerView stickerView = new StickerView(this, layerData);
        stickerView.setCanvasSize((int) canvasWidth, (int) canvasHeight);
        stickerView.setScaleRatio(scaleRatio);

        if (layerData.isEdit()) {
            if (mCurrentEditTextView != null) {
                mCurrentEditTextView.setInEdit(false);
            }
            if (mCurrentView != null) {
                mCurrentView.setInEdit(false);
            }
            mCurrentView = stickerView;
            stickerView.setInEdit(true);
        }

        stickerView.setOnDataChangeListener(new StickerView.OnDataChangeListener() {
            @Override
            public void onDataChanged(StickerView stickerView) {
                // 同步 transform 数据到 CanvasEntity
                stickerView.updateCanvasEntityFromView();
                viewModel.notifyDataChanged();
            }
        });

        stickerView.setOnInteractionListener(new StickerView.OnInteractionListener() {
            @Override
            public void onInteraction() {
                viewModel.hideLayersPopupIfShowing();
            }
        });

        // 设置操作监听器
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mViews.remove(stickerView);
                canvasLayout.removeView(stickerView);
                CanvasEntity layer = findLayerByView(stickerView);
                if (layer != null) {
                    viewModel.removeLayer(layer);
                }
            }

            @Override
            public void onEdit(StickerView stickerView) {
                if (mCurrentEditTextView != null) {
                    mCurrentEditTextView.setInEdit(false);
                }
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickerView) {
                int position = mViews.indexOf(stickerView);
                if (position != mViews.size() - 1) {
                    // 根据布局修改 mViews 里面的 view 的顺序
                    View tempView = mViews.remove(position);
                    mViews.add(mViews.size(), tempView);
                    CanvasEntity layer = findLayerByView(stickerView);
                    if (layer != null) {
                        viewModel.bringLayerToFront(layer);
                    }
                }
            }
        });

        // 使用 path 加载
        String loadPath = "";
        if (layerData.getPath() != null && !layerData.getPath().isEmpty()) {
            loadPath = layerData.getPath();
        }

        if (loadPath != null && !loadPath.isEmpty()) {
            // 使用 Glide 加载图片内容
            String imageUrl;
            // Image layers load the image itself from the NAS endpoint. Every other type reaching
            // here (video) loads a cover frame from the codec endpoint. In both cases the path is
            // URL-encoded as a query value.
            if ("image".equals(layerData.getType())) {
                imageUrl = OkHttpHelper.getPrefix() + "/api/nas/image?path=" + URLEncoder.encode(layerData.getPath());
            } else {
                imageUrl = OkHttpHelper.getPrefix() + "/api/codec/cover?path=" + URLEncoder.encode(layerData.getPath());
            }
            // Glide.with(this) ties the request to this activity's lifecycle, and SimpleTarget
            // delivers the decoded Bitmap without a target view.
            Glide.with(this)
                    .asBitmap()
                    .load(imageUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // 计算缩放比例，保持宽高比
                            float left = layerData.getLeft() * scaleRatio;
                            float top = layerData.getTop() * scaleRatio;

                            float widthRatio = 1.0f;
                            float heightRatio = 1.0f;

                            int targetWidth = (int) (layerData.getWidth() * scaleRatio);
                            int targetHeight = (int) (layerData.getHeight() * scaleRatio);

                            // If the entity has no positive size, both ratios stay 1.0 and the
                            // bitmap keeps its natural size.
                            if (targetWidth > 0 && targetHeight > 0) {
                                widthRatio = (float) targetWidth / resource.getWidth();
                                heightRatio = (float) targetHeight / resource.getHeight();
                            }

                            // 保持宽高比，选择较小的比例
                            float scale = Math.min(widthRatio, heightRatio);
                            if (scale <= 0) {
                                scale = 1.0f;
                            }
                            // Shifts by half of the shrunk width and height. If the scale is
                            // applied around the bitmap centre, the scaled image's top-left corner
                            // then lands on (left, top). In the example above, the left shift is
                            // 1080 * 0.667 / 2, which is about 360.
                            float scaleFactor = 1.0f - scale;
                            float matrixLeft = left - resource.getWidth() * scaleFactor / 2.0f;
                            float matrixTop = top - resource.getHeight() * scaleFactor / 2.0f;

                            stickerView.setBitmap(resource, matrixLeft, matrixTop, scale);
                        }
                    });
        } else {
            // 使用灰色填充作为占位
            int width = (int) (layerData.getWidth() * scaleRatio);
            int height = (int) (layerData.getHeight() * scaleRatio);
            if (width <= 0) {
                width = (int) (300 * scaleRatio);
            }
            if (height <= 0) {
                height = (int) (300 * scaleRatio);
            }

            Bitmap placeholderBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(placeholderBitmap);
            canvas.drawColor(0xFF888888);

            float matrixLeft = layerData.getLeft() * scaleRatio;
            float matrixTop = layerData.getTop() * scaleRatio;
            stickerView.setBitmap(placeholderBitmap, matrixLeft, matrixTop, 1.0f);
        }

        return stickerView;
    }

    /**
     * 根据 View 查找对应的图层数据
     */
    private CanvasEntity findLayerByView(View view) {
        for (Map.Entry<CanvasEntity, View> entry : layerViewMap.entrySet()) {
            if (entry.getValue() == view) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * 更新画布背景
     */
    private void updateCanvasBackground(String bgColor) {
        if (canvasLayout != null) {
            try {
                int color = Color.parseColor(bgColor);
                canvasLayout.setBackgroundColor(color);
            } catch (Exception e) {
                canvasLayout.setBackgroundColor(0xFF000000);
            }
        }
    }

    /**
     * 显示图层列表
     */
    private void showLayersPanel() {
        if (canvasContainer == null) {
            return;
        }

        int containerW = canvasContainer.getWidth();
        int containerH = canvasContainer.getHeight();
        if (containerW == 0 || containerH == 0) {
            canvasContainer.post(this::showLayersPanel);
            return;
        }

        if (layersListPopup != null && layersListPopup.getParent() != null) {
            ((ViewGroup) layersListPopup.getParent()).removeView(layersListPopup);
            layersListPopup = null;
        }
        if (layersListPopup == null) {
            layersListPopup = new LayersListPopup(this, viewModel);
        } else {
            layersListPopup.refresh();
        }

        // 宽为容器宽的 1/2.2（不小于 140dp），左下对齐，底边距 = 16dp + 48dp + 8dp
        int popupMaxWidth = (int) (containerW / 2.2);
        popupMaxWidth = Math.max(popupMaxWidth, dp2px(140));
        int bottomMargin = dp2px(16) + dp2px(48) + dp2px(8);
        int maxHeight = containerH - bottomMargin - dp2px(16);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                popupMaxWidth,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.START | Gravity.BOTTOM;
        params.setMargins(dp2px(16), 0, 0, bottomMargin);
        layersListPopup.setLayoutParams(params);

        canvasContainer.addView(layersListPopup);
        // The height can only be checked after the panel has been laid out with WRAP_CONTENT. It
        // is then capped at maxHeight so the panel stays inside the canvas.
        layersListPopup.post(() -> {
            if (layersListPopup.getHeight() > maxHeight) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layersListPopup.getLayoutParams();
                lp.height = maxHeight;
                layersListPopup.setLayoutParams(lp);
            }
        });
    }

    /**
     * 隐藏图层列表
     */
    private void hideLayersPanel() {
        if (layersListPopup != null && layersListPopup.getParent() != null) {
            ((ViewGroup) layersListPopup.getParent()).removeView(layersListPopup);
        }
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel. Example: 140 dp at density 2.625
     * gives 367.5 + 0.5 = 368.
     */
    private int dp2px(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.stopSrt();
        }
        if (backToMainReceiver != null) {
            unregisterReceiver(backToMainReceiver);
            backToMainReceiver = null;
        }
    }

    /**
     * 保存画布数据
     */
    public void saveCanvasData() {
        viewModel.notifyDataChanged();
    }

    /**
     * 注册广播接收器
     */
    private void registerBackToMainReceiver() {
        backToMainReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("action_back_to_cut_template".equals(intent.getAction())) {
                    finish();
                }
            }
        };
        IntentFilter filter = new IntentFilter("action_back_to_cut_template");
        registerReceiver(backToMainReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * 获取媒体列表
     */
    private List<MediaItem> getMediaItems() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return new ArrayList<>();
        }

        Serializable data;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data = bundle.getSerializable("mediaBeans", ArrayList.class);
        } else {
            data = bundle.getSerializable("mediaBeans");
        }

        if (data instanceof ArrayList) {
            return (ArrayList<MediaItem>) data;
        }
        return new ArrayList<>();
    }

    /**
     * 监听 ViewModel 的 UI 相关事件（showSubtitleEvent / recognitionResultEvent 等）
     */
    private void observeUIChanges() {
        viewModel.uiChange.showSubtitleEvent.observe(this, v -> showSubtitlePopup());
        viewModel.uiChange.recognitionResultEvent.observe(this, srtList -> {
            if (subtitlePopup != null && subtitlePopup.popupStatus == PopupStatus.Show) {
                subtitlePopup.updateRecognitionResult(srtList);
            }
        });
        viewModel.uiChange.dismissSubtitleEvent.observe(this, v -> {
            if (subtitlePopup != null) {
                subtitlePopup.dismiss();
            }
        });
        viewModel.uiChange.exportEvent.observe(this, v -> performExport());
        viewModel.uiChange.toastEvent.observe(this, msg -> {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * 根据横竖屏切换顶部栏和浮动按钮的显隐
     */
    private void updateOrientationUi() {
        View topBar = findViewById(R.id.top_bar);
        View llSetting = findViewById(R.id.ll_setting);
        View floatBack = findViewById(R.id.iv_float_back);
        View floatExport = findViewById(R.id.tv_float_export);
        View floatMenu = findViewById(R.id.ll_float_menu);

        int landVis = isLandscape ? View.VISIBLE : View.GONE;
        int portVis = isLandscape ? View.GONE : View.VISIBLE;

        if (topBar != null) {
            topBar.setVisibility(portVis);
        }
        if (llSetting != null) {
            llSetting.setVisibility(portVis);
        }
        if (floatBack != null) {
            floatBack.setVisibility(landVis);
        }
        if (floatExport != null) {
            floatExport.setVisibility(landVis);
        }
        if (floatMenu != null) {
            floatMenu.setVisibility(landVis);
        }

        // 更新浮动方向按钮的横屏/竖屏文案和图标
        View tvFloatTemplate = findViewById(R.id.tv_float_orientation);
        View ivFloatTemplate = findViewById(R.id.iv_float_orientation);
        if (tvFloatTemplate instanceof TextView) {
            ((TextView) tvFloatTemplate).setText(isLandscape ? R.string.cut_video_portrait : R.string.cut_video_landscape);
        }
        if (ivFloatTemplate instanceof ImageView) {
            ivFloatTemplate.setRotation(isLandscape ? 90f : 0f);
        }
    }

    /**
     * 显示字幕弹窗
     */
    private void showSubtitlePopup() {
        if (viewModel.getVideoPaths().isEmpty()) {
            Toast.makeText(this, getString(R.string.no_recognizable_video), Toast.LENGTH_SHORT).show();
            return;
        }

        if (subtitlePopup == null) {
            subtitlePopup = new SubtitlePopup(this);
            subtitlePopup.setApplication(getApplication());
            subtitlePopup.setOnSaveListener(new SubtitlePopup.OnSaveListener() {
                @Override
                public void onSave(List<SrtResponse.SrtItem> srtList) {
                    viewModel.saveSrtList(srtList);
                }
            });
        }

        new XPopup.Builder(this)
                .hasBlurBg(true)
                .isDestroyOnDismiss(false) // 设置为 false，保持实例以便重复使用
                .asCustom(subtitlePopup)
                .show();
    }

    /**
     * 执行导出操作：通知数据变更后关闭页面
     */
    private void performExport() {
        viewModel.notifyDataChanged();
        finish();
    }

}
