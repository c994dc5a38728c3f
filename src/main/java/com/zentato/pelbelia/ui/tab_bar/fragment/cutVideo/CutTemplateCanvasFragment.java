/*
 * Shows an editable template canvas. It takes the shared template from the host activity's view
 * model, passes it to its own view model, and registers itself as the canvas model there. Each
 * time the view model reports a layer change, the scaled RelativeLayout is rebuilt with one
 * sticker or text view per layer. Layer coordinates are in a 1080x1920 logical space and are
 * multiplied by scaleRatio. That ratio is computed once, on first visibility, after the container
 * has been laid out. User edits on those views flow back through notifyDataChanged, removeLayer
 * and bringLayerToFront. layerViewMap links each view to its entity, and a layers-list panel can
 * be added inside the container on request.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.example.abner.stickerdemo.CanvasEntity;
import com.example.abner.stickerdemo.view.BubbleInputDialog;
import com.example.abner.stickerdemo.view.BubbleTextView;
import com.example.abner.stickerdemo.view.StickerView;
import com.lxj.xpopup.XPopup;
import com.zentato.pelbelia.databinding.FragmentCutTemplateCanvasBinding;
import com.zentato.pelbelia.entity.ClipTemplateInfoEntity;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup.FontSettingPopup;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup.LayersListPopup;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateCanvasViewModel;
import com.zentato.pelbelia.utils.OkHttpHelper;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * 画布渲染界面
 * 负责显示画布层级与元素，从 ViewModel 获取共享数据
 */
public class CutTemplateCanvasFragment extends BaseFragment<FragmentCutTemplateCanvasBinding, CutTemplateCanvasViewModel> {
    /**
     * Set in onAttach only when the host is CutTemplateEditActivity; otherwise it stays null and
     * initData passes null template data to the view model.
     */
    private CutTemplateEditActivity activity;
    /**
     * Outer container that is measured to derive scaleRatio; the layers-list panel is also added
     * here.
     */
    private FrameLayout canvasContainer;
    /**
     * Scaled canvas holding every layer view; calculateScaleRatio resizes and centres it inside
     * canvasContainer.
     */
    private RelativeLayout canvasLayout;

    // 图层View映射
    private Map<CanvasEntity, View> layerViewMap = new HashMap<>();

    // 当前编辑的View
    private StickerView mCurrentView;
    /**
     * Text layer currently in edit mode; every edit path clears the edit flag on both this and
     * mCurrentView before marking the new selection.
     */
    private BubbleTextView mCurrentEditTextView;
    /**
     * Layer views in bottom-to-top order, cleared and refilled on each rebuild; onTop moves a view
     * to the end and delete removes it.
     */
    private ArrayList<View> mViews = new ArrayList<>();
    /**
     * Its completion callback writes the entered text into the edited BubbleTextView and syncs it
     * back to the entity.
     */
    private BubbleInputDialog mBubbleInputDialog;

    // 图层列表弹窗
    private LayersListPopup layersListPopup;

    // 缩放信息
    private float scaleRatio = 1.0f;
    /**
     * Logical template size; container size divided by these values gives scaleRatio.
     */
    private float canvasWidth = 1080;
    private float canvasHeight = 1920;

    /**
     * Makes the initial measure-and-render run only once, whichever of setUserVisibleHint or
     * onFragmentVisible first finds canvasContainer set.
     */
    private boolean isLoaded = false;
    /**
     * Layers delivered while getContext() was null; onFragmentVisible applies them and clears the
     * field.
     */
    private List<CanvasEntity> pendingLayers = null; // 待更新的图层数据

