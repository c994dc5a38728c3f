/*
 * A lazily created singleton factory that builds the two supported view models, giving each the
 * same Application and the repository from Injection. destroyInstance drops the singleton, so the
 * next getInstance call builds a new factory and fetches the repository again.
 */
package com.zentato.pelbelia.app;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zentato.pelbelia.data.DemoRepository;
import com.zentato.pelbelia.ui.login.LoginViewModel;
import com.zentato.pelbelia.ui.network.NetWorkViewModel;

public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    @SuppressLint("StaticFieldLeak")
    private static volatile AppViewModelFactory INSTANCE;

    private final Application application;
    private final DemoRepository demoRepository;

    public static AppViewModelFactory getInstance(Application application) {

        // Double-checked locking: the volatile field makes a fully built factory visible to other
        // threads, and the second null check stops two threads from both constructing one.
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    // Only the first caller's application is kept; later arguments are ignored
                    // until destroyInstance is called.
                    INSTANCE = new AppViewModelFactory(application, Injection.provideDemoRepository());
                }
            }
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }

    private AppViewModelFactory(Application application, DemoRepository repository) {
        this.application = application;
        this.demoRepository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        //noinspection unchecked
        if (modelClass.isAssignableFrom(NetWorkViewModel.class)) {
            return (T) new NetWorkViewModel(application, demoRepository);
        }

        //noinspection unchecked
        if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            return (T) new LoginViewModel(application, demoRepository);
        }

        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }

}
