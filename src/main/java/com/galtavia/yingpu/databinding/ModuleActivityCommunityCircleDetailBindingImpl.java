/*
 * Setters record a bit in mDirtyFlags and request a rebind; executeBindings later takes and clears
 * the bits under a lock and writes only the views that the set bits cover. The circle's strings
 * and isKeep flag feed four text views and the follow check box, while the publish image's click
 * listener is attached once, on a full invalidate. sViewsWithIds and mapBindings give each view a
 * fixed slot in a bindings array that the private constructor unpacks.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.event.PublishEvent;
import com.galtavia.yingpu.bean.communityBean.CircleDetailResult;
import com.galtavia.yingpu.generated.callback.OnClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds a circle's title, counts, intro and follow state to the circle detail page, and routes
 * the publish button (mboundView6) to the PublishEvent.
 */
public class ModuleActivityCommunityCircleDetailBindingImpl extends ModuleActivityCommunityCircleDetailBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions take slots 7 to 17, after the root and the six views
        // that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.fl_top, 8);
        sViewsWithIds.put(R.id.iv_top_bg, 9);
        sViewsWithIds.put(R.id.back_iv, 10);
        sViewsWithIds.put(R.id.tv_share, 11);
        sViewsWithIds.put(R.id.iv_pic, 12);
        sViewsWithIds.put(R.id.tv_post_text, 13);
        sViewsWithIds.put(R.id.tv_see_text, 14);
        sViewsWithIds.put(R.id.tv_see_all, 15);
        sViewsWithIds.put(R.id.ll_manager, 16);
        sViewsWithIds.put(R.id.rv_article, 17);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Slot 6 is kept here rather than passed to the superclass; executeBindings attaches
     * mCallback13 to it.
     */
    @NonNull
    private final ImageView mboundView6;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback13;

    /**
     * The array size 18 is one more than the highest slot, 17 for rv_article, so every mapped view
     * has a place; slot 0 holds the root FrameLayout.
     */
    public ModuleActivityCommunityCircleDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 tells the superclass that no observable fields are watched, which fits onFieldChange
     * returning false.
     */
    private ModuleActivityCommunityCircleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass in its constructor's parameter order; each cast must match
        // the view type at that slot in the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[10]
            , (CheckBox) bindings[4]
            , (FrameLayout) bindings[8]
            , (CircleImageView) bindings[12]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[16]
            , (SmartRefreshLayout) bindings[7]
            , (RecyclerView) bindings[17]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[3]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[1]
            );
        // Clearing the tags of bound views drops the markers mapBindings used to find them,
        // leaving each tag free.
        this.cbFollow.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvContent.setTag(null);
        this.tvPostNum.setTag(null);
        this.tvSeeNum.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 1);
        // Must come after mCallback13 is created, since the first pass attaches it to mboundView6.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough: 0x4 passes both the 0x5 and 0x4 tests in
                // executeBindings, so any pending 0x1 or 0x2 work is covered.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it now, so several setter calls before that
        // pass share one update.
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
        // 5 and 4 are the variable ids these setters also pass to notifyPropertyChanged; for
        // example setVariable(4, e) calls setEvent(e) and returns true, while an unknown id
        // returns false and changes nothing.
        if (5 == variableId) {
            setCircle((CircleDetailResult.CircleDetail.Circle) variable);
        }
        else if (4 == variableId) {
            setEvent((PublishEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCircle(@Nullable CircleDetailResult.CircleDetail.Circle Circle) {
        this.mCircle = Circle;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x5, so the next pass rereads every circle field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setEvent(@Nullable PublishEvent Event) {
        // The callback reads mEvent at click time, so a new event needs no view update.
        this.mEvent = Event;
        synchronized(this) {
            // Only bit 0x2 is set here, and 0x2 & 0x5 and 0x2 & 0x4 are both 0, so a pass
            // triggered by this alone writes no views.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setter running during this
            // pass sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String circleTitle = null;
        java.lang.String circleIntro = null;
        java.lang.String circlePostCount = null;
        java.lang.String circleViewCount = null;
        int circleIsKeep = 0;
        boolean circleIsKeepInt1 = false;
        // Reading mCircle once keeps the whole pass on one object even if setCircle runs
        // meanwhile.
        CircleDetailResult.CircleDetail.Circle circle = mCircle;

        // Mask 0x5 means circle changed (0x1) or a full invalidate (0x4). While circle is null the
        // texts stay empty and the follow box is unchecked.
        if ((dirtyFlags & 0x5L) != 0) {

                if (circle != null) {
                    // read circle.title
                    circleTitle = circle.getTitle();
                    // read circle.intro
                    circleIntro = circle.getIntro();
                    // read circle.postCount
                    circlePostCount = circle.getPostCount();
                    // read circle.viewCount
                    circleViewCount = circle.getViewCount();
                    // read circle.isKeep
                    circleIsKeep = circle.getIsKeep();
                }

                // read circle.isKeep == 1
                circleIsKeepInt1 = (circleIsKeep) == (1);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // The box is set before the activity adds its follow listener, so binding the current
            // state sends no follow request.
            CompoundButtonBindingAdapter.setChecked(this.cbFollow, circleIsKeepInt1);
            TextViewBindingAdapter.setText(this.tvContent, circleIntro);
            // Post and view counts are bound as the strings the circle holds, with no number
            // formatting here.
            TextViewBindingAdapter.setText(this.tvPostNum, circlePostCount);
            TextViewBindingAdapter.setText(this.tvSeeNum, circleViewCount);
            TextViewBindingAdapter.setText(this.tvTitle, circleTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // mCallback13 never changes, so it is attached only on full invalidates; a circle
            // update alone has flags 0x1, and 0x1 & 0x4 = 0 skips this.
            this.mboundView6.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // event.publish()
        PublishEvent event = mEvent;
        // event != null
        boolean eventJavaLangObjectNull = false;
        // sourceId is not checked because mCallback13, id 1, is the only callback; a click before
        // setEvent finds a null event and does nothing.
        eventJavaLangObjectNull = (event) != (null);
        if (eventJavaLangObjectNull) {
            event.publish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): circle
        flag 1 (0x2L): event
        flag 2 (0x4L): null
    flag mapping end*/
}
