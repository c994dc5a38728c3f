// Stands in for MVVMHabit (me.goldze.mvvmhabit): the view model of one list item, holding the view
// model of the list (screen) it belongs to.
package me.goldze.mvvmhabit.base;

import androidx.annotation.NonNull;

public class ItemViewModel<VM extends BaseViewModel> {
    protected VM viewModel;

    public ItemViewModel(@NonNull VM viewModel) {
        this.viewModel = viewModel;
    }
}
