/*
 * View model for one entry in the community list, exposing observable fields for the item layout.
 * The constructor stores the SquareItem and builds a click command that forwards the item and its
 * position to an optional listener. It then calls updateItemInfo, which derives the time text, a
 * square image size, the layout type and the scale type from the item's type and the column count.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.community.vm;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zentato.pelbelia.app.AppApplication;
import com.zentato.pelbelia.data.source.http.bean.SquareItem;
import com.zentato.pelbelia.utils.DateTimeUtil;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.DensityUtils;
import me.goldze.mvvmhabit.utils.ScreenUtils;

public class CommunityChildItemViewModel extends ItemViewModel<CommunityMainViewModel> {

    public ObservableField<SquareItem> item = new ObservableField<>();

    public ObservableField<String> imagePath = new ObservableField<>("");
    public ObservableField<Integer> itemWidth = new ObservableField<>(0);
    public ObservableField<Integer> itemHeight = new ObservableField<>(0);

    /**
     * Both stay GONE unless a type-2 item is shown in a single column.
     */
    public ObservableField<Integer> firstVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> secondVisibility = new ObservableField<>(View.GONE);

    /**
     * FIT_CENTER remains only for type-1 single-column items; the other sized branches switch to
     * CENTER_CROP.
     */
    public ObservableField<ImageView.ScaleType> scaleType = new ObservableField<>(ImageView.ScaleType.FIT_CENTER);

    /**
     * 1, 2 or 3 depending on the branch taken in updateItemInfo. It keeps 1 when no branch
     * matches.
     */
    public ObservableInt layoutType = new ObservableInt(1);

    public ObservableField<String> timeText = new ObservableField<>("");



    private boolean rowFlag = false;
    private final Context appContext;

    /**
     * 1 selects the single-column branches and values above 1 select the grid branch. Zero or
     * negative values match neither.
     */
    private int columnCount = 0;

    public BindingCommand itemClickCommand;

    private int position = 0;


    private OnChildItemClickListener childItemClickListener;
    public interface OnChildItemClickListener{
        void onChildItemClick(CommunityChildItemViewModel viewModel,SquareItem entity, int subItemPosition);
    }

    public void setOnChildItemClickListener(OnChildItemClickListener listener) {
        // A null listener is ignored, so an existing listener cannot be cleared this way.
        if (listener != null) {
            this.childItemClickListener = listener;
        }
    }

    public CommunityChildItemViewModel(CommunityMainViewModel viewModel, int position, SquareItem itemEntity, boolean rowFlag, int columnCount) {

        super(viewModel);
        this.rowFlag = rowFlag;
        this.position = position;
        item.set(itemEntity);
        appContext = AppApplication.getMyContext();
        this.columnCount = columnCount;

        itemClickCommand = new BindingCommand<>( new BindingAction(){
            @Override
            public void call() {
                // Clicks are ignored while the item is empty. With no listener set, a click does
                // nothing.
                if (item.get() == null) {
                    Log.i("CommunityChildItemViewModel", "itemOnClickCommand: entity为null，无法处理点击事件");
                    return;
                }
                if (childItemClickListener != null) {
                    childItemClickListener.onChildItemClick(CommunityChildItemViewModel.this, item.get(), position);
                }
            }
        });

        // 初始化子项信息
        updateItemInfo();
    }

    /**
     * 更新item信息
     */
    public void updateItemInfo() {
        // With no item, every field keeps its default value, including an empty image path.
        if (item.get() == null) {
            return;
        }

        // 更新时间文本
        String formattedTime = DateTimeUtil.timeStampDhms(item.get().getSecond() * 1000L);
        timeText.set(formattedTime);

        if ((item.get().getType() == 1) && columnCount == 1) {
            // Square side is (screen width - 70dp) / 3 - 5dp with integer division. For a 1080px
            // screen at density 3: (1080 - 210) / 3 = 290, and 290 - 15 = 275px.
            int itemWidthVal = (ScreenUtils.getScreenWidth(appContext) - DensityUtils.dp2px(appContext, 70)) / 3 - DensityUtils.dp2px(appContext, 5);
            itemWidth.set(itemWidthVal);
            itemHeight.set(itemWidthVal);
            layoutType.set(1);

        } else if (item.get().getType() == 2 && columnCount == 1) {
            // Type 2 in a single column shows both extra views and crops the image to the same
            // square size.
            firstVisibility.set(View.VISIBLE);
            secondVisibility.set(View.VISIBLE);
            layoutType.set(2);
            int itemWidthVal = (ScreenUtils.getScreenWidth(appContext) - DensityUtils.dp2px(appContext, 70)) / 3 - DensityUtils.dp2px(appContext, 5);
            Log.i("loadImage","itemWidth:"+itemWidthVal);
            itemWidth.set(itemWidthVal);
            itemHeight.set(itemWidthVal);
            scaleType.set(ImageView.ScaleType.CENTER_CROP);

        } else if ((item.get().getType() == 1) && columnCount > 1) {
            // Type 1 in a multi-column grid uses the same square size with cropping. Type 2 with
            // several columns matches no branch, so its size stays 0.
            int itemWidthVal = (ScreenUtils.getScreenWidth(appContext) - DensityUtils.dp2px(appContext, 70)) / 3 - DensityUtils.dp2px(appContext, 5);
            itemWidth.set(itemWidthVal);
            itemHeight.set(itemWidthVal);
            scaleType.set(ImageView.ScaleType.CENTER_CROP);

            layoutType.set(3);
        }

        // 更新图片路径
        imagePath.set(item.get().getImgagePath());
    }
}
