/*
 * Keeps the views of fragment_cut_template_edit_style_bak in step with a
 * CutTemplateEditStyleViewModel: five title texts, a highlighted title, a logo URL and six click
 * commands. Changes arrive either through setViewModel or through observable callbacks routed by
 * onFieldChange. Each of these only sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the bits, reads only the model values those bits cover,
 * and writes only the matching views. Each title TextView also gets an inverse listener that
 * copies user-edited text back into the matching ObservableField, so the titles are bound two-way.
 */
package com.zentato.pelbelia.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zentato.taotv.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentCutTemplateEditStyleBakBindingImpl extends FragmentCutTemplateEditStyleBakBinding {

  /**
   * No included sub-layouts, so mapBindings gets null here.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The two header and bottom layouts carry no binding expression, so mapBindings finds them by
    // id and places them in slots 7 and 8 of the bindings array.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ll_head, 7);
    sViewsWithIds.put(R.id.ll_preview_bottom, 8);
  }
  // views
  private final android.widget.ScrollView mboundView0;
  // Inverse Binding Event Handlers
  private androidx.databinding.InverseBindingListener titleView0androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.titleText0.get()
      //         is viewModel.titleText0.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleView0);
      // localize variables for thread safety
      // viewModel
      com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateEditStyleViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.titleText0
      androidx.databinding.ObservableField<java.lang.String> viewModelTitleText0 = null;
      // viewModel.titleText0 != null
      boolean viewModelTitleText0JavaLangObjectNull = false;



      // When either the view model or its titleText0 field is null, the typed text is dropped
      // without any error.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelTitleText0 = viewModel.titleText0;

        viewModelTitleText0JavaLangObjectNull = (viewModelTitleText0) != (null);
        if (viewModelTitleText0JavaLangObjectNull) {
          // Setting the field notifies its listeners, this binding included through local field 1,
          // so the text is pushed back to titleView0 on the next pass.
          viewModelTitleText0.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Same path as for titleView0, writing titleView1's text into viewModel.titleText1, which this
   * binding observes as local field 5.
   */
  private androidx.databinding.InverseBindingListener titleView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.titleText1.get()
      //         is viewModel.titleText1.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleView1);
      // localize variables for thread safety
      // viewModel
      com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateEditStyleViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.titleText1
      androidx.databinding.ObservableField<java.lang.String> viewModelTitleText1 = null;
      // viewModel.titleText1 != null
      boolean viewModelTitleText1JavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelTitleText1 = viewModel.titleText1;

        viewModelTitleText1JavaLangObjectNull = (viewModelTitleText1) != (null);
        if (viewModelTitleText1JavaLangObjectNull) {
          viewModelTitleText1.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Copies titleView2's text into viewModel.titleText2, which is observed as local field 2; a null
   * model or field drops the edit.
   */
  private androidx.databinding.InverseBindingListener titleView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.titleText2.get()
      //         is viewModel.titleText2.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleView2);
      // localize variables for thread safety
      // viewModel
      com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateEditStyleViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.titleText2
      androidx.databinding.ObservableField<java.lang.String> viewModelTitleText2 = null;
      // viewModel.titleText2 != null
      boolean viewModelTitleText2JavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelTitleText2 = viewModel.titleText2;

        viewModelTitleText2JavaLangObjectNull = (viewModelTitleText2) != (null);
        if (viewModelTitleText2JavaLangObjectNull) {
          viewModelTitleText2.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Copies titleView3's text into viewModel.titleText3, which is observed as local field 6.
   */
  private androidx.databinding.InverseBindingListener titleView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.titleText3.get()
      //         is viewModel.titleText3.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleView3);
      // localize variables for thread safety
      // viewModel
      com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateEditStyleViewModel viewModel = mViewModel;
      // viewModel.titleText3
      androidx.databinding.ObservableField<java.lang.String> viewModelTitleText3 = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.titleText3 != null
      boolean viewModelTitleText3JavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelTitleText3 = viewModel.titleText3;

        viewModelTitleText3JavaLangObjectNull = (viewModelTitleText3) != (null);
        if (viewModelTitleText3JavaLangObjectNull) {
          viewModelTitleText3.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Copies titleView4's text into viewModel.titleText4, which is observed as local field 4.
   */
  private androidx.databinding.InverseBindingListener titleView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.titleText4.get()
      //         is viewModel.titleText4.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleView4);
      // localize variables for thread safety
      // viewModel
      com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateEditStyleViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.titleText4
      androidx.databinding.ObservableField<java.lang.String> viewModelTitleText4 = null;
      // viewModel.titleText4 != null
      boolean viewModelTitleText4JavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelTitleText4 = viewModel.titleText4;

        viewModelTitleText4JavaLangObjectNull = (viewModelTitleText4) != (null);
        if (viewModelTitleText4JavaLangObjectNull) {
          viewModelTitleText4.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  // General
  private long mDirtyFlags = -1L;

  public FragmentCutTemplateEditStyleBakBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings walks root and fills a 9-slot array: tagged views by their index, plus the two
    // ids from sViewsWithIds at 7 and 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentCutTemplateEditStyleBakBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 7 reserves observable slots 0 to 6, which are the ids handled in onFieldChange. Slots 2
    // to 6 are the titles, slot 1 is the logo, and slots 7 and 8 are the layouts.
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
    // These tags existed only so mapBindings could find the views, so they are cleared once the
    // views are in hand.
    this.titleView0.setTag(null);
    this.titleView1.setTag(null);
    this.titleView2.setTag(null);
    this.titleView3.setTag(null);
    this.titleView4.setTag(null);
    this.logoImage.setTag(null);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so that a later bind(root) can return this instance.
    setRootTag(root);
    // Called last, after every field is assigned, because the pass it schedules reads all of them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing is safe here because 0x100 alone forces a full pass: every
        // mask in executeBindings includes it. It is also the only bit that attaches the text
        // watchers.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the ones from an unfinished full pass, means the views lag behind
      // the model.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returning false tells the caller that this layout declares no variable with that id.
    boolean variableSet = true;
    // 9: id of the viewModel variable
    if (9 == variableId) {
      setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateEditStyleViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateEditStyleViewModel ViewModel) {
    // The model is stored before the dirty bit is set, so a pass started by the bit always sees
    // the new model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x80 is in every mask except the watcher-only one. A new model therefore re-reads
      // commands, index, texts and logo, and moves each observable registration to the new model's
      // fields.
      mDirtyFlags |= 0x80L;
    }
    // Notifies anyone watching this binding's own properties that the viewModel variable changed.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings, and slot n sets
    // dirty bit 1<<n; slot 3 (logoUrl), for example, sets 0x8. A true return means a rebind is
    // required.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEditingTextIndex((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeViewModelTitleText0((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelTitleText2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelLogoUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelTitleText4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeViewModelTitleText1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeViewModelTitleText3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEditingTextIndex(androidx.databinding.ObservableInt ViewModelEditingTextIndex, int fieldId) {
    // fieldId 0 is the whole-value change that an ObservableInt raises on set. Other ids return
    // false and cause no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * A change to titleText0 sets 0x2, which only the 0x182 read and setText blocks react to.
   */
  private boolean onChangeViewModelTitleText0(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText0, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * A change to titleText2 sets 0x4, so only titleView2's text is rebound.
   */
  private boolean onChangeViewModelTitleText2(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText2, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * A change to logoUrl sets 0x8, so only the logo image is reloaded.
   */
  private boolean onChangeViewModelLogoUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelLogoUrl, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * A change to titleText4 sets 0x10, which only the titleView4 text blocks test.
   */
  private boolean onChangeViewModelTitleText4(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText4, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * A change to titleText1 sets 0x20, which only the titleView1 text blocks test.
   */
  private boolean onChangeViewModelTitleText1(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * A change to titleText3 sets 0x40, which only the titleView3 text blocks test.
   */
  private boolean onChangeViewModelTitleText3(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText3, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Bits are copied and cleared in one locked step. A change that lands during this pass sets
    // fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The whole pass works from this one reference, even if setViewModel runs meanwhile.
    com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateEditStyleViewModel viewModel = mViewModel;
    java.lang.String viewModelTitleText0Get = null;
    java.lang.String viewModelTitleText1Get = null;
    java.lang.String viewModelTitleText2Get = null;
    java.lang.String viewModelTitleText3Get = null;
    java.lang.String viewModelTitleText4Get = null;
    java.lang.String viewModelLogoUrlGet = null;
    BindingCommand viewModelEditTitle0Command = null;
    BindingCommand viewModelEditTitle1Command = null;
    BindingCommand viewModelEditTitle2Command = null;
    BindingCommand viewModelEditTitle3Command = null;
    BindingCommand viewModelEditTitle4Command = null;
    BindingCommand viewModelSelectLogoCommand = null;
    ObservableInt viewModelEditingTextIndex = null;
    int viewModelEditingTextIndexGet = 0;
    boolean viewModelEditingTextIndex0Boolean = false;
    boolean viewModelEditingTextIndex1Boolean = false;
    boolean viewModelEditingTextIndex2Boolean = false;
    boolean viewModelEditingTextIndex3Boolean = false;
    boolean viewModelEditingTextIndex4Boolean = false;
    Drawable titleView0Background = null;
    Drawable titleView1Background = null;
    Drawable titleView2Background = null;
    Drawable titleView3Background = null;
    Drawable titleView4Background = null;
    ObservableField<java.lang.String> viewModelTitleText0 = null;
    ObservableField<java.lang.String> viewModelTitleText1 = null;
    ObservableField<java.lang.String> viewModelTitleText2 = null;
    ObservableField<java.lang.String> viewModelTitleText3 = null;
    ObservableField<java.lang.String> viewModelTitleText4 = null;
    ObservableField<java.lang.String> viewModelLogoUrl = null;

    // 0x1ff covers flags 0 to 8. If none of them is set, no model value is read at all.
    if ((dirtyFlags & 0x1ffL) != 0) {


        // Commands are plain fields that are not observed, so they are re-read only for a new
        // model or a full pass.
        if ((dirtyFlags & 0x180L) != 0) {
            if (viewModel != null) {
                // read the click commands of viewModel
                viewModelEditTitle3Command = viewModel.editTitle3Command;
                viewModelEditTitle0Command = viewModel.editTitle0Command;
                viewModelEditTitle2Command = viewModel.editTitle2Command;
                viewModelEditTitle1Command = viewModel.editTitle1Command;
                viewModelEditTitle4Command = viewModel.editTitle4Command;
                viewModelSelectLogoCommand = viewModel.selectLogoCommand;
            }
        }
        // 0x181 covers the index's own change, a new model, and a full pass.
        if ((dirtyFlags & 0x181L) != 0) {

            if (viewModel != null) {
                // read viewModel.editingTextIndex
                viewModelEditingTextIndex = viewModel.getEditingTextIndex();
            }
            // Registers this binding on the current ObservableInt under slot 0. Passing null drops
            // the old registration, so a replaced model's index no longer triggers rebinds.
            updateRegistration(0, viewModelEditingTextIndex);

            // When the model or its index is null, the index stays 0, so titleView0 gets the
            // highlight.
            if (viewModelEditingTextIndex != null) {
                // read viewModel.editingTextIndex.get()
                viewModelEditingTextIndexGet = viewModelEditingTextIndex.get();
            }


            // read (viewModel.editingTextIndex.get()) == (1)
            viewModelEditingTextIndex1Boolean = (viewModelEditingTextIndexGet) == (1);
            // read (viewModel.editingTextIndex.get()) == (4)
            viewModelEditingTextIndex4Boolean = (viewModelEditingTextIndexGet) == (4);
            // read (viewModel.editingTextIndex.get()) == (3)
            viewModelEditingTextIndex3Boolean = (viewModelEditingTextIndexGet) == (3);
            // read (viewModel.editingTextIndex.get()) == (0)
            viewModelEditingTextIndex0Boolean = (viewModelEditingTextIndexGet) == (0);
            // read (viewModel.editingTextIndex.get()) == (2)
            viewModelEditingTextIndex2Boolean = (viewModelEditingTextIndexGet) == (2);
            // Each comparison outcome is recorded in flags 9 to 18 of the local copy only;
            // mDirtyFlags is not touched.
            if((dirtyFlags & 0x181L) != 0) {
                if(viewModelEditingTextIndex1Boolean) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x181L) != 0) {
                if(viewModelEditingTextIndex4Boolean) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x181L) != 0) {
                if(viewModelEditingTextIndex3Boolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x181L) != 0) {
                if(viewModelEditingTextIndex0Boolean) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x181L) != 0) {
                if(viewModelEditingTextIndex2Boolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // only the title being edited gets the selected background
                if (viewModelEditingTextIndex1Boolean) {
                    // Only a title whose comparison is true gets a drawable; the others keep null.
                    // With index 2, for example, only titleView2Background is loaded, and with
                    // index 7 all five stay null.
                    titleView1Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(titleView1.getContext(), R.drawable.bg_clip_text_selected);
                }
                if (viewModelEditingTextIndex4Boolean) {
                    titleView4Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(titleView4.getContext(), R.drawable.bg_clip_text_selected);
                }
                if (viewModelEditingTextIndex3Boolean) {
                    titleView3Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(titleView3.getContext(), R.drawable.bg_clip_text_selected);
                }
                if (viewModelEditingTextIndex0Boolean) {
                    titleView0Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(titleView0.getContext(), R.drawable.bg_clip_text_selected);
                }
                if (viewModelEditingTextIndex2Boolean) {
                    titleView2Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(titleView2.getContext(), R.drawable.bg_clip_text_selected);
                }
        }
        // titleText0 is re-read for its own change, a new model, or a full pass.
        if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText0
                        viewModelTitleText0 = viewModel.titleText0;
                    }
                    // Slot 1 links later titleText0 changes to onChangeViewModelTitleText0.
                    updateRegistration(1, viewModelTitleText0);

                    if (viewModelTitleText0 != null) {
                        // read viewModel.titleText0.get()
                        viewModelTitleText0Get = viewModelTitleText0.get();
                    }
        }
        // titleText2 is re-read for bit 0x4, a new model, or a full pass.
        if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText2
                        viewModelTitleText2 = viewModel.titleText2;
                    }
                    // Slot 2 links later titleText2 changes to onChangeViewModelTitleText2.
                    updateRegistration(2, viewModelTitleText2);

                    if (viewModelTitleText2 != null) {
                        // read viewModel.titleText2.get()
                        viewModelTitleText2Get = viewModelTitleText2.get();
                    }
        }
        // logoUrl is re-read for bit 0x8, a new model, or a full pass.
        if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.logoUrl
                        viewModelLogoUrl = viewModel.logoUrl;
                    }
                    // Slot 3 links later logoUrl changes to onChangeViewModelLogoUrl.
                    updateRegistration(3, viewModelLogoUrl);

                    if (viewModelLogoUrl != null) {
                        // read viewModel.logoUrl.get()
                        viewModelLogoUrlGet = viewModelLogoUrl.get();
                    }
        }
        // titleText4 is re-read for bit 0x10, a new model, or a full pass.
        if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText4
                        viewModelTitleText4 = viewModel.titleText4;
                    }
                    // Slot 4 links later titleText4 changes to onChangeViewModelTitleText4.
                    updateRegistration(4, viewModelTitleText4);

                    if (viewModelTitleText4 != null) {
                        // read viewModel.titleText4.get()
                        viewModelTitleText4Get = viewModelTitleText4.get();
                    }
        }
        // titleText1 is re-read for bit 0x20, a new model, or a full pass.
        if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText1
                        viewModelTitleText1 = viewModel.titleText1;
                    }
                    // Slot 5 links later titleText1 changes to onChangeViewModelTitleText1.
                    updateRegistration(5, viewModelTitleText1);

                    if (viewModelTitleText1 != null) {
                        // read viewModel.titleText1.get()
                        viewModelTitleText1Get = viewModelTitleText1.get();
                    }
        }
        // titleText3 is re-read for bit 0x40, a new model, or a full pass.
        if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText3
                        viewModelTitleText3 = viewModel.titleText3;
                    }
                    // Slot 6 links later titleText3 changes to onChangeViewModelTitleText3.
                    updateRegistration(6, viewModelTitleText3);

                    if (viewModelTitleText3 != null) {
                        // read viewModel.titleText3.get()
                        viewModelTitleText3Get = viewModelTitleText3.get();
                    }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x181L) != 0) {

            // All five backgrounds are written together, so passing null clears the old highlight.
            // When the index moves from 1 to 3, titleView1 gets null and titleView3 gets
            // bg_clip_text_selected.
            ViewBindingAdapter.setBackground(this.titleView0, titleView0Background);
            ViewBindingAdapter.setBackground(this.titleView1, titleView1Background);
            ViewBindingAdapter.setBackground(this.titleView2, titleView2Background);
            ViewBindingAdapter.setBackground(this.titleView3, titleView3Background);
            ViewBindingAdapter.setBackground(this.titleView4, titleView4Background);
    }
    if ((dirtyFlags & 0x182L) != 0) {

            // A null text, from a missing model or field, is passed through to the adapter as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView0, viewModelTitleText0Get);
    }
    // This block runs only when invalidateAll has set 0x100, so the watchers are attached once per
    // full pass and not on every model change.
    if ((dirtyFlags & 0x100L) != 0) {

            // Only the inverse listener is given; the before, on and after callbacks are null, so
            // the watcher only feeds edits back to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleView0, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleView0androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleView4androidTextAttrChanged);
    }
    // With no model the commands stay null, and that null is what gets bound to all six clickable
    // views.
    if ((dirtyFlags & 0x180L) != 0) {

            // Clicking a title runs its matching editTitle command from the view model.
            ViewAdapter.onClickCommand(this.titleView0, viewModelEditTitle0Command, false);
            ViewAdapter.onClickCommand(this.titleView1, viewModelEditTitle1Command, false);
            ViewAdapter.onClickCommand(this.titleView2, viewModelEditTitle2Command, false);
            ViewAdapter.onClickCommand(this.titleView3, viewModelEditTitle3Command, false);
            ViewAdapter.onClickCommand(this.titleView4, viewModelEditTitle4Command, false);
            // The logo image runs selectLogoCommand when clicked.
            ViewAdapter.onClickCommand(this.logoImage, viewModelSelectLogoCommand, false);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {

            // Runs for titleText3's own bit 0x40, a new model, or a full pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView3, viewModelTitleText3Get);
    }
    if ((dirtyFlags & 0x190L) != 0) {

            // Runs for titleText4's own bit 0x10, a new model, or a full pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView4, viewModelTitleText4Get);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {

            // Runs for titleText1's own bit 0x20, a new model, or a full pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView1, viewModelTitleText1Get);
    }
    if ((dirtyFlags & 0x184L) != 0) {

            // Runs for titleText2's own bit 0x4, a new model, or a full pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView2, viewModelTitleText2Get);
    }
    if ((dirtyFlags & 0x188L) != 0) {

            // Loads the logo from the URL string through the library's image adapter; a null model
            // leaves the URL null.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.logoImage, viewModelLogoUrlGet, 0);
    }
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
      flag 8 (0x100L): null
      flag 9 (0x200L): editingTextIndex == 3 is false
      flag 10 (0x400L): editingTextIndex == 3 is true
      flag 11 (0x800L): editingTextIndex == 2 is false
      flag 12 (0x1000L): editingTextIndex == 2 is true
      flag 13 (0x2000L): editingTextIndex == 1 is false
      flag 14 (0x4000L): editingTextIndex == 1 is true
      flag 15 (0x8000L): editingTextIndex == 0 is false
      flag 16 (0x10000L): editingTextIndex == 0 is true
      flag 17 (0x20000L): editingTextIndex == 4 is false
      flag 18 (0x40000L): editingTextIndex == 4 is true
    flag mapping end*/
}
