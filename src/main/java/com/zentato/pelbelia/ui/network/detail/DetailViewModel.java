/*
 * Holds the item shown on the detail screen in an ObservableField, so setting it through
 * setDemoEntity notifies any data-bound view.
 */
package com.zentato.pelbelia.ui.network.detail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.zentato.pelbelia.entity.DemoEntity;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class DetailViewModel extends BaseViewModel {
    public ObservableField<DemoEntity.ItemsEntity> demoEntity = new ObservableField<>();

    public DetailViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field itself is gone after destroy, so setDemoEntity must not be called past this
        // point.
        demoEntity = null;
    }

    public void setDemoEntity(DemoEntity.ItemsEntity demoEntity) {
        this.demoEntity.set(demoEntity);
    }
}
