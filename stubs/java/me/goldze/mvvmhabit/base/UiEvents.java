// Stands in for MVVMHabit (me.goldze.mvvmhabit): the part BaseActivity and BaseFragment share, carrying out
// a view model's UI events (loading dialog, start an activity or a ContainerActivity fragment, finish, back).
package me.goldze.mvvmhabit.base;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

final class UiEvents {
    private UiEvents() {
    }

    /** Observes the view model's UI events with the owner's lifecycle and hands each to the screen's action. */
    static void observe(LifecycleOwner owner, BaseViewModel<?> viewModel, Consumer<String> showDialog, Runnable dismissDialog,
                        BiConsumer<Class<?>, Bundle> startActivity, BiConsumer<String, Bundle> startContainerActivity,
                        Runnable finish, Runnable onBackPressed) {
        BaseViewModel<?>.UIChangeLiveData uc = viewModel.getUC();
        uc.getShowDialogEvent().observe(owner, showDialog::accept);
        uc.getDismissDialogEvent().observe(owner, v -> dismissDialog.run());
        uc.getStartActivityEvent().observe(owner, (Map<String, Object> params) ->
                startActivity.accept((Class<?>) params.get(BaseViewModel.ParameterField.CLASS),
                        (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE)));
        uc.getStartContainerActivityEvent().observe(owner, (Map<String, Object> params) ->
                startContainerActivity.accept((String) params.get(BaseViewModel.ParameterField.CANONICAL_NAME),
                        (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE)));
        uc.getFinishEvent().observe(owner, v -> finish.run());
        uc.getOnBackPressedEvent().observe(owner, v -> onBackPressed.run());
    }
}
