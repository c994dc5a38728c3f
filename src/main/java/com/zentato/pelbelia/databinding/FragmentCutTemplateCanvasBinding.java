/*
 * Declares the binding type for the fragment_cut_template_canvas layout: public fields for five of
 * its views, a bindable CutTemplateCanvasViewModel and static inflate and bind factories. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and
 * casts the result to this type. Callers set the viewModel through the abstract setViewModel,
 * which a subclass implements to trigger a rebind.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateCanvasViewModel;

public abstract class FragmentCutTemplateCanvasBinding extends ViewDataBinding {

    /**
     * Read back by getViewModel. Subclasses assign it in setViewModel before scheduling the
     * rebind.
     */
    @Bindable
    protected CutTemplateCanvasViewModel mViewModel;
    @NonNull
    public final FrameLayout canvasContainer;
    @NonNull
    public final RelativeLayout canvasLayout;
    @NonNull
    public final ImageView canvasImage;
    @NonNull
    public final LinearLayout llSetting;
    @NonNull
    public final TextView mulAddTemplate;

    protected FragmentCutTemplateCanvasBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout canvasContainer, RelativeLayout canvasLayout, ImageView cutCanvasBackground
            , LinearLayout llSetting, TextView mulAddTemplate
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.canvasContainer = canvasContainer;
        this.canvasLayout = canvasLayout;
        // canvasImage is filled from the constructor parameter cutCanvasBackground. Subclasses
        // pass the view by position, so the argument order must match the parameter order.
        this.canvasImage = cutCanvasBackground;
        this.llSetting = llSetting;
        this.mulAddTemplate = mulAddTemplate;
    }

    /**
     * Implementations must store the model and request a rebind. This class only declares the
     * method.
     */
    public abstract void setViewModel(@Nullable CutTemplateCanvasViewModel viewModel);
    @Nullable
    public CutTemplateCanvasViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCutTemplateCanvasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent. The four-argument overload does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCutTemplateCanvasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root. The cast succeeds only if
        // the layout id resolves to a subclass of this type.
        return (FragmentCutTemplateCanvasBinding) ViewDataBinding.inflateInternal(inflater,R.layout.fragment_cut_template_canvas,root,attachToRoot,component);
    }

    @NonNull
    public static FragmentCutTemplateCanvasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCutTemplateCanvasBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // view to a hierarchy itself.
        return (FragmentCutTemplateCanvasBinding) ViewDataBinding.inflateInternal(inflater,R.layout.fragment_cut_template_canvas,null,false,component);
    }

    public static FragmentCutTemplateCanvasBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCutTemplateCanvasBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout instead of inflating a new one. The view
        // must come from fragment_cut_template_canvas for the cast to succeed.
        return (FragmentCutTemplateCanvasBinding)ViewDataBinding.bind(component, view, R.layout.fragment_cut_template_canvas);
    }
}
