/*
 * Keeps the row view models in an observable list rendered through item_network. Both pull
 * commands run requestNetWork, which fetches through RetrofitClient on an io thread instead of
 * using the repository, then clears the list on the main thread and adds one row per returned
 * item. Each row holds this view model as its parent and calls deleteItem and getItemPosition, so
 * the list is the only state they share.
 */
package com.zentato.pelbelia.ui.network;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.zentato.pelbelia.data.DemoRepository;
import com.zentato.pelbelia.data.source.http.service.DemoApiService;
import com.zentato.pelbelia.entity.DemoEntity;
import com.zentato.pelbelia.utils.RetrofitClient;
import com.zentato.taotv.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * View model of fragment_network: the items of the demo banner call (DemoApiService.demoGet). The
 * call has no pages, so pulling to refresh and to load more both replace the list with its answer.
 */
public class NetWorkViewModel extends BaseViewModel<DemoRepository> {

    public ObservableList<NetWorkItemViewModel> items = new ObservableArrayList<>();

    /**
     * Each row is bound to item_network under the same variable id that the screens use for their
     * view models.
     */
    public ItemBinding<NetWorkItemViewModel> itemBinding = ItemBinding.of(9, R.layout.item_network);

    public BindingCommand refreshCommand = new BindingCommand(() -> requestNetWork());

    public BindingCommand loadMoreCommand = new BindingCommand(() -> requestNetWork());

    public NetWorkViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);
    }

    private void requestNetWork() {
        addSubscribe(RetrofitClient.getInstance().create(DemoApiService.class).demoGet()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The list is cleared only on success, so a failed refresh keeps the old rows
                    // and only shows the error.
                    items.clear();
                    DemoEntity data = response.getData();
                    // Missing data or a missing item list leaves the list empty instead of
                    // failing.
                    if (data != null && data.getItems() != null) {
                        for (DemoEntity.ItemsEntity entity : data.getItems()) {
                            // The outer this is passed so each row's tap, long press and position
                            // reach back to this list.
                            items.add(new NetWorkItemViewModel(NetWorkViewModel.this, entity));
                        }
                    }
                }, throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    /** Removes one row (long press on it). */
    public void deleteItem(NetWorkItemViewModel item) {
        items.remove(item);
    }

    public int getItemPosition(NetWorkItemViewModel item) {
        return items.indexOf(item);
    }
}
