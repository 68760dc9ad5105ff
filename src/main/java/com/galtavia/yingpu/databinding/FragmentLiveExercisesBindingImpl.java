/*
 * Concrete binding for the live exercise layout: it turns statue, ans and data into view
 * visibilities and button text, and sends clicks on the card to the event handler. Each setter
 * stores its value, sets its own dirty bit and requests a rebind; executeBindings then copies and
 * clears the bits and updates only the views whose inputs changed, with bit 0x10 from
 * invalidateAll forcing every block. One click listener exists, installed on a full rebind, and it
 * reads mEvent at click time.
 */
package com.galtavia.yingpu.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.fragment.live.event.ModuleExerciseEvent;

public class FragmentLiveExercisesBindingImpl extends FragmentLiveExercisesBinding implements com.galtavia.yingpu.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is referenced only by id, so mapBindings fills all 7 slots from the views the
        // layout binds.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final CardView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentLiveExercisesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLiveExercisesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 becomes rvAns and slot 1 rvExercise; slots 0 and 2 to 5 stay private because only
        // their visibility, text or listener is bound.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.rvAns.setTag(null);
        this.rvExercise.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x10, so this forces every view update
                // and the listener attachment.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids: 1 data, 2 ans, 3 statue, 4 event; an unknown id returns false without
        // changing anything.
        if (3 == variableId) {
            setStatue((Integer) variable);
        }
        else if (2 == variableId) {
            setAns((Boolean) variable);
        }
        else if (1 == variableId) {
            setData((Boolean) variable);
        }
        else if (4 == variableId) {
            setEvent((ModuleExerciseEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatue(@Nullable Integer Statue) {
        this.mStatue = Statue;
        synchronized(this) {
            // Bit 0x1 drives the statue block, which sets the card's visibility and mboundView4's
            // text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setAns(@Nullable Boolean Ans) {
        this.mAns = Ans;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable Boolean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable ModuleExerciseEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x8 is in no mask of executeBindings, so a new handler changes no view; clicks
            // pick it up through mEvent.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock keeps bits set by a concurrent setter for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer statue = mStatue;
        java.lang.Boolean ans = mAns;
        java.lang.Boolean data = mData;
        com.galtavia.yingpu.fragment.live.event.ModuleExerciseEvent event = mEvent;
        java.lang.String eventButtonTextMboundView4AndroidStringModuleVideoStartExerciseEventButtonTextMboundView4AndroidStringModuleVideoContinueExercise = null;
        java.lang.Boolean dataBoolean = false;
        java.lang.Boolean ansBoolean = false;
        boolean propertyBigInt0statue = false;
        int eventButtonTextMboundView4AnsAndroidViewViewGONEVISIBLE = 0;
        boolean propertyBigInt1statue = false;
        int statueEventButtonVisibilityMboundView3AndroidViewViewGONEVISIBLE = 0;
        int dataEventRvExerciseVisibilityRvExerciseAndroidViewViewGONEVISIBLE = 0;
        int dataEventMboundView2VisibilityMboundView2AndroidViewViewGONEVISIBLE = 0;

        // Runs when statue changed or on a full rebind. Example: statue 0 or null gives the start
        // text with the card shown, 1 gives the continue text with the card gone, 2 gives the
        // continue text with the card shown.
        if ((dirtyFlags & 0x11L) != 0) {

                // read statue, null counts as 0
                int statueValue = ViewDataBinding.safeUnbox(statue);
                propertyBigInt0statue = statueValue == 0;
                propertyBigInt1statue = statueValue == 1;
            if((dirtyFlags & 0x11L) != 0) {
                if(propertyBigInt0statue) {
                        // Bits added here only mark which branch was taken, in this pass's local
                        // copy; mDirtyFlags is not affected.
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(propertyBigInt1statue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read statue == 0 ? @string/module_video_start_exercise : @string/module_video_continue_exercise
                eventButtonTextMboundView4AndroidStringModuleVideoStartExerciseEventButtonTextMboundView4AndroidStringModuleVideoContinueExercise = ((propertyBigInt0statue) ? (mboundView4.getResources().getString(R.string.module_video_start_exercise)) : (mboundView4.getResources().getString(R.string.module_video_continue_exercise)));
                // read statue == 1 ? View.GONE : View.VISIBLE
                statueEventButtonVisibilityMboundView3AndroidViewViewGONEVISIBLE = ((propertyBigInt1statue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // A null ans counts as false, so !ans is true and mboundView5 and rvAns are both hidden;
        // only ans true shows them.
        if ((dirtyFlags & 0x12L) != 0) {



                // read !ans
                ansBoolean = !((ans) != null ? ans : false);
                if((dirtyFlags & 0x12L) != 0) {
                    if(ansBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read !ans ? View.GONE : View.VISIBLE
                eventButtonTextMboundView4AnsAndroidViewViewGONEVISIBLE = ((ansBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // A null or false data hides rvExercise and shows mboundView2; data true does the reverse,
        // so exactly one of the two is visible.
        if ((dirtyFlags & 0x14L) != 0) {



                // read !data
                dataBoolean = !((data) != null ? data : false);
                if((dirtyFlags & 0x14L) != 0) {
                    if(dataBoolean) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }


                // read !data ? View.GONE : View.VISIBLE
                dataEventRvExerciseVisibilityRvExerciseAndroidViewViewGONEVISIBLE = ((dataBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read !data ? View.VISIBLE : View.GONE
                dataEventMboundView2VisibilityMboundView2AndroidViewViewGONEVISIBLE = ((dataBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only after all values are computed, each guarded by the same mask as
        // its computation so unchanged inputs leave their views alone.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView2.setVisibility(dataEventMboundView2VisibilityMboundView2AndroidViewViewGONEVISIBLE);
            this.rvExercise.setVisibility(dataEventRvExerciseVisibilityRvExerciseAndroidViewViewGONEVISIBLE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached on each full rebind; setting a new event does not reattach it.
            this.mboundView3.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView3.setVisibility(statueEventButtonVisibilityMboundView3AndroidViewViewGONEVISIBLE);
            // TextViewBindingAdapter.setText skips the update when the text is unchanged.
            TextViewBindingAdapter.setText(this.mboundView4, eventButtonTextMboundView4AndroidStringModuleVideoStartExerciseEventButtonTextMboundView4AndroidStringModuleVideoContinueExercise);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView5.setVisibility(eventButtonTextMboundView4AnsAndroidViewViewGONEVISIBLE);
            // mboundView5 and rvAns always share one visibility value.
            this.rvAns.setVisibility(eventButtonTextMboundView4AnsAndroidViewViewGONEVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // event != null
        boolean eventJavaLangObjectNull = false;
        // event
        com.galtavia.yingpu.fragment.live.event.ModuleExerciseEvent event = mEvent;


        eventJavaLangObjectNull = (event) != (null);
        // sourceId is not checked because only one listener exists; a null mEvent makes the click
        // a no-op.
        if (eventJavaLangObjectNull) {




            event.onStartExerciese();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statue
        flag 1 (0x2L): ans
        flag 2 (0x4L): data
        flag 3 (0x8L): event
        flag 4 (0x10L): null
        flag 5 (0x20L): !data
        flag 6 (0x40L): data
        flag 7 (0x80L): !ans
        flag 8 (0x100L): ans
        flag 9 (0x200L): !data
        flag 10 (0x400L): data
        flag 11 (0x800L): statue != 1
        flag 12 (0x1000L): statue == 1
        flag 13 (0x2000L): statue != 0
        flag 14 (0x4000L): statue == 0
    flag mapping end*/
}
