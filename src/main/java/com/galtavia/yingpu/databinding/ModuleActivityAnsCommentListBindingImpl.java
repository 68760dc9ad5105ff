/*
 * Connects the comment list layout's views to an InfoBean. setInfo stores the bean, sets a dirty
 * bit and requests a rebind; executeBindings later copies the bean's head image, name, content and
 * creation time into the views. A long mDirtyFlags bit field, guarded by synchronizing on this,
 * records what changed: bit 0x1 means info changed, and bit 0x2 forces a refresh after
 * invalidateAll. executeBindings takes and clears the flags under the lock before reading mInfo,
 * so a setInfo that races with it queues another pass rather than being lost.
 */
package com.galtavia.yingpu.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.fragment.live.bean.ModuleCommentResult;

public class ModuleActivityAnsCommentListBindingImpl extends ModuleActivityAnsCommentListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.smart_refresh, 7);
        sViewsWithIds.put(R.id.rv_ans, 8);
        sViewsWithIds.put(R.id.tv_comment, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ModuleActivityAnsCommentListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 10 covers slots 0 through 9: five tagged views plus the five id views listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ModuleActivityAnsCommentListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.support.v7.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        // Clears the binding markers from each tagged view once it has been mapped.
        this.civPortrait.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvAns.setTag(null);
        this.tvName.setTag(null);
        // setRootTag ties this binding to root, so a later bind on that view finds it.
        // invalidateAll then schedules the first executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by 0x2. The 0x3
                // mask in executeBindings still counts 0x2 as a change, so every view is rewritten
                // from the current mInfo.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether set by setInfo or by invalidateAll, means executeBindings
            // has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id that setInfo also passes to notifyPropertyChanged. Any other id is ignored
        // and false is returned. A value of the wrong type makes the cast throw
        // ClassCastException.
        if (6 == variableId) {
            setInfo((ModuleCommentResult.DataBean.InfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable ModuleCommentResult.DataBean.InfoBean Info) {
        // mInfo is written before the rebind is requested, so the pass that follows reads the new
        // bean.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so nothing is observed and no change is
        // ever handled here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means that changes arriving during this
            // pass set fresh bits and are bound by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoUserHead = null;
        java.lang.String infoUserName = null;
        com.galtavia.yingpu.fragment.live.bean.ModuleCommentResult.DataBean.InfoBean info = mInfo;
        java.lang.String infoCreateTime = null;
        java.lang.String infoContent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all four strings stay null, so the views are cleared rather
                // than skipped. Example: setInfo(null) sets 0x1, the 0x3 test passes, every text
                // view receives null text, and loadImage receives null.
                if (info != null) {
                    // read info.user_head
                    infoUserHead = info.getUser_head();
                    // read info.user_name
                    infoUserName = info.getUser_name();
                    // read info.content
                    infoContent = info.getContent();
                    // read info.create_time
                    infoCreateTime = info.getCreate_time();
                }
        }
        // This uses the same 0x3 mask, so views are touched only after setInfo or invalidateAll.
        // mboundView2 gets the creation time and tvAns the content.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingUtil.loadImage(this.civPortrait, infoUserHead);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAns, infoContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, infoUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
