// Stands in for MVVMHabit (me.goldze.mvvmhabit): the set-up steps a BaseActivity/BaseFragment runs.
package me.goldze.mvvmhabit.base;

public interface IBaseView {
    /** Reads the arguments (intent extras or fragment arguments); runs first. */
    void initParam();

    /** Fills the screen once the binding and the view model are set. */
    void initData();

    /** Subscribes to the view model's events; runs after initData. */
    void initViewObservable();
}
