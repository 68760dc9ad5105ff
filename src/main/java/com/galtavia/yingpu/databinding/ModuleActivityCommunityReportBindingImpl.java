/*
 * Binds the report screen to a ReportEvent. The constructor collects 13 views and creates three
 * click listeners, and the first rebind attaches them. Each click then calls onFinish, onContent
 * or onReport on the event held at that moment. Setting the event stores it and raises a dirty
 * flag but changes no view, because clicks read mEvent afresh; mDirtyFlags, synchronized on this,
 * is shared by the setter, invalidateAll and executeBindings.
 */
package com.galtavia.yingpu.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galtavia.yingpu.R;

public class ModuleActivityCommunityReportBindingImpl extends ModuleActivityCommunityReportBinding implements com.galtavia.yingpu.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 4–12 are located by view id. Slots 0–3 are found through layout tags, which the
     * constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_report_name, 6);
        sViewsWithIds.put(R.id.cb_1, 7);
        sViewsWithIds.put(R.id.cb_2, 8);
        sViewsWithIds.put(R.id.cb_3, 9);
        sViewsWithIds.put(R.id.cb_4, 10);
        sViewsWithIds.put(R.id.cb_5, 11);
        sViewsWithIds.put(R.id.cb_6, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Button in slot 3 with no public field; its listener carries id 3, which calls onReport.
     */
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback47;
    /**
     * Each field number is the source id plus 44: mCallback45 is id 1, mCallback46 id 2 and
     * mCallback47 id 3.
     */
    @Nullable
    private final View.OnClickListener mCallback45;
    @Nullable
    private final View.OnClickListener mCallback46;

    public ModuleActivityCommunityReportBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 13 slots, indices 0–12, matching the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ModuleActivityCommunityReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor's parameters; backIv comes from slot 1 and
        // tvReportContent from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that let mapBindings find slots 0–3.
        this.backIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.tvReportContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 3);
        mCallback45 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 1);
        mCallback46 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 2);
        // Comes last so that the first rebind attaches listener fields that are already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites any pending 0x1, which is harmless because executeBindings only checks 0x2.
        synchronized(this) {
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

    /**
     * Only id 4 is accepted, cast to ReportEvent; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setEvent((com.galtavia.yingpu.activity.community.event.ReportEvent) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted and makes all three clicks do nothing. Flag 0x1 triggers a rebind that
     * touches no view.
     */
    public void setEvent(@Nullable com.galtavia.yingpu.activity.community.event.ReportEvent Event) {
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
        // Flags are swapped to 0 under the lock. Example: 0x2 after construction attaches all
        // three listeners, while 0x1 after setEvent attaches none.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galtavia.yingpu.activity.community.event.ReportEvent Event = mEvent;
        if ((dirtyFlags & 0x2L) != 0) {

            // backIv sends id 1 (onFinish), tvReportContent id 2 (onContent) and the slot-3 button
            // id 3 (onReport).
            this.backIv.setOnClickListener(mCallback45);
            this.mboundView3.setOnClickListener(mCallback47);
            this.tvReportContent.setOnClickListener(mCallback46);
        }
    }
    /**
     * The event is read once per click, so the null check and the call see the same object. An id
     * outside 1–3, or a null event, is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // event
        com.galtavia.yingpu.activity.community.event.ReportEvent Event = mEvent;
        // Event != null
        boolean EventJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // event.onFinish()
                EventJavaLangObjectNull = (Event) != (null);
                if (EventJavaLangObjectNull) {



                    Event.onFinish();
                }
                break;
            }
            case 2: {
                // event.onContent()
                EventJavaLangObjectNull = (Event) != (null);
                if (EventJavaLangObjectNull) {



                    Event.onContent();
                }
                break;
            }
            // Id 3 is the last case; any other value leaves the switch with no effect.
            case 3: {
                // event.onReport()
                EventJavaLangObjectNull = (Event) != (null);
                if (EventJavaLangObjectNull) {



                    Event.onReport();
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
