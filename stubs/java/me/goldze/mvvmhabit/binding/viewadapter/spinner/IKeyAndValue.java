// Stands in for MVVMHabit (me.goldze.mvvmhabit): one choice of a bound Spinner: the text shown (key)
// and the value it stands for.
package me.goldze.mvvmhabit.binding.viewadapter.spinner;

public interface IKeyAndValue {
    String getKey();

    String getValue();
}
