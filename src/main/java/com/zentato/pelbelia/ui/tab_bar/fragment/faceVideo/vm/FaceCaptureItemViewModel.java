/*
 * Wraps one FaceRecord as a list item view model tied to its FaceCaptureViewModel, exposing the
 * record through an observable field for data binding.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.vm;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.zentato.pelbelia.entity.FaceRecord;

import me.goldze.mvvmhabit.base.ItemViewModel;

public class FaceCaptureItemViewModel extends ItemViewModel<FaceCaptureViewModel> {
    public ObservableField<FaceRecord> faceRecord = new ObservableField<>();

    public FaceCaptureItemViewModel(@NonNull FaceCaptureViewModel viewModel, FaceRecord faceRecord) {
        super(viewModel);
        this.faceRecord.set(faceRecord);
    }
}
