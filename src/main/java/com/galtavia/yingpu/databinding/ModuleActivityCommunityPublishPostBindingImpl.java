/*
 * Binds the post-publishing screen to a PublishPostEvent. The constructor pulls 23 views out of
 * the inflated hierarchy and creates one click listener per clickable view. The first rebind
 * attaches those listeners, and each click passes a fixed integer id to _internalCallbackOnClick,
 * which calls a method on whatever event is set at that moment. The event is read on every click
 * rather than when listeners are attached, so setEvent only stores it and marks it dirty.
 * mDirtyFlags, guarded by synchronizing on this, is shared by setEvent, invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.galtavia.yingpu.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galtavia.yingpu.R;

public class ModuleActivityCommunityPublishPostBindingImpl extends ModuleActivityCommunityPublishPostBinding implements com.galtavia.yingpu.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 14–22 of the bindings array. The views in slots 0–13 are instead
     * located by mapBindings through their tags, which the constructor then clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.civ_portrait, 15);
        sViewsWithIds.put(R.id.tv_name, 16);
        sViewsWithIds.put(R.id.edit_content, 17);
        sViewsWithIds.put(R.id.ll_img, 18);
        sViewsWithIds.put(R.id.iv_1, 19);
        sViewsWithIds.put(R.id.ll_topic, 20);
        sViewsWithIds.put(R.id.rv_topic, 21);
        sViewsWithIds.put(R.id.cb_anonymous, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Image views in slots 11–13 have no public field in the base class, so they are held here;
     * they get the listeners with ids 11, 12 and 13.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback27;
    /**
     * Each listener wraps this binding with a fixed source id, and the number in the field name is
     * always that id plus 24: mCallback25 carries id 1 and mCallback37 carries id 13.
     */
    @Nullable
    private final View.OnClickListener mCallback25;
    @Nullable
    private final View.OnClickListener mCallback37;
    @Nullable
    private final View.OnClickListener mCallback35;
    @Nullable
    private final View.OnClickListener mCallback33;
    @Nullable
    private final View.OnClickListener mCallback29;
    @Nullable
    private final View.OnClickListener mCallback30;
    @Nullable
    private final View.OnClickListener mCallback28;
    @Nullable
    private final View.OnClickListener mCallback36;
    @Nullable
    private final View.OnClickListener mCallback26;
    @Nullable
    private final View.OnClickListener mCallback34;
    @Nullable
    private final View.OnClickListener mCallback32;
    @Nullable
    private final View.OnClickListener mCallback31;

    public ModuleActivityCommunityPublishPostBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an array of 23 slots, indices 0–22, filled from the layout's tags
        // and from sViewsWithIds, then hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes it in the base constructor's parameter order.
     * Slot indices here must agree with sViewsWithIds and the layout, or the cast throws
     * ClassCastException.
     */
    private ModuleActivityCommunityPublishPostBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[22]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[15]
            , (android.widget.EditText) bindings[17]
            , (com.galtavia.yingpu.view.RatioImageView) bindings[19]
            , (com.galtavia.yingpu.view.RatioImageView) bindings[6]
            , (com.galtavia.yingpu.view.RatioImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (com.galtavia.yingpu.view.RatioLinerLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[20]
            , (android.support.v7.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tag through which mapBindings located each of these views, now that each is
        // held in a field.
        this.iv2.setTag(null);
        this.iv3.setTag(null);
        this.ivDelete1.setTag(null);
        this.ivDelete2.setTag(null);
        this.ivDelete3.setTag(null);
        this.llCircle.setTag(null);
        this.llTop.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.tvCancel.setTag(null);
        this.tvPublish.setTag(null);
        this.tvSelected.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback27 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 3);
        // Listeners are created once here and reused; executeBindings only attaches them and never
        // replaces them.
        mCallback25 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 1);
        mCallback37 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 13);
        mCallback35 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 11);
        mCallback33 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 9);
        mCallback29 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 5);
        mCallback30 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 6);
        mCallback28 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 4);
        mCallback36 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 12);
        mCallback26 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 2);
        mCallback34 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 10);
        mCallback32 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 8);
        mCallback31 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 7);
        // Sets the listener flag and requests the first rebind. It comes after every callback
        // field is assigned, because executeBindings attaches those fields and would otherwise
        // attach nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x2 instead of OR-ing it in, so a pending 0x1 from setEvent is
        // dropped. That loses nothing, because executeBindings never acts on 0x1.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including the all-ones starting value of mDirtyFlags
     * before invalidateAll overwrites it.
     */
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
     * Accepts only variable id 4 and casts the value to PublishPostEvent, so a value of another
     * type throws ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setEvent((com.galtavia.yingpu.activity.community.event.PublishPostEvent) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the event before raising flag 0x1, notifying property 4 and requesting a rebind. No
     * view changes for this flag; clicks pick up the new event because they read mEvent each time.
     * Null is accepted and turns every click into a no-op.
     */
    public void setEvent(@Nullable com.galtavia.yingpu.activity.community.event.PublishPostEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * The base constructor was given a local field count of 0, so no observable field is tracked
     * and this never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a setEvent arriving mid-pass sets a fresh
        // bit and schedules another pass. Example: right after construction the flags are 0x2, so
        // all 13 listeners are attached. After a later setEvent they are 0x1, and 0x1 & 0x2 is 0,
        // so nothing is touched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galtavia.yingpu.activity.community.event.PublishPostEvent Event = mEvent;
        if ((dirtyFlags & 0x2L) != 0) {

            // Ids per view: tvCancel 1, tvPublish 2, tvSelected 3, llCircle 4, ivDelete1 5, iv2 6,
            // ivDelete2 7, iv3 8, ivDelete3 9, llTop 10, and the slot 11–13 images 11–13.
            this.iv2.setOnClickListener(mCallback30);
            this.iv3.setOnClickListener(mCallback32);
            this.ivDelete1.setOnClickListener(mCallback29);
            this.ivDelete2.setOnClickListener(mCallback31);
            this.ivDelete3.setOnClickListener(mCallback33);
            this.llCircle.setOnClickListener(mCallback28);
            this.llTop.setOnClickListener(mCallback34);
            this.mboundView11.setOnClickListener(mCallback35);
            this.mboundView12.setOnClickListener(mCallback36);
            this.mboundView13.setOnClickListener(mCallback37);
            this.tvCancel.setOnClickListener(mCallback25);
            this.tvPublish.setOnClickListener(mCallback26);
            this.tvSelected.setOnClickListener(mCallback27);
        }
    }
    /**
     * Receives the fixed id of whichever listener fired. mEvent is read into a local once, so the
     * null check and the call use the same reference even if setEvent runs meanwhile. A null
     * event, or an id outside 1–13, does nothing. Ids 3 and 4 both reach onSelect, and ids 10 and
     * 11 both reach onSelectTopic.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // event
        com.galtavia.yingpu.activity.community.event.PublishPostEvent Event = mEvent;
        // Event != null
        boolean EventJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // event.onCancel()
                EventJavaLangObjectNull = (Event) != (null);
                if (EventJavaLangObjectNull) {



                    Event.onCancel();
                }
                break;
            }
            case 2: {
                // event.onPublish()
                EventJavaLangObjectNull = (Event) != (null);
                if (EventJavaLangObjectNull) {



                    Event.onPublish();
                }
                break;
            }
            case 3: {
                // event.onSelect()
                EventJavaLangObjectNull = (Event) != (null);
                if (EventJavaLangObjectNull) {



                    Event.onSelect();
                }
                break;
            }
            case 4: {
                // event.onSelect()
                EventJavaLangObjectNull = (Event) != (null);
                if (EventJavaLangObjectNull) {



                    Event.onSelect();
                }
                break;
            }
            case 5: {
                // event.onDelete1()
                EventJavaLangObjectNull = (Event) != (null);
                if (EventJavaLangObjectNull) {



                    Event.onDelete1();
                }
                break;
            }
            // Id 6 comes from iv2 itself, not from its delete icon (id 7), and calls onTakePhoto2.
            case 6: {
                // event.onTakePhoto2()
                EventJavaLangObjectNull = (Event) != (null);
                if (EventJavaLangObjectNull) {



                    Event.onTakePhoto2();
                }
                break;
            }
            case 7: {
                // event.onDelete2()
                EventJavaLangObjectNull = (Event) != (null);
                if (EventJavaLangObjectNull) {



                    Event.onDelete2();
                }
                break;
            }
            case 8: {
                // event.onTakePhoto3()
                EventJavaLangObjectNull = (Event) != (null);
                if (EventJavaLangObjectNull) {



                    Event.onTakePhoto3();
                }
                break;
            }
            case 9: {
                // event.onDelete3()
                EventJavaLangObjectNull = (Event) != (null);
                if (EventJavaLangObjectNull) {



                    Event.onDelete3();
                }
                break;
            }
            // Id 10 comes from llTop and id 11 from the slot-11 image; both open topic selection.
            case 10: {
                // event.onSelectTopic()
                EventJavaLangObjectNull = (Event) != (null);
                if (EventJavaLangObjectNull) {



                    Event.onSelectTopic();
                }
                break;
            }
            case 11: {
                // event.onSelectTopic()
                EventJavaLangObjectNull = (Event) != (null);
                if (EventJavaLangObjectNull) {



                    Event.onSelectTopic();
                }
                break;
            }
            case 12: {
                // event.onSelectPic()
                EventJavaLangObjectNull = (Event) != (null);
                if (EventJavaLangObjectNull) {



                    Event.onSelectPic();
                }
                break;
            }
            // Id 13 is the highest id; any other value matches no case and leaves the switch
            // without effect.
            case 13: {
                // event.onSelectVideo()
                EventJavaLangObjectNull = (Event) != (null);
                if (EventJavaLangObjectNull) {



                    Event.onSelectVideo();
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
