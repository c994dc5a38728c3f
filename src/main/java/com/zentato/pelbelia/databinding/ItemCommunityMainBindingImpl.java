/*
 * Binds one item layout to a CommunityMainItemViewModel: text fields, the avatar and like images,
 * a child background, the visibility of the nested list and of the forwarded text, four click
 * commands, and the nested RecyclerView's adapter, layout manager and decoration. Each of the view
 * model's sixteen observables owns one bit of dirtyFlags, from 0x1 to 0x8000. A new view model
 * adds 0x10000, and invalidateAll sets 0x20000. An observable change reaches onFieldChange, which
 * marks its bit and returns true to ask for a rebind. executeBindings then rereads only the dirty
 * sources, re-registers listeners on them and writes their values into the views.
 */
package com.zentato.pelbelia.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.pelbelia.ui.tab_bar.fragment.community.vm.CommunityChildItemViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.community.vm.CommunityMainItemViewModel;
import com.zentato.pelbelia.widget.RoundImageView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Apart from the root, each bound view is held by the superclass, except layoutComments, which is
 * kept here and later receives the comment click command.
 */
public class ItemCommunityMainBindingImpl extends ItemCommunityMainBinding  {

    /**
     * No included layouts and no id-to-slot table are passed to mapBindings, so every slot it
     * fills comes from the layout's own bound views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created on the first pass that finds a non-null view model, then reused on every later pass
     * and pointed at whatever view model is current.
     */
    private RecyclerViewSetterImpl recyclerViewSetter;

