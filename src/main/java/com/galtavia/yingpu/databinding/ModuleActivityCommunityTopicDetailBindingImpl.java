/*
 * Fills the topic detail page from a TopicDetailResult.TopicDetail.Topic and forwards the publish
 * button's clicks to a PublishEvent. Setting data raises bit 0x2 and setting the event raises bit
 * 0x1; each schedules a rebind. executeBindings copies and clears the flags under the lock before
 * reading mData. When data or a full invalidate is pending, it loads the image through BindingUtil
 * and sets the intro, both counts and the formatted title. Only a full invalidate attaches the
 * click listener, which reads mEvent when clicked.
 */
package com.galtavia.yingpu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.event.PublishEvent;
import com.galtavia.yingpu.bean.communityBean.TopicDetailResult;
import com.galtavia.yingpu.generated.callback.OnClickListener;

/**
 * Binds a topic's picture, name, counts and intro to the topic detail page, and routes the
 * publish button (mboundView6) to the PublishEvent.
 */
public class ModuleActivityCommunityTopicDetailBindingImpl extends ModuleActivityCommunityTopicDetailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions take slots 7 to 12, after the root and the six views
        // that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.tv_post_text, 8);
        sViewsWithIds.put(R.id.tv_see_text, 9);
        sViewsWithIds.put(R.id.tv_see_all, 10);
        sViewsWithIds.put(R.id.rv_circle, 11);
        sViewsWithIds.put(R.id.rv_content, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView6;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback48;

    public ModuleActivityCommunityTopicDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots hold the root at 0, the six expression views at 1 to 6 found by tag, and
        // the id-only views at 7 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ModuleActivityCommunityTopicDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is not passed to the parent. It is kept here as mboundView6, the only view given
        // a listener.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (SmartRefreshLayout) bindings[7]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            );
        // Clears the tags that mapBindings used on each expression view, since each was found by
        // tag rather than by id.
        this.ivPic.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvContent.setTag(null);
        this.tvPostNum.setTag(null);
        this.tvSeeNum.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback48 = new OnClickListener(this, 1);
        // Bit 0x4 alone makes the first pass set all five view values and attach the listener.
        // mData is still null if setData has not run by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 4 is the event and id 1 is the data. Any other id returns false.
        if (4 == variableId) {
            setEvent((PublishEvent) variable);
        }
        else if (1 == variableId) {
            setData((TopicDetailResult.TopicDetail.Topic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable PublishEvent Event) {
        // The callback reads mEvent at click time, so a new event needs no view update.
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x1 is in neither mask that executeBindings tests, so a pass caused only by this
            // changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable TopicDetailResult.TopicDetail.Topic Data) {
        // Null is accepted. The next pass then gives the texts and loadImage null values and
        // formats the title string with a null argument.
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 is part of mask 0x6, so the next pass rebinds every data view.
            mDirtyFlags |= 0x2L;
        }
        // Property 1 is the data id that setVariable accepts.
        notifyPropertyChanged(1);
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
        java.lang.String dataImg = null;
        java.lang.String dataTitle = null;
        java.lang.String dataIntro = null;
        java.lang.String dataPostCount = null;
        java.lang.String dataViewCount = null;
        java.lang.String tvTitleAndroidStringCommunityTopicNameDataTitle = null;
        // Read once into a local, so every getter in this pass reads the same Topic.
        TopicDetailResult.TopicDetail.Topic data = mData;

        // Mask 0x6 means data changed (0x2) or a full invalidate (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // With null data every value stays null, but the title is still formatted below.
                if (data != null) {
                    // read data.img
                    dataImg = data.getImg();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.intro
                    dataIntro = data.getIntro();
                    // read data.postCount
                    dataPostCount = data.getPostCount();
                    // read data.viewCount
                    dataViewCount = data.getViewCount();
                }

                // read @string/community_topic_name
                tvTitleAndroidStringCommunityTopicNameDataTitle = tvTitle.getResources().getString(R.string.community_topic_name, dataTitle);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Both blocks use mask 0x6, so the image and all texts are always set together. For
            // example, dirty 0x3 (event and data) sets them, while dirty 0x1 skips them.
            BindingUtil.loadImage(this.ivPic, dataImg);
            TextViewBindingAdapter.setText(this.tvContent, dataIntro);
            // The counts come from the Topic already as strings and are shown as given.
            TextViewBindingAdapter.setText(this.tvPostNum, dataPostCount);
            TextViewBindingAdapter.setText(this.tvSeeNum, dataViewCount);
            // The title shows the formatted community_topic_name string, not the raw title.
            TextViewBindingAdapter.setText(this.tvTitle, tvTitleAndroidStringCommunityTopicNameDataTitle);
        }
        // Only the constructor's full invalidate, or a later invalidateAll, sets 0x4. For example,
        // dirty 0x2 from setData reattaches nothing.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView6.setOnClickListener(mCallback48);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // event.publish()
        PublishEvent event = mEvent;
        // event != null
        boolean eventJavaLangObjectNull = false;
        eventJavaLangObjectNull = (event) != (null);
        if (eventJavaLangObjectNull) {
            // A click before setEvent, or after setEvent(null), does nothing.
            event.publish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
