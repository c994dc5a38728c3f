/*
 * Shows a template editor whose 1080x1920 logical canvas is scaled to fit its container and filled
 * with movable text and image stickers, one view per layer the view model supplies. The view model
 * pushes layer and background changes through a listener; the fragment turns each layer list into
 * views and reports user edits back with notifyDataChanged, removeLayer and bringLayerToFront.
 * Rendering waits until the container has been laid out, because the scale ratio comes from its
 * measured size. A layers panel inside the container and a reusable subtitle drawer are shown or
 * hidden on view model events.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutsame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;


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
import com.zentato.pelbelia.databinding.FragmentTemplateEditBinding;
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

import me.goldze.mvvmhabit.base.BaseFragment;

public class TemplateEditFragment extends BaseFragment<FragmentTemplateEditBinding, TemplateEditViewModel> {

    /**
     * Template passed in the arguments under "entity"; its template and name seed the view model.
     */
    private TemplateDetailEntity entity;
    /**
     * Media list read from the "mediaBeans" argument; stays null when the fragment has no
     * arguments.
     */
    private List<MediaItem> mediaItems;  // 模板编辑里的视频列表
    /**
     * Layer views are added to this layout with MATCH_PARENT size, and its background is the
     * canvas colour.
     */
    private RelativeLayout canvasLayout;
    /**
     * Container that calculateScaleRatio measures and then resizes to the fitted canvas; the
     * layers panel is added inside it.
     */
    private FrameLayout canvasContainer;
    /**
     * Shared text input dialog whose callback writes the entered text into whichever
     * BubbleTextView it was opened for.
     */
    private BubbleInputDialog mBubbleInputDialog;
    /**
     * The text view and the sticker currently in edit mode; the onEdit handlers clear both before
     * marking a new one, so at most one view of either kind is in edit mode.
     */
    private BubbleTextView mCurrentEditTextView;
    private StickerView mCurrentView;
    private LayersListPopup layersListPopup;
    private SubtitlePopup subtitlePopup;
    /**
     * Maps each rendered layer entity to its view, and is searched by identity in findLayerByView
     * to turn a touched view back into its layer; cleared and refilled on every rebuild.
     */
    private Map<CanvasEntity, View> layerViewMap = new HashMap<>();
    /**
     * Layer views in the order they were added; onTop moves a view to the end of this list.
     */
    private ArrayList<View> mViews = new ArrayList<>();
    
    // 缩放相关
    private float scaleRatio = 1.0f;  // 缩放比例（屏幕尺寸 / 画布尺寸）
    /**
     * Logical canvas size that layer coordinates are expressed in; passed to each view as its
     * canvas size.
     */
    private float canvasWidth = 1080f; // 画布逻辑宽度
    private float canvasHeight = 1920f; // 画布逻辑高度（1080 * 16 / 9 = 1920）
    /**
     * Fitted canvas size in pixels, 0 until calculateScaleRatio has run against a measured
     * container.
     */
    private int scaledCanvasWidth = 0; // 缩放后的画布宽度（像素）
    private int scaledCanvasHeight = 0; // 缩放后的画布高度（像素）
    
    // Fragment可见性状态
    private boolean isLoaded = false; // 是否已加载过
    /**
     * Latest layer list received while the fragment had no context; a newer list replaces an older
     * one, so only the last is applied.
     */
    private java.util.List<CanvasEntity> pendingLayers = null; // 待应用的图层数据
    
    /**
     * 计算缩放比例
     */
    private void calculateScaleRatio() {
        // Without a container, scaleRatio keeps its current value, 1.0 by default.
        if (canvasContainer == null) {
            return;
        }
        
        int screenWidth = canvasContainer.getWidth();
        int screenHeight = canvasContainer.getHeight();
        
        // Before layout both sizes are 0, so the ratio falls back to 1.0 and the container keeps
        // its current layout params.
        if (screenWidth == 0 || screenHeight == 0) {
            scaleRatio = 1.0f;
            return;
        }
        
        // 计算缩放后的画布尺寸（居中显示）
        float targetAspectRatio = canvasWidth / canvasHeight; // 0.5625 (9/16)
        float screenAspectRatio = (float) screenWidth / screenHeight;
        
        int displayWidth, displayHeight;
        // Fits a 9:16 box inside the container. A 1200x1600 container (ratio 0.75, wider) gives
        // width floor(1600*0.5625)=900 and height 1600, so scaleRatio = 900/1080 ≈ 0.833. A
        // 1080x2400 container (ratio 0.45, narrower) takes the else branch: height 1920, width
        // 1080, scaleRatio 1.0.
        if (screenAspectRatio > targetAspectRatio) {
            displayWidth = (int) Math.floor(screenHeight * targetAspectRatio);
            displayHeight = (int) Math.floor(displayWidth / targetAspectRatio);
        } else {
            displayHeight = (int) Math.floor(screenWidth / targetAspectRatio);
            displayWidth = (int) Math.floor(displayHeight * targetAspectRatio);
        }
        
        scaledCanvasWidth = displayWidth;
        scaledCanvasHeight = displayHeight;
        
        // Every layer coordinate and size is multiplied by this ratio to get on-screen pixels.
        scaleRatio = displayWidth / canvasWidth;
        
        // The container itself is resized to the fitted box and centred, so its parent must be a
        // RelativeLayout.
        RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(displayWidth, displayHeight);
        centerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        canvasContainer.setLayoutParams(centerParams);
    }

    /**
     * Returns an empty list when there are no arguments or the stored value is not an ArrayList;
     * element types are not checked by the unchecked cast.
     */
    private java.util.List<MediaItem> getMediaItems() {
        Bundle arguments = getArguments();
        if (arguments == null) return new ArrayList<>();
        Serializable serializableData;
        // API 33 and later use the typed getSerializable overload; older versions use the untyped
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            serializableData = arguments.getSerializable("mediaBeans", ArrayList.class);
        } else {
            serializableData = arguments.getSerializable("mediaBeans");
        }
        return serializableData instanceof ArrayList ? (ArrayList<MediaItem>) serializableData : new ArrayList<>();
    }
    
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_template_edit;
    }
    
    @Override
    public int initVariableId() {
        return 9;
    }

    
    @Override
    public void initData() {
        super.initData();
        
        // 初始化状态栏
        ImmersionBar.with(getActivity())
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        
        // 设置ViewModel的Activity引用
        viewModel.setActivity(getActivity());
        
        // 获取View引用
        canvasLayout = binding.headerLayout;
        canvasContainer = binding.containerLayout;
        
        // 初始化弹框
        mBubbleInputDialog = new BubbleInputDialog(getContext());
        mBubbleInputDialog.setCompleteCallBack(new BubbleInputDialog.CompleteCallBack() {
            @Override
            public void onComplete(View view, String text) {
                BubbleTextView bubbleTextView = (BubbleTextView) view;
                bubbleTextView.setText(text);
                bubbleTextView.updateCanvasEntityFromView();
                viewModel.notifyDataChanged(); // 通知数据已更改
            }
        });
        
        // 从entity中获取模板数据并初始化ViewModel
        String templateJson = null;
        String title = "";
        // With no arguments, entity and templateJson stay null and title stays empty, and they are
        // passed to the view model as they are.
        if (getArguments() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                entity = getArguments().getSerializable("entity", TemplateDetailEntity.class);
            } else {
                entity = (TemplateDetailEntity) getArguments().getSerializable("entity");
            }
            mediaItems = getMediaItems();
            templateJson = entity.getTemplate();
            title = entity.getName();
        }
        // Only the data is initialised here; layers are rendered later in onFragmentVisible, once
        // the container has a measured size.
        viewModel.initData(entity, templateJson, title);
        viewModel.setMediaItems(mediaItems);
        // 注意：canvasContainer尺寸可能还未初始化，需要等待view绘制完成后再计算
        
        // 订阅UI事件
        observeUIChanges();
        
        // 设置图层更新监听器
        viewModel.setOnLayerChangeListener(new TemplateEditViewModel.OnLayerChangeListener() {
            @Override
            public void onLayersChanged(java.util.List<CanvasEntity> layers) {
                // 如果Fragment未附加到Context，保存待应用的数据，等待onFragmentVisible()时再应用
                if (getContext() == null) {
                    pendingLayers = layers;
                    return;
                }
                updateCanvasLayers(layers);
                // 更新图层列表（如果正在显示）
                if (layersListPopup != null && layersListPopup.getParent() != null) {
                    layersListPopup.refresh();
                }
            }
            
            @Override
            public void onBackgroundChanged(String backgroundColor) {
                updateCanvasBackground(backgroundColor);
            }
        });
        
        // 设置图层列表显示/隐藏监听器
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
        
        // 设置默认黑色背景
        updateCanvasBackground("#000000");
    }
    
    /**
     * Fragment对用户可见时调用
     * 首次调用时等待canvasContainer布局完成后再计算缩放比例并渲染数据
     */
    public void onFragmentVisible() {
        // 未加载过时，等待canvasContainer布局完成后渲染
        if (!isLoaded && canvasContainer != null) {
            // Set before the listener fires, so repeated onResume calls before the first layout do
            // not add more listeners.
            isLoaded = true;
            // 布局完成后计算缩放比例并渲染
            canvasContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself so the scale is computed and the layers rendered
                    // only on the first layout pass.
                    canvasContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    calculateScaleRatio();
                    // Reads the view model's current list rather than a stored one, so changes
                    // made before layout are included.
                    List<CanvasEntity> layersToRender = viewModel.getLayerDataList();
                    updateCanvasLayers(layersToRender);
                }
            });
        }
        
        // 如果有待应用的图层数据，在Fragment可见时立即应用
        if (pendingLayers != null) {
            updateCanvasLayers(pendingLayers);
            pendingLayers = null;
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Fragment可见时调用
        onFragmentVisible();
    }
    
    /**
     * 显示图层列表
     */
    private void showLayersPanel() {


        if (canvasContainer == null) {
            return;
        }

        // 获取canvasContainer的尺寸
        int containerWidth = canvasContainer.getWidth();
        int containerHeight = canvasContainer.getHeight();
        
        // A 0 size means the container is not laid out yet; the call is re-posted to the
        // container's message queue, so it retries until both sizes are non-zero.
        if (containerWidth == 0 || containerHeight == 0) {
            // 如果尺寸为0，使用post延迟到布局完成后
            canvasContainer.post(() -> showLayersPanel());
            return;
        }

        // 如果已经存在，先移除
        if (layersListPopup != null && layersListPopup.getParent() != null) {
            ((ViewGroup) layersListPopup.getParent()).removeView(layersListPopup);
            layersListPopup = null; // 清空引用，强制重新创建
        }
        
        // 已附加过的View会被重新创建
        if (layersListPopup == null) {
            layersListPopup = new LayersListPopup(requireContext(), viewModel);
        } else {
            // 如果View已存在，只刷新数据
            layersListPopup.refresh();
        }
        
        // 根据画布尺寸计算合适的宽度
        int minWidth = dp2px(140); // 最小宽度140dp
        int maxWidth = (int) (containerWidth / 2.2); // 容器宽度的1/2.2
        // The panel is at least 140dp wide. At density 3 in a 900px container, 900/2.2 rounds down
        // to 409 and 140dp is 420, so the width is 420.
        int calculatedWidth = Math.max(minWidth, maxWidth); // 取两者中较大的，确保不会太小
        
        // 计算底部边距：底部padding + 按钮高度 + 间距
        int bottomPadding = dp2px(16); // 底部padding
        int buttonHeight = dp2px(48); // 按钮高度
        int buttonSpacing = dp2px(8);  // 按钮间距
        // At density 3 the bottom margin is 48+144+24 = 216px, and in a 1600px container maxHeight
        // is 1600-216-48 = 1336px.
        int bottomMargin = bottomPadding + buttonHeight + buttonSpacing;
        int maxHeight = containerHeight - bottomMargin - dp2px(16); // 减去底部边距和顶部边距
        int maxWidthForContainer = calculatedWidth; // 使用计算出的宽度
        
        // 创建布局参数
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                maxWidthForContainer,
                ViewGroup.LayoutParams.WRAP_CONTENT // 初始高度，后续会调整
        );
        
        // 位置：左下角
        params.gravity = Gravity.START | Gravity.BOTTOM;
        params.setMargins(dp2px(16), 0, 0, bottomMargin);
        
        layersListPopup.setLayoutParams(params);
        canvasContainer.addView(layersListPopup);
        
        // 测量实际高度，如果超过最大高度则设置固定高度（这样RecyclerView才能滚动）
        layersListPopup.post(() -> {
            int actualHeight = layersListPopup.getHeight();
            if (actualHeight > maxHeight) {
                // 如果内容高度超过最大高度，设置固定高度，RecyclerView会启用滚动
                FrameLayout.LayoutParams adjustedParams = (FrameLayout.LayoutParams) layersListPopup.getLayoutParams();
                adjustedParams.height = maxHeight;
                layersListPopup.setLayoutParams(adjustedParams);
            }
        });
    }
    
    /**
     * 隐藏图层列表
     */
    private void hideLayersPanel() {
        // Removing only when attached makes repeated hide calls harmless; the reference is kept
        // for reuse.
        if (layersListPopup != null && layersListPopup.getParent() != null) {
            ((ViewGroup) layersListPopup.getParent()).removeView(layersListPopup);
        }
    }
    
    /**
     * 显示字幕抽屉
     */
    private void showSubtitlePopup() {
        // 检查是否有视频
        if (viewModel.getVideoPaths().isEmpty()) {
            Toast.makeText(getContext(), "没有视频可识别", Toast.LENGTH_SHORT).show();
            return;
        }
        
        // 如果 subtitlePopup 不存在，创建新的
        if (subtitlePopup == null) {
            subtitlePopup = new SubtitlePopup(requireContext());
            subtitlePopup.setApplication(requireActivity().getApplication());
            subtitlePopup.setOnSaveListener(new SubtitlePopup.OnSaveListener() {
                @Override
                public void onSave(List<SrtResponse.SrtItem> srtList) {
                    // 通知ViewModel更新SRT列表
                    viewModel.saveSrtList(srtList);
                }
            });
        }
        
        // 使用XPopup的asCustom显示
        new XPopup.Builder(requireContext())
                .hasBlurBg(true)
                .isDestroyOnDismiss(false)
                .asCustom(subtitlePopup)
                .show();
    }
    
    /**
     * 订阅UI事件更新
     */
    private void observeUIChanges() {
        // 显示SRT抽屉
        viewModel.uiEvents.showSubtitleEvent.observe(getViewLifecycleOwner(), ignored -> {
            showSubtitlePopup();
        });
        
        // 更新SRT识别结果
        viewModel.uiEvents.recognitionResultEvent.observe(getViewLifecycleOwner(), srtItems -> {
            // Recognition results are forwarded only while the drawer is on screen; results that
            // arrive otherwise are dropped.
            if (subtitlePopup != null && subtitlePopup.popupStatus == PopupStatus.Show) {
                subtitlePopup.updateRecognitionResult(srtItems);
            }
        });
        
        // 关闭SRT对话框
        viewModel.uiEvents.dismissSubtitleEvent.observe(getViewLifecycleOwner(), ignored -> {
            if (subtitlePopup != null) {
                subtitlePopup.dismiss();
            }
        });
        
        // 显示Toast消息
        viewModel.uiEvents.toastEvent.observe(getViewLifecycleOwner(), message -> {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        });
    }
    
    /**
     * dp转px
     */
    private int dp2px(int dp) {
        // Rounds to the nearest pixel: at density 2.75, 16dp gives 44.0+0.5 = 44.5, which
        // truncates to 44.
        return (int) (getResources().getDisplayMetrics().density * dp + 0.5f);
    }
    
    /**
     * 更新画布背景
     */
    private void updateCanvasBackground(String backgroundColor) {
        if (canvasLayout != null) {
            // Any parse failure, such as an unrecognised colour string, falls back to black
            // instead of throwing.
            try {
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
        if (canvasLayout == null) {
            return;
        }
        
        // 移除所有图层视图
        for (View view : layerViewMap.values()) {
            canvasLayout.removeView(view);
        }


        layerViewMap.clear();
        mViews.clear();
        
        // 添加图层视图
        for (CanvasEntity layer : layers) {
            View view = createLayerView(layer);
            if (view != null) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT
                );
                canvasLayout.addView(view, params);
                layerViewMap.put(layer, view);
                mViews.add(view);
                
                // Hidden layers still get a view and a map entry, so they can be made visible
                // later without a rebuild.
                view.setVisibility(layer.isVisible() ? View.VISIBLE : View.GONE);
            }
        }

    }
    
    /**
     * 根据CanvasEntity创建对应的视图
     */
    private View createLayerView(CanvasEntity entity) {
        if (entity == null) {
            return null;
        }

        // A layer counts as text when its type is "text" or its isText flag is set; the flag is
        // checked even when the type says otherwise.
        if ("text".equals(entity.getType()) || entity.isIsText()) {
            return createTextView(entity);
        } else if ("image".equals(entity.getType()) || "video".equals(entity.getType())) {
            // 图片和视频类型都作为图片展示（StickerView）
            return createImageView(entity);
        }
        return null;
    }
    
    /**
     * 创建图片视图（StickerView）
     */
    private View createImageView(CanvasEntity entity) {
        if (entity == null) {
            return null;
        }
        
        // 创建StickerView
        StickerView stickerView = new StickerView(getContext(), entity);
        // Each sticker gets the logical canvas size and the current ratio, so views built before
        // layout use ratio 1.0.
        stickerView.setCanvasSize((int) canvasWidth, (int) canvasHeight);
        stickerView.setScaleRatio(scaleRatio);
        stickerView.setOnDataChangeListener(new StickerView.OnDataChangeListener() {
            @Override
            public void onDataChanged(StickerView view) {
                view.updateCanvasEntityFromView();
                viewModel.notifyDataChanged();
            }
        });
        stickerView.setOnInteractionListener(new StickerView.OnInteractionListener() {
            @Override
            public void onInteraction() {
                // 操作其他区域时隐藏图层列表
                viewModel.hideLayersPopupIfShowing();
            }
        });

        stickerView.setOperationListener(new StickerView.OperationListener() {

            @Override
            public void onDeleteClick() {
                // The map entry is left in place, so findLayerByView can still resolve the deleted
                // sticker to its layer.
                mViews.remove(stickerView);
                canvasLayout.removeView(stickerView);
                // 从图层数据中也删除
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
                // A view that is already last in mViews is left alone and the view model is not
                // called.
                if (position == mViews.size() - 1) {
                    return;
                }

                View removeView = mViews.remove(position);
                mViews.add(mViews.size(), removeView);
                
                // 同步更新图层层级
                CanvasEntity layer = findLayerByView(stickerView);
                if (layer != null) {
                    viewModel.bringLayerToFront(layer);
                }
            }
        });
        
        // 加载图片
        String imagePath = entity.getPath() != null && !entity.getPath().isEmpty() ? entity.getPath() : "";
        if (imagePath == null || imagePath.isEmpty()) {
            // 如果没有图片，显示占位图
            final int width = (int) (entity.getWidth() * scaleRatio);
            final int height = (int) (entity.getHeight() * scaleRatio);
            Bitmap placeholderBitmap = Bitmap.createBitmap(
                    width > 0 ? width : (int) (300 * scaleRatio),
                    height > 0 ? height : (int) (300 * scaleRatio),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(placeholderBitmap);
            canvas.drawColor(0xFF888888);
            float x = entity.getLeft() * scaleRatio;
            float y = entity.getTop() * scaleRatio;
            stickerView.setBitmap(placeholderBitmap, x, y, 1.0f);
            return stickerView;
        }
        
        // 从服务器加载图片
        String imagePathEncoded ;
        // Image layers load the file through the nas image endpoint; video layers load a cover
        // from the codec endpoint. Both percent-encode the path so it fits in a query parameter.
        if("image".equals(entity.getType())){
            imagePathEncoded =OkHttpHelper.getPrefix()+"/api/nas/image?path="+ URLEncoder.encode(entity.getPath());
        }else{
            imagePathEncoded =OkHttpHelper.getPrefix()+"/api/codec/cover?path="+ URLEncoder.encode(entity.getPath());
        }

        // The bitmap arrives asynchronously; the sticker view is returned and added to the canvas
        // before its bitmap is set.
        Glide.with(getContext())
                .asBitmap()
                .load(imagePathEncoded)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // 优化位置和缩放逻辑
                        float x = entity.getLeft() * scaleRatio;
                        float y = entity.getTop() * scaleRatio;

                        // 计算目标尺寸（应用缩放比例）
                        int targetWidth = (int) (entity.getWidth() * scaleRatio);
                        int targetHeight = (int) (entity.getHeight() * scaleRatio);

                        // 如果 CanvasEntity 中保存了原始宽高，根据目标尺寸计算最佳缩放比例
                        float initialScale = 1.0f;
                        // Uses the smaller of the two ratios so the bitmap fits inside the target
                        // box without distortion. A 1000x500 bitmap with a 270x270 target gives
                        // scaleX 0.27 and scaleY 0.54, so the scale is 0.27.
                        if (targetWidth > 0 && targetHeight > 0) {
                            // 计算：将原始图片尺寸 (resource.getWidth(), resource.getHeight())
                            // 缩放到目标尺寸 (targetWidth, targetHeight) 所需的比例
                            float scaleX = (float) targetWidth / resource.getWidth();
                            float scaleY = (float) targetHeight / resource.getHeight();
                            // 使用较小的缩放比例，保持宽高比
                            initialScale = Math.min(scaleX, scaleY);
                        } else {
                            // 如果没有目标尺寸，使用默认缩放比例
                            initialScale = 1.0f;
                        }

                        // 确保缩放比例在合理范围内
                        if (initialScale <= 0) {
                            initialScale = 1.0f;
                        }

                        // 调整位置，以便图片居中于其目标 bounds
                        // 计算原始缩放(1.0)对中心的影响，和最终缩放(initialScale)对中心的影响差异
                        float centerDiffX = (1.0f - initialScale) * resource.getWidth();
                        float centerDiffY = (1.0f - initialScale) * resource.getHeight();

                        // 从左上角位置减去中心差异的一半，即可得到最终视觉位置
                        float finalX = x - (centerDiffX / 2.0f);
                        float finalY = y - (centerDiffY / 2.0f);

                        // 应用参数：位置 (finalX, finalY) 和新计算的初始缩放比例 (initialScale)
                        stickerView.setBitmap(resource, finalX, finalY, initialScale);
                    }
                });
        
        return stickerView;
    }
    
    /**
     * 创建文字视图
     */
    private View createTextView(final CanvasEntity canvasEntity) {
        if (canvasEntity == null) {
            return null;
        }
        
        final BubbleTextView textView = new BubbleTextView(getContext());
        // Text views get the same logical canvas size and scale ratio as stickers, so both kinds
        // use the same coordinates.
        textView.setCanvasSize((int) canvasWidth, (int) canvasHeight);
        textView.setScaleRatio(scaleRatio);
        textView.setLineSpacingMultiplier(0.95f);
        textView.setStrokeWidthMultiplier(5.0f);
        textView.setCanvasEntity(canvasEntity);
        
        // 加载字体 - 已下载则使用本地字体，否则后台下载，完成后再更新
        final String fontUrl = canvasEntity.getFontLib();
        if (fontUrl != null && !fontUrl.isEmpty() && !fontUrl.startsWith("/") && !fontUrl.startsWith("file://")) {
            // 这是一个网络URL，需要下载字体
            if (FontDownloadHelper.isFontDownloaded(getContext(), fontUrl)) {
                // 字体已下载，将fontUrl更新为本地路径以使用本地字体
                String localPath = FontDownloadHelper.getLocalFontPath(getContext(), fontUrl);
                // The entity's fontLib is replaced with the local path, so the stored layer data
                // refers to the downloaded file from then on.
                canvasEntity.setFontLib(localPath);
            } else {
                // 字体未下载，后台下载，下载完成后再更新字体
                FontDownloadHelper.downloadFont(getContext(), canvasEntity.getFontLib(), 
                    new FontDownloadHelper.FontDownloadCallback() {
                        @Override
                        public void onSuccess(String localPath) {
                            // 字体下载完成后，更新canvasEntity的fontLib为本地路径
                            canvasEntity.setFontLib(localPath);
                            textView.updateFromCanvasEntity(); // 更新显示
                        }
                        
                        @Override
                        public void onFailure(String error) {
                            // A failed download is only logged; fontLib keeps its remote URL.
                            Log.e("FontDownload", "Failed to download font: " + fontUrl + ", error: " + error);
                        }
                    });
            }
        }
        textView.setOnDataChangeListener(new BubbleTextView.OnDataChangeListener() {
            @Override
            public void onDataChanged(BubbleTextView view) {
                // Unlike stickers, text data changes are reported without calling
                // updateCanvasEntityFromView first.
                viewModel.notifyDataChanged();
            }
        });
        textView.setOnInteractionListener(new BubbleTextView.OnInteractionListener() {
            @Override
            public void onInteraction() {
                // 操作其他区域时隐藏图层列表
                viewModel.hideLayersPopupIfShowing();
            }
        });

        // 设置单击监听器
        textView.setOnSingleClickListener(new BubbleTextView.OnSingleClickListener() {
            @Override
            public void onSingleClick(BubbleTextView bubbleTextView) {
                // The popup edits the layer entity found through layerViewMap. Live changes only
                // redraw the view; confirming also notifies the view model.
                CanvasEntity clickedEntity = findLayerByView(bubbleTextView);
                if (clickedEntity != null) {
                    // 显示字体设置菜单
                    FontSettingPopup fontSettingPopup = new FontSettingPopup(getContext(), clickedEntity, new FontSettingPopup.OnFontChangeListener() {
                        @Override
                        public void onFontChanged(CanvasEntity entity) {
                            // 实时更新显示
                            textView.updateFromCanvasEntity();
                        }

                        @Override
                        public void onFontConfirm(CanvasEntity entity) {
                            // 应用更改并保存到图层数据
                            textView.updateFromCanvasEntity();
                            viewModel.notifyDataChanged();
                        }
                    });
                    new XPopup.Builder(getContext())
                            .hasBlurBg(true)
                            .isDestroyOnDismiss(true)
                            .asCustom(fontSettingPopup)
                            .show();
                }
            }
        });
        
        textView.setOperationListener(new BubbleTextView.OperationListener() {
            @Override
            public void onClick(BubbleTextView bubbleTextView) {
            }

            @Override
            public void onDeleteClick() {
                mViews.remove(textView);
                canvasLayout.removeView(textView);
                // 从图层数据中也删除
                CanvasEntity layer = findLayerByView(textView);
                if (layer != null) {
                    viewModel.removeLayer(layer);
                }
            }

            @Override
            public void onEdit(BubbleTextView bubbleTextView) {
                // Clears edit mode on the current sticker and the current text view before marking
                // this one, so only one view is in edit mode.
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                if (mCurrentEditTextView != null) {
                    mCurrentEditTextView.setInEdit(false);
                }
                mCurrentEditTextView = bubbleTextView;
                mCurrentEditTextView.setInEdit(true);
            }

            @Override
            public void onTop(BubbleTextView bubbleTextView) {
                int position = mViews.indexOf(bubbleTextView);
                // Same rule as for stickers: a view already last in mViews needs no change.
                if (position == mViews.size() - 1) {
                    return;
                }
                View removeView = mViews.remove(position);
                mViews.add(mViews.size(), removeView);
                
                // 同步更新图层层级
                CanvasEntity layer = findLayerByView(bubbleTextView);
                if (layer != null) {
                    viewModel.bringLayerToFront(layer);
                }
            }
        });
        
        // 从CanvasEntity更新显示
        textView.updateFromCanvasEntity();
        
        return textView;
    }
    
    /**
     * 根据View查找对应的CanvasEntity
     */
    private CanvasEntity findLayerByView(View view) {
        // Compares views by identity; returns null when the view is not among the current layer
        // views, for example after a rebuild has replaced it.
        for (java.util.Map.Entry<CanvasEntity, View> entry : layerViewMap.entrySet()) {
            if (entry.getValue() == view) {
                return entry.getKey();
            }
        }
        return null;
    }
    
    /**
     * 保存画布数据
     */
    public void saveCanvasData() {
        // 通知ViewModel保存数据
        viewModel.notifyDataChanged();
    }

    @Override
    public TemplateEditViewModel initViewModel() {
        // Builds the view model from the host activity's Application, so an activity must be
        // attached when this runs.
        return new TemplateEditViewModel(getActivity().getApplication());
    }
}
