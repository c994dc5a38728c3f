/*
 * Wraps one DemoEntity item for a row in the list owned by NetWorkViewModel. The item sits in an
 * observable field for the layout; a tap passes it as a parcelable through the parent's container
 * activity, while long presses and getPosition act on the parent's list.
 */
package com.zentato.pelbelia.ui.network;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.zentato.pelbelia.entity.DemoEntity;
import com.zentato.pelbelia.ui.network.detail.DetailFragment;
import com.zentato.taotv.R;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * One row of fragment_network: tapping opens DetailFragment with the item ("entity"), a long press
 * removes the row.
 */
public class NetWorkItemViewModel extends ItemViewModel<NetWorkViewModel> {

    public ObservableField<DemoEntity.ItemsEntity> entity = new ObservableField<>();

    /** Placeholder behind the image while it loads. */
    public Drawable bgColor;

    public BindingCommand onClickCommand = new BindingCommand(() -> {
        Bundle bundle = new Bundle();
        // The key entity is the name the detail screen must use to read the item back.
        bundle.putParcelable("entity", entity.get());
        viewModel.startContainerActivity(DetailFragment.class.getCanonicalName(), bundle);
    });

    public BindingCommand onLongClickCommand = new BindingCommand(() -> viewModel.deleteItem(this));

    public NetWorkItemViewModel(@NonNull NetWorkViewModel viewModel, DemoEntity.ItemsEntity entity) {
        super(viewModel);
        this.entity.set(entity);
        // The placeholder colour is resolved through the parent's Application, because a row has
        // no context of its own.
        bgColor = new ColorDrawable(ContextCompat.getColor(viewModel.getApplication(), R.color.white));
    }

    public int getPosition() {
        // Returns -1 once the row has been removed from the parent's list.
        return viewModel.getItemPosition(this);
    }
}
