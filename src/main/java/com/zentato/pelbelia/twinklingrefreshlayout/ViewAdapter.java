/*
 * Installs one listener on the refresh layout that turns a pull-down into onRefreshCommand and a
 * pull-up into onLoadMoreCommand. Either command may be null, and then that gesture runs only the
 * adapter's default handling.
 */
package com.zentato.pelbelia.twinklingrefreshlayout;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Binding adapter of TwinklingRefreshLayout (attributes onRefreshCommand / onLoadMoreCommand):
 * a pull-down runs the refresh command, a pull-up the load-more command.
 */
public class ViewAdapter {

    public static void onRefreshAndLoadMoreCommand(TwinklingRefreshLayout layout, final BindingCommand onRefreshCommand,
                                                   final BindingCommand onLoadMoreCommand) {
        layout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The super call runs the adapter's default before the command. Nothing here ends
                // the refresh or load-more animation, so whatever the command triggers has to end
                // it on the layout.
                super.onRefresh(refreshLayout);
                if (onRefreshCommand != null) {
                    onRefreshCommand.execute();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (onLoadMoreCommand != null) {
                    onLoadMoreCommand.execute();
                }
            }
        });
    }
}
