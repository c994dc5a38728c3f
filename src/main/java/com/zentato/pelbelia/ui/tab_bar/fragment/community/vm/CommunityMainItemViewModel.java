/*
 * Turns one feed entry into observable text, icon and visibility fields for a data-bound row, and
 * builds a nested list of child view models for its images or its video. The constructor stores
 * the entry and calls updateItemInfo, which fills the fields and the forwarded block, picks the
 * inner layout manager by type, and rebuilds childItems. Each child's click comes back through
 * dispatchChildItemClick to handleChildItemClick. Images open a photo viewer over imageUrls,
 * anchored at the view given to setRvSecond, and videos start a player activity. The like command
 * changes the stored entry only after the server answers successfully. The parent view model's
 * activity is passed during construction and used on clicks, so it must be set before rows are
 * built.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.community.vm;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zentato.taotv.R;
import com.zentato.pelbelia.data.source.http.HttpManager;
import com.zentato.pelbelia.data.source.http.ResponseCallback;
import com.zentato.pelbelia.data.source.http.bean.LikeBean;
import com.zentato.pelbelia.data.source.http.bean.SquareBean;
import com.zentato.pelbelia.data.source.http.bean.SquareItem;
import com.zentato.pelbelia.ui.decoration.SpacesItemDecoration;
import com.zentato.pelbelia.utils.DateTimeUtil;
import com.zentato.pelbelia.utils.ToastUtils;
import com.wanglu.photoviewerlibrary.PhotoViewer;
import com.pelbelia.app.activity.VideoPlayerActivity;

import java.util.ArrayList;
import java.util.Arrays;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 社区列表的item的vm
 */
public class CommunityMainItemViewModel extends ItemViewModel<CommunityMainViewModel> {
    /**
     * Used only as the image container handed to PhotoViewer; it stays null until setRvSecond is
     * called, so image clicks should come after that.
     */
    private RecyclerView rvSecond;//Item内部多Item容器
    /**
     * Every display field is derived from this bean in updateItemInfo, and the like handler
     * changes its zan and likes values in place.
     */
    public ObservableField<SquareBean.DataDTO.ListDTO> listItem = new ObservableField<>();//数据的模型
    public ObservableField<String> avatar = new ObservableField<>("");
    public ObservableField<String> nicename = new ObservableField<>("");
    public ObservableField<String> timeRange = new ObservableField<>("");
    public ObservableField<String> describe = new ObservableField<>("");
    public ObservableField<String> look = new ObservableField<>("");
    public ObservableField<String> comments = new ObservableField<>("");
    public ObservableField<String> share = new ObservableField<>("");
    public ObservableField<String> likes = new ObservableField<>("");
    /**
     * Holds a drawable resource id that switches between the liked and the not-liked icon.
     */
    public ObservableInt zanIcon = new ObservableInt(R.mipmap.gc_icon_zan);
    public ObservableInt forwardVisibility = new ObservableInt(View.GONE);
    public ObservableField<SpannableStringBuilder> forwardText = new ObservableField<>();
    public ObservableInt forwardBgColor = new ObservableInt(R.color.transparent);
    public ObservableField<Integer> forwardIndex = new ObservableField<>(0);
    /**
     * Set through setChildlinBackgoundColor: a framed drawable for forwarded posts and transparent
     * otherwise.
     */
    public ObservableField<Drawable> childBackground = new ObservableField<>();
    //内部子Item布局管理器
    public ObservableField<RecyclerView.LayoutManager> layoutManager = new ObservableField<>();
    public ObservableField<RecyclerView.ItemDecoration> itemDecoration = new ObservableField<>();
    /**
     * Becomes GONE when updateItemInfo produces no children, so an empty inner list takes no
     * space.
     */
    public ObservableInt childVisibility = new ObservableInt(View.VISIBLE);
    //内部子Item集合
    public ObservableList<CommunityChildItemViewModel> childItems = new ObservableArrayList<>();
    //内部子Item
    public ItemBinding<CommunityChildItemViewModel> childItemBinding = ItemBinding.of(9, R.layout.item_community_child);
    /**
     * Holds every comma-separated piece of the imgs string and is rebuilt on each update, so for
     * type 1 a child's position is also its page in the photo viewer.
     */
    ArrayList<String> imageUrls = new ArrayList<>();

