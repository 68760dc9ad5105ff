/*
 * Wires click handling for the share dialog. Six views each get their own OnClickListener carrying
 * source ids 1–6, and every click goes through _internalCallbackOnClick, which picks a
 * VipCardShareEvent method by id: onWeChart, onFriends, onQQ, onSina, onFollow or finish.
 * Listeners are attached only when the full-invalidate bit 0x2 is set, which the constructor
 * arranges by calling invalidateAll. setEvent only stores the event and sets 0x1, because the
 * handlers read mEvent at click time. mDirtyFlags is read and written under synchronized(this).
 */
package com.galtavia.yingpu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.vip.event.VipCardShareEvent;
import com.galtavia.yingpu.generated.callback.OnClickListener;

public class ModuleDialogVipShareBindingImpl extends ModuleDialogVipShareBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // view_out goes to slot 7 and is passed to super as viewOut; no listener is attached to
        // it.
        sViewsWithIds.put(R.id.view_out, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView5;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback49;
    @Nullable
    private final View.OnClickListener mCallback54;
    @Nullable
    private final View.OnClickListener mCallback52;
    @Nullable
    private final View.OnClickListener mCallback53;
    @Nullable
    private final View.OnClickListener mCallback50;
    @Nullable
    private final View.OnClickListener mCallback51;

    // ================ Constructor functions ======================================================

    public ModuleDialogVipShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) { this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
        /**
         * The slot order is fixed: shareWx is bindings[1], sharePyq [2], shareXl [4] and
         * shareCancel [6]. The two unnamed rows, bindings[3] and [5], are held only in this class.
         */
        private ModuleDialogVipShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[4]
                , (View) bindings[7]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.shareCancel.setTag(null);
        this.sharePyq.setTag(null);
        this.shareWx.setTag(null);
        this.shareXl.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 1);
        // The second argument is the id returned to _internalCallbackOnClick; executeBindings
        // pairs ids with views, e.g. mCallback49 (id 1) goes on shareWx and so leads to onWeChart.
        mCallback54 = new OnClickListener(this, 6);
        mCallback52 = new OnClickListener(this, 4);
        mCallback53 = new OnClickListener(this, 5);
        mCallback50 = new OnClickListener(this, 2);
        mCallback51 = new OnClickListener(this, 3);
        // Sets 0x2 so that the first binding pass attaches all six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting a pending 0x1 loses nothing, since executeBindings tests only 0x2.
                mDirtyFlags = 0x2L;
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
        // Id 4 matches the notifyPropertyChanged(4) call in setEvent; any other id returns false.
        if (4 == variableId) {
            setEvent((VipCardShareEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable VipCardShareEvent Event) {
        // Bit 0x1 triggers no view update; the new event is used from the next click onward.
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        VipCardShareEvent event = mEvent;

        // Pairings: shareWx→1 onWeChart, sharePyq→2 onFriends, mboundView3→3 onQQ, shareXl→4
        // onSina, mboundView5→5 onFollow, shareCancel→6 finish.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView3.setOnClickListener(mCallback51);
            this.mboundView5.setOnClickListener(mCallback53);
            this.shareCancel.setOnClickListener(mCallback54);
            this.sharePyq.setOnClickListener(mCallback50);
            this.shareWx.setOnClickListener(mCallback49);
            this.shareXl.setOnClickListener(mCallback52);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // event != null
        boolean eventJavaLangObjectNull = false;
        // event
        VipCardShareEvent event = mEvent;


        // Every case skips the call when the event is null, and an id outside 1–6 matches no case
        // and does nothing.
        switch(sourceId) {
            case 1: {
                // event != null
                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {


                    event.onWeChart();
                }
                break;
            }
            case 2: {
                // event != null
                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {


                    event.onFriends();
                }
                break;
            }
            case 3: {
                // event != null
                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {


                    event.onQQ();
                }
                break;
            }
            case 4: {
                // event != null
                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {


                    event.onSina();
                }
                break;
            }
            case 5: {
                // event != null
                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {


                    event.onFollow();
                }
                break;
            }
            case 6: {
                // event != null
                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {


                    // Reached from shareCancel, the only TextView with a listener.
                    event.finish();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/
}
