// Stands in for MVVMHabit (me.goldze.mvvmhabit): a command body that takes no argument.
package me.goldze.mvvmhabit.binding.command;

public interface BindingAction {
    void call();
}
