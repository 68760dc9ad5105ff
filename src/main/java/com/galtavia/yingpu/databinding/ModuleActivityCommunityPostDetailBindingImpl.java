/*
 * Binds the community post detail screen: a PostInfo bean fills the author avatar, name, post
 * text, like and comment counts and two like checkboxes, while a PostDetailEvent receives the
 * screen's clicks. setData and setEvent store their value, set a dirty bit and request a rebind.
 * executeBindings later reads and clears those bits and writes only the affected views. Seven
 * fixed-id click listeners route through _internalCallbackOnClick, which reads the current event
 * when the click happens. The thumbs checkbox instead gets an OnClickListenerImpl that is rebound
 * whenever the event changes.
 */
package com.galtavia.yingpu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galtavia.yingpu.R;

/**
 * Implements the callback Listener interface so the generated OnClickListener instances can hand
 * their source id back to _internalCallbackOnClick.
 */
public class ModuleActivityCommunityPostDetailBindingImpl extends ModuleActivityCommunityPostDetailBinding implements com.galtavia.yingpu.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding expression to slots 15–22 of the bindings array, so
        // mapBindings can find those views by id; slots 0–14 hold the views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 15);
        sViewsWithIds.put(R.id.tv_info, 16);
        sViewsWithIds.put(R.id.ll_img, 17);
        sViewsWithIds.put(R.id.ll_gf_comment, 18);
        sViewsWithIds.put(R.id.tv_reply, 19);
        sViewsWithIds.put(R.id.rv_selected, 20);
        sViewsWithIds.put(R.id.ll_comment_tip, 21);
        sViewsWithIds.put(R.id.rv_normal, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the post's comment count.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Author avatar, fed from the bean's userHead.
     */
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView2;
    /**
     * Shows the author's user name.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    /**
     * Each mCallback field is built once in the constructor with a fixed source id from 1 to 7 and
     * forwards clicks to _internalCallbackOnClick. They never need replacing because they look up
     * mEvent only when clicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Cached thumbs listener, created on the first non-null event and reused afterwards, with each
     * new event set into it.
     */
    private com.galtavia.yingpu.databinding.ModuleActivityCommunityPostDetailBindingImpl.OnClickListenerImpl mEventOnThumbsAndroidViewViewOnClickListener;

    /**
     * Entry point for an inflated view: mapBindings collects the root's views into a 23-slot array
     * (indices 0–22) that the private constructor unpacks.
     */
    public ModuleActivityCommunityPostDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Hands slots to the base class in the order its constructor takes them and keeps the four
     * expression-bound views that have no public field. The 0 is the count of observed local
     * fields.
     */
    private ModuleActivityCommunityPostDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[14]
            , (com.galtavia.yingpu.view.RatioImageView) bindings[6]
            , (com.galtavia.yingpu.view.RatioImageView) bindings[7]
            , (com.galtavia.yingpu.view.RatioImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[15]
            , (RecyclerView) bindings[22]
            , (RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing each tagged view's tag removes the marker the layout used to locate its binding
        // slot, so the tag is free for other use.
        this.backIv.setTag(null);
        this.cbGf.setTag(null);
        this.cbThumbs.setTag(null);
        this.ivContent.setTag(null);
        this.ivContent2.setTag(null);
        this.ivContent3.setTag(null);
        this.ivMenu.setTag(null);
        this.llComment.setTag(null);
        this.llShare.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvContent.setTag(null);
        this.tvZan.setTag(null);
        // Marks the root view so the framework can find this binding from it.
        setRootTag(root);
        // listeners
        mCallback23 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 6);
        // Source ids: 1 back, 2 menu, 3–5 the three images, 6 share, 7 comment. These numbers must
        // match the cases in _internalCallbackOnClick.
        mCallback21 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 4);
        mCallback19 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 3);
        mCallback24 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 7);
        mCallback22 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 5);
        mCallback18 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 1);
        // Schedules a first full bind, so views get their listeners even before setData or
        // setEvent is called.
        invalidateAll();
    }

    /**
     * Sets the flags to 0x4 rather than OR-ing it in. That is enough because both the data group
     * (mask 0x5) and the event group (mask 0x6) include that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting for executeBindings; the read takes the same lock as the
     * writers.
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
     * Variable id 1 is the data bean and 4 is the event; any other id is left alone and reported
     * with false. A value of the wrong type fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setData((com.galtavia.yingpu.bean.communityBean.PostDetailResult.DataBean.PostInfo) variable);
        }
        else if (4 == variableId) {
            setEvent((com.galtavia.yingpu.activity.community.event.PostDetailEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean, sets bit 0x1, notifies observers of property 1 and asks for a rebind, so
     * the views change on the next executeBindings rather than immediately.
     */
    @Override
    public void setData(@Nullable com.galtavia.yingpu.bean.communityBean.PostDetailResult.DataBean.PostInfo Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Same pattern as setData with bit 0x2 and property 4. A null event removes the thumbs
     * listener on the next bind and turns the other clicks into no-ops.
     */
    @Override
    public void setEvent(@Nullable com.galtavia.yingpu.activity.community.event.PostDetailEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * With zero observed local fields nothing can report a change, so no field change ever
     * triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs when the framework performs the requested rebind; each group of views is written only
     * if one of its bits was dirty.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter called during binding sets
        // fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataGfZan = 0;
        boolean dataGfZanBoolBoolean1EventIntegerValueOf1gfZan1 = false;
        boolean dataPostZanBoolBoolean1EventIntegerValueOf1postZan1 = false;
        com.galtavia.yingpu.bean.communityBean.PostDetailResult.DataBean.PostInfo data = mData;
        int dataPostZan = 0;
        java.lang.String dataCheckCount = null;
        java.lang.String dataUserName = null;
        java.lang.String dataContent = null;
        java.lang.String dataZanCount = null;
        java.lang.String dataCommentCount = null;
        java.lang.String dataUserHead = null;
        com.galtavia.yingpu.activity.community.event.PostDetailEvent event = mEvent;
        com.galtavia.yingpu.databinding.ModuleActivityCommunityPostDetailBindingImpl.OnClickListenerImpl eventOnThumbsAndroidViewViewOnClickListener = null;

        // Mask 0x5: the data changed (0x1) or a full invalidate (0x4) is pending.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean every string stays null and both like values stay 0, so the
                // texts are cleared and both checkboxes end up unchecked.
                if (data != null) {
                    // read data.checkCount
                    dataCheckCount = data.getCheckCount();
                    // read data.userName
                    dataUserName = data.getUserName();
                    // read data.content
                    dataContent = data.getContent();
                    // read data.postZan
                    dataPostZan = data.getPostZan();
                    // read data.zanCount
                    dataZanCount = data.getZanCount();
                    // read data.gfZan
                    dataGfZan = data.getGfZan();
                    // read data.commentCount
                    dataCommentCount = data.getCommentCount();
                    // read data.userHead
                    dataUserHead = data.getUserHead();
                }


                // read data.postZan == 1
                dataPostZanBoolBoolean1EventIntegerValueOf1postZan1 = (dataPostZan) == (1);
                // read data.gfZan == 1
                dataGfZanBoolBoolean1EventIntegerValueOf1gfZan1 = (dataGfZan) == (1);
            // Records in the local flag copy which way the postZan test went: 0x10 for liked, 0x8
            // otherwise.
            if((dirtyFlags & 0x5L) != 0) {
                if(dataPostZanBoolBoolean1EventIntegerValueOf1postZan1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Same for gfZan, with 0x40 for liked and 0x20 otherwise.
            if((dirtyFlags & 0x5L) != 0) {
                if(dataGfZanBoolBoolean1EventIntegerValueOf1gfZan1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Mask 0x6: the event changed (0x2) or a full invalidate is pending.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null event leaves the local listener null. Otherwise the cached
                // OnClickListenerImpl is created once and given the current event.
                if (event != null) {
                    // read event::onThumbs
                    eventOnThumbsAndroidViewViewOnClickListener = (((mEventOnThumbsAndroidViewViewOnClickListener == null) ? (mEventOnThumbsAndroidViewViewOnClickListener = new com.galtavia.yingpu.databinding.ModuleActivityCommunityPostDetailBindingImpl.OnClickListenerImpl()) : mEventOnThumbsAndroidViewViewOnClickListener).setValue(event));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: gfZan 1 checks cbGf and postZan 1 checks cbThumbs, while any other value
            // such as 0 or 2 leaves them unchecked. cbGf's label is the checkCount string.
            CompoundButtonBindingAdapter.setChecked(this.cbGf, dataGfZanBoolBoolean1EventIntegerValueOf1gfZan1);
            TextViewBindingAdapter.setText(this.cbGf, dataCheckCount);
            CompoundButtonBindingAdapter.setChecked(this.cbThumbs, dataPostZanBoolBoolean1EventIntegerValueOf1postZan1);
            TextViewBindingAdapter.setText(this.mboundView10, dataCommentCount);
            // The userHead string goes through BindingUtil.loadImage, and the call is made even
            // when it is null.
            BindingUtil.loadImage(this.mboundView2, dataUserHead);
            TextViewBindingAdapter.setText(this.mboundView3, dataUserName);
            TextViewBindingAdapter.setText(this.tvContent, dataContent);
            TextViewBindingAdapter.setText(this.tvZan, dataZanCount);
        }
        // The fixed listeners are attached only on a full invalidate, since they look up the event
        // themselves when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backIv.setOnClickListener(mCallback18);
            this.ivContent.setOnClickListener(mCallback20);
            this.ivContent2.setOnClickListener(mCallback21);
            this.ivContent3.setOnClickListener(mCallback22);
            this.ivMenu.setOnClickListener(mCallback19);
            this.llComment.setOnClickListener(mCallback24);
            this.llShare.setOnClickListener(mCallback23);
        }
        // Re-attaches the thumbs listener whenever the event changes; passing null removes it.
        if ((dirtyFlags & 0x6L) != 0) {

            this.cbThumbs.setOnClickListener(eventOnThumbsAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id given to each callback. Each case re-reads mEvent, so the
        // event current at click time is used, and it does nothing when that event is null.
        switch(sourceId) {
            case 1: {
                // event != null
                boolean eventJavaLangObjectNull = false;
                // event
                com.galtavia.yingpu.activity.community.event.PostDetailEvent event = mEvent;


                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {


                    event.onFinish();
                }
                break;
            }
            case 2: {
                // event != null
                boolean eventJavaLangObjectNull = false;
                // event
                com.galtavia.yingpu.activity.community.event.PostDetailEvent event = mEvent;


                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {


                    event.onMenu();
                }
                break;
            }
            case 3: {
                // event != null
                boolean eventJavaLangObjectNull = false;
                // event
                com.galtavia.yingpu.activity.community.event.PostDetailEvent event = mEvent;


                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {


                    // The three images report indices 0, 1 and 2 to onClickPic.
                    event.onClickPic(0);
                }
                break;
            }
            case 4: {
                // event != null
                boolean eventJavaLangObjectNull = false;
                // event
                com.galtavia.yingpu.activity.community.event.PostDetailEvent event = mEvent;


                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {


                    event.onClickPic(1);
                }
                break;
            }
            case 5: {
                // event != null
                boolean eventJavaLangObjectNull = false;
                // event
                com.galtavia.yingpu.activity.community.event.PostDetailEvent event = mEvent;


                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {


                    event.onClickPic(2);
                }
                break;
            }
            case 6: {
                // event != null
                boolean eventJavaLangObjectNull = false;
                // event
                com.galtavia.yingpu.activity.community.event.PostDetailEvent event = mEvent;


                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {


                    event.onShare();
                }
                break;
            }
            case 7: {
                // event != null
                boolean eventJavaLangObjectNull = false;
                // event
                com.galtavia.yingpu.activity.community.event.PostDetailEvent event = mEvent;


                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {


                    event.onComment();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The event that clicks on the thumbs checkbox are forwarded to; it is replaced in place
         * on each rebind.
         */
        private com.galtavia.yingpu.activity.community.event.PostDetailEvent value;
        public OnClickListenerImpl setValue(com.galtavia.yingpu.activity.community.event.PostDetailEvent value) {
            this.value = value;
            // Returns null for a null event, so no listener gets installed; for a non-null event
            // it returns this same instance.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onThumbs. The instance is only attached after setValue
            // received a non-null event.
            this.value.onThumbs(arg0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
