// Stands in for MVVMHabit (me.goldze.mvvmhabit): a command body that takes one argument.
package me.goldze.mvvmhabit.binding.command;

public interface BindingConsumer<T> {
    void call(T t);
}
