// Stands in for MVVMHabit (me.goldze.mvvmhabit): the base of a view model's data layer (model);
// onCleared is called when its view model is cleared.
package me.goldze.mvvmhabit.base;

public class BaseModel {
    public BaseModel() {
    }

    /** Releases what the model holds; called from BaseViewModel.onCleared. */
    public void onCleared() {
    }
}