    // views
    private final LinearLayout layoutComments;
    /**
     * One bit per observable slot n, worth 1 << n (0x1 to 0x8000), plus 0x10000 for a new view
     * model and 0x20000 for a full invalidation. It starts with every bit set, and the
     * constructor's invalidateAll then replaces that with 0x20000.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings fills a 17-slot array, indices 0 to 16, with the root in slot 0; the private
     * constructor below consumes every one of the 17 slots.
     */
    public ItemCommunityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ItemCommunityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of local observable slots, matching the registration ids 0 to 15 used
        // by executeBindings and onFieldChange; bindings[0] is the RelativeLayout root.
        super(bindingComponent, root, 16, 
               (LinearLayout) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[16]
            , (TextView) bindings[13]
            , (RoundImageView) bindings[1]
            , (ImageView) bindings[15]
            , (TextView) bindings[6]
            );
        // Each mapped view's tag is cleared once the view is held in a field; the root then gets
        // the binding's own tag through setRootTag.
        this.layoutChild.setTag(null);
        this.textDescribe.setTag(null);
        this.textDateTime.setTag(null);
        this.layoutLike.setTag(null);
        this.layoutShare.setTag(null);
        this.layoutLook.setTag(null);
        this.layoutComments = (LinearLayout) bindings[10];
        this.layoutComments.setTag(null);
        this.textNiceName.setTag(null);
        this.layoutRoot.setTag(null);
        this.rvSecond.setTag(null);
        this.textLook.setTag(null);
        this.textComments.setTag(null);
        this.textLikes.setTag(null);
        this.textShare.setTag(null);
        this.imageAvatar.setTag(null);
        this.imageLike.setTag(null);
        this.textZhuanfa.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so views are filled even if setViewModel is never called,
        // in which case they receive null text and visibility 0.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x20000. Every mask tested in executeBindings contains 0x20000,
     * because each one is built on 0x30000, so the next pass rereads and rewrites everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, which means a pass requested by invalidateAll, setViewModel or an
     * observable change has not run yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 9 is handled, by casting to CommunityMainItemViewModel and calling
     * setViewModel; a value of another type throws ClassCastException, and any other id returns
     * false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.community.vm.CommunityMainItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model without a null or sameness check, then marks 0x10000, which every mask
     * includes, so the whole layout is rebound. It notifies id 9 and requests a rebind. With null,
     * the next pass unregisters all sixteen slots and writes null text, null images and visibility
     * 0 into the views.
     */
    @Override
    public void setViewModel(com.zentato.pelbelia.ui.tab_bar.fragment.community.vm.CommunityMainItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings: 0 is avatar, 1
     * likes, 2 nicename, 3 childBackground, 4 forwardText, 5 layoutManager, 6 describe, 7 zanIcon,
     * 8 childItems, 9 childVisibility, 10 forwardVisibility, 11 share, 12 comments, 13 look, 14
     * timeRange and 15 itemDecoration. These cases must stay in step with those calls. A slot
     * outside 0 to 15 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAvatarUri((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLikes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNiceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelChildlinBackgoundColor((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 4 :
                return onChangeViewModelZhuanfaText((androidx.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
            case 5 :
                return onChangeViewModelLayoutManager((androidx.databinding.ObservableField<androidx.recyclerview.widget.RecyclerView.LayoutManager>) object, fieldId);
            case 6 :
                return onChangeViewModelDescribe((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelLikeRid((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelObservableList((ObservableList<CommunityChildItemViewModel>) object, fieldId);
            case 9 :
                return onChangeViewModelRvSecondVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelZhuanfaVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelShare((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelComments((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelLook((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelDateTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelItemDecoration((androidx.databinding.ObservableField<androidx.recyclerview.widget.RecyclerView.ItemDecoration>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the sixteen handlers follows this pattern. It sets bit 1 << slot under the lock and
     * returns true only when fieldId is 0; any other fieldId returns false and schedules nothing.
     * For example, slot 12 (comments) sets 0x1000.
     */
    private boolean onChangeViewModelAvatarUri(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatarUri, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLikes(androidx.databinding.ObservableField<java.lang.String> ViewModelLikes, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelNiceName(androidx.databinding.ObservableField<java.lang.String> ViewModelNiceName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelChildlinBackgoundColor(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelChildlinBackgoundColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelZhuanfaText(androidx.databinding.ObservableField<android.text.SpannableStringBuilder> ViewModelZhuanfaText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLayoutManager(androidx.databinding.ObservableField<androidx.recyclerview.widget.RecyclerView.LayoutManager> ViewModelLayoutManager, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDescribe(androidx.databinding.ObservableField<java.lang.String> ViewModelDescribe, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLikeRid(androidx.databinding.ObservableInt ViewModelLikeRid, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * The list handler has the same fieldId 0 test. A callback that reports the list with fieldId
     * 0 marks 0x100, so the next pass sets the adapter on rvSecond again.
     */
    private boolean onChangeViewModelObservableList(ObservableList<CommunityChildItemViewModel> ViewModelObservableList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelRvSecondVisibility(androidx.databinding.ObservableInt ViewModelRvSecondVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelZhuanfaVisibility(androidx.databinding.ObservableInt ViewModelZhuanfaVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShare(androidx.databinding.ObservableField<java.lang.String> ViewModelShare, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelComments(androidx.databinding.ObservableField<java.lang.String> ViewModelComments, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLook(androidx.databinding.ObservableField<java.lang.String> ViewModelLook, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDateTime(androidx.databinding.ObservableField<java.lang.String> ViewModelDateTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelItemDecoration(androidx.databinding.ObservableField<androidx.recyclerview.widget.RecyclerView.ItemDecoration> ViewModelItemDecoration, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Takes a snapshot of the flags and clears them under the lock, so a change that arrives while
     * views are being written marks a fresh pass instead of being lost. For example, if only likes
     * changed, the flags are 0x2. 0x2 & 0x30002 is nonzero, so likes is reread and textLikes is
     * set, while every other mask, such as 0x30000 for the commands, yields zero and those views
     * are left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copied into a local so every block in this pass reads the same view model.
        CommunityMainItemViewModel viewModel = this.viewModel;
        // Each observable and value starts as null or 0, and that is what a view receives when the
        // view model or the observable field is null.
        ObservableField<String> viewModelAvatarUri = null;
        String viewModelAvatarUriGet = null;
        ObservableField<String> viewModelLikes = null;
        String viewModelLikesGet = null;
        ObservableField<String> viewModelNiceName = null;
        String viewModelNiceNameGet = null;
        ObservableField<Drawable> viewModelChildlinBackgoundColor = null;
        Drawable viewModelChildlinBackgoundColorGet = null;
        RecyclerViewSetterImpl viewModelRecyclerViewSetter = null;
        BindingCommand viewModelCommentsCommand = null;
        BindingCommand viewModelLikeCommand = null;
        BindingCommand viewModelLookCommand = null;
        BindingCommand viewModelShareCommand = null;
        ObservableField<SpannableStringBuilder> viewModelZhuanfaText = null;
        SpannableStringBuilder viewModelZhuanfaTextGet = null;
        ObservableField<RecyclerView.LayoutManager> viewModelLayoutManager = null;
        RecyclerView.LayoutManager viewModelLayoutManagerGet = null;
        ObservableField<String> viewModelDescribe = null;
        String viewModelDescribeGet = null;
        ObservableInt viewModelLikeRid = null;
        int viewModelLikeRidGet = 0;
        ItemBinding viewModelItemBinding = null;
        ObservableList viewModelObservableList = null;
        ObservableInt viewModelRvSecondVisibility = null;
        int viewModelRvSecondVisibilityGet = 0;
        ObservableInt viewModelZhuanfaVisibility = null;
        int viewModelZhuanfaVisibilityGet = 0;
        ObservableField<String> viewModelShare = null;
        String viewModelShareGet = null;
        ObservableField<String> viewModelComments = null;
        String viewModelCommentsGet = null;
        ObservableField<String> viewModelLook = null;
        String viewModelLookGet = null;
        ObservableField<String> viewModelDateTime = null;
        String viewModelDateTimeGet = null;
        ObservableField<RecyclerView.ItemDecoration> viewModelItemDecoration = null;
        RecyclerView.ItemDecoration viewModelItemDecorationGet = null;

        // The block runs for bit 0x1 or for either view-model bit. It reaches updateRegistration
        // even when viewModel is null, and the avatar image then gets a null uri.
        if ((dirtyFlags & 0x30001L) != 0) {


                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatarUri = viewModel.avatar;
                }
                // Points slot 0 at the current avatar field and drops a listener left on an
                // earlier view model's field. With null, slot 0 just unregisters, so later avatar
                // changes report here as localFieldId 0.
                updateRegistration(0, viewModelAvatarUri);


                if (viewModelAvatarUri != null) {
                    // read viewModel.avatar.get()
                    viewModelAvatarUriGet = viewModelAvatarUri.get();
                }
        }
        if ((dirtyFlags & 0x30002L) != 0) {


                if (viewModel != null) {
                    // read viewModel.likes
                    viewModelLikes = viewModel.likes;
                }
                updateRegistration(1, viewModelLikes);


                if (viewModelLikes != null) {
                    // read viewModel.likes.get()
                    viewModelLikesGet = viewModelLikes.get();
                }
        }
        if ((dirtyFlags & 0x30004L) != 0) {


                if (viewModel != null) {
                    // read viewModel.nicename
                    viewModelNiceName = viewModel.nicename;
                }
                updateRegistration(2, viewModelNiceName);


                if (viewModelNiceName != null) {
                    // read viewModel.nicename.get()
                    viewModelNiceNameGet = viewModelNiceName.get();
                }
        }
        if ((dirtyFlags & 0x30008L) != 0) {


                if (viewModel != null) {
                    // read viewModel.childBackground
                    viewModelChildlinBackgoundColor = viewModel.childBackground;
                }
                updateRegistration(3, viewModelChildlinBackgoundColor);


                if (viewModelChildlinBackgoundColor != null) {
                    // read viewModel.childBackground.get()
                    viewModelChildlinBackgoundColorGet = viewModelChildlinBackgoundColor.get();
                }
        }
        // This mask holds only the view-model and full-invalidation bits, because the setter and
        // the four commands are plain fields with nothing to observe. Replacing one of them on a
        // live view model is seen only after setViewModel or invalidateAll.
        if ((dirtyFlags & 0x30000L) != 0) {


                if (viewModel != null) {
                    // the setter instance is reused and pointed at the current view model
                    viewModelRecyclerViewSetter = (recyclerViewSetter == null ? (recyclerViewSetter = new RecyclerViewSetterImpl()) : recyclerViewSetter).setValue(viewModel);
                    // read the click commands
                    viewModelCommentsCommand = viewModel.onCommentClick;
                    // The like, look and share commands are read along with the comment command;
                    // note that the look layout receives onAvatarClick.
                    viewModelLikeCommand = viewModel.onLikeClick;
                    viewModelLookCommand = viewModel.onAvatarClick;
                    viewModelShareCommand = viewModel.onShareClick;
                }
        }
        if ((dirtyFlags & 0x30010L) != 0) {


                if (viewModel != null) {
                    // read viewModel.forwardText
                    viewModelZhuanfaText = viewModel.forwardText;
                }
                updateRegistration(4, viewModelZhuanfaText);


                if (viewModelZhuanfaText != null) {
                    // read viewModel.forwardText.get()
                    viewModelZhuanfaTextGet = viewModelZhuanfaText.get();
                }
        }
        if ((dirtyFlags & 0x30020L) != 0) {


                if (viewModel != null) {
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.layoutManager;
                }
                updateRegistration(5, viewModelLayoutManager);


                if (viewModelLayoutManager != null) {
                    // read viewModel.layoutManager.get()
                    viewModelLayoutManagerGet = viewModelLayoutManager.get();
                }
        }
        if ((dirtyFlags & 0x30040L) != 0) {


                if (viewModel != null) {
                    // read viewModel.describe
                    viewModelDescribe = viewModel.describe;
                }
                updateRegistration(6, viewModelDescribe);


                if (viewModelDescribe != null) {
                    // read viewModel.describe.get()
                    viewModelDescribeGet = viewModelDescribe.get();
                }
        }
        // zanIcon is an ObservableInt, so with no view model or field the value stays 0 rather
        // than null.
        if ((dirtyFlags & 0x30080L) != 0) {


                if (viewModel != null) {
                    // read viewModel.zanIcon
                    viewModelLikeRid = viewModel.zanIcon;
                }
                updateRegistration(7, viewModelLikeRid);


                if (viewModelLikeRid != null) {
                    // read viewModel.zanIcon.get()
                    viewModelLikeRidGet = viewModelLikeRid.get();
                }
        }
        // Only childItems is registered, in slot 8; childItemBinding is read alongside it but has
        // no slot. Swapping that field alone triggers nothing until 0x100 or a view-model bit is
        // set.
        if ((dirtyFlags & 0x30100L) != 0) {


                if (viewModel != null) {
                    // read viewModel.childItemBinding
                    viewModelItemBinding = viewModel.childItemBinding;
                    // read viewModel.childItems
                    viewModelObservableList = viewModel.childItems;
                }
                updateRegistration(8, viewModelObservableList);
        }
        if ((dirtyFlags & 0x30200L) != 0) {


                if (viewModel != null) {
                    // read viewModel.childVisibility
                    viewModelRvSecondVisibility = viewModel.childVisibility;
                }
                updateRegistration(9, viewModelRvSecondVisibility);


                if (viewModelRvSecondVisibility != null) {
                    // read viewModel.childVisibility.get()
                    viewModelRvSecondVisibilityGet = viewModelRvSecondVisibility.get();
                }
        }
        if ((dirtyFlags & 0x30400L) != 0) {


                if (viewModel != null) {
                    // read viewModel.forwardVisibility
                    viewModelZhuanfaVisibility = viewModel.forwardVisibility;
                }
                updateRegistration(10, viewModelZhuanfaVisibility);


                if (viewModelZhuanfaVisibility != null) {
                    // read viewModel.forwardVisibility.get()
                    viewModelZhuanfaVisibilityGet = viewModelZhuanfaVisibility.get();
                }
        }
        if ((dirtyFlags & 0x30800L) != 0) {


                if (viewModel != null) {
                    // read viewModel.share
                    viewModelShare = viewModel.share;
                }
                updateRegistration(11, viewModelShare);


                if (viewModelShare != null) {
                    // read viewModel.share.get()
                    viewModelShareGet = viewModelShare.get();
                }
        }
        if ((dirtyFlags & 0x31000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.comments
                    viewModelComments = viewModel.comments;
                }
                updateRegistration(12, viewModelComments);


                if (viewModelComments != null) {
                    // read viewModel.comments.get()
                    viewModelCommentsGet = viewModelComments.get();
                }
        }
        if ((dirtyFlags & 0x32000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.look
                    viewModelLook = viewModel.look;
                }
                updateRegistration(13, viewModelLook);


                if (viewModelLook != null) {
                    // read viewModel.look.get()
                    viewModelLookGet = viewModelLook.get();
                }
        }
        if ((dirtyFlags & 0x34000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.timeRange
                    viewModelDateTime = viewModel.timeRange;
                }
                updateRegistration(14, viewModelDateTime);


                if (viewModelDateTime != null) {
                    // read viewModel.timeRange.get()
                    viewModelDateTimeGet = viewModelDateTime.get();
                }
        }
        if ((dirtyFlags & 0x38000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.itemDecoration
                    viewModelItemDecoration = viewModel.itemDecoration;
                }
                updateRegistration(15, viewModelItemDecoration);


                if (viewModelItemDecoration != null) {
                    // read viewModel.itemDecoration.get()
                    viewModelItemDecorationGet = viewModelItemDecoration.get();
                }
        }
        // Writes start here. Each write uses the same mask as the block that read its value, so a
        // view is touched only when its source was reread in this pass.
        if ((dirtyFlags & 0x30008L) != 0) {
            ViewBindingAdapter.setBackground(this.layoutChild, viewModelChildlinBackgoundColorGet);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            TextViewBindingAdapter.setText(this.textDescribe, viewModelDescribeGet);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            TextViewBindingAdapter.setText(this.textDateTime, viewModelDateTimeGet);
        }
        // With a null view model, all four commands and the setter stay null and are passed on as
        // null.
        if ((dirtyFlags & 0x30000L) != 0) {
            ViewAdapter.onClickCommand(this.layoutLike, viewModelLikeCommand, false);
            ViewAdapter.onClickCommand(this.layoutShare, viewModelShareCommand, false);
            ViewAdapter.onClickCommand(this.layoutLook, viewModelLookCommand, false);
            ViewAdapter.onClickCommand(this.layoutComments, viewModelCommentsCommand, false);
            // Receives the shared RecyclerViewSetterImpl, which wraps the current view model
            // rather than a copy.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.bindRecyclerView(this.rvSecond, viewModelRecyclerViewSetter);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            TextViewBindingAdapter.setText(this.textNiceName, viewModelNiceNameGet);
        }
        // The int goes straight to setVisibility; with no view model or field it is 0, which is
        // View.VISIBLE.
        if ((dirtyFlags & 0x30200L) != 0) {
            this.rvSecond.setVisibility(viewModelRvSecondVisibilityGet);
        }
        // The layout manager, the decoration and the adapter each hang on their own bit. A new
        // list (0x100) resets only the adapter, and a new decoration (0x8000) leaves the adapter
        // and layout manager as they are.
        if ((dirtyFlags & 0x30020L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.rvSecond, viewModelLayoutManagerGet);
        }
        if ((dirtyFlags & 0x38000L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setItemDecoration(this.rvSecond, viewModelItemDecorationGet);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            // Passes the item binding and the list, with the remaining four arguments null. On a
            // pass with a null view model, both the binding and the list arrive as null.
            BindingRecyclerViewAdapters.setAdapter(this.rvSecond, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            TextViewBindingAdapter.setText(this.textLook, viewModelLookGet);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            TextViewBindingAdapter.setText(this.textComments, viewModelCommentsGet);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            TextViewBindingAdapter.setText(this.textLikes, viewModelLikesGet);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            TextViewBindingAdapter.setText(this.textShare, viewModelShareGet);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.imageAvatar, viewModelAvatarUriGet, 0);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            // The zanIcon int goes through setImageUri with the same trailing 0 as the avatar uri
            // above.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.imageLike, viewModelLikeRidGet, 0);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            TextViewBindingAdapter.setText(this.textZhuanfa, viewModelZhuanfaTextGet);
        }
        // Text and visibility of textZhuanfa follow separate bits (0x10 and 0x400), so each can
        // change without rewriting the other.
        if ((dirtyFlags & 0x30400L) != 0) {
            this.textZhuanfa.setVisibility(viewModelZhuanfaVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class RecyclerViewSetterImpl implements me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.RecyclerViewSetter {
        /**
         * Replaced on every pass that sets the view model or invalidates all; it is the only state
         * the class holds.
         */
        private com.zentato.pelbelia.ui.tab_bar.fragment.community.vm.CommunityMainItemViewModel value;
        /**
         * Returns null for a null value, so the caller gets no setter; otherwise it returns this
         * same instance, which is why one object serves all passes.
         */
        public RecyclerViewSetterImpl setValue(com.zentato.pelbelia.ui.tab_bar.fragment.community.vm.CommunityMainItemViewModel value) {
            this.value = value; 
            return value == null? null: this;
        }
        /**
         * Forwards the RecyclerView to setRvSecond on the stored view model; it requires setValue
         * to have stored a non-null view model first.
         */
        @Override
        public void setRecyclerView(androidx.recyclerview.widget.RecyclerView recyclerView) {
            this.value.setRvSecond(recyclerView);
        }
    }
}
