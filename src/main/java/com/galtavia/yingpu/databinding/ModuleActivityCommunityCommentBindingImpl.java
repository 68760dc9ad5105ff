/*
 * Wires the comment layout's two clickable texts to the current CommentEvent. The constructor maps
 * four slots and creates two OnClickListener objects that call back into _internalCallbackOnClick
 * with source ids 1 and 2. It then triggers a full invalidate. The first executeBindings, driven
 * by bit 0x2, attaches those listeners. Later setEvent calls only raise bit 0x1, which binds
 * nothing, because each click reads mEvent when it happens.
 */
package com.galtavia.yingpu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.event.CommentEvent;
import com.galtavia.yingpu.generated.callback.OnClickListener;

/**
 * Routes the cancel (mboundView1) and send (mboundView2) clicks to the CommentEvent by source id.
 */
public class ModuleActivityCommunityCommentBindingImpl extends ModuleActivityCommunityCommentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The input has an id and no expression, so it takes slot 3 after the root and the two
        // clickable texts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_content, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback12;

    public ModuleActivityCommunityCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root LinearLayout at 0, the two clickable TextViews at 1 and 2 from
        // their tags, and et_content at 3 from its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ModuleActivityCommunityCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 1);
        mCallback12 = new OnClickListener(this, 2);
        // Sets the flags to 0x2, so the first pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2, the full-invalidate bit, is tested in executeBindings. Bit 0x1 is left
                // out because no view reads the event.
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
        // Id 4 is the event. A value of another type throws ClassCastException at the cast. Any
        // other id returns false, so the caller knows the variable was not taken.
        if (4 == variableId) {
            setEvent((CommentEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable CommentEvent Event) {
        // The callbacks read mEvent at click time, so a new event needs no view update.
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x1 keeps hasPendingBindings true until the next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 4 changed.
        notifyPropertyChanged(4);
        // Schedules a pass rather than running it at once.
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
        // The listeners are attached once, on the full invalidate from the constructor.
        if ((dirtyFlags & 0x2L) != 0) {
            // Both listeners are set in the same pass. A pass caused only by setEvent, with dirty
            // 0x1, leaves them as they are.
            this.mboundView1.setOnClickListener(mCallback11);
            this.mboundView2.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids come from the constructor. Any id other than 1 or 2 matches no case and does
        // nothing.
        switch(sourceId) {
            case 1: {
                // event.onCancel()
                CommentEvent event = mEvent;
                boolean eventJavaLangObjectNull = false;
                // mEvent is read into a local once, so the null check and the call act on the same
                // object.
                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {
                    // Runs only when an event is set. A click before setEvent, or after
                    // setEvent(null), is ignored.
                    event.onCancel();
                }
                break;
            }
            case 2: {
                // event.onSend()
                CommentEvent event = mEvent;
                boolean eventJavaLangObjectNull = false;
                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {
                    // Same null check as case 1, then the send handler is called.
                    event.onSend();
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
