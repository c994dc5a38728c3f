/*
 * Holds the toolbar setup and the bound list for the face capture screen. setData wraps each
 * FaceRecord in a FaceCaptureItemViewModel and appends it to items, which itemBinding renders with
 * the item_face_capture layout.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.vm;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.FaceRecord;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;

import java.util.Iterator;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FaceCaptureViewModel extends ToolbarViewModel {
    private AppCompatActivity activity;

    public ObservableList<FaceCaptureItemViewModel> items = new ObservableArrayList<>();

    public ItemBinding<FaceCaptureItemViewModel> itemBinding = ItemBinding.of(9, R.layout.item_face_capture);

    public FaceCaptureViewModel(@NonNull Application application) {
        super(application);
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    /**
     * Reads the stored activity, so setActivity must be called first.
     */
    public void initToolbar() {
        setTitleText(getActivity().getString(R.string.home_face_video));
        setRightIconVisible(View.GONE);
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Appends without clearing: two calls with three records each leave six items. A null list
     * throws at iterator().
     */
    public void setData(List<FaceRecord> result){
        Iterator iterator = result.iterator();
        while(iterator.hasNext()) {
            FaceRecord item = (FaceRecord)iterator.next();
            FaceCaptureItemViewModel itemViewModel = new FaceCaptureItemViewModel(this, item);
            items.add(itemViewModel);
        }
    }

}
