package com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.vm;

import android.app.Application;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;

import java.util.Objects;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * Drives the keyboard management screen's toolbar: it keeps an activity used for strings and
 * colors, shows a title and a visible white save text on the right, and turns taps on that text
 * into a saveEvent. setActivity must be called before initToolbar or rightTextOnClick, since both
 * call getActivity() without a null check.
 */
public class KeyboardManageViewModel  extends ToolbarViewModel {
    private AppCompatActivity activity;
    /**
     * Observers of saveEvent get true when the tapped right text is the save string, otherwise
     * false.
     */
    public UIChangeObservable uiChangeObservable = new UIChangeObservable();
    public KeyboardManageViewModel(@NonNull Application application) {
        super(application);
    }
    public AppCompatActivity getActivity() {
        return activity;
    }

    public void initToolbar() {
        String title = getActivity().getString(R.string.kb_manage_title);
        setTitleText(title);
        String rightStr = getActivity().getString(R.string.public_save);
        setRightText(rightStr);
        int textColor = getActivity().getColor(R.color.white);
        setRightTextColor(textColor);

        setRightTextVisible(View.VISIBLE);
    }

    @Override
    protected void rightTextOnClick() {
        super.rightTextOnClick();
        Log.i("KeyboardManageViewModel","rightTextOnClick: ");
        // The current right text is compared with the save string, so if other code changes that
        // text, a tap posts false instead of true.
        if(Objects.equals(rightText.get(), getActivity().getString(R.string.public_save))){
            uiChangeObservable.saveEvent.setValue(true);
        }else{
            uiChangeObservable.saveEvent.setValue(false);
        }
    }
    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }
    /**
     * Holds the one-shot events the view observes.
     */
    public static class UIChangeObservable{
        public SingleLiveEvent<Boolean> saveEvent = new SingleLiveEvent<>();
    }
}
