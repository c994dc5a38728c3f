/*
 * Base ViewModel that holds toolbar state in observable fields for a layout to bind: the title,
 * the right text with its colour and visibility, the left image visibility and the right icon.
 * Setters write those fields. Three BindingCommands route the back, right-text and right-icon
 * clicks to finish() and to two empty hooks that subclasses override.
 */
package com.zentato.pelbelia.ui.base.viewmodel;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zentato.taotv.R;

import java.util.logging.Logger;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * 描述　: Toolbar ViewModel实现类,实现左右图标点击监听
 */
public class ToolbarViewModel<M extends BaseModel> extends BaseViewModel<M> {
    public Logger logger = Logger.getLogger("zentato");

    // 当前ViewModel自身的引用
    public ToolbarViewModel self, toolbarViewModel;
    public ObservableField<String> titleText = new ObservableField<>("");
    public ObservableField<String> rightText = new ObservableField<>("更多");
    public ObservableInt leftImgVisible = new ObservableInt(View.VISIBLE);
    public ObservableInt rightTextVisible = new ObservableInt(View.GONE);
    /**
     * Starts as a colour resource id, and setRightTextColor stores whatever int the caller passes.
     */
    public ObservableInt rightTextColor = new ObservableInt(R.color.RGB_EEF8EC);
    public ObservableInt rightIconVisible = new ObservableInt(View.GONE);
    public ObservableField<Drawable> rightIconSrc = new ObservableField<>();
    public ObservableBoolean enabledFlag = new ObservableBoolean(false);


    public void setLeftImgVisible(int visibility) {
        leftImgVisible.set(visibility);
    }

    /**
     * Resolves the drawable against the Application context at call time, so resId must name a
     * drawable resource.
     */
    public void setRightIconSrc(int resId) {
        rightIconSrc.set(ContextCompat.getDrawable(getApplication(), resId));
    }

    public void setRightIconVisible(int visibility) {
        rightIconVisible.set(visibility);
    }

    public void setRightText(String s) {
        rightText.set(s);
    }

    public void setRightTextColor(int color) {
        rightTextColor.set(color);
    }

    public void setRightTextVisible(int visibility) {
        rightTextVisible.set(visibility);
    }

    public void setTitleText(String s) {
        titleText.set(s);
    }

    public ToolbarViewModel(@NonNull Application application) {
        // Delegates with a null model for subclasses that need no BaseModel.
        this(application, null);
    }
    public ToolbarViewModel(@NonNull Application application, M model) {
        super(application, model);
        self = toolbarViewModel = ToolbarViewModel.this;
    }

    /**
     * Empty hooks that a subclass overrides; rightTextCommand and rightIconCommand forward clicks
     * here.
     */
    protected void rightIconOnClick() {

    }

    protected void rightTextOnClick() {

    }

    //点击完成事件
    public final BindingCommand finishCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand rightTextCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            rightTextOnClick();
        }
    });

    public BindingCommand rightIconCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
                rightIconOnClick();
        }
    });

}
