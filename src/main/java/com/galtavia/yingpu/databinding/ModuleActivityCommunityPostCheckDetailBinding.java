/*
 * Declares the view fields and three bindable variables for the
 * module_activity_community_post_check_detail layout: a status Integer, a
 * PostDetailResult.DataBean.PostInfo and a PostDetailEvent handler. Setters are abstract and left
 * to a concrete subclass, while the getters return the stored protected fields. Static inflate and
 * bind helpers create or attach a binding for that layout, using the default DataBindingComponent
 * unless one is passed.
 */
package com.galtavia.yingpu.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.event.PostDetailEvent;
import com.galtavia.yingpu.bean.communityBean.PostDetailResult;
import com.galtavia.yingpu.view.RatioImageView;

public abstract class ModuleActivityCommunityPostCheckDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout backIv;
    @NonNull
    public final CheckBox cbGf;
    @NonNull
    public final RatioImageView ivContent;
    @NonNull
    public final RatioImageView ivContent2;
    @NonNull
    public final RatioImageView ivContent3;
    @NonNull
    public final ImageView ivMenu;
    @NonNull
    public final LinearLayout llGfComment;
    @NonNull
    public final LinearLayout llImg;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvReply;
    @Bindable
    protected Integer mStatue;
    @Bindable
    protected PostDetailResult.DataBean.PostInfo mData;
    @Bindable
    protected PostDetailEvent mEvent;
    protected ModuleActivityCommunityPostCheckDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout backIv, CheckBox cbGf, RatioImageView ivContent,
            RatioImageView ivContent2, RatioImageView ivContent3, ImageView ivMenu,
            LinearLayout llGfComment, LinearLayout llImg, TextView tvContent, TextView tvInfo,
            TextView tvReply) {
        // The local field count is passed through to ViewDataBinding, and each view reference is
        // stored once as a final field, so views are reached through these fields rather than
        // findViewById.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.cbGf = cbGf;
        this.ivContent = ivContent;
        this.ivContent2 = ivContent2;
        this.ivContent3 = ivContent3;
        this.ivMenu = ivMenu;
        this.llGfComment = llGfComment;
        this.llImg = llImg;
        this.tvContent = tvContent;
        this.tvInfo = tvInfo;
        this.tvReply = tvReply;
    }

    /**
     * Concrete subclasses store the value in mStatue and schedule a rebind. The getter only
     * returns whatever was last stored, null until set.
     */
    public abstract void setStatue(@Nullable Integer statue);

    @Nullable
    public Integer getStatue() {
        return mStatue;
    }

    public abstract void setData(@Nullable PostDetailResult.DataBean.PostInfo data);

    @Nullable
    public PostDetailResult.DataBean.PostInfo getData() {
        return mData;
    }

    public abstract void setEvent(@Nullable PostDetailEvent event);

    @Nullable
    public PostDetailEvent getEvent() {
        return mEvent;
    }

    @NonNull
    public static ModuleActivityCommunityPostCheckDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component set on DataBindingUtil. That may be null, in
        // which case no component is passed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleActivityCommunityPostCheckDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout and builds its binding class. The cast holds only
        // when the inflated layout is this layout, whose id is fixed here.
        return ((ModuleActivityCommunityPostCheckDetailBinding)ViewDataBinding.<ModuleActivityCommunityPostCheckDetailBinding>inflateInternal(inflater, R.layout.module_activity_community_post_check_detail, root, attachToRoot, component));
    }

    @NonNull
    public static ModuleActivityCommunityPostCheckDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModuleActivityCommunityPostCheckDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the root view is returned detached, so the caller
        // must add it to a hierarchy.
        return ((ModuleActivityCommunityPostCheckDetailBinding)ViewDataBinding.<ModuleActivityCommunityPostCheckDetailBinding>inflateInternal(inflater, R.layout.module_activity_community_post_check_detail, null, false, component));
    }

    public static ModuleActivityCommunityPostCheckDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleActivityCommunityPostCheckDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of this layout. The layout id is passed so that
        // ViewDataBinding can create the matching binding for it.
        return (ModuleActivityCommunityPostCheckDetailBinding)bind(component, view, R.layout.module_activity_community_post_check_detail);
    }
}