    public static CutTemplateCanvasFragment newInstance() {
        return new CutTemplateCanvasFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        return com.zentato.taotv.R.layout.fragment_cut_template_canvas;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public CutTemplateCanvasViewModel initViewModel() {
        return new CutTemplateCanvasViewModel(getActivity().getApplication());

    }

    @Override
    public void initData() {
        // Canvas references and the view model are wired here before the listeners are registered,
        // because those listeners call methods that return early when canvasLayout is null.
        super.initData();
        
        // 设置 Activity 引用到 ViewModel
        viewModel.setActivity(getActivity());
        
        canvasLayout = binding.canvasLayout;
        canvasContainer = binding.canvasContainer;

        // 初始化输入对话框
        mBubbleInputDialog = new BubbleInputDialog(getContext());
        mBubbleInputDialog.setCompleteCallBack(new BubbleInputDialog.CompleteCallBack() {
            @Override
            public void onComplete(View v, String text) {
                BubbleTextView textView = (BubbleTextView) v;
                textView.setText(text);
                // The view's text is copied into its CanvasEntity before notifying, so the view
                // model sees the new value.
                textView.updateCanvasEntityFromView();
                viewModel.notifyDataChanged();
            }
        });

        
        // 确保从 Activity 的 ViewModel 获取数据
        ClipTemplateInfoEntity sharedInfo = null;
        String rawTemplateJson = null;
        // With no CutTemplateEditActivity host, both values stay null and the view model is
        // initialised with nulls.
        if (activity != null) {
            sharedInfo = activity.getActivityViewModel().getSharedInfoEntity();
            rawTemplateJson = activity.getActivityViewModel().getRawTemplateJson();
        }
        
        // 1. 初始化共享模板数据（存储到 ViewModel）
        viewModel.initData(sharedInfo, rawTemplateJson);
        
        // 2. 设置 ViewModel 到 Activity 的 ActivityViewModel
        if (getActivity() instanceof CutTemplateEditActivity) {
            ((CutTemplateEditActivity) getActivity()).getActivityViewModel().setCanvasViewModel(viewModel);
        }
        
        // 设置图层变化回调（画布渲染相关）
        viewModel.setOnLayerChangeListener(new CutTemplateCanvasViewModel.OnLayerChangeListener() {
            @Override
            public void onBackgroundChanged(String backgroundColor) {
                // 更新画布背景
                updateCanvasBackground(backgroundColor);
            }

            @Override
            public void onLayersChanged(List<CanvasEntity> layers) {
                // 如果Context准备好，立即更新；否则保存待更新数据
                if (getContext() != null) {
                    // Rebuilds every layer view from scratch, so views created earlier for these
                    // entities are discarded.
                    updateCanvasLayers(layers);
                    // 如果图层列表弹窗已打开，刷新它
                    if (layersListPopup != null && layersListPopup.getParent() != null) {
                        // An attached panel (non-null parent) is refreshed so its list matches the
                        // new layers; a detached panel is left alone.
                        layersListPopup.refresh();
                    }
                } else {
                    // Context还没准备好，保存待更新数据
                    pendingLayers = layers;
                }
            }
        });
        
        // 设置显示/隐藏图层弹窗回调
        viewModel.setOnShowLayersPopupListener(new CutTemplateCanvasViewModel.OnShowLayersPopupListener() {
            @Override
            public void onShowLayersPopup() {
                // 显示图层列表弹窗
                showLayersPanel();
            }
            
            @Override
            public void onHideLayersPopup() {
                // 隐藏图层列表弹窗
                hideLayersPanel();
            }
        });
        

        // 设置画布背景颜色（默认黑色）
        updateCanvasBackground("#000000");
        
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only this activity type exposes getActivityViewModel, which initData needs for the
        // shared template.
        if (context instanceof CutTemplateEditActivity) {
            activity = (CutTemplateEditActivity) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // post defers work until after the next layout pass, so the container normally has a size;
        // if it is still 0x0, calculateScaleRatio falls back to a ratio of 1.
        if (isVisibleToUser && !isLoaded && canvasContainer != null) {
            isLoaded = true;
            // 当Fragment变为可见时，加载图层数据
            canvasContainer.post(() -> {
                // 重新计算缩放比例
                calculateScaleRatio();
                // 强制更新图层
                updateCanvasLayers(viewModel.getLayerDataList());
            });
        }
    }

    /**
     * 当Fragment可见时调用，确保图层数据被加载
     * 如果Context还没准备好，会延迟更新
     */
    public void onFragmentVisible() {
        // A global layout listener waits for the container's measured size before scaling and
        // rendering the layers.
        if (!isLoaded) {
            if (canvasContainer != null) {
                isLoaded = true;
                // 确保画布完全加载完毕后进行测量
                canvasContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first, so the rebuild runs on a single
                        // layout pass and not on every later relayout.
                        canvasContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // 重新计算缩放比例，然后更新图层
                        calculateScaleRatio();
                        updateCanvasLayers(viewModel.getLayerDataList());
                    }
                });
            }
        }
        
