/*
 * Gives one ViewPager page its title and a click command, and reports that title back through the
 * parent ViewPagerViewModel's pageChangeEvent.
 */
package com.zentato.pelbelia.ui.viewpager.vm;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * des:ViewPager中每一个条目的ViewModel, 和RecyclerView、Listview的ItemViewModel没有区别，处理各自的逻辑
 */
public class ViewPagerItemViewModel extends ItemViewModel<ViewPagerViewModel> {
    //给ViewPager中每个条目绑定数据
    public String title;

    public ViewPagerItemViewModel(ViewPagerViewModel viewModel, String title) {
        super(viewModel);
        this.title = title;
    }

    //给ViewPager中每个条目的点击事件绑定命令
    public BindingCommand clickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The viewModel field comes from ItemViewModel. Clicking the second page publishes
            // "第2个页面" to anyone observing pageChangeEvent.
            viewModel.pageChangeEvent.setValue(title);
        }
    });
}
