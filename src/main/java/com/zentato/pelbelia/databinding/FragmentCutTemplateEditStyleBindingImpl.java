/*
 * Connects a CutTemplateEditStyleViewModel to a scroll view that holds five title text views, a
 * logo image and two plain layouts. A 64-bit dirty mask records what changed. Bits 0 to 6 are set
 * by change callbacks from the registered observable fields, bit 7 by setViewModel and bit 8 by
 * invalidateAll. executeBindings takes and clears that mask, re-reads only the view-model values
 * whose bits (or bits 7 and 8) are set, and writes them to the views. Text flows both ways: model
 * strings are set on the title views, and text watchers push typed text back through the five
 * inverse listeners.
 */
package com.zentato.pelbelia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateEditStyleViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Owns the dirty mask and the five write-back listeners; the title, logo and layout views come
 * from the superclass fields filled by the private constructor.
 */
public class FragmentCutTemplateEditStyleBindingImpl extends FragmentCutTemplateEditStyleBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but carry no expressions, placed after the bound slots: ll_head goes to
     * 7 and ll_preview_bottom to 8, which the private constructor passes on as bindings[7] and
     * bindings[8].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_head, 7);
        sViewsWithIds.put(R.id.ll_preview_bottom, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private InverseBindingListener titleText0Listener = new InverseBindingListener() {
        // Runs from the text watcher that executeBindings installs on titleView0, after each
        // change to that view's text.
        @Override
        public void onChange() {
            // Inverse of viewModel.titleText0.get()
            String titleText0View = TextViewBindingAdapter.getTextString(titleView0);
            // This pushes text typed into titleView0 back into viewModel.titleText0. If the view
            // model or its field is null, the edit is dropped and the view keeps text the model
            // never sees.
            CutTemplateEditStyleViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelTitleText0 = viewModel.titleText0;
                if (viewModelTitleText0 != null) {
                    viewModelTitleText0.set(titleText0View);
                }
            }
        }
    };
    /**
     * Each of the five listeners reads its own view and writes its own field, so a copied listener
     * must have both names changed together.
     */
    private InverseBindingListener titleText1Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.titleText1.get()
            String titleText1View = TextViewBindingAdapter.getTextString(titleView1);
            // Same write-back as the titleText0 listener, for titleView1 and titleText1.
            CutTemplateEditStyleViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelTitleText1 = viewModel.titleText1;
                if (viewModelTitleText1 != null) {
                    viewModelTitleText1.set(titleText1View);
                }
            }
        }
    };
    private InverseBindingListener titleText2Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.titleText2.get()
            String titleText2View = TextViewBindingAdapter.getTextString(titleView2);
            // Same write-back as the titleText0 listener, for titleView2 and titleText2.
            CutTemplateEditStyleViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelTitleText2 = viewModel.titleText2;
                if (viewModelTitleText2 != null) {
                    viewModelTitleText2.set(titleText2View);
                }
            }
        }
    };
    private InverseBindingListener titleText3Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.titleText3.get()
            String titleText3View = TextViewBindingAdapter.getTextString(titleView3);
            // Same write-back as the titleText0 listener, for titleView3 and titleText3.
            CutTemplateEditStyleViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelTitleText3 = viewModel.titleText3;
                if (viewModelTitleText3 != null) {
                    viewModelTitleText3.set(titleText3View);
                }
            }
        }
    };
    private InverseBindingListener titleText4Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.titleText4.get()
            String titleText4View = TextViewBindingAdapter.getTextString(titleView4);
            // Same write-back as the titleText0 listener, for titleView4 and titleText4.
            CutTemplateEditStyleViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelTitleText4 = viewModel.titleText4;
                if (viewModelTitleText4 != null) {
                    viewModelTitleText4.set(titleText4View);
                }
            }
        }
    };
    /**
     * Each constant is a local observable slot, used in three places that must agree: the id
     * passed to updateRegistration, the case in onFieldChange, and the bit its handler sets, 1
     * shifted left by the slot. For example, titleText1 is slot 5 and sets 0x20. The seven slots
     * match the count 7 given to the superclass.
     */
    private static final int INDEX_titleText0 = 1;
    private static final int INDEX_editingTextIndex = 0;
    private static final int INDEX_titleText2 = 2;
    private static final int INDEX_titleText4 = 4;
    private static final int INDEX_titleText1 = 5;
    private static final int INDEX_titleText3 = 6;
    private static final int INDEX_logoUrl = 3;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x100, so
     * until something else changes, only the invalidate bit is pending.
     */
    private long mDirtyFlags = -1L;
    /**
     * Maps nine views from the inflated root: slot 0 is the root scroll view, 1 is the logo, 2 to
     * 6 are the titles, and 7 and 8 are the id-only layouts.
     */
    public FragmentCutTemplateEditStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCutTemplateEditStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots; the views must be passed in the order the
        // superclass parameters expect.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Clears the tags that mapBindings used to find each bound view.
        this.titleView0.setTag(null);
        this.titleView1.setTag(null);
        this.titleView2.setTag(null);
        this.titleView3.setTag(null);
        this.titleView4.setTag(null);
        this.logoImage.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass; without it no text, background, click command or watcher
        // would be set until some value changed.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock that every writer of mDirtyFlags holds, so a bit set
        // on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 256 is 0x100, the invalidate bit on its own. It replaces the mask instead of
                // OR-ing into it because every block in executeBindings already tests this bit.
                mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change callback by slot to the handler that sets that slot's bit; an unmatched
        // slot returns false, which asks for no rebind.
        switch (localFieldId) {
            case INDEX_editingTextIndex :
                return onChangeViewModelEditingTextIndex((androidx.databinding.ObservableInt) object, fieldId);
            case INDEX_titleText0 :
                return onChangeViewModelTitleText0((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case INDEX_titleText2 :
                return onChangeViewModelTitleText2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case INDEX_logoUrl :
                return onChangeViewModelLogoUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case INDEX_titleText4 :
                return onChangeViewModelTitleText4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case INDEX_titleText1 :
                return onChangeViewModelTitleText1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case INDEX_titleText3 :
                return onChangeViewModelTitleText3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEditingTextIndex(androidx.databinding.ObservableInt ViewModelEditingTextIndex, int fieldId) {
        // A field id of 0 is what ObservableInt.set and ObservableField.set report for a
        // whole-value change; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText0(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // titleText0 is slot 1, so its bit is 0x2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText2(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogoUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelLogoUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText4(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText1(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText3(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // titleText3 is slot 6, so its bit is 0x40, the highest observable bit.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step. A change that arrives during this pass
        // sets a fresh bit and gets its own later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read viewModel
        CutTemplateEditStyleViewModel viewModel = mViewModel;
        // Any value left null here reaches its view as null when the view model is null. Values
        // from skipped blocks are never written, because each write below tests the same mask as
        // its read.
        BindingCommand viewModelEditTitle0Command = null;
        BindingCommand viewModelEditTitle1Command = null;
        BindingCommand viewModelEditTitle2Command = null;
        BindingCommand viewModelEditTitle3Command = null;
        BindingCommand viewModelEditTitle4Command = null;
        BindingCommand viewModelSelectLogoCommand = null;
        Drawable title0ViewBackground = null;
        Drawable title1ViewBackground = null;
        Drawable title2ViewBackground = null;
        Drawable title3ViewBackground = null;
        Drawable title4ViewBackground = null;
        String viewModelTitleText0Get = null;
        String viewModelTitleText1Get = null;
        String viewModelTitleText2Get = null;
        String viewModelTitleText3Get = null;
        String viewModelTitleText4Get = null;
        String viewModelLogoUrlGet = null;

        // 0x1ff covers bits 0 to 8; if none is set, no view-model value is read.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // The six commands are plain fields, not observables, so they are re-read only when
            // the view model is replaced (0x80) or everything is invalidated (0x100).
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editTitle3Command
                        viewModelEditTitle3Command = viewModel.editTitle3Command;
                        // read viewModel.editTitle0Command
                        viewModelEditTitle0Command = viewModel.editTitle0Command;
                        // read viewModel.editTitle2Command
                        viewModelEditTitle2Command = viewModel.editTitle2Command;
                        // read viewModel.editTitle1Command
                        viewModelEditTitle1Command = viewModel.editTitle1Command;
                        // read viewModel.editTitle4Command
                        viewModelEditTitle4Command = viewModel.editTitle4Command;
                        // read viewModel.selectLogoCommand
                        viewModelSelectLogoCommand = viewModel.selectLogoCommand;
                    }
            }
            // Example: setting editingTextIndex to 3 fires slot 0, which sets 0x1. Since 0x1 &
            // 0x181 is non-zero, all five backgrounds are recomputed and written further down,
            // with only titleView3 getting the drawable.
            if ((dirtyFlags & 0x181L) != 0) {

                    // read viewModel.getEditingTextIndex()
                    ObservableInt viewModelEditingTextIndex = null;
                    if (viewModel != null) {
                        viewModelEditingTextIndex = viewModel.getEditingTextIndex();
                    }
                    // Moves slot 0's listener to the current index observable, which matters after
                    // a view model swap; passing null stops the slot from listening.
                    updateRegistration(0, viewModelEditingTextIndex);

                    // read viewModel.editingTextIndex
                    int viewModelEditingTextIndexGet = ((viewModelEditingTextIndex) != null) ? viewModelEditingTextIndex.get() : 0;

                    // A null view model or null index reads as 0, so titleView0 is highlighted by
                    // default.
                    boolean viewModelEditingTextIndexInt1 = (viewModelEditingTextIndexGet) == (1);
                    // An index outside 0 to 4, such as 7, makes all five comparisons false, so
                    // every title gets a null background.
                    boolean viewModelEditingTextIndexInt4 = (viewModelEditingTextIndexGet) == (4);
                    boolean viewModelEditingTextIndexInt3 = (viewModelEditingTextIndexGet) == (3);
                    boolean viewModelEditingTextIndexInt0 = (viewModelEditingTextIndexGet) == (0);
                    boolean viewModelEditingTextIndexInt2 = (viewModelEditingTextIndexGet) == (2);

                    if ((dirtyFlags & 0x181L) != 0) {
                        dirtyFlags |= viewModelEditingTextIndexInt1 ? 0x4000L : 0x2000L;
                    }
                    if ((dirtyFlags & 0x181L) != 0) {
                        dirtyFlags |= viewModelEditingTextIndexInt4 ? 0x40000L : 0x20000L;
                    }
                    if ((dirtyFlags & 0x181L) != 0) {
                        dirtyFlags |= viewModelEditingTextIndexInt3 ? 0x400L : 0x200L;
                    }
                    if ((dirtyFlags & 0x181L) != 0) {
                        dirtyFlags |= viewModelEditingTextIndexInt0 ? 0x10000L : 0x8000L;
                    }
                    if ((dirtyFlags & 0x181L) != 0) {
                        dirtyFlags |= viewModelEditingTextIndexInt2 ? 0x1000L : 0x800L;
                    }

                    // only the title being edited gets the selection background
                    title1ViewBackground = viewModelEditingTextIndexInt1 ? AppCompatResources.getDrawable(titleView1.getContext(), R.drawable.bg_clip_text_selected) : null;
                    // A drawable is loaded only for the one matching title; the others stay null.
                    title4ViewBackground = viewModelEditingTextIndexInt4 ? AppCompatResources.getDrawable(titleView4.getContext(), R.drawable.bg_clip_text_selected) : null;
                    title3ViewBackground = viewModelEditingTextIndexInt3 ? AppCompatResources.getDrawable(titleView3.getContext(), R.drawable.bg_clip_text_selected) : null;
                    title0ViewBackground = viewModelEditingTextIndexInt0 ? AppCompatResources.getDrawable(titleView0.getContext(), R.drawable.bg_clip_text_selected) : null;
                    title2ViewBackground = viewModelEditingTextIndexInt2 ? AppCompatResources.getDrawable(titleView2.getContext(), R.drawable.bg_clip_text_selected) : null;
            }
            // Runs on titleText0's own bit 0x2, or on 0x80 or 0x100.
            if ((dirtyFlags & 0x182L) != 0) {

                    // read viewModel.titleText0
                    ObservableField<String> viewModelTitleText0 = null;
                    if (viewModel != null) {
                        viewModelTitleText0 = viewModel.titleText0;
                    }
                    // Registers slot 1 on the current titleText0 so that later set calls reach
                    // onChangeViewModelTitleText0.
                    updateRegistration(1, viewModelTitleText0);

                    // read viewModel.titleText0.get()
                    viewModelTitleText0Get = ((viewModelTitleText0) != null) ? viewModelTitleText0.get() : null;
            }
            // 0x184 is titleText2's bit 0x4 plus the view-model and invalidate bits; the blocks
            // that follow use the same pattern with 0x8, 0x10, 0x20 and 0x40.
            if ((dirtyFlags & 0x184L) != 0) {

                    // read viewModel.titleText2
                    ObservableField<String> viewModelTitleText2 = null;
                    if (viewModel != null) {
                        viewModelTitleText2 = viewModel.titleText2;
                    }
                    updateRegistration(2, viewModelTitleText2);

                    // read viewModel.titleText2.get()
                    viewModelTitleText2Get = ((viewModelTitleText2) != null) ? viewModelTitleText2.get() : null;
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    // read viewModel.logoUrl
                    ObservableField<String> viewModelLogoUrl = null;
                    if (viewModel != null) {
                        viewModelLogoUrl = viewModel.logoUrl;
                    }
                    // Slot 3 watches logoUrl, so a new URL triggers only this block and the image
                    // write.
                    updateRegistration(3, viewModelLogoUrl);

                    // read viewModel.logoUrl.get()
                    viewModelLogoUrlGet = ((viewModelLogoUrl) != null) ? viewModelLogoUrl.get() : null;
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    // read viewModel.titleText4
                    ObservableField<String> viewModelTitleText4 = null;
                    if (viewModel != null) {
                        viewModelTitleText4 = viewModel.titleText4;
                    }
                    updateRegistration(4, viewModelTitleText4);

                    // read viewModel.titleText4.get()
                    viewModelTitleText4Get = ((viewModelTitleText4) != null) ? viewModelTitleText4.get() : null;
            }
            // titleText1 uses slot 5 and bit 0x20, not slot 1, so its mask is 0x1a0.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    // read viewModel.titleText1
                    ObservableField<String> viewModelTitleText1 = null;
                    if (viewModel != null) {
                        viewModelTitleText1 = viewModel.titleText1;
                    }
                    updateRegistration(5, viewModelTitleText1);

                    // read viewModel.titleText1.get()
                    viewModelTitleText1Get = ((viewModelTitleText1) != null) ? viewModelTitleText1.get() : null;
            }
            // titleText3 uses slot 6, bit 0x40, giving mask 0x1c0.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    // read viewModel.titleText3
                    ObservableField<String> viewModelTitleText3 = null;
                    if (viewModel != null) {
                        viewModelTitleText3 = viewModel.titleText3;
                    }
                    updateRegistration(6, viewModelTitleText3);

                    // read viewModel.titleText3.get()
                    viewModelTitleText3Get = ((viewModelTitleText3) != null) ? viewModelTitleText3.get() : null;
            }
        }
                // Writes all five backgrounds together, so a null background removes the highlight
                // from the title that was previously being edited.
                if ((dirtyFlags & 0x181L) != 0) {
                    ViewBindingAdapter.setBackground(this.titleView0, title0ViewBackground);
                    ViewBindingAdapter.setBackground(this.titleView1, title1ViewBackground);
                    ViewBindingAdapter.setBackground(this.titleView2, title2ViewBackground);
                    ViewBindingAdapter.setBackground(this.titleView3, title3ViewBackground);
                    ViewBindingAdapter.setBackground(this.titleView4, title4ViewBackground);
                }
                // TextViewBindingAdapter.setText returns without touching the view when the text
                // is unchanged. This stops the write-back listener's own edit from being set again
                // and moving the cursor.
                if ((dirtyFlags & 0x182L) != 0) {
                    TextViewBindingAdapter.setText(this.titleView0, viewModelTitleText0Get);
                }
                // Only bit 8 reaches this block, so setting a new view model does not add more
                // watchers. The listeners read mViewModel each time they fire, so they follow a
                // swapped model.
                if ((dirtyFlags & 0x100L) != 0) {
                    // two-way binding: the text watchers are installed once after invalidateAll()
                    TextViewBindingAdapter.setTextWatcher(this.titleView0, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleText0Listener);
                    TextViewBindingAdapter.setTextWatcher(this.titleView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleText1Listener);
                    TextViewBindingAdapter.setTextWatcher(this.titleView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleText2Listener);
                    TextViewBindingAdapter.setTextWatcher(this.titleView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleText3Listener);
                    TextViewBindingAdapter.setTextWatcher(this.titleView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleText4Listener);
                }
                // Click handlers change only with the command fields, under the same 0x180 mask
                // that read them.
                if ((dirtyFlags & 0x180L) != 0) {
                    ViewAdapter.onClickCommand(this.titleView0, viewModelEditTitle0Command, false);
                    ViewAdapter.onClickCommand(this.titleView1, viewModelEditTitle1Command, false);
                    ViewAdapter.onClickCommand(this.titleView2, viewModelEditTitle2Command, false);
                    ViewAdapter.onClickCommand(this.titleView3, viewModelEditTitle3Command, false);
                    ViewAdapter.onClickCommand(this.titleView4, viewModelEditTitle4Command, false);
                    ViewAdapter.onClickCommand(this.logoImage, viewModelSelectLogoCommand, false);
                }
                // Title writes are ordered differently from the reads above; each one depends only
                // on its own mask, so the order does not matter.
                if ((dirtyFlags & 0x1a0L) != 0) {
                    TextViewBindingAdapter.setText(this.titleView1, viewModelTitleText1Get);
                }
                if ((dirtyFlags & 0x184L) != 0) {
                    TextViewBindingAdapter.setText(this.titleView2, viewModelTitleText2Get);
                }
                if ((dirtyFlags & 0x1c0L) != 0) {
                    TextViewBindingAdapter.setText(this.titleView3, viewModelTitleText3Get);
                }
                if ((dirtyFlags & 0x190L) != 0) {
                    TextViewBindingAdapter.setText(this.titleView4, viewModelTitleText4Get);
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    // Gets the URL only when logoUrl or the view model changed; a null view model
                    // or field passes a null URL.
                    me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.logoImage, viewModelLogoUrlGet, 0);
                }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the only variable id this binding accepts, the same id setViewModel notifies. Any
        // other id returns false and is ignored.
        if (9 == variableId) {
            setViewModel((CutTemplateEditStyleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CutTemplateEditStyleViewModel viewModel) {
        // The field is assigned before the bit is set, so the pass triggered below reads the new
        // model.
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 7 alone makes every block in executeBindings run, because each mask includes
            // 0x80.
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners on this binding that its view-model variable changed.
        notifyPropertyChanged(9);
        // Asks for a rebind; executeBindings then applies the pending mask.
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.editingTextIndex
        flag 1 (0x2L): viewModel.titleText0
        flag 2 (0x4L): viewModel.titleText2
        flag 3 (0x8L): viewModel.logoUrl
        flag 4 (0x10L): viewModel.titleText4
        flag 5 (0x20L): viewModel.titleText1
        flag 6 (0x40L): viewModel.titleText3
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidateAll
        flag 9 (0x200L): viewModel.editingTextIndex != 3
        flag 10 (0x400L): viewModel.editingTextIndex == 3
        flag 11 (0x800L): viewModel.editingTextIndex != 2
        flag 12 (0x1000L): viewModel.editingTextIndex == 2
        flag 13 (0x2000L): viewModel.editingTextIndex != 1
        flag 14 (0x4000L): viewModel.editingTextIndex == 1
        flag 15 (0x8000L): viewModel.editingTextIndex != 0
        flag 16 (0x10000L): viewModel.editingTextIndex == 0
        flag 17 (0x20000L): viewModel.editingTextIndex != 4
        flag 18 (0x40000L): viewModel.editingTextIndex == 4
    flag mapping end*/
}
