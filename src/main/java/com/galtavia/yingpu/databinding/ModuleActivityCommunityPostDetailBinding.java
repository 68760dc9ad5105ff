/*
 * Declares the typed view references and two bindable variables, a PostInfo record and a
 * PostDetailEvent handler, for the module_activity_community_post_detail layout. The constructor
 * only stores the views handed to it by a subclass, and that subclass must implement setData and
 * setEvent to decide how a new value reaches the views. The getters just return the stored fields.
 * The static inflate and bind methods create a binding or attach one to an existing view through
 * ViewDataBinding, and the shorter overloads fill in DataBindingUtil's default component.
 */
package com.galtavia.yingpu.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ModuleActivityCommunityPostDetailBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.galtavia.yingpu.bean.communityBean.PostDetailResult.DataBean.PostInfo mData;
    @Bindable
    protected com.galtavia.yingpu.activity.community.event.PostDetailEvent mEvent;
    /**
     * Each view field is final and is assigned once from the subclass constructor's arguments, so
     * it refers to the same view for the binding's whole life.
     */
    @NonNull
    public final android.widget.LinearLayout backIv;
    @NonNull
    public final android.widget.CheckBox cbGf;
    @NonNull
    public final android.widget.CheckBox cbThumbs;
    @NonNull
    public final com.galtavia.yingpu.view.RatioImageView ivContent;
    @NonNull
    public final com.galtavia.yingpu.view.RatioImageView ivContent2;
    @NonNull
    public final com.galtavia.yingpu.view.RatioImageView ivContent3;
    @NonNull
    public final android.widget.ImageView ivMenu;
    @NonNull
    public final android.widget.LinearLayout llComment;
    @NonNull
    public final android.widget.LinearLayout llCommentTip;
    @NonNull
    public final android.widget.LinearLayout llGfComment;
    @NonNull
    public final android.widget.LinearLayout llImg;
    @NonNull
    public final android.widget.LinearLayout llShare;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvNormal;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSelected;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvInfo;
    @NonNull
    public final android.widget.TextView tvReply;
    @NonNull
    public final android.widget.TextView tvZan;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; it is passed
     * straight on to ViewDataBinding.
     */
    protected ModuleActivityCommunityPostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout backIv
        , android.widget.CheckBox cbGf
        , android.widget.CheckBox cbThumbs
        , com.galtavia.yingpu.view.RatioImageView ivContent
        , com.galtavia.yingpu.view.RatioImageView ivContent2
        , com.galtavia.yingpu.view.RatioImageView ivContent3
        , android.widget.ImageView ivMenu
        , android.widget.LinearLayout llComment
        , android.widget.LinearLayout llCommentTip
        , android.widget.LinearLayout llGfComment
        , android.widget.LinearLayout llImg
        , android.widget.LinearLayout llShare
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.support.v7.widget.RecyclerView rvNormal
        , android.support.v7.widget.RecyclerView rvSelected
        , android.widget.TextView tvContent
        , android.widget.TextView tvInfo
        , android.widget.TextView tvReply
        , android.widget.TextView tvZan
    ) {
        // The superclass must be set up first, because Java requires the super call before the
        // view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.cbGf = cbGf;
        this.cbThumbs = cbThumbs;
        this.ivContent = ivContent;
        this.ivContent2 = ivContent2;
        this.ivContent3 = ivContent3;
        this.ivMenu = ivMenu;
        this.llComment = llComment;
        this.llCommentTip = llCommentTip;
        this.llGfComment = llGfComment;
        this.llImg = llImg;
        this.llShare = llShare;
        this.refreshLayout = refreshLayout;
        this.rvNormal = rvNormal;
        this.rvSelected = rvSelected;
        this.tvContent = tvContent;
        this.tvInfo = tvInfo;
        this.tvReply = tvReply;
        this.tvZan = tvZan;
    }
    /**
     * Abstract: the concrete binding decides how storing a new record updates the views.
     */
    public abstract void setData(@Nullable com.galtavia.yingpu.bean.communityBean.PostDetailResult.DataBean.PostInfo Data);
    @Nullable
    public com.galtavia.yingpu.bean.communityBean.PostDetailResult.DataBean.PostInfo getData() {
        return mData;
    }
    /**
     * Abstract like setData; the concrete binding decides when the stored handler is used.
     */
    public abstract void setEvent(@Nullable com.galtavia.yingpu.activity.community.event.PostDetailEvent Event);
    @Nullable
    public com.galtavia.yingpu.activity.community.event.PostDetailEvent getEvent() {
        return mEvent;
    }
    @NonNull
    public static ModuleActivityCommunityPostDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; root and attachToRoot behave as in
        // LayoutInflater, so true also adds the new view to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleActivityCommunityPostDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; the cast assumes that
        // binding is of this type.
        return (ModuleActivityCommunityPostDetailBinding)ViewDataBinding.inflateInternal(inflater, com.galtavia.yingpu.R.layout.module_activity_community_post_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ModuleActivityCommunityPostDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent and without attaching, by passing null and false to the
        // overload below.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleActivityCommunityPostDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ModuleActivityCommunityPostDetailBinding)ViewDataBinding.inflateInternal(inflater, com.galtavia.yingpu.R.layout.module_activity_community_post_detail, null, false, component);
    }
    public static ModuleActivityCommunityPostDetailBinding bind(@NonNull android.view.View view) {
        // Attaches to a view already inflated from this layout instead of inflating a new one,
        // using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ModuleActivityCommunityPostDetailBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id is passed along so the base class can look up the matching binding for
        // this view.
        return (ModuleActivityCommunityPostDetailBinding)bind(component, view, com.galtavia.yingpu.R.layout.module_activity_community_post_detail);
    }
}
