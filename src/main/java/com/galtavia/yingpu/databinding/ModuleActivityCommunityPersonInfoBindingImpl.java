/*
 * Binds a person-profile screen's views to two variables: a PersonInfoEvent click handler and a
 * PersonHomeResult.DataBean.Info record. Each setter records a bit in mDirtyFlags and requests a
 * rebind. executeBindings then snapshots and clears those bits, derives display values from the
 * Info (formatted count strings, a VIP label, visibility of the edit, follow and VIP views) and
 * writes them to the views. Nine click listeners are attached only on a full invalidation, and
 * each calls back into _internalCallbackOnClick with a numeric id that picks the PersonInfoEvent
 * method. Because that handler is read at click time, replacing the event needs no view update.
 */
package com.galtavia.yingpu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.event.PersonInfoEvent;
import com.galtavia.yingpu.bean.communityBean.PersonHomeResult;
import com.galtavia.yingpu.generated.callback.OnClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing OnClickListener.Listener lets every OnClickListener created in the constructor
 * route its click back into _internalCallbackOnClick, together with the id it was built with.
 */
public class ModuleActivityCommunityPersonInfoBindingImpl extends ModuleActivityCommunityPersonInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are placed at array slots 22 to 30,
        // after slots 0 to 21, which hold the views the layout binds. This is why mapBindings
        // below is sized 31.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.civ_portrait, 22);
        sViewsWithIds.put(R.id.rv_tag, 23);
        sViewsWithIds.put(R.id.rv_circle, 24);
        sViewsWithIds.put(R.id.v_index1, 25);
        sViewsWithIds.put(R.id.v_index2, 26);
        sViewsWithIds.put(R.id.v_index3, 27);
        sViewsWithIds.put(R.id.rv_post, 28);
        sViewsWithIds.put(R.id.rv_comment, 29);
        sViewsWithIds.put(R.id.rv_share, 30);
    }

    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final LinearLayout mboundView14;
    @NonNull
    private final LinearLayout mboundView16;
    @NonNull
    private final LinearLayout mboundView18;

    /**
     * Bit layout: 0x1 means the event changed, 0x2 means the info changed, and 0x4 means
     * everything must be rebound. Starting at -1 sets every bit, so the binding counts as pending
     * until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ModuleActivityCommunityPersonInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 31-slot array with the views found,
        // using sViewsWithIds for those located by id. The private constructor then picks the
        // views out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private ModuleActivityCommunityPersonInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. None are tracked, which matches
        // onFieldChange always returning false. Each array index cast here must agree with the
        // slot mapBindings gave that view, or the cast fails at runtime.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[20]
                , (CheckBox) bindings[6]
                , (CircleImageView) bindings[22]
                , (ImageView) bindings[5]
                , (ImageView) bindings[1]
                , (SmartRefreshLayout) bindings[0]
                , (RecyclerView) bindings[24]
                , (RecyclerView) bindings[29]
                , (RecyclerView) bindings[28]
                , (RecyclerView) bindings[30]
                , (RecyclerView) bindings[23]
                , (TextView) bindings[4]
                , (TextView) bindings[17]
                , (TextView) bindings[19]
                , (TextView) bindings[13]
                , (TextView) bindings[2]
                , (TextView) bindings[15]
                , (TextView) bindings[21]
                , (View) bindings[25]
                , (View) bindings[26]
                , (View) bindings[27]
                );
        // Each bound view's tag is reset to null once it has been found and stored in a field.
        this.backIv.setTag(null);
        this.cbFollow.setTag(null);
        this.ivEdit.setTag(null);
        this.ivTopBg.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.refresh.setTag(null);
        this.tvAutograph.setTag(null);
        this.tvComment.setTag(null);
        this.tvFollow.setTag(null);
        this.tvIntro.setTag(null);
        this.tvName.setTag(null);
        this.tvPost.setTag(null);
        this.tvShare.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // The callback ids run 1 to 9, one below the number in each field name: mCallback2 is id
        // 1, and mCallback10 is id 9. executeBindings assigns each listener to its view, and
        // _internalCallbackOnClick switches on these same ids.
        mCallback6 = new OnClickListener(this, 5);
        mCallback2 = new OnClickListener(this, 1);
        mCallback9 = new OnClickListener(this, 8);
        mCallback5 = new OnClickListener(this, 4);
        mCallback8 = new OnClickListener(this, 7);
        mCallback4 = new OnClickListener(this, 3);
        mCallback10 = new OnClickListener(this, 9);
        mCallback7 = new OnClickListener(this, 6);
        mCallback3 = new OnClickListener(this, 2);
        // Schedules the first full pass, which both attaches the click listeners and fills every
        // view from the (possibly null) info.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. That is enough because the 0x4 bit alone
                // passes both the listener test (0x4) and the info test (0x6) in executeBindings,
                // so any earlier 0x1 or 0x2 bits are covered.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x1 left by setEvent alone, counts as pending, even when
            // the next executeBindings pass would change no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 6 are the variable ids this layout declares, the same ones passed to
        // notifyPropertyChanged by the setters below. Any other id leaves the binding untouched
        // and returns false, so the caller can tell the variable does not belong here.
        if (4 == variableId) {
            setEvent((PersonInfoEvent) variable);
        }
        else if (6 == variableId) {
            setInfo((PersonHomeResult.DataBean.Info) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable PersonInfoEvent Event) {
        // Only bit 0x1 is set. executeBindings has no block keyed to 0x1 alone, so no view
        // changes, and the new handler takes effect because each click reads mEvent when it fires.
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setInfo(@Nullable PersonHomeResult.DataBean.Info Info) {
        // Bit 0x2 falls inside the 0x6 mask, so the next pass re-reads every Info getter and
        // rewrites all text, checked state and visibility values.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count given to super is 0), so a
        // field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A setter that runs during the rest
            // of this pass therefore sets fresh bits and requests another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoBg = null;
        java.lang.String infoUseName = null;
        int infoIskeep = 0;
        boolean infoIskeepInt1 = false;
        int infoVip = 0;
        boolean infoVipInt1 = false;
        boolean infoVipInt0 = false;
        java.lang.String tvFollowAndroidStringCommunityPersonShareNumInfoShareCount = null;
        java.lang.String tvCommentAndroidStringCommunityPersonCommentInfoCommentCount = null;
        java.lang.String tvPostAndroidStringCommunityPersonPostInfoPostCount = null;
        java.lang.String mboundView3AndroidStringVipOrSvip = null;
        int mboundView3Visibility = 0;
        int ivEditVisibility = 0;
        int cbFollowVisibility = 0;
        java.lang.String infoUserQianming = null;
        java.lang.String infoFansCount = null;
        java.lang.String infoFollowCount = null;
        java.lang.String infoIntroDesc = null;
        int infoIsSelf = 0;
        boolean infoIsSelfInt1 = false;
        int infoShareCount = 0;
        int infoCommentCount = 0;
        int infoPostCount = 0;
        int infoBadge = 0;
        java.lang.String infoBadgeToString = null;
        // Both variables are read into locals once, so the whole pass works from one consistent
        // pair even if a setter swaps them meanwhile.
        PersonInfoEvent event = mEvent;
        PersonHomeResult.DataBean.Info info = mInfo;

        // Runs when the info changed (0x2) or on a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null info every getter is skipped and the locals keep their defaults.
                // Strings stay null, counts are 0 and the badge text becomes "0". isSelf 0 leaves
                // the edit icon GONE and the follow box VISIBLE, and vip 0 hides the VIP label.
                if (info != null) {
                    // read info.infoBg
                    infoBg = info.getInfoBg();
                    // read info.postCount
                    infoPostCount = info.getPostCount();
                    // read info.useName
                    infoUseName = info.getUseName();
                    // read info.userQianming
                    infoUserQianming = info.getUserQianming();
                    // read info.badge
                    infoBadge = info.getBadge();
                    // read info.isSelf
                    infoIsSelf = info.getIsSelf();
                    // read info.shareCount
                    infoShareCount = info.getShareCount();
                    // read info.commentCount
                    infoCommentCount = info.getCommentCount();
                    // read info.fansCount
                    infoFansCount = info.getFansCount();
                    // read info.iskeep
                    infoIskeep = info.getIskeep();
                    // read info.followCount
                    infoFollowCount = info.getFollowCount();
                    // read info.introDesc
                    infoIntroDesc = info.getIntroDesc();
                    // read info.vip
                    infoVip = info.getVip();
                }

                // read @string/community_person_post
                tvPostAndroidStringCommunityPersonPostInfoPostCount = tvPost.getResources().getString(R.string.community_person_post, infoPostCount);
                // read info.badge.toString()
                infoBadgeToString = java.lang.String.valueOf(infoBadge);
                // read info.isSelf == 1
                infoIsSelfInt1 = (infoIsSelf) == (1);
                // read @string/community_person_share_num
                tvFollowAndroidStringCommunityPersonShareNumInfoShareCount = tvFollow.getResources().getString(R.string.community_person_share_num, infoShareCount);
                // read @string/community_person_comment
                tvCommentAndroidStringCommunityPersonCommentInfoCommentCount = tvComment.getResources().getString(R.string.community_person_comment, infoCommentCount);
                // read info.iskeep == 1
                infoIskeepInt1 = (infoIskeep) == (1);
                // read info.vip == 1
                infoVipInt1 = (infoVip) == (1);
                // read info.vip == 0
                infoVipInt0 = (infoVip) == (0);
            if((dirtyFlags & 0x6L) != 0) {
                if(infoIsSelfInt1) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(infoIskeepInt1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(infoVipInt1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(infoVipInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read info.isSelf == 1 ? View.VISIBLE : View.GONE
                ivEditVisibility = ((infoIsSelfInt1) ? (View.VISIBLE) : (View.GONE));
                // read info.isSelf == 1 ? View.GONE : View.VISIBLE
                cbFollowVisibility = ((infoIsSelfInt1) ? (View.GONE) : (View.VISIBLE));
                // read info.vip == 1 ? @string/vip : @string/svip
                mboundView3AndroidStringVipOrSvip = ((infoVipInt1) ? (mboundView3.getResources().getString(R.string.vip)) : (mboundView3.getResources().getString(R.string.svip)));
                // read info.vip == 0 ? View.GONE : View.VISIBLE
                mboundView3Visibility = ((infoVipInt0) ? (View.GONE) : (View.VISIBLE));
        }
        // Listeners are attached only when bit 0x4 is set, which happens on creation or
        // invalidateAll. They never need re-attaching, because each one reads mEvent on click.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backIv.setOnClickListener(mCallback9);
            this.ivEdit.setOnClickListener(mCallback2);
            this.mboundView11.setOnClickListener(mCallback5);
            this.mboundView14.setOnClickListener(mCallback6);
            this.mboundView16.setOnClickListener(mCallback7);
            this.mboundView18.setOnClickListener(mCallback8);
            this.mboundView7.setOnClickListener(mCallback3);
            this.mboundView9.setOnClickListener(mCallback4);
            this.tvShare.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The follow box is checked exactly when iskeep equals 1. Its visibility is the
            // opposite of the edit icon's: for isSelf 1 the edit icon is VISIBLE and the box is
            // GONE, and for any other value the reverse holds.
            CompoundButtonBindingAdapter.setChecked(this.cbFollow, infoIskeepInt1);
            this.cbFollow.setVisibility(cbFollowVisibility);
            this.ivEdit.setVisibility(ivEditVisibility);
            BindingUtil.loadImage(this.ivTopBg, infoBg);
            TextViewBindingAdapter.setText(this.mboundView10, infoFollowCount);
            TextViewBindingAdapter.setText(this.mboundView12, infoBadgeToString);
            // For vip 1 the label shows the R.string.vip text. For vip 2, vip is not 1, so it
            // shows R.string.svip, and since vip is not 0 it stays VISIBLE. For vip 0 it is GONE.
            TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringVipOrSvip);
            this.mboundView3.setVisibility(mboundView3Visibility);
            TextViewBindingAdapter.setText(this.mboundView8, infoFansCount);
            TextViewBindingAdapter.setText(this.tvAutograph, infoUserQianming);
            TextViewBindingAdapter.setText(this.tvComment, tvCommentAndroidStringCommunityPersonCommentInfoCommentCount);
            // tvFollow receives the string built from R.string.community_person_share_num with the
            // share count, while mboundView10 gets the raw followCount string.
            TextViewBindingAdapter.setText(this.tvFollow, tvFollowAndroidStringCommunityPersonShareNumInfoShareCount);
            TextViewBindingAdapter.setText(this.tvIntro, infoIntroDesc);
            TextViewBindingAdapter.setText(this.tvName, infoUseName);
            TextViewBindingAdapter.setText(this.tvPost, tvPostAndroidStringCommunityPersonPostInfoPostCount);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Mapping of source ids: 1 is ivEdit, 2 is mboundView7, 3 is mboundView9, 4 is
        // mboundView11, 5 is mboundView14, 6 is mboundView16, 7 is mboundView18, 8 is backIv and 9
        // is tvShare. An unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // event.onEditAutograph()
                PersonInfoEvent event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;



                // A click that arrives before an event is set, or after it was set to null, is
                // ignored rather than throwing.
                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {



                    event.onEditAutograph();
                }
                break;
            }
            case 2: {
                // event.onFans()
                PersonInfoEvent event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;



                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {



                    event.onFans();
                }
                break;
            }
            case 3: {
                // event.onFollowPerson()
                PersonInfoEvent event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;



                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {



                    event.onFollowPerson();
                }
                break;
            }
            case 4: {
                // event.onMedal()
                PersonInfoEvent event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;



                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {



                    event.onMedal();
                }
                break;
            }
            case 5: {
                // event.onPost()
                PersonInfoEvent event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;



                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {



                    event.onPost();
                }
                break;
            }
            case 6: {
                // event.onComments()
                PersonInfoEvent event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;



                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {



                    event.onComments();
                }
                break;
            }
            case 7: {
                // event.onLoves()
                PersonInfoEvent event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;



                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {



                    event.onLoves();
                }
                break;
            }
            case 8: {
                // event.onFinish()
                PersonInfoEvent event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;



                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {



                    event.onFinish();
                }
                break;
            }
            case 9: {
                // event.onTitleShare()
                PersonInfoEvent event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;



                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {



                    event.onTitleShare();
                }
                break;
            }
        }
    }

    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback3;

}
