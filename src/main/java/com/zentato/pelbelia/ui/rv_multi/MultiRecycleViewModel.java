/*
 * Feeds a single RecyclerView with mixed rows. items holds the row view models, and itemBinding
 * picks each row's layout from its item type at bind time, so rows of different types can sit in
 * one list.
 */
package com.zentato.pelbelia.ui.rv_multi;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.zentato.taotv.R;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * View model of fragment_multi_rv: one list whose items take the layout of their item type
 * (item_multi_head, item_multi_rv_left, item_multi_rv_right).
 */
public class MultiRecycleViewModel extends BaseViewModel {

    public static final String TYPE_HEAD = "head";
    public static final String TYPE_LEFT = "left";
    public static final String TYPE_RIGHT = "right";

    public ObservableList<MultiItemViewModel> items = new ObservableArrayList<>();

    public ItemBinding<MultiItemViewModel> itemBinding = ItemBinding.of((binding, position, item) -> {
        // The type is compared with equals called on the constant, so a null type is harmless and,
        // like any unknown type, falls to the right-hand layout.
        Object type = item.getItemType();
        if (TYPE_HEAD.equals(type)) {
            binding.set(9, R.layout.item_multi_head);
        } else if (TYPE_LEFT.equals(type)) {
            binding.set(9, R.layout.item_multi_rv_left);
        } else {
            binding.set(9, R.layout.item_multi_rv_right);
        }
    });

    public MultiRecycleViewModel(@NonNull Application application) {
        super(application);
    }
}
