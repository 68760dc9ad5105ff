/*
 * Wires the six text views of the share sheet to click listeners and forwards each click to
 * whichever ShareEvent is current. The constructor collects the seven tagged views, builds one
 * listener per button with its source id, and forces a full invalidate; the first executeBindings
 * then attaches the listeners. Later setEvent calls only store the event, because
 * _internalCallbackOnClick reads mEvent at click time. Each method that reads or writes
 * mDirtyFlags does so inside synchronized(this).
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

import com.galtavia.yingpu.activity.community.event.ShareEvent;
import com.galtavia.yingpu.generated.callback.OnClickListener;

/**
 * Routes the six share-sheet clicks to the ShareEvent by source id: WeChat friend (1), WeChat
 * moments (2), QQ (3), Weibo (4), copy link (5) and cancel (6).
 */
public class ModuleActivityShareBindingImpl extends ModuleActivityShareBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback55;
    @Nullable
    private final View.OnClickListener mCallback56;
    @Nullable
    private final View.OnClickListener mCallback57;
    @Nullable
    private final View.OnClickListener mCallback58;
    @Nullable
    private final View.OnClickListener mCallback59;
    @Nullable
    private final View.OnClickListener mCallback60;

    public ModuleActivityShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no includes and no views with ids, mapBindings gathers the root and the six buttons
        // by their binding tags into slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ModuleActivityShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root, so a later bind of the same view can find it.
        setRootTag(root);
        // listeners
        mCallback55 = new OnClickListener(this, 1);
        // Each listener carries its own source id, 1 to 6 in button order, which the switch in
        // _internalCallbackOnClick turns into an event method.
        mCallback56 = new OnClickListener(this, 2);
        mCallback57 = new OnClickListener(this, 3);
        mCallback58 = new OnClickListener(this, 4);
        mCallback59 = new OnClickListener(this, 5);
        mCallback60 = new OnClickListener(this, 6);
        // Sets the full-bind flag and schedules the first executeBindings, which attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value becomes just the
                // full-bind flag 0x2.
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
        // 4 is the variable id this binding answers to, the same one setEvent passes to
        // notifyPropertyChanged. Any other id returns false, and a value of the wrong type throws
        // ClassCastException.
        if (4 == variableId) {
            setEvent((ShareEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable ShareEvent Event) {
        // The callbacks read mEvent at click time, so a new event needs no view update.
        this.mEvent = Event;
        synchronized(this) {
            // Flag 0x1 marks the event as changed, but executeBindings tests only 0x2, so the
            // rebind requested below attaches nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so there is nothing to react to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setEvent that arrives during
            // binding leaves its flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are attached once, on the full invalidate from the constructor.
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: after the constructor, dirtyFlags is 0x2 and the six listeners are set.
            // After a later setEvent it is 0x1, 0x1 & 0x2 is 0, and no view is touched.
            this.mboundView1.setOnClickListener(mCallback55);
            this.mboundView2.setOnClickListener(mCallback56);
            this.mboundView3.setOnClickListener(mCallback57);
            this.mboundView4.setOnClickListener(mCallback58);
            this.mboundView5.setOnClickListener(mCallback59);
            this.mboundView6.setOnClickListener(mCallback60);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // A click before setEvent, or after it is set to null, does nothing.
        ShareEvent event = mEvent;
        boolean eventJavaLangObjectNull = false;
        eventJavaLangObjectNull = (event) != (null);
        // The flag is true when an event is present, so this return runs only for a null event.
        // The local copy stops a concurrent setEvent from swapping the event between the check and
        // the call.
        if (!eventJavaLangObjectNull) {
            return;
        }
        // A source id outside 1 to 6 matches no case, and the click is ignored.
        switch(sourceId) {
            case 1: {
                // event.wxFriend()
                event.wxFriend();
                break;
            }
            case 2: {
                // event.wxZone()
                event.wxZone();
                break;
            }
            case 3: {
                // event.shareQQ()
                event.shareQQ();
                break;
            }
            case 4: {
                // event.shareWeiBo()
                event.shareWeiBo();
                break;
            }
            case 5: {
                // event.sharePath()
                event.sharePath();
                break;
            }
            case 6: {
                // event.finish()
                event.finish();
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
