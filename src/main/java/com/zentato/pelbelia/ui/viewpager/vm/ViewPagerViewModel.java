/*
 * Drives a ViewPager demo. The constructor fills items with three page view models, and
 * itemBinding tells the adapter to inflate each one with item_viewpager. pageTitles supplies tab
 * labels and pageChangeCommand shows a toast with the new index. pageChangeEvent is shared with
 * the items, whose click commands post their titles to it for the view to observe.
 */
package com.zentato.pelbelia.ui.viewpager.vm;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.zentato.taotv.R;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * des:ViewPager复杂样式演示
 */
public class ViewPagerViewModel extends BaseViewModel {

    //当前页事件
    public SingleLiveEvent<String> pageChangeEvent = new SingleLiveEvent<>();

    //给ViewPager绑定的数据集合
    public ObservableList<ViewPagerItemViewModel> items = new ObservableArrayList<>();

    //给ViewPager条目绑定布局
    public ItemBinding<ViewPagerItemViewModel> itemBinding = ItemBinding.of(9, R.layout.item_viewpager);

    /**
     * Field initializers such as pageTitles and pageChangeCommand have already run when the loop
     * below starts.
     */
    public ViewPagerViewModel(Application application) {
        super(application);
        //添加3个条目
        for (int i = 1; i <= 3; i++) {
            // The counter starts at 1, so the titles read "第1个页面" through "第3个页面".
            ViewPagerItemViewModel itemViewModel = new ViewPagerItemViewModel(this, "第" + i + "个页面");
            items.add(itemViewModel);
        }
    }

    //给ViewPager绑定标题对象
    public final BindingViewPagerAdapter.PageTitles<ViewPagerItemViewModel> pageTitles = new BindingViewPagerAdapter.PageTitles<ViewPagerItemViewModel>() {
        @Override
        public CharSequence getPageTitle(int position, ViewPagerItemViewModel item) {
            // Position is zero-based, so the first tab reads "条目0" while its item title says 第1个.
            return "条目" + position;
        }
    };

    //给ViewPager绑定切换的命令
    public BindingCommand<Integer> pageChangeCommand = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer index) {
            // The index is the selected page position passed in by the binding, e.g. 2 after
            // swiping to the last page.
            ToastUtils.showShort("ViewPager切换：" + index);
        }
    });
}
