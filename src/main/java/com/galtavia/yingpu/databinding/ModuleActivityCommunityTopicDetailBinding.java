/*
 * Declares the typed views of the topic-detail layout, among them a SmartRefreshLayout and two
 * RecyclerViews, along with two bindable variables: a PublishEvent and a
 * TopicDetailResult.TopicDetail.Topic. A subclass passes the views into the constructor and
 * implements setEvent and setData, while getEvent and getData return the protected fields. Static
 * inflate and bind methods create a binding for the topic-detail layout with either the default or
 * a given component.
 */
package com.galtavia.yingpu.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.event.PublishEvent;
import com.galtavia.yingpu.bean.communityBean.TopicDetailResult;

public abstract class ModuleActivityCommunityTopicDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvCircle;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvPostNum;
    @NonNull
    public final TextView tvPostText;
    @NonNull
    public final TextView tvSeeAll;
    @NonNull
    public final TextView tvSeeNum;
    @NonNull
    public final TextView tvSeeText;
    @NonNull
    public final TextView tvTitle;
    /**
     * Both bindable fields stay null until something assigns them; the getters return whatever
     * they hold.
     */
    @Bindable
    protected PublishEvent mEvent;
    @Bindable
    protected TopicDetailResult.TopicDetail.Topic mData;

    /**
     * Assigns the eleven views in parameter order. Seven TextViews and two RecyclerViews share
     * types, so callers must keep this order or the fields point at the wrong views without any
     * error.
     */
    protected ModuleActivityCommunityTopicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivPic
        , SmartRefreshLayout refreshLayout
        , RecyclerView rvCircle
        , RecyclerView rvContent
        , TextView tvContent
        , TextView tvPostNum
        , TextView tvPostText
        , TextView tvSeeAll
        , TextView tvSeeNum
        , TextView tvSeeText
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPic = ivPic;
        this.refreshLayout = refreshLayout;
        this.rvCircle = rvCircle;
        this.rvContent = rvContent;
        this.tvContent = tvContent;
        this.tvPostNum = tvPostNum;
        this.tvPostText = tvPostText;
        this.tvSeeAll = tvSeeAll;
        this.tvSeeNum = tvSeeNum;
        this.tvSeeText = tvSeeText;
        this.tvTitle = tvTitle;
    }

    public abstract void setEvent(@Nullable com.galtavia.yingpu.activity.community.event.PublishEvent Event);

    @Nullable
    public com.galtavia.yingpu.activity.community.event.PublishEvent getEvent() {
        return mEvent;
    }

    /**
     * getData returns mData, so it reflects a value passed here only if the implementation stores
     * it in that field.
     */
    public abstract void setData(@Nullable com.galtavia.yingpu.bean.communityBean.TopicDetailResult.TopicDetail.Topic Data);

    @Nullable
    public com.galtavia.yingpu.bean.communityBean.TopicDetailResult.TopicDetail.Topic getData() {
        return mData;
    }

    /**
     * Forwards with the default component. The layout is attached to root only when attachToRoot
     * is true.
     */
    @NonNull
    public static ModuleActivityCommunityTopicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleActivityCommunityTopicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ModuleActivityCommunityTopicDetailBinding)inflateInternal(inflater, R.layout.module_activity_community_topic_detail, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the resulting view is detached until the caller adds it
     * somewhere.
     */
    @NonNull
    public static ModuleActivityCommunityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleActivityCommunityTopicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ModuleActivityCommunityTopicDetailBinding)inflateInternal(inflater, R.layout.module_activity_community_topic_detail, null, false, component);
    }
    /**
     * Wraps a view already inflated from the topic-detail layout rather than inflating a new one.
     */
    public static ModuleActivityCommunityTopicDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ModuleActivityCommunityTopicDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ModuleActivityCommunityTopicDetailBinding)bind(component, view, R.layout.module_activity_community_topic_detail);
    }
}
