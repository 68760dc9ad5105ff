/*
 * Binds a VipCardInfo.DataBean and a ModuleVipCardEvent to a VIP card layout. Eight check boxes
 * are ticked by the alreadyNum thresholds 1, 3, 6 and 10, a text view and rvFriends are hidden
 * when userInfo is null or empty, and a button click calls event.share(). The setters store a
 * variable, set a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under synchronized(this), then updates only the views that the set bits cover.
 */
package com.galtavia.yingpu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.vip.event.ModuleVipCardEvent;
import com.galtavia.yingpu.bean.vipBean.VipCardInfo;
import com.galtavia.yingpu.generated.callback.OnClickListener;

import java.util.List;

public class ModuleActivityVipCardLayoutBindingImpl extends ModuleActivityVipCardLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.tv_get_num_title, 13);
        sViewsWithIds.put(R.id.progress_bar, 14);
        sViewsWithIds.put(R.id.tv_tip, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final Button mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback17;

    // ================ Constructor functions ======================================================

    public ModuleActivityVipCardLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) { this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
        /**
         * The order of the casts decides which slot becomes which field, e.g. cb11 is bindings[5]
         * while cb2 is bindings[2], so changing an index binds a different check box.
         */
        private ModuleActivityVipCardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                , (CheckBox) bindings[1]
                , (CheckBox) bindings[5]
                , (CheckBox) bindings[6]
                , (CheckBox) bindings[7]
                , (CheckBox) bindings[8]
                , (CheckBox) bindings[2]
                , (CheckBox) bindings[3]
                , (CheckBox) bindings[4]
                , (ProgressBar) bindings[14]
                , (RecyclerView) bindings[11]
                , (Toolbar) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[15]
                );
        // Each mapped view has its tag reset to null once mapBindings has placed it in the array.
        this.cb1.setTag(null);
        this.cb11.setTag(null);
        this.cb12.setTag(null);
        this.cb13.setTag(null);
        this.cb14.setTag(null);
        this.cb2.setTag(null);
        this.cb3.setTag(null);
        this.cb4.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView9 = (Button) bindings[9];
        this.mboundView9.setTag(null);
        this.rvFriends.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 1);
        // Called last so that the first binding pass applies everything, including the button
        // listener, which is only set under bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, but 0x4 falls inside both masks that executeBindings
                // tests (0x5 and 0x4), so every view is still rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so a new instance reports pending bindings until the
            // first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 6 and 4 match the ids the setters pass to notifyPropertyChanged; any other id stores
        // nothing and returns false.
        if (6 == variableId) {
            setInfo((VipCardInfo.DataBean) variable);
        }
        else if (4 == variableId) {
            setEvent((ModuleVipCardEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable VipCardInfo.DataBean Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable ModuleVipCardEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Copying and zeroing the flags under the lock means that a setter called during this pass
        // sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<VipCardInfo.DataBean.UserInfoBean> infoUserInfo = null;
        int infoAlreadyNum = 0;
        int infoUserInfoSize = 0;
        int infoUserInfoViewVisibility = 0;
        VipCardInfo.DataBean info = mInfo;
        boolean infoAlreadyNumOne = false;
        boolean infoAlreadyNumThree = false;
        boolean infoAlreadyNumSix = false;
        boolean infoAlreadyNumTen = false;
        boolean infoUserInfoNull = false;
        boolean infoUserInfoSizeZero = false;
        boolean infoUserInfoSizeVISIBLEViewVISIBLEViewGONE = false;
        ModuleVipCardEvent event = mEvent;


        // 0x5 combines the info bit (0x1) with the full-invalidate bit (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With null info, alreadyNum stays 0 and userInfo stays null, so all four
                // thresholds are false and the list is treated as empty.
                if (info != null) {
                    // read info.alreadyNum
                    infoAlreadyNum = info.getAlreadyNum();
                    // read info.userInfo
                    infoUserInfo = info.getUserInfo();
                }


                // read info.alreadyNum >= 6
                infoAlreadyNumSix = (infoAlreadyNum) >= (6);
                // read info.alreadyNum >= 10
                infoAlreadyNumTen = (infoAlreadyNum) >= (10);
                // read info.alreadyNum >= 3
                infoAlreadyNumThree = (infoAlreadyNum) >= (3);
                // read info.alreadyNum >= 1
                infoAlreadyNumOne = (infoAlreadyNum) >= (1);
            // The bits from 0x8 to 0x4000 record which branch each condition took, only in the
            // local copy, and never reach mDirtyFlags; of these, only 0x20 (userInfo not null) is
            // tested later.
            if((dirtyFlags & 0x5L) != 0) {
                if(infoAlreadyNumSix) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(infoAlreadyNumTen) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(infoAlreadyNumThree) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(infoAlreadyNumOne) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read info.userInfo == null
                infoUserInfoNull = (infoUserInfo) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(infoUserInfoNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

                // This block runs only when bit 0x20 was set, meaning userInfo was non-null, so
                // size() is never called on null.
                if (infoUserInfo != null) {
                    // read info.userInfo.size()
                    infoUserInfoSize = infoUserInfo.size();
                }


                // read info.userInfo.size() == 0
                infoUserInfoSizeZero = (infoUserInfoSize) == (0);
        }
        // Null and empty both give 8 (View.GONE), and anything else gives 0 (View.VISIBLE); e.g.
        // an empty list has size 0 and gives GONE, while a list of 2 gives VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

                // read info.userInfo == null ? true : info.userInfo.size() == 0
                infoUserInfoSizeVISIBLEViewVISIBLEViewGONE = (infoUserInfoNull) ? true : infoUserInfoSizeZero;
            if((dirtyFlags & 0x5L) != 0) {
                if(infoUserInfoSizeVISIBLEViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read (info.userInfo == null || info.userInfo.size() == 0) ? View.GONE : View.VISIBLE
                infoUserInfoViewVisibility = ((infoUserInfoSizeVISIBLEViewVISIBLEViewGONE) ? (8) : (0));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The checks are cumulative: alreadyNum 4 passes >=1 and >=3 but not >=6 or >=10, so
            // cb1, cb11, cb12 and cb2 are checked and cb3, cb4, cb13 and cb14 are cleared.
            CompoundButtonBindingAdapter.setChecked(this.cb1, infoAlreadyNumOne);
            CompoundButtonBindingAdapter.setChecked(this.cb11, infoAlreadyNumOne);
            CompoundButtonBindingAdapter.setChecked(this.cb12, infoAlreadyNumThree);
            CompoundButtonBindingAdapter.setChecked(this.cb13, infoAlreadyNumSix);
            CompoundButtonBindingAdapter.setChecked(this.cb14, infoAlreadyNumTen);
            CompoundButtonBindingAdapter.setChecked(this.cb2, infoAlreadyNumThree);
            CompoundButtonBindingAdapter.setChecked(this.cb3, infoAlreadyNumSix);
            CompoundButtonBindingAdapter.setChecked(this.cb4, infoAlreadyNumTen);
            // The text view and rvFriends always share one visibility value.
            this.mboundView10.setVisibility(infoUserInfoViewVisibility);
            this.rvFriends.setVisibility(infoUserInfoViewVisibility);
        }
        // The listener is attached only on a full invalidate; setEvent never reattaches it, since
        // the same callback object reads the current mEvent.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView9.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // event
        ModuleVipCardEvent event = mEvent;
        // event != null
        boolean eventJavaLangObjectNull = false;



        // mEvent is read once into a local; when the event is null the click does nothing.
        // sourceId is not checked because this binding creates only callback id 1.
        eventJavaLangObjectNull = (event) != (null);
        if (eventJavaLangObjectNull) {



            event.share();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): event
        flag 2 (0x4L): null
    flag mapping end*/
}
