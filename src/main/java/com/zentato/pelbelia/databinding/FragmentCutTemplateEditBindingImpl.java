/*
 * Connects the views of the cut-template edit screen to a CutTemplateEditViewModel through Android
 * data binding: observable fields of the view model drive texts, images, backgrounds, visibilities
 * and click commands, and text typed into the five title views flows back into titleText0 to
 * titleText4. Each observable is registered under a local id from 0 to 16, and its change callback
 * sets bit 1 << id in mDirtyFlags; setViewModel sets 0x20000 and invalidateAll sets 0x40000, and
 * every group of work also tests those two bits. executeBindings takes and clears the mask under
 * the object lock, rereads only the values whose bits are set, re-registers listeners on them, and
 * then writes the results to the views. An included toolbar binding is kept in step by passing it
 * the same view model, lifecycle owner, invalidations and binding passes.
 */
package com.zentato.pelbelia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateEditViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentCutTemplateEditBindingImpl extends FragmentCutTemplateEditBinding {

    /**
     * Describes the single include in the layout: root slot 0 holds layout_toolbar_clip_edit,
     * whose binding is placed in slot 35.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slots, 36 to 39, so
     * mapBindings still collects them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root LinearLayout in slot 0; it also hosts the included toolbar layout.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Clicking it runs viewModel.closeCommand; the command is set only when the view model changes
     * or on a full invalidation.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Shown while hasOpeningCredits is false and hidden (GONE) while it is true, the reverse of
     * the opening-credit detail views.
     */
    @NonNull
    private final View mboundView10;
    /**
     * Displays the image at openingCoverUrl and is visible only while hasOpeningCredits is true.
     */
    @NonNull
    private final ImageView mboundView11;
    /**
     * Visible only while hasOpeningCredits is false, alongside mboundView10.
     */
    @NonNull
    private final TextView mboundView12;
    /**
     * Visible only while hasOpeningCredits is true.
     */
    @NonNull
    private final TextView mboundView13;
    /**
     * Shows openingCreditsDuration and is visible only while hasOpeningCredits is true.
     */
    @NonNull
    private final TextView mboundView14;
    /**
     * Runs cropOpeningCommand on click; visible only while hasOpeningCredits is true.
     */
    @NonNull
    private final ImageView mboundView15;
    /**
     * Runs clearOpeningCommand on click; visible only while hasOpeningCredits is true.
     */
    @NonNull
    private final ImageView mboundView16;
    /**
     * Runs selectClosingVideoCommand on click; its visibility is not bound, so it stays as the
     * layout sets it.
     */
    @NonNull
    private final FrameLayout mboundView17;
    /**
     * Visible only while hasClosingCredits is false.
     */
    @NonNull
    private final View mboundView18;
    /**
     * Displays the image at closingCoverUrl and is visible only while hasClosingCredits is true.
     */
    @NonNull
    private final ImageView mboundView19;
    /**
     * Action text whose label and click command both depend on tabIndex: tab 0 gives the next-step
     * label with confirmTitleCommand, any other tab the save label with saveTemplateCommand.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * Visible only while hasClosingCredits is false, alongside mboundView18.
     */
    @NonNull
    private final TextView mboundView20;
    /**
     * Visible only while hasClosingCredits is true.
     */
    @NonNull
    private final TextView mboundView21;
    /**
     * Shows closingCreditsDuration and is visible only while hasClosingCredits is true.
     */
    @NonNull
    private final TextView mboundView22;
    /**
     * Runs cropClosingCommand on click; visible only while hasClosingCredits is true.
     */
    @NonNull
    private final ImageView mboundView23;
    /**
     * Runs clearClosingCommand on click; visible only while hasClosingCredits is true.
     */
    @NonNull
    private final ImageView mboundView24;
    /**
     * Runs increaseSimilarityCommand on click.
     */
    @NonNull
    private final ImageView mboundView25;
    /**
     * Shows similarityText, the value changed by the increase and decrease controls beside it.
     */
    @NonNull
    private final TextView mboundView26;
    /**
     * Runs decreaseSimilarityCommand on click.
     */
    @NonNull
    private final ImageView mboundView27;
    /**
     * Visible only when tabIndex is 1; for tab 0 or any other value it is GONE.
     */
    @NonNull
    private final LinearLayout mboundView28;
    /**
     * Visible only when tabIndex is 0, so at most one of this and mboundView28 shows at a time.
     */
    @NonNull
    private final LinearLayout mboundView3;
    /**
     * Runs selectFrontCoverCommand on click.
     */
    @NonNull
    private final FrameLayout mboundView4;
    /**
     * Visible only while hasFrontCover is false, the reverse of imageView0, mboundView7 and
     * mboundView8.
     */
    @NonNull
    private final TextView mboundView6;
    /**
     * Visible only while hasFrontCover is true.
     */
    @NonNull
    private final TextView mboundView7;
    /**
     * Runs clearFrontCoverCommand on click and is visible only while hasFrontCover is true.
     */
    @NonNull
    private final ImageView mboundView8;
    /**
     * Runs selectOpeningVideoCommand on click.
     */
    @NonNull
    private final FrameLayout mboundView9;
    /**
     * Binding of the included toolbar from slot 35; it receives the view model in executeBindings
     * and the lifecycle owner in setLifecycleOwner.
     */
    @NonNull
    private final LayoutToolbarClipEditBinding mboundView35;
    // Inverse Binding Event Handlers
    private InverseBindingListener titleView0androidTextAttrChanged = new InverseBindingListener() {
        // Called when the text of titleView0 changes: the current text is read and written into
        // viewModel.titleText0, so user edits reach the view model.
        @Override
        public void onChange() {
            // Inverse of viewModel.titleText0
            //         is viewModel.titleText0.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(titleView0);
            // localize variables for thread safety
            CutTemplateEditViewModel viewModel = mViewModel;
            // mViewModel is read once into a local and checked here, so a view model swapped or
            // cleared while the handler runs does not make the null checks and the write disagree.
            ObservableField<String> viewModelTitleText0 = null;
            boolean viewModelJavaLangObjectNull = false;


            // With no view model, or a null titleText0 field, the typed text is dropped and
            // nothing is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTitleText0 = viewModel.titleText0;

                boolean viewModelTitleText0JavaLangObjectNull = false;
                viewModelTitleText0JavaLangObjectNull = (viewModelTitleText0) != (null);
                if (viewModelTitleText0JavaLangObjectNull) {
                    // Setting the field fires onChangeViewModelTitleText0, which marks bit 0x8;
                    // the following pass writes the same text back, and
                    // TextViewBindingAdapter.setText skips views whose content already matches, so
                    // the edit does not loop.
                    viewModelTitleText0.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as for titleView0, from titleView1 into titleText1; the resulting change
     * marks bit 0x8000.
     */
    private InverseBindingListener titleView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.titleText1
            //         is viewModel.titleText1.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(titleView1);
            // localize variables for thread safety
            CutTemplateEditViewModel viewModel = mViewModel;
            // Locals start null and false so that a missing view model or field leaves the write
            // skipped.
            ObservableField<String> viewModelTitleText1 = null;
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The field is read at event time rather than cached, so after a view model swap
                // edits go to the new model without reinstalling the watcher.
                viewModelTitleText1 = viewModel.titleText1;

                boolean viewModelTitleText1JavaLangObjectNull = false;
                viewModelTitleText1JavaLangObjectNull = (viewModelTitleText1) != (null);
                if (viewModelTitleText1JavaLangObjectNull) {
                    viewModelTitleText1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back, from titleView2 into titleText2; the resulting change marks bit 0x4000.
     */
    private InverseBindingListener titleView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.titleText2
            //         is viewModel.titleText2.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(titleView2);
            // localize variables for thread safety
            CutTemplateEditViewModel viewModel = mViewModel;
            ObservableField<String> viewModelTitleText2 = null;
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The field is read at event time, so the current view model always receives the
                // edit.
                viewModelTitleText2 = viewModel.titleText2;

                boolean viewModelTitleText2JavaLangObjectNull = false;
                viewModelTitleText2JavaLangObjectNull = (viewModelTitleText2) != (null);
                if (viewModelTitleText2JavaLangObjectNull) {
                    viewModelTitleText2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back, from titleView3 into titleText3; the resulting change marks bit 0x200.
     */
    private InverseBindingListener titleView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.titleText3
            //         is viewModel.titleText3.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(titleView3);
            // localize variables for thread safety
            CutTemplateEditViewModel viewModel = mViewModel;
            ObservableField<String> viewModelTitleText3 = null;
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // A null titleText3 on the current view model causes the text to be ignored rather
                // than stored.
                viewModelTitleText3 = viewModel.titleText3;

                boolean viewModelTitleText3JavaLangObjectNull = false;
                viewModelTitleText3JavaLangObjectNull = (viewModelTitleText3) != (null);
                if (viewModelTitleText3JavaLangObjectNull) {
                    viewModelTitleText3.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back, from titleView4 into titleText4; the resulting change marks bit 0x80.
     */
    private InverseBindingListener titleView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.titleText4
            //         is viewModel.titleText4.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(titleView4);
            // localize variables for thread safety
            CutTemplateEditViewModel viewModel = mViewModel;
            ObservableField<String> viewModelTitleText4 = null;
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The field is read at event time, so the current view model always receives the
                // edit.
                viewModelTitleText4 = viewModel.titleText4;

                boolean viewModelTitleText4JavaLangObjectNull = false;
                viewModelTitleText4JavaLangObjectNull = (viewModelTitleText4) != (null);
                if (viewModelTitleText4JavaLangObjectNull) {
                    viewModelTitleText4.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x10000 mark the observables under local ids 0 to 16, 0x20000 a new view model
     * and 0x40000 a full invalidation; starting at -1 sets every bit until the constructor's
     * invalidateAll replaces it with 0x40000. All access is inside synchronized (this), so change
     * callbacks and the binding pass do not lose each other's bits.
     */
    private long mDirtyFlags = -1L;

    static {
        // The layout has 40 binding slots, matching the size passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        sIncludes.setIncludes
                (0
                        , new String[]{"layout_toolbar_clip_edit"}, new int[]{35}, new int[]{R.layout.layout_toolbar_clip_edit});
        // Slots 36 to 39 hold views that are referenced only by id; the private constructor hands
        // them to the base class.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.ll_bottom, 36);

        sViewsWithIds.put(R.id.scroll_view, 37);

        sViewsWithIds.put(R.id.ll_head, 38);

        sViewsWithIds.put(R.id.ll_preview_bottom, 39);

    }

    /**
     * mapBindings walks the inflated root and fills a 40-element array with the views and the
     * included binding at the slot indexes declared above; the private constructor then reads
     * fields out of that array.
     */
    public FragmentCutTemplateEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    /**
     * Passes the base class 17 observable slots, matching local ids 0 to 16 in onFieldChange, plus
     * the views it holds as fields: slots 30 to 34 become titleView0 to titleView4, slot 5
     * imageView0, slot 29 imageView1, followed by the id-only views in slots 36, 38, 39 and 37.
     */
    private FragmentCutTemplateEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 17
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[34]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.LinearLayout) bindings[36]
                , (android.widget.LinearLayout) bindings[38]
                , (android.widget.LinearLayout) bindings[39]
                , (android.widget.ScrollView) bindings[37]
        );
        // Each bound view's tag is reset to null once it has been picked out of the array, so the
        // tags are free for other use.
        this.titleView0.setTag(null);
        this.titleView1.setTag(null);
        this.titleView2.setTag(null);
        this.titleView3.setTag(null);
        this.titleView4.setTag(null);
        this.imageView0.setTag(null);
        this.imageView1.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.FrameLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.ImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.ImageView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        // The included toolbar binding comes from slot 35 and is registered as contained, so it is
        // treated as part of this binding.
        mboundView35 = (com.zentato.pelbelia.databinding.LayoutToolbarClipEditBinding) bindings[35];
        setContainedBinding(this.mboundView35);
        // setRootTag links the root view to this binding; invalidateAll then schedules the first
        // full pass, and that pass is the one that installs the title text watchers.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the whole mask with 0x40000 rather than OR-ing it in; since every group mask
     * includes 0x40000 (0x60001 is 0x40000 | 0x20000 | 0x1), the next pass recomputes everything,
     * and bit 0x40000 alone also installs the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40000L;
        }
        // The toolbar binding is invalidated as well, so both redraw in full on the next pass.
        mboundView35.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work pending if any bit of this binding's mask is set or the included toolbar
     * binding has work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView35.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 9, which it casts and passes to setViewModel; any other id returns
     * false so the caller knows it was not handled. A value of another type under id 9 fails the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateEditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the new view model (null is allowed) and sets bit 0x20000, which every group tests,
     * so the next pass rereads each field and moves the observable registrations to the new
     * object.
     */
    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        // Notifies listeners of variable 9 and schedules the pass; the views change only when
        // executeBindings runs.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner to the toolbar binding, so both follow the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView35.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings, and each slot
     * leads to a handler that sets its own dirty bit; an unknown slot returns false and marks
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHasFrontCover((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelOpeningCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelEditingTextIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelTitleText0((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelCurrentTab((androidx.databinding.ObservableInt) object, fieldId);
            case 5:
                return onChangeViewModelFrontCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeViewModelLogoUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelTitleText4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8:
                return onChangeViewModelFaceSimilarityText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9:
                return onChangeViewModelTitleText3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10:
                return onChangeViewModelHasClosingCredits((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11:
                return onChangeViewModelHasOpeningCredits((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12:
                return onChangeViewModelClosingCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13:
                return onChangeViewModelClosingDurationText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14:
                return onChangeViewModelTitleText2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15:
                return onChangeViewModelTitleText1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16:
                return onChangeViewModelOpeningDurationText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is the whole-value change that ObservableBoolean, ObservableInt and
     * ObservableField report on set; only that case marks bit 0x1 (slot 0), which drives the
     * visibility of imageView0 and mboundView6 to mboundView8.
     */
    private boolean onChangeViewModelHasFrontCover(androidx.databinding.ObservableBoolean ViewModelHasFrontCover, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x2 (slot 1), so the next pass reloads the opening cover image into mboundView11.
     */
    private boolean onChangeViewModelOpeningCoverUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelOpeningCoverUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x4 (slot 2), so the next pass recomputes which of the five title views gets the
     * selected background.
     */
    private boolean onChangeViewModelEditingTextIndex(androidx.databinding.ObservableInt ViewModelEditingTextIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x8 (slot 3), so the next pass resets the text of titleView0.
     */
    private boolean onChangeViewModelTitleText0(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText0, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x10 (slot 4), so the next pass recomputes mboundView2's label and command and the
     * visibility of mboundView3 and mboundView28.
     */
    private boolean onChangeViewModelCurrentTab(androidx.databinding.ObservableInt ViewModelCurrentTab, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x20 (slot 5), so the next pass reloads the front cover image in imageView0.
     */
    private boolean onChangeViewModelFrontCoverUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelFrontCoverUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x40 (slot 6), so the next pass reloads the logo image in imageView1.
     */
    private boolean onChangeViewModelLogoUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelLogoUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x80 (slot 7), so the next pass resets the text of titleView4.
     */
    private boolean onChangeViewModelTitleText4(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x100 (slot 8), so the next pass resets the text of mboundView26.
     */
    private boolean onChangeViewModelFaceSimilarityText(androidx.databinding.ObservableField<java.lang.String> ViewModelFaceSimilarityText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x200 (slot 9), so the next pass resets the text of titleView3.
     */
    private boolean onChangeViewModelTitleText3(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x400 (slot 10), so the next pass recomputes the visibility of mboundView18 to
     * mboundView24.
     */
    private boolean onChangeViewModelHasClosingCredits(androidx.databinding.ObservableBoolean ViewModelHasClosingCredits, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x800 (slot 11), so the next pass recomputes the visibility of mboundView10 to
     * mboundView16.
     */
    private boolean onChangeViewModelHasOpeningCredits(androidx.databinding.ObservableBoolean ViewModelHasOpeningCredits, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x1000 (slot 12), so the next pass reloads the closing cover image into
     * mboundView19.
     */
    private boolean onChangeViewModelClosingCoverUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelClosingCoverUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x2000 (slot 13), so the next pass resets the text of mboundView22.
     */
    private boolean onChangeViewModelClosingDurationText(androidx.databinding.ObservableField<java.lang.String> ViewModelClosingDurationText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x4000 (slot 14), so the next pass resets the text of titleView2.
     */
    private boolean onChangeViewModelTitleText2(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x8000 (slot 15), so the next pass resets the text of titleView1.
     */
    private boolean onChangeViewModelTitleText1(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x10000 (slot 16), so the next pass resets the text of mboundView14.
     */
    private boolean onChangeViewModelOpeningDurationText(androidx.databinding.ObservableField<java.lang.String> ViewModelOpeningDurationText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: it first reads from the view model every value whose group bit is set,
     * then writes to the views, using the same masks so a view is touched only when its source was
     * reread.
     */
    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock; a change arriving during the pass sets a
        // fresh bit for the next pass instead of being wiped at the end of this one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once so the whole pass works against one object, even if
        // setViewModel runs meanwhile.
        CutTemplateEditViewModel viewModel = mViewModel;
        BindingCommand viewModelEditTitleText0 = null;
        BindingCommand viewModelEditTitleText1 = null;
        BindingCommand viewModelEditTitleText2 = null;
        BindingCommand viewModelEditTitleText3 = null;
        BindingCommand viewModelEditTitleText4 = null;
        BindingCommand viewModelClose = null;
        BindingCommand viewModelCropOpening = null;
        BindingCommand viewModelClearOpening = null;
        BindingCommand viewModelSelectOpening = null;
        BindingCommand viewModelCropClosing = null;
        BindingCommand viewModelClearClosing = null;
        BindingCommand viewModelSelectClosing = null;
        BindingCommand viewModelSelectLogo = null;
        BindingCommand viewModelIncreaseFaceSimilarity = null;
        BindingCommand viewModelDecreaseFaceSimilarity = null;
        BindingCommand viewModelSelectFrontCover = null;
        BindingCommand viewModelClearFrontCover = null;
        Drawable viewModelEditingTextIndexInt0Drawable = null;
        Drawable viewModelEditingTextIndexInt1Drawable = null;
        Drawable viewModelEditingTextIndexInt2Drawable = null;
        Drawable viewModelEditingTextIndexInt3Drawable = null;
        Drawable viewModelEditingTextIndexInt4Drawable = null;
        String viewModelTitleText0Get = null;
        String viewModelTitleText1Get = null;
        String viewModelTitleText2Get = null;
        String viewModelTitleText3Get = null;
        String viewModelTitleText4Get = null;
        String viewModelOpeningCoverUrlGet = null;
        String viewModelFrontCoverUrlGet = null;
        String viewModelLogoUrlGet = null;
        String viewModelFaceSimilarityTextGet = null;
        String viewModelClosingCoverUrlGet = null;
        String viewModelClosingDurationTextGet = null;
        String viewModelOpeningDurationTextGet = null;
        String viewModelCurrentTabText = null;
        boolean viewModelCurrentTabInt0 = false;
        int viewModelCurrentTabInt0ViewVISIBLEViewGONE = 0;
        int viewModelCurrentTabInt1ViewVISIBLEViewGONE = 0;
        int viewModelHasFrontCoverGetViewGONEViewVISIBLE = 0;
        int viewModelHasFrontCoverGetViewVISIBLEViewGONE = 0;
        int viewModelHasClosingCreditsViewGONEViewVISIBLE = 0;
        int viewModelHasClosingCreditsViewVISIBLEViewGONE = 0;
        int viewModelHasOpeningCreditsViewGONEViewVISIBLE = 0;
        int viewModelHasOpeningCreditsViewVISIBLEViewGONE = 0;

        // 0x7ffff covers all 19 bits a pass can start with; if none is set, every read is skipped
        // and only the toolbar binding is run.
        if ((dirtyFlags & 0x7ffffL) != 0) {

            // Example: after setViewModel the mask is 0x20000, and 0x20000 & 0x60001 is nonzero,
            // so this group runs; a change that marks only 0x2 skips it.
            if ((dirtyFlags & 0x60001L) != 0) {
                ObservableBoolean viewModelHasFrontCover = null;
                if (viewModel != null) {
                    // read viewModel.hasFrontCover
                    viewModelHasFrontCover = viewModel.hasFrontCover;
                }
                // Re-registering under slot 0 moves the change listener to the current observable,
                // so after a view model swap the old one no longer triggers this binding; a null
                // observable simply leaves the slot unregistered.
                updateRegistration(0, viewModelHasFrontCover);

                // Stays false when the view model or the field is null, which shows placeholder
                // mboundView6 and hides imageView0, mboundView7 and mboundView8.
                boolean viewModelHasFrontCoverGet = false;
                if (viewModelHasFrontCover != null) {
                    // read viewModel.hasFrontCover.get()
                    viewModelHasFrontCoverGet = viewModelHasFrontCover.get();
                }
                if (viewModelHasFrontCoverGet) {
                    dirtyFlags |= 0x10000000000L;
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x8000000000L;
                    dirtyFlags |= 0x800000000L;
                }

                // read viewModel.hasFrontCover.get() ? View.GONE : View.VISIBLE
                viewModelHasFrontCoverGetViewGONEViewVISIBLE = viewModelHasFrontCoverGet ? View.GONE : View.VISIBLE;
                // read viewModel.hasFrontCover.get() ? View.VISIBLE : View.GONE
                viewModelHasFrontCoverGetViewVISIBLEViewGONE = viewModelHasFrontCoverGet ? View.VISIBLE : View.GONE;
            }
            // Commands are plain fields, not observables, so they are reread only on a new view
            // model or a full invalidation; with no view model they all stay null and the click
            // bindings below receive null.
            if ((dirtyFlags & 0x60000L) != 0) {
                if (viewModel != null) {
                    viewModelEditTitleText0 = viewModel.editTitleText0Command;
                    viewModelCropClosing = viewModel.cropClosingCommand;
                    viewModelEditTitleText1 = viewModel.editTitleText1Command;
                    viewModelSelectOpening = viewModel.selectOpeningVideoCommand;
                    viewModelEditTitleText4 = viewModel.editTitleText4Command;
                    viewModelClose = viewModel.closeCommand;
                    viewModelCropOpening = viewModel.cropOpeningCommand;
                    viewModelClearOpening = viewModel.clearOpeningCommand;
                    viewModelSelectClosing = viewModel.selectClosingVideoCommand;
                    viewModelClearClosing = viewModel.clearClosingCommand;
                    viewModelEditTitleText3 = viewModel.editTitleText3Command;
                    viewModelEditTitleText2 = viewModel.editTitleText2Command;
                    viewModelSelectLogo = viewModel.selectLogoCommand;
                    viewModelDecreaseFaceSimilarity = viewModel.decreaseSimilarityCommand;
                    viewModelSelectFrontCover = viewModel.selectFrontCoverCommand;
                    viewModelClearFrontCover = viewModel.clearFrontCoverCommand;
                    viewModelIncreaseFaceSimilarity = viewModel.increaseSimilarityCommand;
                }
            }
            // Opening cover URL; a null view model or field leaves the URL null for the image
            // load.
            if ((dirtyFlags & 0x60002L) != 0) {
                ObservableField<String> viewModelOpeningCoverUrl = null;
                if (viewModel != null) {
                    // read viewModel.openingCoverUrl
                    viewModelOpeningCoverUrl = viewModel.openingCoverUrl;
                }
                updateRegistration(1, viewModelOpeningCoverUrl);

                if (viewModelOpeningCoverUrl != null) {
                    // read viewModel.openingCoverUrl.get()
                    viewModelOpeningCoverUrlGet = viewModelOpeningCoverUrl.get();
                }
            }
            // Unlike the other fields this is read through getEditingTextIndex() rather than
            // directly.
            if ((dirtyFlags & 0x60004L) != 0) {
                ObservableInt viewModelEditingTextIndex = null;
                if (viewModel != null) {
                    // read viewModel.editingTextIndex
                    viewModelEditingTextIndex = viewModel.getEditingTextIndex();
                }
                updateRegistration(2, viewModelEditingTextIndex);

                // Defaults to 0 when the view model or observable is null, so titleView0 is then
                // highlighted.
                int viewModelEditingTextIndexGet = 0;
                if (viewModelEditingTextIndex != null) {
                    // read viewModel.editingTextIndex.get()
                    viewModelEditingTextIndexGet = viewModelEditingTextIndex.get();
                }

                // Only indexes 0 to 4 highlight a view; for example index 2 gives titleView2 the
                // selected background and null to the other four, while -1 or 5 leaves all five
                // without a background.
                boolean viewModelEditingTextIndexInt3 = viewModelEditingTextIndexGet == 3;
                boolean viewModelEditingTextIndexInt1 = viewModelEditingTextIndexGet == 1;
                boolean viewModelEditingTextIndexInt4 = viewModelEditingTextIndexGet == 4;
                boolean viewModelEditingTextIndexInt0 = viewModelEditingTextIndexGet == 0;
                boolean viewModelEditingTextIndexInt2 = viewModelEditingTextIndexGet == 2;
                if (viewModelEditingTextIndexInt3) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
                if (viewModelEditingTextIndexInt1) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
                if (viewModelEditingTextIndexInt4) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
                if (viewModelEditingTextIndexInt0) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
                if (viewModelEditingTextIndexInt2) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }

                // the title being edited gets the selected background
                viewModelEditingTextIndexInt3Drawable = viewModelEditingTextIndexInt3 ? AppCompatResources.getDrawable(titleView3.getContext(), R.drawable.bg_clip_text_selected) : null;
                viewModelEditingTextIndexInt1Drawable = viewModelEditingTextIndexInt1 ? AppCompatResources.getDrawable(titleView1.getContext(), R.drawable.bg_clip_text_selected) : null;
                viewModelEditingTextIndexInt4Drawable = viewModelEditingTextIndexInt4 ? AppCompatResources.getDrawable(titleView4.getContext(), R.drawable.bg_clip_text_selected) : null;
                viewModelEditingTextIndexInt0Drawable = viewModelEditingTextIndexInt0 ? AppCompatResources.getDrawable(titleView0.getContext(), R.drawable.bg_clip_text_selected) : null;
                viewModelEditingTextIndexInt2Drawable = viewModelEditingTextIndexInt2 ? AppCompatResources.getDrawable(titleView2.getContext(), R.drawable.bg_clip_text_selected) : null;
            }
            // Text for titleView0; the matching text watcher is installed separately, only on a
            // full invalidation.
            if ((dirtyFlags & 0x60008L) != 0) {
                ObservableField<String> viewModelTitleText0 = null;
                if (viewModel != null) {
                    // read viewModel.titleText0
                    viewModelTitleText0 = viewModel.titleText0;
                }
                updateRegistration(3, viewModelTitleText0);

                if (viewModelTitleText0 != null) {
                    // read viewModel.titleText0.get()
                    viewModelTitleText0Get = viewModelTitleText0.get();
                }
            }
            // Tab index; with a null view model or observable it defaults to 0, giving the
            // next-step label and confirmTitleCommand.
            if ((dirtyFlags & 0x60010L) != 0) {
                ObservableInt viewModelCurrentTab = null;
                if (viewModel != null) {
                    // read viewModel.tabIndex
                    viewModelCurrentTab = viewModel.tabIndex;
                }
                updateRegistration(4, viewModelCurrentTab);

                int viewModelCurrentTabGet = 0;
                if (viewModelCurrentTab != null) {
                    // read viewModel.tabIndex.get()
                    viewModelCurrentTabGet = viewModelCurrentTab.get();
                }

                // Example: tab 1 gives the save label, mboundView28 visible and mboundView3 gone;
                // tab 2 gives the save label with both gone.
                viewModelCurrentTabInt0 = viewModelCurrentTabGet == 0;
                boolean viewModelCurrentTabInt1 = viewModelCurrentTabGet == 1;
                // bit 0x100000000 selects the next-step command, bit 0x80000000 the save command
                if (viewModelCurrentTabInt0) {
                    dirtyFlags |= 0x140000000000L;
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0xA0000000000L;
                    dirtyFlags |= 0x80000000L;
                }
                if (viewModelCurrentTabInt1) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }

                // read viewModel.tabIndex.get() == 0 ? @string/cut_video_next_step : @string/public_save
                viewModelCurrentTabText = mboundView2.getResources().getString(viewModelCurrentTabInt0 ? R.string.cut_video_next_step : R.string.public_save);
                // read viewModel.tabIndex.get() == 0 ? View.VISIBLE : View.GONE
                viewModelCurrentTabInt0ViewVISIBLEViewGONE = viewModelCurrentTabInt0 ? View.VISIBLE : View.GONE;
                // read viewModel.tabIndex.get() == 1 ? View.VISIBLE : View.GONE
                viewModelCurrentTabInt1ViewVISIBLEViewGONE = viewModelCurrentTabInt1 ? View.VISIBLE : View.GONE;
            }
            // Front cover URL, loaded into imageView0 during the write phase.
            if ((dirtyFlags & 0x60020L) != 0) {
                ObservableField<String> viewModelFrontCoverUrl = null;
                if (viewModel != null) {
                    // read viewModel.frontCoverUrl
                    viewModelFrontCoverUrl = viewModel.frontCoverUrl;
                }
                updateRegistration(5, viewModelFrontCoverUrl);

                if (viewModelFrontCoverUrl != null) {
                    // read viewModel.frontCoverUrl.get()
                    viewModelFrontCoverUrlGet = viewModelFrontCoverUrl.get();
                }
            }
            // Logo URL, loaded into imageView1 during the write phase.
            if ((dirtyFlags & 0x60040L) != 0) {
                ObservableField<String> viewModelLogoUrl = null;
                if (viewModel != null) {
                    // read viewModel.titleLogoUrl
                    viewModelLogoUrl = viewModel.titleLogoUrl;
                }
                updateRegistration(6, viewModelLogoUrl);

                if (viewModelLogoUrl != null) {
                    // read viewModel.titleLogoUrl.get()
                    viewModelLogoUrlGet = viewModelLogoUrl.get();
                }
            }
            // Text for titleView4.
            if ((dirtyFlags & 0x60080L) != 0) {
                ObservableField<String> viewModelTitleText4 = null;
                if (viewModel != null) {
                    // read viewModel.titleText4
                    viewModelTitleText4 = viewModel.titleText4;
                }
                updateRegistration(7, viewModelTitleText4);

                if (viewModelTitleText4 != null) {
                    // read viewModel.titleText4.get()
                    viewModelTitleText4Get = viewModelTitleText4.get();
                }
            }
            // Similarity text shown in mboundView26.
            if ((dirtyFlags & 0x60100L) != 0) {
                ObservableField<String> viewModelFaceSimilarityText = null;
                if (viewModel != null) {
                    // read viewModel.similarityText
                    viewModelFaceSimilarityText = viewModel.similarityText;
                }
                updateRegistration(8, viewModelFaceSimilarityText);

                if (viewModelFaceSimilarityText != null) {
                    // read viewModel.similarityText.get()
                    viewModelFaceSimilarityTextGet = viewModelFaceSimilarityText.get();
                }
            }
            // Text for titleView3.
            if ((dirtyFlags & 0x60200L) != 0) {
                ObservableField<String> viewModelTitleText3 = null;
                if (viewModel != null) {
                    // read viewModel.titleText3
                    viewModelTitleText3 = viewModel.titleText3;
                }
                updateRegistration(9, viewModelTitleText3);

                if (viewModelTitleText3 != null) {
                    // read viewModel.titleText3.get()
                    viewModelTitleText3Get = viewModelTitleText3.get();
                }
            }
            // When true, mboundView19 and mboundView21 to mboundView24 become visible and
            // mboundView18 and mboundView20 are hidden; a null view model or field counts as
            // false.
            if ((dirtyFlags & 0x60400L) != 0) {
                ObservableBoolean viewModelHasClosingCredits = null;
                if (viewModel != null) {
                    // read viewModel.hasClosingCredits
                    viewModelHasClosingCredits = viewModel.hasClosingCredits;
                }
                updateRegistration(10, viewModelHasClosingCredits);

                boolean viewModelHasClosingCreditsGet = false;
                if (viewModelHasClosingCredits != null) {
                    // read viewModel.hasClosingCredits.get()
                    viewModelHasClosingCreditsGet = viewModelHasClosingCredits.get();
                }

                // read viewModel.hasClosingCredits.get() ? View.VISIBLE : View.GONE
                viewModelHasClosingCreditsViewVISIBLEViewGONE = viewModelHasClosingCreditsGet ? View.VISIBLE : View.GONE;
                // read viewModel.hasClosingCredits.get() ? View.GONE : View.VISIBLE
                viewModelHasClosingCreditsViewGONEViewVISIBLE = viewModelHasClosingCreditsGet ? View.GONE : View.VISIBLE;
                if (viewModelHasClosingCreditsGet) {
                    dirtyFlags |= 0x4000000000L;
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                    dirtyFlags |= 0x800000L;
                }
            }
            // When true, mboundView11 and mboundView13 to mboundView16 become visible and
            // mboundView10 and mboundView12 are hidden; a null view model or field counts as
            // false.
            if ((dirtyFlags & 0x60800L) != 0) {
                ObservableBoolean viewModelHasOpeningCredits = null;
                if (viewModel != null) {
                    // read viewModel.hasOpeningCredits
                    viewModelHasOpeningCredits = viewModel.hasOpeningCredits;
                }
                updateRegistration(11, viewModelHasOpeningCredits);

                boolean viewModelHasOpeningCreditsGet = false;
                if (viewModelHasOpeningCredits != null) {
                    // read viewModel.hasOpeningCredits.get()
                    viewModelHasOpeningCreditsGet = viewModelHasOpeningCredits.get();
                }
                if (viewModelHasOpeningCreditsGet) {
                    dirtyFlags |= 0x1000000000000L;
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x800000000000L;
                    dirtyFlags |= 0x20000000L;
                }

                // read viewModel.hasOpeningCredits.get() ? View.VISIBLE : View.GONE
                viewModelHasOpeningCreditsViewVISIBLEViewGONE = viewModelHasOpeningCreditsGet ? View.VISIBLE : View.GONE;
                // read viewModel.hasOpeningCredits.get() ? View.GONE : View.VISIBLE
                viewModelHasOpeningCreditsViewGONEViewVISIBLE = viewModelHasOpeningCreditsGet ? View.GONE : View.VISIBLE;
            }
            // Closing cover URL, loaded into mboundView19 during the write phase.
            if ((dirtyFlags & 0x61000L) != 0) {
                ObservableField<String> viewModelClosingCoverUrl = null;
                if (viewModel != null) {
                    // read viewModel.closingCoverUrl
                    viewModelClosingCoverUrl = viewModel.closingCoverUrl;
                }
                updateRegistration(12, viewModelClosingCoverUrl);

                if (viewModelClosingCoverUrl != null) {
                    // read viewModel.closingCoverUrl.get()
                    viewModelClosingCoverUrlGet = viewModelClosingCoverUrl.get();
                }
            }
            // Closing credits duration, shown in mboundView22.
            if ((dirtyFlags & 0x62000L) != 0) {
                ObservableField<String> viewModelClosingDurationText = null;
                if (viewModel != null) {
                    // read viewModel.closingCreditsDuration
                    viewModelClosingDurationText = viewModel.closingCreditsDuration;
                }
                updateRegistration(13, viewModelClosingDurationText);

                if (viewModelClosingDurationText != null) {
                    // read viewModel.closingCreditsDuration.get()
                    viewModelClosingDurationTextGet = viewModelClosingDurationText.get();
                }
            }
            // Text for titleView2.
            if ((dirtyFlags & 0x64000L) != 0) {
                ObservableField<String> viewModelTitleText2 = null;
                if (viewModel != null) {
                    // read viewModel.titleText2
                    viewModelTitleText2 = viewModel.titleText2;
                }
                updateRegistration(14, viewModelTitleText2);

                if (viewModelTitleText2 != null) {
                    // read viewModel.titleText2.get()
                    viewModelTitleText2Get = viewModelTitleText2.get();
                }
            }
            // Text for titleView1.
            if ((dirtyFlags & 0x68000L) != 0) {
                ObservableField<String> viewModelTitleText1 = null;
                if (viewModel != null) {
                    // read viewModel.titleText1
                    viewModelTitleText1 = viewModel.titleText1;
                }
                updateRegistration(15, viewModelTitleText1);

                if (viewModelTitleText1 != null) {
                    // read viewModel.titleText1.get()
                    viewModelTitleText1Get = viewModelTitleText1.get();
                }
            }
            // Opening credits duration, shown in mboundView14.
            if ((dirtyFlags & 0x70000L) != 0) {
                ObservableField<String> viewModelOpeningDurationText = null;
                if (viewModel != null) {
                    // read viewModel.openingCreditsDuration
                    viewModelOpeningDurationText = viewModel.openingCreditsDuration;
                }
                updateRegistration(16, viewModelOpeningDurationText);

                if (viewModelOpeningDurationText != null) {
                    // read viewModel.openingCreditsDuration.get()
                    viewModelOpeningDurationTextGet = viewModelOpeningDurationText.get();
                }
            }
        }
        // Bit 0x80000000 is set only by the tab group when the tab is not 0, so the save command
        // is read only when it is the one that will be bound.
        BindingCommand viewModelSaveTemplate = null;
        if ((dirtyFlags & 0x80000000L) != 0 && viewModel != null) {
            // read viewModel.saveTemplateCommand
            viewModelSaveTemplate = viewModel.saveTemplateCommand;
        }
        BindingCommand viewModelConfirmTitle = null;
        // Bit 0x100000000 is set only when the tab is 0, so at most one of the two commands is
        // read in a pass; outside a tab recompute both stay null.
        if ((dirtyFlags & 0x100000000L) != 0 && viewModel != null) {
            // read viewModel.confirmTitleCommand
            viewModelConfirmTitle = viewModel.confirmTitleCommand;
        }
        BindingCommand viewModelCurrentTabCommand = null;
        // Guarded by the same mask as the tab group, so viewModelCurrentTabInt0 here holds the
        // value computed in this pass rather than its false default.
        if ((dirtyFlags & 0x60010L) != 0) {
            // read viewModel.tabIndex.get() == 0 ? viewModel.confirmTitleCommand : viewModel.saveTemplateCommand
            viewModelCurrentTabCommand = viewModelCurrentTabInt0 ? viewModelConfirmTitle : viewModelSaveTemplate;
        }
        // All five backgrounds are set together, so the previously highlighted title loses its
        // background when the index moves.
        if ((dirtyFlags & 0x60004L) != 0) {
            ViewBindingAdapter.setBackground(this.titleView0, viewModelEditingTextIndexInt0Drawable);
            ViewBindingAdapter.setBackground(this.titleView1, viewModelEditingTextIndexInt1Drawable);
            ViewBindingAdapter.setBackground(this.titleView2, viewModelEditingTextIndexInt2Drawable);
            ViewBindingAdapter.setBackground(this.titleView3, viewModelEditingTextIndexInt3Drawable);
            ViewBindingAdapter.setBackground(this.titleView4, viewModelEditingTextIndexInt4Drawable);
        }
        // TextViewBindingAdapter.setText leaves the view alone when its content already matches,
        // so the value written back by the watcher does not reset the text or move the cursor.
        if ((dirtyFlags & 0x60008L) != 0) {
            TextViewBindingAdapter.setText(this.titleView0, viewModelTitleText0Get);
        }
        // Watchers are installed only on a full invalidation, in practice the first pass from the
        // constructor; they read mViewModel when they fire, so a view model swap does not need
        // them reinstalled.
        if ((dirtyFlags & 0x40000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.titleView0, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, titleView0androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.titleView1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, titleView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.titleView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, titleView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.titleView3, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, titleView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.titleView4, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, titleView4androidTextAttrChanged);
        }
        // Click commands and the toolbar's view model are bound only when the view model changes
        // or on a full invalidation, matching when the commands were read.
        if ((dirtyFlags & 0x60000L) != 0) {
            ViewAdapter.onClickCommand(this.titleView0, viewModelEditTitleText0, false);
            ViewAdapter.onClickCommand(this.titleView1, viewModelEditTitleText1, false);
            ViewAdapter.onClickCommand(this.titleView2, viewModelEditTitleText2, false);
            ViewAdapter.onClickCommand(this.titleView3, viewModelEditTitleText3, false);
            ViewAdapter.onClickCommand(this.titleView4, viewModelEditTitleText4, false);
            ViewAdapter.onClickCommand(this.imageView1, viewModelSelectLogo, false);
            // The toolbar binding receives the same view model, including null.
            this.mboundView35.setViewModel(viewModel);
            ViewAdapter.onClickCommand(this.mboundView1, viewModelClose, false);
            ViewAdapter.onClickCommand(this.mboundView15, viewModelCropOpening, false);
            ViewAdapter.onClickCommand(this.mboundView16, viewModelClearOpening, false);
            ViewAdapter.onClickCommand(this.mboundView17, viewModelSelectClosing, false);
            ViewAdapter.onClickCommand(this.mboundView23, viewModelCropClosing, false);
            ViewAdapter.onClickCommand(this.mboundView24, viewModelClearClosing, false);
            ViewAdapter.onClickCommand(this.mboundView25, viewModelIncreaseFaceSimilarity, false);
            ViewAdapter.onClickCommand(this.mboundView27, viewModelDecreaseFaceSimilarity, false);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelSelectFrontCover, false);
            ViewAdapter.onClickCommand(this.mboundView8, viewModelClearFrontCover, false);
            ViewAdapter.onClickCommand(this.mboundView9, viewModelSelectOpening, false);
        }
        // Text for titleView1, gated by its own bit 0x8000 together with the view-model and
        // invalidation bits.
        if ((dirtyFlags & 0x68000L) != 0) {
            TextViewBindingAdapter.setText(this.titleView1, viewModelTitleText1Get);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            TextViewBindingAdapter.setText(this.titleView2, viewModelTitleText2Get);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            TextViewBindingAdapter.setText(this.titleView3, viewModelTitleText3Get);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            TextViewBindingAdapter.setText(this.titleView4, viewModelTitleText4Get);
        }
        // imageView0, mboundView7 and mboundView8 show together while mboundView6 takes the
        // opposite state, so exactly one of the placeholder and the cover set is visible.
        if ((dirtyFlags & 0x60001L) != 0) {
            this.imageView0.setVisibility(viewModelHasFrontCoverGetViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelHasFrontCoverGetViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(viewModelHasFrontCoverGetViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(viewModelHasFrontCoverGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            // Loads the front cover URL into imageView0; a null URL is passed on as is.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.imageView0, viewModelFrontCoverUrlGet, 0);
        }
        // Loads the logo URL into imageView1 through the same image adapter.
        if ((dirtyFlags & 0x60040L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.imageView1, viewModelLogoUrlGet, 0);
        }
        // One flag drives seven views: mboundView10 and mboundView12 take the GONE/VISIBLE value,
        // the rest the VISIBLE/GONE value.
        if ((dirtyFlags & 0x60800L) != 0) {
            this.mboundView10.setVisibility(viewModelHasOpeningCreditsViewGONEViewVISIBLE);
            this.mboundView11.setVisibility(viewModelHasOpeningCreditsViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(viewModelHasOpeningCreditsViewGONEViewVISIBLE);
            this.mboundView13.setVisibility(viewModelHasOpeningCreditsViewVISIBLEViewGONE);
            this.mboundView14.setVisibility(viewModelHasOpeningCreditsViewVISIBLEViewGONE);
            this.mboundView15.setVisibility(viewModelHasOpeningCreditsViewVISIBLEViewGONE);
            this.mboundView16.setVisibility(viewModelHasOpeningCreditsViewVISIBLEViewGONE);
        }
        // Loads the opening cover URL into mboundView11.
        if ((dirtyFlags & 0x60002L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView11, viewModelOpeningCoverUrlGet, 0);
        }
        // Shows the opening credits duration in mboundView14.
        if ((dirtyFlags & 0x70000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, viewModelOpeningDurationTextGet);
        }
        // Same split as the opening block: mboundView18 and mboundView20 show without closing
        // credits, mboundView19 and mboundView21 to mboundView24 with them.
        if ((dirtyFlags & 0x60400L) != 0) {
            this.mboundView18.setVisibility(viewModelHasClosingCreditsViewGONEViewVISIBLE);
            this.mboundView19.setVisibility(viewModelHasClosingCreditsViewVISIBLEViewGONE);
            this.mboundView20.setVisibility(viewModelHasClosingCreditsViewGONEViewVISIBLE);
            this.mboundView21.setVisibility(viewModelHasClosingCreditsViewVISIBLEViewGONE);
            this.mboundView22.setVisibility(viewModelHasClosingCreditsViewVISIBLEViewGONE);
            this.mboundView23.setVisibility(viewModelHasClosingCreditsViewVISIBLEViewGONE);
            this.mboundView24.setVisibility(viewModelHasClosingCreditsViewVISIBLEViewGONE);
        }
        // Loads the closing cover URL into mboundView19.
        if ((dirtyFlags & 0x61000L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView19, viewModelClosingCoverUrlGet, 0);
        }
        // Label, click command and both tab panels update together from one tabIndex read, so they
        // always agree with each other.
        if ((dirtyFlags & 0x60010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelCurrentTabText);
            ViewAdapter.onClickCommand(this.mboundView2, viewModelCurrentTabCommand, false);
            this.mboundView28.setVisibility(viewModelCurrentTabInt1ViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelCurrentTabInt0ViewVISIBLEViewGONE);
        }
        // Shows the closing credits duration in mboundView22.
        if ((dirtyFlags & 0x62000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView22, viewModelClosingDurationTextGet);
        }
        // Shows the similarity text in mboundView26.
        if ((dirtyFlags & 0x60100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView26, viewModelFaceSimilarityTextGet);
        }
        // Runs the toolbar binding's own pending work at the end of every pass, after it may have
        // received a new view model above.
        executeBindingsOn(mboundView35);
    }
}
