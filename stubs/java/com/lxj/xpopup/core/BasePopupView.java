// Stands in for XPopup's com.lxj.xpopup.core.BasePopupView (library not served here): a popup that
// is added as a full-size view over the activity's decor view, holds the popup's own layout
// (getImplLayoutId) in a content frame, and runs the onCreate/beforeShow/onShow/onDismiss/onDestroy
// hooks.
// Back presses reach it through the activity's OnBackPressedDispatcher; a tap outside the content
// frame dismisses it when dismissOnTouchOutside is set; with autoOpenSoftInput its first text field
// gets the keyboard.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.enums.PopupStatus;

public abstract class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo;
    public PopupStatus popupStatus = PopupStatus.Dismiss;

    private ContentFrame contentFrame;
    private View implView;
    private boolean created;
    private OnBackPressedCallback backCallback;
    private LifecycleEventObserver lifecycleObserver;

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
    }

    /** The layout of the popup's content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Builds the content view; the default inflates getImplLayoutId(). */
    protected View createImplView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), parent, false);
    }

    /** Largest width of the content in px, 0 for no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Largest height of the content in px, 0 for no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Where the content frame sits in the full-size popup view. */
    protected LayoutParams getContentLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** Called once the popup is attached, before onShow, to place the content (attach popups). */
    protected void placeContent(FrameLayout content) {
    }

    /** Runs once after the content view has been added, before onCreate(). */
    protected void initPopupContent() {
    }

    /** Runs once, the first time the popup is shown (again after a destroy). */
    protected void onCreate() {
    }

    /** Runs every time the popup is about to show, after onCreate() the first time. */
    protected void beforeShow() {
    }

    /** Runs every time the popup has been shown. */
    protected void onShow() {
    }

    /** Runs every time the popup has been dismissed. */
    protected void onDismiss() {
    }

    /** Returns true when the popup handles back itself; false lets it dismiss (if set). */
    protected boolean onBackPressed() {
        return false;
    }

    /** Runs when the popup is destroyed (dismissed with isDestroyOnDismiss, or its activity ends). */
    public void onDestroy() {
    }

    /** Called with the soft keyboard's height when it changes; the stand-in does not track it. */
    protected void onKeyboardHeightChange(int keyboardHeight) {
    }

    public View getPopupImplView() {
        return implView;
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }

    public BasePopupView show() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || isShow()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        popupStatus = PopupStatus.Showing;
        boolean firstShow = !created;
        if (firstShow) {
            buildContent();
        }
        setBackgroundColor(Boolean.FALSE.equals(popupInfo.hasShadowBg) ? 0 : SHADOW_COLOR);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        watchActivity(activity);
        if (firstShow) {
            created = true;
            onCreate();
        }
        placeContent(contentFrame);
        beforeShow();
        popupStatus = PopupStatus.Show;
        onShow();
        if (Boolean.TRUE.equals(popupInfo.autoOpenSoftInput)) {
            openSoftInput();
        }
        return this;
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismiss || popupStatus == PopupStatus.Dismissing) {
            return;
        }
        popupStatus = PopupStatus.Dismissing;
        hideSoftInput();
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        popupStatus = PopupStatus.Dismiss;
        onDismiss();
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) {
            destroy();
        }
    }

    private void buildContent() {
        contentFrame = new ContentFrame(getContext());
        implView = createImplView(contentFrame);
        contentFrame.addView(implView);
        addView(contentFrame, getContentLayoutParams());
        initPopupContent();
    }

    private void destroy() {
        unwatchActivity();
        onDestroy();
        removeAllViews();
        contentFrame = null;
        implView = null;
        created = false;
    }

    private void watchActivity(Activity activity) {
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    handleBack();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        } else {
            setFocusableInTouchMode(true);
            requestFocus();
            setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    handleBack();
                    return true;
                }
                return keyCode == KeyEvent.KEYCODE_BACK;
            });
        }
        if (lifecycleObserver == null && activity instanceof LifecycleOwner) {
            final Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            lifecycleObserver = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dismiss();
                    if (created) {
                        destroy();
                    }
                }
            };
            lifecycle.addObserver(lifecycleObserver);
        }
    }

    private void unwatchActivity() {
        Activity activity = getActivity();
        if (lifecycleObserver != null && activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().removeObserver(lifecycleObserver);
        }
        lifecycleObserver = null;
    }

    private void handleBack() {
        if (onBackPressed()) {
            return;
        }
        if (popupInfo == null || !Boolean.FALSE.equals(popupInfo.isDismissOnBackPressed)) {
            dismiss();
        }
    }

    /** Focuses the content's first text field and opens the keyboard for it. */
    private void openSoftInput() {
        EditText editText = firstEditText(implView);
        if (editText != null) {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && contentFrame != null) {
            float x = event.getX();
            float y = event.getY();
            boolean outside = x < contentFrame.getLeft() || x > contentFrame.getRight()
                    || y < contentFrame.getTop() || y > contentFrame.getBottom();
            if (outside && (popupInfo == null || !Boolean.FALSE.equals(popupInfo.isDismissOnTouchOutside))) {
                dismiss();
            }
        }
        // The popup covers the activity: touches never reach the views under it.
        return true;
    }

    /** The frame holding the content, capped at getMaxWidth()/getMaxHeight(). */
    private class ContentFrame extends FrameLayout {
        ContentFrame(Context context) {
            super(context);
            setClickable(true);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(cap(widthMeasureSpec, getMaxWidth()), cap(heightMeasureSpec, getMaxHeight()));
        }

        private int cap(int spec, int max) {
            if (max <= 0) {
                return spec;
            }
            int mode = MeasureSpec.getMode(spec);
            int size = MeasureSpec.getSize(spec);
            if (mode == MeasureSpec.UNSPECIFIED || size > max) {
                return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
            return spec;
        }
    }
}