    //item使用的绑定命令
    public BindingCommand onAvatarClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //头像点击
        }
    });
    public BindingCommand onCommentClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //评论点击
        }
    });
    public BindingCommand onShareClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //分享点击
        }
    });
    /**
     * Sends the entry's id and user_id; on error it only shows the message, and on success it
     * flips zan and adjusts likes. Example: zan 0 and likes 5 become zan 1 and likes 6, with the
     * liked icon.
     */
    public BindingCommand onLikeClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //点赞点击
            HttpManager.getZentaToService().handleLike(listItem.get().getId(), listItem.get().getUser_id()).enqueue(new ResponseCallback<LikeBean>() {
                @Override
                protected void onError(String code, String message) {
                    ToastUtils.showShortToast(message);
                }

                @Override
                protected void onSuccess(LikeBean data) {
                    // The count is read before the toggle, so both branches adjust the same
                    // starting value.
                    int nowLikes = listItem.get().getLikes();
                    if (listItem.get().getZan() == 1) {
                        listItem.get().setZan(0);
                        listItem.get().setLikes(nowLikes - 1);
                        zanIcon.set(R.mipmap.gc_icon_zan);
                    } else {
                        listItem.get().setZan(1);
                        listItem.get().setLikes(nowLikes + 1);
                        zanIcon.set(R.mipmap.gc_icon_zaned);
                    }
                    Log.i("handleLike", new Gson().toJson(listItem.get()));
                    // The bean's fields are not observable, so the likes text has to be set again
                    // for the row to show the new count.
                    likes.set(String.valueOf(listItem.get().getLikes()));//更新点赞数
                }
            });

        }
    });

    /**
     * The bean is stored before updateItemInfo runs, because updateItemInfo returns at once when
     * listItem is null.
     */
    public CommunityMainItemViewModel(CommunityMainViewModel viewModel, SquareBean.DataDTO.ListDTO bean) {
        super(viewModel);
        //给被观察者赋值
        listItem.set(bean);
        //处理单个item的显示
        updateItemInfo();

    }

    //设置列表Item的背景颜色
    public void setChildlinBackgoundColor(int color) {
        // Despite the name, the argument is any resource id that ContextCompat.getDrawable
        // accepts; callers pass both a drawable and a color id. The parent's activity is used as
        // the context.
        childBackground.set(ContextCompat.getDrawable(viewModel.getActivity(), color));
    }

    public void setRvSecond(RecyclerView rvSecond) {
        this.rvSecond = rvSecond;
    }

    //更新单个item信息
    public void updateItemInfo() {
        // Without an entry, every field keeps its previous value.
        if (listItem.get() == null) {
            return;
        }
        nicename.set(listItem.get().getNicename());
        timeRange.set(DateTimeUtil.getTimeRange(viewModel.getActivity(), listItem.get().getCreated()));
        describe.set(listItem.get().getDescribe());
        look.set(String.valueOf(listItem.get().getLook()));
        comments.set(String.valueOf(listItem.get().getComments()));
        share.set(String.valueOf(listItem.get().getShare()));
        likes.set(String.valueOf(listItem.get().getLikes()));
        // A null avatar leaves the field at its previous value, which starts as an empty string.
        if (listItem.get().getAvatar() != null) {
            avatar.set(listItem.get().getAvatar());
        }
        if (listItem.get().getZan() == 1) {
            zanIcon.set(R.mipmap.gc_icon_zaned);//显示已点赞
        } else {
            zanIcon.set(R.mipmap.gc_icon_zan);//显示未点赞
        }
        // When forward is 1, the forwarded block reads "@name:describe", with only the "@name"
        // part colored.
        if (listItem.get().getForward() == 1) {
            //显示转发状态
            forwardVisibility.set(View.VISIBLE);
            //设置forward内容，并设置背景，字体颜色
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            String atColor = "@" + listItem.get().getForward_nicename();
            spannableStringBuilder.append(setSpan(atColor, viewModel.getApplication().getResources().getColor(R.color.color_F3C769)));
            spannableStringBuilder.append(":").append(listItem.get().getForward_describe());
            forwardText.set(spannableStringBuilder);
            //设置转发背景
            setChildlinBackgoundColor(R.drawable.bg_community_main);
        } else {
            forwardVisibility.set(View.GONE);
            forwardBgColor.set(R.color.transparent);
            forwardIndex.set(0);
            setChildlinBackgoundColor(R.color.transparent);
        }

        //type标记，1是九宫格图，2是视频
        String imgs = listItem.get().getImgs().trim();
        String[] split = listItem.get().getImgs().split(",");//多图地址
        imageUrls.clear();
        imageUrls.addAll(Arrays.asList(split));//先把所有imageUrls集中起来，后面点击放大图用
        ArrayList<SquareItem> imageAndVideoDatas = new ArrayList<>();//图片和视频的集合
        // A video post gets exactly one child, which carries the cover image, the seconds value
        // and the video path.
        if (listItem.get().getType() == 2) {
            //type==2，是视频格式
            SquareItem squareItem = new SquareItem();//只需要将视频占在第一个位置
            squareItem.setType(listItem.get().getType());
            squareItem.setImgagePath(listItem.get().getCover());
            squareItem.setSecond(listItem.get().getSecond());
            squareItem.setVideoPath(listItem.get().getVideo());
            imageAndVideoDatas.add(squareItem);

            // Turning off vertical scrolling keeps the inner list from taking vertical drags away
            // from the outer feed.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(viewModel.getApplication()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            layoutManager.set(linearLayoutManager);
        } else if (listItem.get().getType() == 1 && imgs.length() > 0) {
            //type==1，是多图格式,九图
            for (String ss : split) {
                SquareItem squareItem = new SquareItem();//图片集合内按顺序加入
                squareItem.setType(listItem.get().getType());
                squareItem.setImgagePath(ss);
                imageAndVideoDatas.add(squareItem);
            }
            //列数取图片数与3中的较小值
            int count = Math.min(imageAndVideoDatas.size(), 3);
            //网格布局
            GridLayoutManager manager = new GridLayoutManager(viewModel.getApplication(), count != 0 ? count : 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            // Auto-measure lets the grid size itself to its rows inside the parent row.
            manager.setAutoMeasureEnabled(true);
            layoutManager.set(manager);
        } else {
            //无图
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(viewModel.getApplication()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            layoutManager.set(linearLayoutManager);
        }
        // Clearing before rebuilding keeps repeated updateItemInfo calls from duplicating
        // children.
        childItems.clear();
        for (int i = 0; i < imageAndVideoDatas.size(); i++) {
            // Each child receives its index and the total child count along with its data.
            CommunityChildItemViewModel communityChildItemViewModel2 = new CommunityChildItemViewModel(viewModel, i, imageAndVideoDatas.get(i), true, imageAndVideoDatas.size());
            communityChildItemViewModel2.setOnChildItemClickListener(new CommunityChildItemViewModel.OnChildItemClickListener() {
                @Override
                public void onChildItemClick(CommunityChildItemViewModel curViewModel, SquareItem item, int position) {
                    // Routes the child's click back to this row, whose imageUrls and rvSecond the
                    // handler needs.
                    dispatchChildItemClick(CommunityMainItemViewModel.this, curViewModel, item, position);
                }
            });
            childItems.add(communityChildItemViewModel2);
        }
        // The spacing decoration is created once and reused on later updates.
        if (itemDecoration.get() == null) {
            itemDecoration.set(new SpacesItemDecoration(7));
        }
        childVisibility.set(imageAndVideoDatas.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * A static bridge that forwards to the given row's private handler.
     */
    static void dispatchChildItemClick(CommunityMainItemViewModel holder, CommunityChildItemViewModel curViewModel, SquareItem item, int position) {
        holder.handleChildItemClick(curViewModel, item, position);
    }

    /**
     * For type 1, the viewer opens on all of imageUrls at the clicked position, and Glide loads
     * each page through the activity. Type 2 puts the video path in the "videoUrl" extra, and
     * overridePendingTransition(0, 0) starts the player without an animation. Other types are
     * ignored.
     */
    private void handleChildItemClick(CommunityChildItemViewModel curViewModel, SquareItem item, int position) {
        if (item.getType() == 1) {
            //点击的是图片
            PhotoViewer.INSTANCE.setData(imageUrls)
                    .setCurrentPage(position).setImgContainer(rvSecond)
                    .setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                        @Override
                        public void show(ImageView iv, String url) {
                            Glide.with(viewModel.getActivity()).load(url).into(iv);
                        }
                    }).start(viewModel.getActivity());
        } else if (item.getType() == 2) {
            //视频类型，跳转视频播放页面
            Intent intent = new Intent(viewModel.getActivity(), VideoPlayerActivity.class);
            intent.putExtra("videoUrl", item.getVideoPath());
            Log.i("handleChildItemClick", "item.getVideoPath()=" + item.getVideoPath());
            viewModel.getActivity().startActivity(intent);
            viewModel.getActivity().overridePendingTransition(0, 0);
        }
    }

    /**
     * Colors the whole string. The flags value of 0 is what setSpan receives for the span's
     * boundary behavior.
     */
    private SpannableString setSpan(String target, int color) {
        SpannableString spannableString = new SpannableString(target);
        spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(),
                0);
        return spannableString;
    }


}
