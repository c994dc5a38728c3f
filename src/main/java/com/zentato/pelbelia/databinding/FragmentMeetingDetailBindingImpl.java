/*
 * Keeps the meeting detail screen's views in step with a MeetingDetailViewModel through a bit set
 * of dirty flags. Setting the view model, invalidating, or a change reported by one of the eight
 * observable fields marks a bit and requests a rebind. executeBindings then takes and clears the
 * bits under the lock, re-reads and re-registers only the fields whose masks match, and writes
 * only the affected views. The summary layout's visibility depends on two fields, so it gets extra
 * branch bits. The included toolbar binding is driven alongside: it is invalidated, checked and
 * bound after this binding's own views.
 */
package com.zentato.pelbelia.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zentato.taotv.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentMeetingDetailBindingImpl extends FragmentMeetingDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are thirteen slots in all, and root view 0 holds the layout_toolbar include, whose
        // binding lands in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {9},
            new int[] {R.layout.layout_toolbar});
        // These views have an id but no expression of their own, so they are mapped to slots 10 to
        // 12 for mapBindings to hand them to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seekBar, 10);
        sViewsWithIds.put(R.id.tabLayout, 11);
        sViewsWithIds.put(R.id.viewPager, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1 to 5 and 8 are text views and slot 6 is the play image; slot 7 has no field here
     * because it becomes the parent's summaryLayout.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;

    public FragmentMeetingDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 13-entry array indexed by the slot
        // numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMeetingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 registration slots match the cases 0 to 8 in onFieldChange.
        super(bindingComponent, root, 9
            , (com.zentato.pelbelia.databinding.LayoutToolbarBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.SeekBar) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests are routed through this one.
        setContainedBinding(this.toolbarBinding);
        // The tags were only needed by mapBindings to find each slot, so they are cleared once the
        // fields hold the views.
        this.summaryLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root so that a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Forces the first pass to bind every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them: bit 0x400 is part of every mask
                // tested in executeBindings, so this one bit is enough to make each branch run.
                mDirtyFlags = 0x400L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar rebind counts as pending here too, since executeBindings finishes by
        // binding the toolbar.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted, as the view model; any other id returns false so the caller knows
        // this layout has no such variable.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x200 is inside every field mask, so a new view model makes the next pass re-read
            // and re-register all fields, including the non-observable command and toolbar view
            // model.
            mDirtyFlags |= 0x200L;
        }
        // Tells listeners on this binding that its bindable view model property changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner so that it observes on the same lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and slot n sets dirty bit 1 << n;
        // for example, slot 4 (paragraphSummary) sets 0x10. A true return makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.zentato.pelbelia.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelDurationText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowFullSummary((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelDateText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelParagraphSummary((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTotalTimeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelDisplayName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelPlayIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 8 :
                return onChangeViewModelCurrentTimeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.zentato.pelbelia.databinding.LayoutToolbarBinding Include, int fieldId) {
        // fieldId 0 is what an observable reports when its whole value changes; this handler and
        // each one below ignore any other property id and return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDurationText(androidx.databinding.ObservableField<java.lang.String> ViewModelDurationText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFullSummary(androidx.databinding.ObservableBoolean ViewModelShowFullSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateText(androidx.databinding.ObservableField<java.lang.String> ViewModelDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelParagraphSummary(androidx.databinding.ObservableField<java.lang.String> ViewModelParagraphSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalTimeText(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayName(androidx.databinding.ObservableField<java.lang.String> ViewModelDisplayName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelPlayIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentTimeText(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step, so a change that arrives while binding
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelParagraphSummaryGet = null;
        com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingDetailViewModel viewModel = this.viewModel;
        java.lang.String viewModelDurationTextGet = null;
        int viewModelShowFullSummaryViewGONEViewVISIBLE = View.GONE;
        boolean viewModelShowFullSummaryGet = false;
        boolean viewModelParagraphSummaryNotEmpty = false;
        boolean viewModelShowFullSummaryAndParagraphSummaryNotEmpty = false;
        androidx.databinding.ObservableBoolean viewModelShowFullSummary = null;
        java.lang.String viewModelDateTextGet = null;
        BindingCommand viewModelPlayPauseCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelParagraphSummary = null;
        android.graphics.drawable.Drawable viewModelPlayIconGet = null;
        java.lang.String viewModelTotalTimeTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDurationText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalTimeText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDateText = null;
        java.lang.String viewModelDisplayNameGet = null;
        java.lang.String viewModelCurrentTimeTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDisplayName = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelPlayIcon = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentTimeText = null;
        com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel viewModelSelf = null;

        // 0x7fe covers bits 1 to 10, meaning every field, the view model and invalidate all, so a
        // toolbar-only change (bit 0) skips all reads.
        if ((dirtyFlags & 0x7feL) != 0) {


            // Each block pairs the field's own bit with 0x600 (view model or invalidate all); here
            // 0x602 adds durationText's 0x2.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.durationText
                        viewModelDurationText = viewModel.durationText;
                    }
                    // Re-points slot 1 at the current field object, so a replaced view model stops
                    // notifying through its old field; a null clears the slot.
                    updateRegistration(1, viewModelDurationText);


                    if (viewModelDurationText != null) {
                        // read viewModel.durationText.get()
                        viewModelDurationTextGet = viewModelDurationText.get();
                    }
            }
            // 0x614 includes paragraphSummary's 0x10 as well as showFullSummary's 0x4, because the
            // summary visibility below depends on both.
            if ((dirtyFlags & 0x614L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showFullSummary
                        viewModelShowFullSummary = viewModel.showFullSummary;
                    }
                    updateRegistration(2, viewModelShowFullSummary);


                    if (viewModelShowFullSummary != null) {
                        // read viewModel.showFullSummary.get()
                        viewModelShowFullSummaryGet = viewModelShowFullSummary.get();
                    }
                // Records the flag's value as a bit, 0x1000 when expanded and 0x800 when not, so
                // the paragraph text is tested for emptiness only when the summary is expanded.
                if((dirtyFlags & 0x614L) != 0) {
                    if(viewModelShowFullSummaryGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dateText
                        viewModelDateText = viewModel.dateText;
                    }
                    updateRegistration(3, viewModelDateText);


                    if (viewModelDateText != null) {
                        // read viewModel.dateText.get()
                        viewModelDateTextGet = viewModelDateText.get();
                    }
            }
            // The command and the toolbar view model are plain fields, not observables, so they
            // are read only when the view model is set or everything is invalidated.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playPauseCommand
                        viewModelPlayPauseCommand = viewModel.playPauseCommand;
                        // read viewModel.self
                        viewModelSelf = viewModel.self;
                    }
            }
            // This read feeds the summary text view, and the 0x1000 block below may read the same
            // field again for the emptiness test.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paragraphSummary
                        viewModelParagraphSummary = viewModel.paragraphSummary;
                    }
                    updateRegistration(4, viewModelParagraphSummary);


                    if (viewModelParagraphSummary != null) {
                        // read viewModel.paragraphSummary.get()
                        viewModelParagraphSummaryGet = viewModelParagraphSummary.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalTimeText
                        viewModelTotalTimeText = viewModel.totalTimeText;
                    }
                    updateRegistration(5, viewModelTotalTimeText);


                    if (viewModelTotalTimeText != null) {
                        // read viewModel.totalTimeText.get()
                        viewModelTotalTimeTextGet = viewModelTotalTimeText.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayName
                        viewModelDisplayName = viewModel.displayName;
                    }
                    updateRegistration(6, viewModelDisplayName);


                    if (viewModelDisplayName != null) {
                        // read viewModel.displayName.get()
                        viewModelDisplayNameGet = viewModelDisplayName.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playIcon
                        viewModelPlayIcon = viewModel.playIcon;
                    }
                    updateRegistration(7, viewModelPlayIcon);


                    if (viewModelPlayIcon != null) {
                        // read viewModel.playIcon.get()
                        viewModelPlayIconGet = viewModelPlayIcon.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentTimeText
                        viewModelCurrentTimeText = viewModel.currentTimeText;
                    }
                    updateRegistration(8, viewModelCurrentTimeText);


                    if (viewModelCurrentTimeText != null) {
                        // read viewModel.currentTimeText.get()
                        viewModelCurrentTimeTextGet = viewModelCurrentTimeText.get();
                    }
            }
        }
        // Runs only when showFullSummary is true, and it registers slot 4 itself so that a later
        // paragraph change still re-evaluates visibility.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.paragraphSummary
                    viewModelParagraphSummary = viewModel.paragraphSummary;
                }
                updateRegistration(4, viewModelParagraphSummary);


                if (viewModelParagraphSummary != null) {
                    // read viewModel.paragraphSummary.get()
                    viewModelParagraphSummaryGet = viewModelParagraphSummary.get();
                }


                // read !(TextUtils.isEmpty(viewModel.paragraphSummary.get()))
                viewModelParagraphSummaryNotEmpty = !TextUtils.isEmpty(viewModelParagraphSummaryGet);
        }
        // Example: expanded with the text "Agenda" gives VISIBLE, and expanded with null or empty
        // text gives GONE because TextUtils.isEmpty is true for both. Collapsed gives GONE without
        // consulting the text, because NotEmpty keeps its false default.
        if ((dirtyFlags & 0x614L) != 0) {

                // read viewModel.showFullSummary.get() ? !(TextUtils.isEmpty(viewModel.paragraphSummary.get())) : false
                viewModelShowFullSummaryAndParagraphSummaryNotEmpty = ((viewModelShowFullSummaryGet) ? (viewModelParagraphSummaryNotEmpty) : (false));
            if((dirtyFlags & 0x614L) != 0) {
                if(viewModelShowFullSummaryAndParagraphSummaryNotEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // summary is shown only when expanded and not empty
                viewModelShowFullSummaryViewGONEViewVISIBLE = ((viewModelShowFullSummaryAndParagraphSummaryNotEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        // The toolbar view model and the click command change only with the view model, so they
        // share the 0x600 mask.
        if ((dirtyFlags & 0x600L) != 0) {

            this.toolbarBinding.setToolbarViewModel(viewModelSelf);
            ViewAdapter.onClickCommand(this.mboundView6, viewModelPlayPauseCommand, false);
        }
        if ((dirtyFlags & 0x614L) != 0) {

            // GONE rather than INVISIBLE, so a hidden summary takes no space in the layout.
            this.summaryLayout.setVisibility(viewModelShowFullSummaryViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // Each view write uses the same mask as its read, so a field change touches only its
            // own view; with no view model the value stays null and is written as such.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDisplayNameGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDateTextGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDurationTextGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCurrentTimeTextGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTotalTimeTextGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // The drawable comes from playIcon, and a null drawable clears the image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, viewModelPlayIconGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // Written whenever the 0x610 block re-reads paragraphSummary, whether or not the
            // summary layout is currently visible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelParagraphSummaryGet);
        }
        // Runs the toolbar's pending bindings after this pass, so they use the toolbar view model
        // assigned above.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.durationText
        flag 2 (0x4L): viewModel.showFullSummary
        flag 3 (0x8L): viewModel.dateText
        flag 4 (0x10L): viewModel.paragraphSummary
        flag 5 (0x20L): viewModel.totalTimeText
        flag 6 (0x40L): viewModel.displayName
        flag 7 (0x80L): viewModel.playIcon
        flag 8 (0x100L): viewModel.currentTimeText
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): invalidate all
        flag 11 (0x800L): viewModel.showFullSummary.get() is false
        flag 12 (0x1000L): viewModel.showFullSummary.get() is true
        flag 13 (0x2000L): summary hidden
        flag 14 (0x4000L): summary shown
    flag mapping end*/
}