        // 如果有待更新的图层数据，现在应用它们
        if (pendingLayers != null) {
            // These are applied at once with whatever scaleRatio is current; the layout callback
            // above may rebuild again with the measured ratio.
            updateCanvasLayers(pendingLayers);
            pendingLayers = null;
        }
    }

    /**
     * 计算缩放比例
     */
    private void calculateScaleRatio() {
        // Also called before the views exist; it returns without touching scaleRatio.
        if (canvasContainer == null) return;
        int containerWidth = canvasContainer.getWidth();
        int containerHeight = canvasContainer.getHeight();
        // 如果容器尺寸还没准备好，缩放比例重置为1
        if (containerWidth == 0 || containerHeight == 0) {
            scaleRatio = 1.0f;
            return;
        }
        // The smaller axis ratio keeps the whole 9:16 canvas visible. For example, a 540x1200
        // container gives 0.5 and 0.625, so the ratio is 0.5 and the canvas is 540x960.
        float scaleX = containerWidth / canvasWidth;
        float scaleY = containerHeight / canvasHeight;
        scaleRatio = Math.min(scaleX, scaleY);

        // 更新画布布局参数
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (canvasWidth * scaleRatio), (int) (canvasHeight * scaleRatio));
        // Centring letterboxes the canvas on the longer axis of the container.
        params.gravity = Gravity.CENTER;
        canvasLayout.setLayoutParams(params);
    }

    /**
     * 更新画布背景
     */
    private void updateCanvasBackground(String backgroundColor) {
        if (canvasLayout != null) {
            try {
                // parseColor throws IllegalArgumentException for strings it cannot read, so a bad
                // value gives a black background.
                int color = Color.parseColor(backgroundColor);
                canvasLayout.setBackgroundColor(color);
            } catch (Exception e) {
                // 如果颜色解析失败，使用默认黑色
                canvasLayout.setBackgroundColor(Color.BLACK);
            }
        }
    }

    /**
     * 更新画布图层
     */
    private void updateCanvasLayers(List<CanvasEntity> layers) {
        // Before initData assigns canvasLayout, layer updates are dropped here.
        if (canvasLayout == null) return;

        // 清除现有图层
        for (View view : layerViewMap.values()) {
            // Only views recorded in layerViewMap are removed, so other children of canvasLayout,
            // if any, stay.
            canvasLayout.removeView(view);
        }
        layerViewMap.clear();
        mViews.clear();

        // 按列表顺序创建图层（底层在前）
        for (CanvasEntity layer : layers) {
            // Layers of an unsupported type return null and are skipped, so they get no entry in
            // layerViewMap or mViews.
            View layerView = createLayerView(layer);
            if (layerView != null) {
                // 添加到画布
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                );
                // Each layer view fills the whole canvas and positions its content itself; later
                // layers are added later and drawn above earlier ones.
                canvasLayout.addView(layerView, params);
                // findLayerByView searches this map by view identity to turn user actions on a
                // view back into its entity.
                layerViewMap.put(layer, layerView);
                mViews.add(layerView);

                // 设置可见性
                layerView.setVisibility(layer.isVisible() ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * The panel instance is kept after removal, so showLayersPanel can reattach it and call
     * refresh.
     */
    private void hideLayersPanel() {
        // 移除图层列表弹窗
        if (layersListPopup != null && layersListPopup.getParent() != null) {
            ((ViewGroup) layersListPopup.getParent()).removeView(layersListPopup);
        }
    }
    
    private View createLayerView(CanvasEntity layer) {
        if (layer == null) return null;

        // The text test runs first, so an entity flagged as text is drawn as text whatever its
        // type string says.
        if ("text".equals(layer.getType()) || layer.isIsText()) {
            return createTextView(layer);
        } else if ("image".equals(layer.getType()) || "video".equals(layer.getType())) {
            return createImageView(layer);
        }
        return null;
    }

    private View createImageView(CanvasEntity layer) {
        if (layer == null) {
            return null;
        }
        
        // The image is set later through setBitmap; the canvas size passed next is the canvas
        // layout's size when this view is created.
        StickerView stickerView = new StickerView(getContext(), layer);
        stickerView.setCanvasSize(canvasLayout.getWidth(), canvasLayout.getHeight());
        stickerView.setScaleRatio(scaleRatio);
        
        // A layer marked as being edited becomes the selected sticker, and the previous sticker or
        // text selection is cleared.
        if (layer.isEdit()) {
            if (mCurrentEditTextView != null) {
                mCurrentEditTextView.setInEdit(false);
            }
            if (mCurrentView != null) {
                mCurrentView.setInEdit(false);
            }
            mCurrentView = stickerView;
            stickerView.setInEdit(true);
        }
        
        // 设置数据变化监听器
        stickerView.setOnDataChangeListener(new StickerView.OnDataChangeListener() {
            @Override
            public void onDataChanged(StickerView view) {
                // The view's geometry is written into its entity before the view model is told
                // about the change.
                view.updateCanvasEntityFromView();
                viewModel.notifyDataChanged();
            }
        });
        
        // 设置交互监听器，用于在图片编辑时自动隐藏图层列表
        stickerView.setOnInteractionListener(new StickerView.OnInteractionListener() {
            @Override
            public void onInteraction() {
                // Any touch on the sticker asks the view model to close the layers panel if it is
                // open.
                viewModel.hideLayersPopupIfShowing();
            }
        });
        
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // The entity is looked up after the view is removed from the layout; the lookup
                // uses layerViewMap, which still holds this view.
                mViews.remove(stickerView);
                canvasLayout.removeView(stickerView);
                CanvasEntity entity = findLayerByView(stickerView);
                if (entity != null) {
                    viewModel.removeLayer(entity);
                }
            }

            @Override
            public void onEdit(StickerView view) {
                if (mCurrentEditTextView != null) {
                    mCurrentEditTextView.setInEdit(false);
                }
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                mCurrentView = view;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView view) {
                // A view already last is left unchanged. Otherwise it moves to the end; for
                // [A,B,C], onTop(A) gives [B,C,A] and the view model brings A's entity to front.
                int position = mViews.indexOf(view);
                if (position != mViews.size() - 1) {
                    View item = mViews.remove(position);
                    mViews.add(mViews.size(), item);
                    CanvasEntity entity = findLayerByView(view);
                    if (entity != null) {
                        viewModel.bringLayerToFront(entity);
                    }
                }
            }
        });

        // A null or empty path leaves this as "", which chooses the grey placeholder branch below.
        String imagePath = "";
        if (layer.getPath() != null && !layer.getPath().isEmpty()) {
            imagePath = layer.getPath();
        }
        
        if (imagePath != null && !imagePath.isEmpty()) {
            // 构建完整的图片URL
            String fullImageUrl;
            // Image layers load from the image endpoint; video layers load a cover frame. The path
            // is URL-encoded as a query value after the OkHttpHelper prefix.
            if (layer.getType().equals("image")) {
                String encodedPath = URLEncoder.encode(layer.getPath());
                fullImageUrl = OkHttpHelper.getPrefix() + "/api/nas/image?path=" + encodedPath;
            } else {
                String encodedPath = URLEncoder.encode(layer.getPath());
                fullImageUrl = OkHttpHelper.getPrefix() + "/api/codec/cover?path=" + encodedPath;
            }
            
            // 加载Bitmap到StickerView
            Glide.with(getContext())
                .asBitmap()
                .load(fullImageUrl)
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        // 根据 entity 的宽高计算合适的缩放比例
                        float scaledX = layer.getLeft() * scaleRatio;
                        // The entity's box is converted from template units to canvas pixels with
                        // the current scaleRatio.
                        float scaledY = layer.getTop() * scaleRatio;
                        float scaledWidth = layer.getWidth() * scaleRatio;
                        float scaledHeight = layer.getHeight() * scaleRatio;
                        
                        // 计算缩放比例（使图片适应entity的宽高）
                        int targetWidth = (int) scaledWidth;
                        int targetHeight = (int) scaledHeight;
                        float scale = 1.0f;
                        // The bitmap is fitted inside the scaled box without distortion. For
                        // example, a 400x300 entity at ratio 0.5 gives a 200x150 target; an
                        // 800x400 bitmap then gives scaleX 0.25 and scaleY 0.375, so the scale is
                        // 0.25.
                        if (targetWidth > 0 && targetHeight > 0) {
                            float scaleX = (float) targetWidth / resource.getWidth();
                            float scaleY = (float) targetHeight / resource.getHeight();
                            scale = Math.min(scaleX, scaleY);
                            if (scale <= 0) {
                                scale = 1.0f;
                            }
                        }
                        
                        // 调整位置以居中显示
                        float offsetX = (1.0f - scale) * resource.getWidth() / 2.0f;
                        // The offset is half the size the bitmap loses at this scale. In the
                        // example above, (1-0.25)*800/2 = 300 and (1-0.25)*400/2 = 150 are
                        // subtracted from x and y.
                        float offsetY = (1.0f - scale) * resource.getHeight() / 2.0f;
                        scaledX -= offsetX;
                        scaledY -= offsetY;
                        
                        // 设置位置和缩放
                        stickerView.setBitmap(resource, scaledX, scaledY, scale);
                    }
                });
            // Glide loads asynchronously, so the view is returned empty and receives its bitmap
            // later in onResourceReady.
            return stickerView;
        } else {
            // 如果imagePath为空，使用layer自身的尺寸
            int width = (int) (layer.getWidth() * scaleRatio);
            int height = (int) (layer.getHeight() * scaleRatio);
            
            // 如果图层尺寸无效，使用默认300x300
            if (width <= 0) {
                width = (int) (300 * scaleRatio);
            }
            if (height <= 0) {
                height = (int) (300 * scaleRatio);
            }
            
            // The grey bitmap is already in canvas pixels, so it is passed with scale 1.0 at the
            // entity's scaled left/top.
            Bitmap emptyBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(emptyBitmap);
            canvas.drawColor(Color.GRAY);
            
            // 设置空Bitmap到StickerView
            stickerView.setBitmap(emptyBitmap, layer.getLeft() * scaleRatio, layer.getTop() * scaleRatio, 1.0f);
            return stickerView;
        }
    }

    private View createTextView(CanvasEntity layer) {
        if (layer == null) return null;

        BubbleTextView bubbleTextView = new BubbleTextView(getContext());
        bubbleTextView.setCanvasSize(canvasLayout.getWidth(), canvasLayout.getHeight());
        bubbleTextView.setScaleRatio(scaleRatio);
        // Line spacing and stroke width are fixed here for every text layer; the entity's own
        // values are applied by updateFromCanvasEntity.
        bubbleTextView.setLineSpacingMultiplier(0.95f);
        bubbleTextView.setStrokeWidthMultiplier(5.0f);
        bubbleTextView.setCanvasEntity(layer);
        
        // As with stickers, an entity marked as being edited becomes the selected text view and
        // any other selection is cleared.
        if (layer.isEdit()) {
            if (mCurrentView != null) {
                mCurrentView.setInEdit(false);
            }
            if (mCurrentEditTextView != null) {
                mCurrentEditTextView.setInEdit(false);
            }
            mCurrentEditTextView = bubbleTextView;
            bubbleTextView.setInEdit(true);
        }
        String fontLib = layer.getFontLib();
        if (fontLib != null && !fontLib.isEmpty() && !fontLib.startsWith("/") && !fontLib.startsWith("file://")) {
            // 远程字体，检查是否已下载
            if (com.zentato.pelbelia.utils.FontDownloadHelper.isFontDownloaded(getContext(), fontLib)) {
                // 已下载，加载本地字体
                String localPath = com.zentato.pelbelia.utils.FontDownloadHelper.getLocalFontPath(getContext(), fontLib);
                // The entity's font path is rewritten to the local file, so later saves and
                // rebuilds carry the local path.
                layer.setFontLib(localPath);
            } else {
                // 未下载，开始下载
                com.zentato.pelbelia.utils.FontDownloadHelper.downloadFont(getContext(), layer.getFontLib(), new com.zentato.pelbelia.utils.FontDownloadHelper.FontDownloadCallback() {
                    @Override
                    public void onSuccess(String localPath) {
                        // 下载成功，更新 CanvasEntity 并刷新 BubbleTextView
                        layer.setFontLib(localPath);
                        // Download is asynchronous; on success the entity is updated and the
                        // captured view reloads its styling from it.
                        bubbleTextView.updateFromCanvasEntity();
                    }
                    
                    @Override
                    public void onFailure(String error) {
                        // 下载失败，仅记录日志
                        android.util.Log.e("FontDownload", "Failed to download font: " + fontLib + ", error: " + error);
                    }
                });
            }
        }
        // 设置数据变化监听器
        bubbleTextView.setOnDataChangeListener(new BubbleTextView.OnDataChangeListener() {
            @Override
            public void onDataChanged(BubbleTextView view) {
                // The view model is notified on each text change so it can record the layer data.
                viewModel.notifyDataChanged();
            }
        });
        
        // 设置交互监听器
        bubbleTextView.setOnInteractionListener(new BubbleTextView.OnInteractionListener() {
            @Override
            public void onInteraction() {
                viewModel.hideLayersPopupIfShowing();
            }
        });
        
        // 设置单击监听器，弹出字体设置弹窗
        bubbleTextView.setOnSingleClickListener(new BubbleTextView.OnSingleClickListener() {
            @Override
            public void onSingleClick(BubbleTextView view) {
                // The entity comes from layerViewMap, so the font panel edits the same object this
                // view displays.
                CanvasEntity entity = findLayerByView(view);
                if (entity != null) {
                    // 显示字体设置弹窗
                    FontSettingPopup popup = new FontSettingPopup(getContext(), entity, new FontSettingPopup.OnFontChangeListener() {
                        @Override
                        public void onFontChanged(CanvasEntity updatedEntity) {
                            // 实时变化 - 只刷新显示
                            bubbleTextView.updateFromCanvasEntity();
                        }
                        
                        @Override
                        public void onFontConfirm(CanvasEntity updatedEntity) {
                            // 确认修改 - 更新显示并通知 ViewModel
                            bubbleTextView.updateFromCanvasEntity();
                            // Only on confirm is the view model told about the change.
                            viewModel.notifyDataChanged();
                        }
                    });
                    
                    // 创建并显示 XPopup
                    new XPopup.Builder(getContext())
                            .hasBlurBg(true)
                            .isDestroyOnDismiss(true)
                            .asCustom(popup)
                            .show();
                }
            }
        });
        
        // 设置操作监听器
        bubbleTextView.setOperationListener(new BubbleTextView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Deletion mirrors the sticker path: list, layout, then view model removal through
                // the entity lookup.
                mViews.remove(bubbleTextView);
                canvasLayout.removeView(bubbleTextView);
                CanvasEntity entity = findLayerByView(bubbleTextView);
                if (entity != null) {
                    viewModel.removeLayer(entity);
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

            @Override
            public void onTop(BubbleTextView view) {
                // Same reordering rule as for stickers: a view that is already last stays put.
                int position = mViews.indexOf(view);
                if (position != mViews.size() - 1) {
                    View item = mViews.remove(position);
                    mViews.add(mViews.size(), item);
                    CanvasEntity entity = findLayerByView(view);
                    if (entity != null) {
                        viewModel.bringLayerToFront(entity);
                    }
                }
            }

            // Single clicks are handled by the OnSingleClickListener above.
            @Override
            public void onClick(BubbleTextView view) {
            }
        });
        // Runs last, after the entity, the font path and the listeners are set, so the first draw
        // reflects the entity.
        bubbleTextView.updateFromCanvasEntity();
        return bubbleTextView;
    }

    /**
     * Linear search comparing views by identity; returns null for a view that is not in the
     * current map.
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
     * The panel is placed in the lower-left of the container, sized from the container's measured
     * dimensions.
     */
    private void showLayersPanel() {
        if (canvasContainer == null) {
            return;
        }
        
        // 获取容器尺寸
        int containerWidth = canvasContainer.getWidth();
        int containerHeight = canvasContainer.getHeight();
        
        // 如果容器还没有测量好，等待布局完成
        if (containerWidth == 0 || containerHeight == 0) {
            // An unmeasured container reposts this call until it has a size.
            canvasContainer.post(() -> showLayersPanel());
            return;
        }
        
        // 如果图层列表弹窗已经显示，先移除
        if (layersListPopup != null && layersListPopup.getParent() != null) {
            ((ViewGroup) layersListPopup.getParent()).removeView(layersListPopup);
            // An attached panel is dropped and a new one is created. A detached panel left by
            // hideLayersPanel is kept and refreshed.
            layersListPopup = null;
        }
        
        // 创建新的图层列表弹窗
        if (layersListPopup == null) {
            layersListPopup = new LayersListPopup(requireContext(), viewModel);
        } else {
            layersListPopup.refresh();
        }
        
        // 计算图层列表弹窗的位置
        // 距离左侧16dp，距离底部 = 48dp + 8dp + 16dp
        int marginLeft = dp2px(16);
        // The bottom margin is 48 + 8 + 16 = 72 dp above the container's bottom edge.
        int marginBottom = dp2px(48) + dp2px(8) + dp2px(16);
        
        // 动态计算宽度：取容器宽度的1/2.2和140dp的较大值
        int itemWidthByPercent = (int) (containerWidth / 2.2);
        int itemWidthByDp = dp2px(140);
        // Width is the larger of the two. For a 1080 px container at density 3, 1080/2.2 = 490 and
        // 140 dp = 420, so the width is 490.
        int itemWidth = Math.max(itemWidthByPercent, itemWidthByDp);
        
        // 计算可用的最大高度（容器高度减去底部和上方预留空间）
        int reservedBottom = marginBottom;
        int reservedTop = dp2px(16); // 留出16dp的边距
        // For example, a 1800 px container at density 3 leaves 1800 - 216 - 48 = 1536 px.
        int availableHeight = containerHeight - reservedBottom - reservedTop;
        
        // 使用 FrameLayout.LayoutParams 来定位
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.START;
        // 边距表示从容器的相应边缘向内偏移
        layoutParams.setMargins(marginLeft, 0, 0, marginBottom);
        
        layersListPopup.setLayoutParams(layoutParams);
        
        // 添加图层列表弹窗到容器
        canvasContainer.addView(layersListPopup);
        
        // 测量弹窗，如果超出可用高度则限制最大高度
        layersListPopup.post(() -> {
            if (layersListPopup.getHeight() > availableHeight) {
                // 如果超出，设置最大高度
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layersListPopup.getLayoutParams();
                params.height = availableHeight;
                layersListPopup.setLayoutParams(params);
            }
        });
    }
    
    /**
     * dp转px
     */
    private int dp2px(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 7 dp at density 1.5 gives
        // 10.5 + 0.5, which becomes 11.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 保存画布数据
     * 委托给 ViewModel 执行保存操作
     */
    public void saveCanvasData() {
        // The view model does the saving; this fragment holds no canvas data of its own beyond the
        // views.
        viewModel.saveCanvasData();
    }
}
