/*
 * Binds a post-review detail screen to three variables: an Integer review status, a PostInfo
 * record and a PostDetailEvent click handler. Each setter stores its value, sets one dirty bit
 * (status 0x1, data 0x2, event 0x4) and asks for a rebind. executeBindings then takes and clears
 * the bits under the lock and updates only the views tied to the set bits, with 0x8 meaning a full
 * refresh. The three content images share one entry point, _internalCallbackOnClick, which turns
 * the listener's source id into an image index and forwards it to the current event handler.
 */
package com.galtavia.yingpu.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galtavia.yingpu.R;

public class ModuleActivityCommunityPostCheckDetailBindingImpl extends ModuleActivityCommunityPostCheckDetailBinding implements com.galtavia.yingpu.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by tag; each id is mapped to a slot of the 14-entry
        // bindings array, slots 9 to 13, after the tagged views in slots 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_iv, 9);
        sViewsWithIds.put(R.id.iv_menu, 10);
        sViewsWithIds.put(R.id.ll_img, 11);
        sViewsWithIds.put(R.id.ll_gf_comment, 12);
        sViewsWithIds.put(R.id.tv_reply, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Click listeners for the three content images; each wraps this binding with a source id
     * (mCallback14 is 1, mCallback15 is 2, mCallback16 is 3) that _internalCallbackOnClick turns
     * into the image index.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x8 and executeBindings first runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ModuleActivityCommunityPostCheckDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills 14 slots: tagged views by their index, and the
        // sViewsWithIds entries by their mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ModuleActivityCommunityPostCheckDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.CheckBox) bindings[8]
            , (com.galtavia.yingpu.view.RatioImageView) bindings[5]
            , (com.galtavia.yingpu.view.RatioImageView) bindings[6]
            , (com.galtavia.yingpu.view.RatioImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags left on bound views by inflation; setRootTag then ties the root back to
        // this binding.
        this.cbGf.setTag(null);
        this.ivContent.setTag(null);
        this.ivContent2.setTag(null);
        this.ivContent3.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvContent.setTag(null);
        this.tvInfo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 3);
        mCallback14 = new com.galtavia.yingpu.generated.callback.OnClickListener(this, 1);
        // Sets 0x8, so the first pass runs every branch in executeBindings, including listener
        // attachment, which only 0x8 triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing: 0x8 is part of every mask tested in
                // executeBindings (0x9, 0xa, 0x8), and the event bit 0x4 drives no view.
                mDirtyFlags = 0x8L;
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
        // Routes a value by its numeric variable id. An unknown id changes nothing and returns
        // false, so the caller knows this layout does not use that variable; a value of the wrong
        // type makes the cast throw ClassCastException.
        boolean variableSet = true;
        // variable ids: 3 statue, 1 data, 4 event
        if (3 == variableId) {
            setStatue((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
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

    @Override
    public void setStatue(@Nullable java.lang.Integer Statue) {
        this.mStatue = Statue;
        // The bit is set under the same lock that executeBindings uses to swap the flags out, so a
        // change made during a pass is kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.galtavia.yingpu.bean.communityBean.PostDetailResult.DataBean.PostInfo Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable com.galtavia.yingpu.activity.community.event.PostDetailEvent Event) {
        // Bit 0x4 is never tested in executeBindings, because the click handlers read mEvent at
        // click time; a new handler therefore takes effect without rebinding any view.
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the flags as one step; setters called after this point set fresh bits and
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals, so the whole pass works on one consistent snapshot.
        java.lang.Integer statue = mStatue;
        com.galtavia.yingpu.bean.communityBean.PostDetailResult.DataBean.PostInfo data = mData;
        com.galtavia.yingpu.activity.community.event.PostDetailEvent event = mEvent;
        boolean statueInt1 = false;
        java.lang.String statueAndroidStringCommunityCheckingCommunityCheckFailtvInfoAndroidStringCommunityChecking = null;
        java.lang.String dataCheckCount = null;
        java.lang.String dataUserName = null;
        java.lang.String dataContent = null;
        int dataGfZan = 0;
        int statueTvInfoTvInfoAndroidColorTextDarkMoreTvInfoAndroidColorCommunityRed = 0;
        boolean dataGfZanInt1 = false;
        java.lang.String dataUserHead = null;

        int statueJavaLangInteger0 = 0;
        // Mask 0x9 is the status bit or the full-refresh bit.
        if ((dirtyFlags & 0x9L) != 0) {



                // read statue == 0
                statueJavaLangInteger0 = android.databinding.ViewDataBinding.safeUnbox(statue);
            // safeUnbox turns a null status into 0, so null displays the same as 0. Status 0 or
            // null gives the community_checking text in text_dark_more; any other value, say 2,
            // gives community_check_fail in community_red.
            statueInt1 = (statueJavaLangInteger0) == (0);
            if((dirtyFlags & 0x9L) != 0) {
                if(statueInt1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                if(statueInt1) {
                    statueAndroidStringCommunityCheckingCommunityCheckFailtvInfoAndroidStringCommunityChecking = tvInfo.getResources().getString(R.string.community_checking);
                } else {
                    statueAndroidStringCommunityCheckingCommunityCheckFailtvInfoAndroidStringCommunityChecking = tvInfo.getResources().getString(R.string.community_check_fail);
                }
                if(statueInt1) {
                    statueTvInfoTvInfoAndroidColorTextDarkMoreTvInfoAndroidColorCommunityRed = getColorFromResource(tvInfo, R.color.text_dark_more);
                } else {
                    statueTvInfoTvInfoAndroidColorTextDarkMoreTvInfoAndroidColorCommunityRed = getColorFromResource(tvInfo, R.color.community_red);
                }
        }
        // Mask 0xa is the data bit or the full-refresh bit. With null data every string stays null
        // and gfZan stays 0, so the check box ends up unchecked.
        if ((dirtyFlags & 0xaL) != 0) {



                if (data != null) {
                    // read data.checkCount
                    dataCheckCount = data.getCheckCount();
                    // read data.userName
                    dataUserName = data.getUserName();
                    // read data.content
                    dataContent = data.getContent();
                    // read data.gfZan
                    dataGfZan = data.getGfZan();
                    // read data.userHead
                    dataUserHead = data.getUserHead();
                }


                // read data.gfZan == 1
                dataGfZanInt1 = (dataGfZan) == (1);
            if((dirtyFlags & 0xaL) != 0) {
                if(dataGfZanInt1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // The check box takes both its checked state (true only when gfZan is exactly 1) and its
        // text (the check count) from the same record.
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbGf, dataGfZanInt1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cbGf, dataCheckCount);
            BindingUtil.loadImage(this.mboundView1, dataUserHead);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, dataContent);
        }
        // Listeners are attached only on a full refresh, since they never change after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivContent.setOnClickListener(mCallback14);
            this.ivContent2.setOnClickListener(mCallback15);
            this.ivContent3.setOnClickListener(mCallback16);
        }
        // The status color and status text are applied together, from the values computed in the
        // first block.
        if ((dirtyFlags & 0x9L) != 0) {

            this.tvInfo.setTextColor(statueTvInfoTvInfoAndroidColorTextDarkMoreTvInfoAndroidColorCommunityRed);
            this.tvInfo.setText(statueAndroidStringCommunityCheckingCommunityCheckFailtvInfoAndroidStringCommunityChecking);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1, 2 and 3 become image indexes 0, 1 and 2 for onClickPic; a click while no
        // event handler is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // event
                com.galtavia.yingpu.activity.community.event.PostDetailEvent event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;



                // The handler was copied to a local first, so a concurrent setEvent cannot swap it
                // between this null check and the call.
                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {





                    event.onClickPic(0);
                }
                break;
            }
            // Second image: same steps as case 1, passing index 1.
            case 2: {
                // localize variables for thread safety
                // event
                com.galtavia.yingpu.activity.community.event.PostDetailEvent event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;



                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {





                    event.onClickPic(1);
                }
                break;
            }
            // Third image: same steps, passing index 2.
            case 3: {
                // localize variables for thread safety
                // event
                com.galtavia.yingpu.activity.community.event.PostDetailEvent event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;



                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {





                    event.onClickPic(2);
                }
                break;
            }
        }
    }
}
