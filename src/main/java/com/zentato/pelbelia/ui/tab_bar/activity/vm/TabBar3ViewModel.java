/*
 * Backs a tab page whose tabs are server-supplied categories and whose list shows the scenes of
 * the selected category. initTabLayout requests the categories, adds one custom tab per entry and
 * listens for selection. A selection maps the tab back to a category type and calls
 * getNewIdeaSceneList, which clears ideaItems, requests that type's scenes and rebuilds the list.
 * requestNetWork repeats the request for the stored selectedType behind a wait dialog. Each scene
 * request takes a new sequence number, so only the latest response changes the list and fires the
 * refresh events.
 */
package com.zentato.pelbelia.ui.tab_bar.activity.vm;

import android.app.Application;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.zentato.taotv.R;
import com.zentato.pelbelia.data.source.http.HttpManager;
import com.zentato.pelbelia.data.source.http.ResponseCallback;
import com.zentato.pelbelia.data.source.http.bean.NewIdeaSceneBean;
import com.zentato.pelbelia.data.source.http.bean.NewIdeaTypeBean;
import com.zentato.pelbelia.utils.LanguageUtils;
import com.zentato.pelbelia.utils.ToastUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TabBar3ViewModel extends BaseViewModel {
    private AppCompatActivity activity;
    /**
     * Category type sent with scene requests. It is 0 until a tab is selected, then holds either a
     * type read from typeData or, when no title matches, the tab position.
     */
    private int selectedType = 0;//选项卡类型
    public UIChangeObservable uiChangeObservable = new UIChangeObservable();
    public ObservableList<TabBar3ItemViewModel> ideaItems = new ObservableArrayList<>();
    public ItemBinding<TabBar3ItemViewModel> itemBinding = ItemBinding.of(9, R.layout.item_tab_bar_3_list);
    public ObservableBoolean isEmpty = new ObservableBoolean(false);//列表是否为空
    /**
     * Incremented by every scene request; callbacks compare the value they captured with it to
     * drop responses that a newer request has overtaken.
     */
    private int sceneRequestSeq = 0;

    /**
     * Both events fire together at the end of each scene request that is still current, whether it
     * succeeded or failed; loadMoreFiles fires only refreshCompleteEvent.
     */
    public class UIChangeObservable {
        public SingleLiveEvent refreshEvent = new SingleLiveEvent();//数据来到
        public SingleLiveEvent refreshCompleteEvent = new SingleLiveEvent();//刷新加载结束
    }

    public BindingCommand requestCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //请求网络
            requestNetWork();
        }
    });
    public BindingCommand loadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //加载更多
            loadMoreFiles();
        }
    });

    public TabBar3ViewModel(Application application) {
        super(application);
    }
    /**
     * Requests the scenes of one category and replaces ideaItems with them. The list is cleared
     * before the call, so it is empty while the request is pending and stays empty on failure.
     * Example: selecting type 3 and then type 5 quickly gives seq 1 and seq 2; if the type 3 reply
     * arrives last, 1 != 2 and it is ignored, so the type 5 items remain.
     */
    private void getNewIdeaSceneList(int type){
        final int seq = ++sceneRequestSeq;
        //清空原recyclerView的itemBinding数据
        ideaItems.clear();
        HttpManager.getZentaToService().getNewIdeaSceneList(type).enqueue(new ResponseCallback<NewIdeaSceneBean>() {
            @Override
            protected void onError(String errorCode, String errorMessage) {
                // A stale failure must not show a toast, signal completion or dismiss the dialog
                // for the newer request that is still in flight.
                if (seq != sceneRequestSeq) return;
                ToastUtils.showShort(errorMessage);
                uiChangeObservable.refreshCompleteEvent.call();
                uiChangeObservable.refreshEvent.call();
                WaitDialog.dismiss();
            }

            @Override
            protected void onSuccess(NewIdeaSceneBean response) {
                if (seq != sceneRequestSeq) return;
                Log.i("TabBar3ViewModel"," -getNewIdeaSceneList-response="+new Gson().toJson(response.getData()));
                //全部设置新数据
                isEmpty.set(response.getData().getList().isEmpty());
                for (NewIdeaSceneBean.DataDTO.ListDTO listDTO : response.getData().getList()) {
                    // Each item gets this view model as its parent, together with its scene entry.
                    TabBar3ItemViewModel item = new TabBar3ItemViewModel(TabBar3ViewModel.this,listDTO);
                    ideaItems.add(item);
                }
                //发送刷新事件,更新UI组件
                uiChangeObservable.refreshCompleteEvent.call();
                uiChangeObservable.refreshEvent.call();
                WaitDialog.dismiss();
            }
        });
    }
    /**
     * No further page is requested; this only fires refreshCompleteEvent.
     */
    private void loadMoreFiles() {
        //加载更多结束
        uiChangeObservable.refreshCompleteEvent.call();

    }
    public AppCompatActivity getActivity() {
        return activity;
    }

    /**
     * Fills tabLayout from the category request and installs the selection listener. The listener
     * is added at once, before the response arrives, while the tabs are only added inside the
     * callback. Selection handling reads typeData, which the callback sets.
     */
    public void initTabLayout(TabLayout tabLayout) {
        HttpManager.getZentaToService().getNewIdeaTypeList().enqueue(new ResponseCallback<NewIdeaTypeBean>() {
            @Override
            protected void onError(String errorCode, String errorMessage) {
                ToastUtils.showShort(errorMessage);

            }
            @Override
            protected void onSuccess(NewIdeaTypeBean response) {
                Log.i("TabBar3ViewModel"," --size="+new Gson().toJson(response.getData().getList()));
                // Stored before any tab is added, so the selection listener, which matches tab
                // titles against this list, can find the entries.
                typeData = response.getData();
                // Only the first tab added starts in the selected style; every later tab gets the
                // unselected style.
                boolean isFirst = true;//第一个需要设置成默认样式
                //设置分类列表
                for (NewIdeaTypeBean.DataDTO.ListDTO listDTO : response.getData().getList()) {
                    Log.i("TabBar3ViewModel"," --listDTO="+new Gson().toJson(listDTO));
                    //1.创建Tab对象
                    TabLayout.Tab tab = tabLayout.newTab();
                    //2.创建tabLayout内的对象
                    View customView = LayoutInflater.from(getApplication()).inflate(R.layout.item_tab_custom, null);
                    //3.设置自定义视图
                    TextView tabTitle = customView.findViewById(R.id.tv_tab_title);
                    // The title language is chosen per tab, and the listener makes the same choice
                    // when it matches titles back to entries, so the two must stay in step.
                    boolean isCH = LanguageUtils.isChinese();
                    tabTitle.setText(isCH? listDTO.getName() : listDTO.getName_en());
                    //4.设置自定义视图的容器
                    tab.setCustomView(customView);
                    //5.将tab放入到TabLayout容器内
                    tabLayout.addTab(tab);

                    //6.刷新选中状态UI
                    updateTabStyle(tab, isFirst);
                    isFirst = false;
                }
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 选中时加粗并变色
                updateTabStyle(tab, true);
                //通过Position得到tab类型
                selectedType = tab.getPosition();
                TextView textView = (TextView) tab.getCustomView();
                for (NewIdeaTypeBean.DataDTO.ListDTO listDTO : typeData.getList()) {
                    boolean isCH = LanguageUtils.isChinese();
                    if(textView.getText().equals(isCH? listDTO.getName() : listDTO.getName_en())){
                        selectedType = listDTO.getType();
                        break;
                    }
                }
                Log.i("TabBar3ViewModel"," --onTabSelected-tab-Position"+selectedType+"  "+textView.getText());
                //请求对应类型的网络数据-分类数据
                getNewIdeaSceneList(selectedType);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 未选中时恢复默认样式
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    /**
     * Category response data; it stays null until the request in initTabLayout succeeds.
     */
    NewIdeaTypeBean.DataDTO typeData;
    /**
     * Both states use a 14sp size. Selected titles are bold with one text colour, and unselected
     * titles are regular with another. A tab without a custom view is left unchanged.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {

        View customView = tab.getCustomView();
        if (customView != null) {
            TextView tabTitle = customView.findViewById(R.id.tv_tab_title);
            if (isSelected) {
                tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tabTitle.setTextColor(Color.parseColor("#1C1C1C"));
                tabTitle.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tabTitle.setTextColor(Color.parseColor("#999999"));
                tabTitle.setTypeface(Typeface.DEFAULT);
            }
        }
    }


    //请求网络
    public void requestNetWork() {
        // The dialog can be cancelled, and whichever callback of the current request runs will
        // dismiss it.
        WaitDialog.show(activity, getApplication().getString(R.string.toast_please_waiting)).setCancelable(true);
        getNewIdeaSceneList(selectedType);
    }

    /**
     * The activity stored here is handed to the wait dialog in requestNetWork, so it needs to be
     * set before that call.
     */
    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }
}
