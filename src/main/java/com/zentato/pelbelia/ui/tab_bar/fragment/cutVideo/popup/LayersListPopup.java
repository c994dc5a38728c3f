/*
 * Floating, rounded panel that lists a canvas's layers with the topmost first and lets the user
 * reorder, hide or delete them. It is a plain FrameLayout: show adds it to a caller's FrameLayout,
 * and dismiss removes it and tells the view model the panel is closed. The adapter holds a
 * reversed copy of the view model's layer list. Each button click calls the view model and then
 * rebuilds that copy. Drag-reordering edits the copy in place, mirrors every step through
 * moveLayerSilent and reports the finished drag through notifyLayerChange.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.abner.stickerdemo.CanvasEntity;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.ILayersViewModel;
import com.zentato.pelbelia.utils.OkHttpHelper;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LayersListPopup extends FrameLayout {
    private View contentView;
    private RecyclerView recyclerView;
    private LayersAdapter adapter;
    private ILayersViewModel viewModel;
    /**
     * Created once in setupItemTouchHelper; startDrag is the only way a drag begins, because
     * long-press dragging is turned off.
     */
    private ItemTouchHelper itemTouchHelper;

    public LayersListPopup(Context context) {
        super(context);
        init();
    }

    public LayersListPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The other two constructors show an empty list until setViewModel supplies a view model,
     * since updateLayers does nothing while viewModel is null.
     */
    public LayersListPopup(Context context, ILayersViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
        init();
    }

    private void init() {
        // 设置半透明背景和圆角
        setBackgroundColor(Color.parseColor("#CC1A1A1A"));
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(16f);
        background.setColor(Color.parseColor("#CC1A1A1A"));
        setBackground(background);

        contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_layers_list, this, true);

        // 初始化 RecyclerView
        recyclerView = contentView.findViewById(R.id.rv_layers);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        LinearLayout llCollapse = contentView.findViewById(R.id.ll_collapse);
        
        // 设置标题
        tvTitle.setText(getContext().getString(R.string.cut_video_canvas_layers));
        tvTitle.setTextColor(Color.WHITE);

        // 设置 RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LayersAdapter();
        recyclerView.setAdapter(adapter);

        setupItemTouchHelper();
        
        // 设置关闭按钮
        View.OnClickListener closeListener = v -> dismiss();
        // The close icon and the collapse row share one listener, so both remove the panel and
        // clear the view model's showing flag.
        ivClose.setOnClickListener(closeListener);
        llCollapse.setOnClickListener(closeListener);

        // 初始化数据
        updateLayers();
    }

    private void setupItemTouchHelper() {
        // Only vertical drag directions are set and the swipe flags are 0, so rows can be
        // reordered but never swiped away.
        ItemTouchHelper.Callback callback = new ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP | ItemTouchHelper.DOWN,  // 允许上下拖拽
            0
        ) {
            @Override
            public boolean isLongPressDragEnabled() {
                // 关闭默认的长按拖拽，改用拖拽图标触发
                return false;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder,
                                RecyclerView.ViewHolder target) {
                // Called each time the dragged row passes another, so a single drag can produce
                // several moves.
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                
                // 交换数据
                adapter.swapData(fromPosition, toPosition);
                
                // 通知 ViewModel 更新（需要转换索引）
                int itemCount = adapter.getItemCount();
                // The adapter list is the model list reversed, so model index = itemCount - 1 -
                // position; with 4 layers, row 0 is model index 3 and row 3 is model index 0.
                int modelFromIndex = itemCount - 1 - fromPosition;
                int modelToIndex = itemCount - 1 - toPosition;
                viewModel.moveLayerSilent(modelFromIndex, modelToIndex);
                
                // 通知 RecyclerView 刷新
                adapter.notifyItemMoved(fromPosition, toPosition);
                // Returning true tells ItemTouchHelper the move was accepted, so it keeps tracking
                // the row at its new position.
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // 不需要滑动删除功能
            }

            @Override
            public void clearView(RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder) {
                // clearView runs when the drag ends, so the layer change is announced once per
                // drag, while the single steps went through moveLayerSilent.
                super.clearView(recyclerView, viewHolder);
                // 拖拽结束，通知 ViewModel 更新层级
                viewModel.notifyLayerChange();
            }
        };

        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * 开始拖拽排序
     */
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        if (itemTouchHelper != null) {
            itemTouchHelper.startDrag(viewHolder);
        }
    }

    private void updateLayers() {
        // Without a view model the list keeps whatever it showed before; nothing is cleared.
        if (viewModel != null && adapter != null) {
            List<CanvasEntity> layers = viewModel.getLayerDataList();
            // The copy keeps the reversal and later drag swaps from reordering the view model's
            // own list.
            List<CanvasEntity> reversedLayers = new ArrayList<>(layers);
            Collections.reverse(reversedLayers); // 反转列表，使顶层图层显示在前面
            // setData replaces the whole list and redraws every row, which is how each button
            // click picks up the view model's new order.
            adapter.setData(reversedLayers);
        }
    }

    public void show(FrameLayout parent, int x, int y) {
        // Detaching from any current parent first lets show run again, even on another parent,
        // without adding a view that already has a parent, which Android rejects.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        
        // x and y become the panel's width and height, not its position; the gravity and margins
        // below decide where it sits.
        LayoutParams params = new LayoutParams(x, y);
        params.gravity = Gravity.START | Gravity.BOTTOM;
        params.setMargins(32, 0, 0, 96); // 距离左侧32px，底部96px
        setLayoutParams(params);
        
        parent.addView(this);
        updateLayers(); // 显示时更新数据
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // The showing flag is cleared whichever control closed the panel.
        if (viewModel != null) {
            viewModel.setLayersPopupShowing(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming every touch keeps taps on the panel's background from reaching the views
        // beneath it.
        return true;
    }

    // 刷新UI的公开方法
    public void refresh() {
        // For callers that change layers outside this panel; it does the same full reload as a
        // button click.
        updateLayers();
    }

    public void setViewModel(ILayersViewModel viewModel) {
        // Setting a view model reloads the list from it at once.
        this.viewModel = viewModel;
        // 初始化数据
        updateLayers();
    }

    private class LayersAdapter extends RecyclerView.Adapter<LayersAdapter.LayerViewHolder> {
        private List<CanvasEntity> layers;

        @Override
        public LayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_layer, parent, false);
            return new LayerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(LayerViewHolder holder, int position) {
            // The position lets bind disable the move buttons on the first and last rows.
            holder.bind(layers.get(position), position);
        }

        @Override
        public int getItemCount() {
            return layers != null ? layers.size() : 0;
        }

        public void setData(List<CanvasEntity> layers) {
            this.layers = layers;
            notifyDataSetChanged();
        }

        public void swapData(int fromPosition, int toPosition) {
            if (layers == null || layers.isEmpty()) return;
            // Out-of-range positions, such as the -1 that getAdapterPosition returns for a
            // detached holder, are ignored instead of throwing.
            if (fromPosition < 0 || fromPosition >= layers.size() || 
                toPosition < 0 || toPosition >= layers.size()) return;
                
            // Adjacent swaps carry the item step by step to toPosition and shift the rows between
            // by one; moving 0 to 2 in [A, B, C] gives [B, C, A].
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    CanvasEntity fromItem = layers.get(i);
                    layers.set(i, layers.get(i + 1));
                    layers.set(i + 1, fromItem);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    CanvasEntity fromItem = layers.get(i);
                    layers.set(i, layers.get(i - 1));
                    layers.set(i - 1, fromItem);
                }
            }
        }

        class LayerViewHolder extends RecyclerView.ViewHolder {
            private ImageView ivThumbnail;
            private TextView tvThumbnailText;
            private TextView tvLayerName;
            private TextView tvLayerType;
            private ImageView ivMoveUp;
            private ImageView ivMoveDown;
            private ImageView ivTop;
            private ImageView ivBottom;
            private ImageView ivDelete;
            private ImageView ivDrag;
            private ImageView ivVisible;

            public LayerViewHolder(View itemView) {
                super(itemView);
                ivThumbnail = itemView.findViewById(R.id.iv_thumbnail);
                tvThumbnailText = itemView.findViewById(R.id.tv_thumbnail_text);
                tvLayerName = itemView.findViewById(R.id.tv_layer_name);
                tvLayerType = itemView.findViewById(R.id.tv_layer_type);
                ivMoveUp = itemView.findViewById(R.id.iv_move_up);
                ivMoveDown = itemView.findViewById(R.id.iv_move_down);
                ivTop = itemView.findViewById(R.id.iv_top);
                ivBottom = itemView.findViewById(R.id.iv_bottom);
                ivDelete = itemView.findViewById(R.id.iv_delete);
                ivDrag = itemView.findViewById(R.id.iv_drag);
                ivVisible = itemView.findViewById(R.id.iv_visible);
                
                // 设置背景和文字颜色
                itemView.setBackgroundColor(Color.TRANSPARENT);
                tvLayerName.setTextColor(Color.WHITE);
                tvLayerType.setTextColor(Color.parseColor("#BBBBBB"));
            }
            
            /**
             * Text layers show their content instead of an image, image and video layers with a
             * path load a server thumbnail, and any other case shows the unknown-file icon.
             */
            private void setupThumbnail(CanvasEntity layer) {
                GradientDrawable background = new GradientDrawable();
                background.setShape(GradientDrawable.RECTANGLE);
                background.setCornerRadius(4f);
                
                // 判断是否为文字类型
                boolean isTextLayer = "text".equals(layer.getType()) || layer.isIsText();
                
                // A layer counts as text if its type is "text" or its text flag is set, the same
                // test bind uses for the name and the label.
                if (isTextLayer) {
                    // 文字类型：显示文字
                    ivThumbnail.setVisibility(View.GONE);
                    tvThumbnailText.setVisibility(View.VISIBLE);
                    String text = layer.getContent();
                    tvThumbnailText.setText((text == null || text.isEmpty()) ? "" : text);
                } else {
                    // 非文字类型：显示图片（image 或 video）
                    ivThumbnail.setVisibility(View.VISIBLE);
                    tvThumbnailText.setVisibility(View.GONE);
                    
                    String path = layer.getPath();
                    boolean hasValidPath = (path != null && !path.isEmpty());
                    boolean isImageOrVideo = "image".equals(layer.getType()) || "video".equals(layer.getType());
                    
                    // A non-text layer with no path, or with a type that is neither image nor
                    // video, gets the grey unknown-file thumbnail and no network load.
                    if (!hasValidPath || !isImageOrVideo) {
                        background.setColor(Color.parseColor("#E0E0E0"));
                        ivThumbnail.setImageResource(R.mipmap.files_unknown);
                        ivThumbnail.setBackground(background);
                        return;
                    }
                    
                    String url = "";
                    if ("image".equals(layer.getType())) {
                        // The path is URL-encoded so it survives as a query parameter; images use
                        // the image endpoint and videos use the cover endpoint.
                        url = OkHttpHelper.getPrefix() + "/api/nas/image?path=" + URLEncoder.encode(path);
                    } else if ("video".equals(layer.getType())) {
                        url = OkHttpHelper.getPrefix() + "/api/codec/cover?path=" + URLEncoder.encode(path);
                    }
                    
                    // The same placeholder serves while loading and on failure.
                    Glide.with(getContext())
                            .load(url)
                            .placeholder(R.drawable.ic_image)
                            .error(R.drawable.ic_image)
                            .centerCrop()
                            .into(ivThumbnail);
                    ivThumbnail.setBackground(background);
                }
            }
            
            /**
             * A hidden layer shows the slashed eye at 80% opacity.
             */
            private void updateVisibleIcon(boolean isVisible) {
                if (isVisible) {
                        ivVisible.setImageResource(R.mipmap.i_eye);
                        ivVisible.setAlpha(1.0f);
                } else {
                        ivVisible.setImageResource(R.mipmap.i_eye_slash);
                        ivVisible.setAlpha(0.8f);
                }
            }

            /**
             * Listeners are set again on every bind and capture the layer object, so the view
             * model acts on that entity rather than on a row position.
             */
            public void bind(CanvasEntity layer, int position) {
                setupThumbnail(layer);
                
                Context context = itemView.getContext();

                // 设置图层名称和类型
                if ("text".equals(layer.getType()) || layer.isIsText()) {
                    tvLayerName.setText((layer.getContent() == null || layer.getContent().isEmpty()) ? context.getString(R.string.cut_video_layer_text) : layer.getContent());
                    tvLayerType.setText(R.string.cut_video_layer_text);
                } else if ("image".equals(layer.getType())) {
                    String path = layer.getPath();
                    if (path != null && !path.isEmpty()) {
                        // The name is the last path segment, e.g. "movies/trip/clip.mp4" gives
                        // "clip.mp4".
                        String[] parts = path.split("/");
                        tvLayerName.setText(parts[parts.length - 1]);
                    } else {
                        tvLayerName.setText(R.string.cut_video_layer_image);
                    }
                    tvLayerType.setText(R.string.cut_video_layer_image);
                } else {
                    String path = layer.getPath();
                    if (path != null && !path.isEmpty()) {
                        String[] parts = path.split("/");
                        tvLayerName.setText(parts[parts.length - 1]);
                    } else {
                        tvLayerName.setText(R.string.cut_video_layer_layer);
                    }
                    // Layers that are neither text nor image show their raw type string, e.g.
                    // "video", as the label.
                    tvLayerType.setText(layer.getType());
                }

                // 设置按钮状态
                ivMoveUp.setEnabled(position > 0);
                // The last row is the bottom layer, so move-down and to-bottom are disabled there,
                // just as move-up and to-top are on row 0, the top layer.
                ivMoveDown.setEnabled(position < layers.size() - 1);
                ivTop.setEnabled(position > 0);
                ivBottom.setEnabled(position < layers.size() - 1);

                // 设置按钮点击事件
                ivMoveUp.setOnClickListener(v -> {
                    // Each button changes the order in the view model and then rebuilds the
                    // reversed copy, which does not follow those changes by itself.
                    viewModel.moveLayerUp(layer);
                    updateLayers();
                });

                ivMoveDown.setOnClickListener(v -> {
                    viewModel.moveLayerDown(layer);
                    updateLayers();
                });

                ivTop.setOnClickListener(v -> {
                    viewModel.bringLayerToFront(layer);
                    updateLayers();
                });

                ivBottom.setOnClickListener(v -> {
                    viewModel.sendLayerToBack(layer);
                    updateLayers();
                });

                ivDelete.setOnClickListener(v -> {
                    viewModel.removeLayer(layer);
                    updateLayers();
                });
                
                // 设置显示/隐藏按钮
                updateVisibleIcon(layer.isVisible());
                ivVisible.setOnClickListener(v -> {
                    // 如果点击时可见，就隐藏；如果不可见，就显示
                    boolean shouldShow = !layer.isVisible();
                    // Only the icon is refreshed, not the list; the next state is read from the
                    // layer at click time.
                    viewModel.setLayerVisible(layer, shouldShow);
                    updateVisibleIcon(shouldShow);
                });
                
                // 设置拖拽排序（长按拖拽图标触发）
                if (ivDrag != null) {
                    // Long-pressing the handle is the only way to start a drag, so a row layout
                    // without the handle cannot be dragged.
                    ivDrag.setOnLongClickListener(v -> {
                        startDrag(this);
                        return true;
                    });
                }
            }
        }
    }
}
