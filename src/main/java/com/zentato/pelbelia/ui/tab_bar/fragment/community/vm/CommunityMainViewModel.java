/*
 * A paged feed view model whose list of row view models is bound to item_community_main. The
 * refresh command resets the page to 1 and clears the list, and the load-more command advances the
 * page. Both then call requestNetWork, which shows a waiting dialog, fetches that page, appends
 * one row view model per entry, and dismisses the dialog. Both events fire after success and after
 * failure. A failed load of a later page moves the counter back, so the next load-more asks for
 * the same page again. setActivity must be called before any request, because the dialog and every
 * row use getActivity.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.community.vm;

import android.app.Application;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.zentato.taotv.R;
import com.zentato.pelbelia.data.source.http.HttpManager;
import com.zentato.pelbelia.data.source.http.ResponseCallback;
import com.zentato.pelbelia.data.source.http.bean.SquareBean;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

//社区界面主页面的vm,包含刷新和加载更多
public class CommunityMainViewModel extends ToolbarViewModel {
    /**
     * Set only through setActivity; the dialog and every row view model use it as their context
     * and to start activities.
     */
    private AppCompatActivity activity;
    //封装了一个UC类，里面包含所有的UI改变的观察者
    public UIChangeObservable uiChangeObservable = new UIChangeObservable();
    //用于存放item的项
    public ObservableList<CommunityMainItemViewModel> items = new ObservableArrayList<>();
    //定义了一个变量itemBinding,里面包含ItemView
    //里面填充布局
    public ItemBinding<CommunityMainItemViewModel> itemBinding = ItemBinding.of(9, R.layout.item_community_main);
    /**
     * The 1-based number of the page most recently asked for.
     */
    private int page = 1;

    public CommunityMainViewModel(Application application) {
        super(application);
    }

    //界面刷新操作回调
    public BindingCommand refreshCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Clearing before the request leaves the list empty until the first page arrives.
            page = 1;
            //将items清空、重新请求接口、重新数据填充
            items.clear();
            requestNetWork();
        }
    });

    //界面加载更多的回调
    public BindingCommand loadMoreCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            //加载更多的逻辑
            page += 1;
            requestNetWork();
        }
    });

    public void initToolbar() {
    }

    //封装一个界面发生改变的观察者
    public class UIChangeObservable {
        //界面刷新完成的观察者
        public SingleLiveEvent refreshFinishEvent = new SingleLiveEvent<>();
        //列表有数据更新的观察者
        public SingleLiveEvent listChangedEvent = new SingleLiveEvent<>();
    }

    //请求网络
    public void requestNetWork() {
        // The dialog can be cancelled by the user; the callback dismisses it either way.
        WaitDialog.show(activity, getApplication().getString(R.string.toast_please_waiting)).setCancelable(true);
        // The captured value lets the callback tell whether page still refers to this request.
        // Example: if page 3 fails while page is still 3, page returns to 2, but after a refresh
        // has reset page to 1 it is left alone.
        final int requestedPage = page;
        HttpManager.getZentaToService().getSquareList(page, 0, 0).enqueue(new ResponseCallback<SquareBean>() {
            @Override
            protected void onError(String code, String message) {
                Log.e("GET_SQUARE_LIST", message);
                // The first page is never rolled back, so page stays at 1 or above.
                if (requestedPage > 1 && page == requestedPage) {
                    page = requestedPage - 1;
                }
                WaitDialog.dismiss();
                // Both events fire on failure too, so the screen can stop its refresh and loading
                // indicators.
                uiChangeObservable.listChangedEvent.call();
                uiChangeObservable.refreshFinishEvent.call();
            }

            @Override
            protected void onSuccess(SquareBean data) {
                List<SquareBean.DataDTO.ListDTO> list = data.getData().getList();
                // The list is also cleared when the server reports page 1, not only on refresh.
                if (data.getData().getCurrent_page() == 1) {
                    items.clear();
                }
                //遍历数据，填充items
                for (int i = 0; i < list.size(); i++) {
                    //添加item
                    CommunityMainItemViewModel communityMainItemViewModel = new CommunityMainItemViewModel(CommunityMainViewModel.this, list.get(i));
                    // Rows are appended in the order the server returns them, after any rows
                    // already shown.
                    items.add(communityMainItemViewModel);
                }
                WaitDialog.dismiss();
                uiChangeObservable.listChangedEvent.call();
                uiChangeObservable.refreshFinishEvent.call();
            }
        });
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }
}
