/*
 * Declares the view fields and the inflate and bind helpers for the publish-post layout, and
 * leaves setEvent abstract for a concrete binding to implement. Each inflate variant ends in
 * inflateInternal with the publish-post layout id. bind casts the binding obtained for an existing
 * view to this abstract type.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.event.PublishPostEvent;
import com.galtavia.yingpu.view.RatioImageView;
import com.galtavia.yingpu.view.RatioLinerLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every view field is final and set once in the constructor, so callers can use them directly
 * after inflate or bind returns.
 */
public abstract class ModuleActivityCommunityPublishPostBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox cbAnonymous;

    @NonNull
    public final CircleImageView civPortrait;

    @NonNull
    public final EditText editContent;

    @NonNull
    public final RatioImageView iv1;

    @NonNull
    public final RatioImageView iv2;

    @NonNull
    public final RatioImageView iv3;

    @NonNull
    public final ImageView ivDelete1;

    @NonNull
    public final ImageView ivDelete2;

    @NonNull
    public final ImageView ivDelete3;

    @NonNull
    public final LinearLayout llCircle;

    @NonNull
    public final RatioLinerLayout llImg;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final LinearLayout llTopic;

    @NonNull
    public final RecyclerView rvTopic;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPublish;

    @NonNull
    public final TextView tvSelected;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected PublishPostEvent mEvent;

    /**
     * Receives the views already pulled out of the inflated layout, plus the count of observed
     * local fields that the base class needs.
     */
    protected ModuleActivityCommunityPublishPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox cbAnonymous, CircleImageView civPortrait, EditText editContent, RatioImageView iv1,
            RatioImageView iv2, RatioImageView iv3, ImageView ivDelete1, ImageView ivDelete2, ImageView ivDelete3,
            LinearLayout llCircle, RatioLinerLayout llImg, LinearLayout llTop, LinearLayout llTopic,
            RecyclerView rvTopic, TextView tvCancel, TextView tvName, TextView tvPublish, TextView tvSelected,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAnonymous = cbAnonymous;
        this.civPortrait = civPortrait;
        this.editContent = editContent;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.ivDelete1 = ivDelete1;
        this.ivDelete2 = ivDelete2;
        this.ivDelete3 = ivDelete3;
        this.llCircle = llCircle;
        this.llImg = llImg;
        this.llTop = llTop;
        this.llTopic = llTopic;
        this.rvTopic = rvTopic;
        this.tvCancel = tvCancel;
        this.tvName = tvName;
        this.tvPublish = tvPublish;
        this.tvSelected = tvSelected;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract: the concrete binding decides how the event is stored and how it reaches the views.
     */
    public abstract void setEvent(@Nullable PublishPostEvent Event);

    @Nullable
    public PublishPostEvent getEvent() {
        return mEvent;
    }

    /**
     * Uses the default DataBindingComponent; attachToRoot decides whether the inflated view is
     * added to root.
     */
    @NonNull
    public static ModuleActivityCommunityPublishPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes the component explicitly and passes it unchanged to inflateInternal with the
     * publish-post layout.
     */
    @NonNull
    @Deprecated
    public static ModuleActivityCommunityPublishPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ModuleActivityCommunityPublishPostBinding>inflateInternal(inflater, R.layout.module_activity_community_publish_post, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a parent itself.
     */
    @NonNull
    public static ModuleActivityCommunityPublishPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleActivityCommunityPublishPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ModuleActivityCommunityPublishPostBinding>inflateInternal(inflater, R.layout.module_activity_community_publish_post, null, false, component);
    }
    /**
     * For a view already inflated from the publish-post layout; it uses the default component.
     */
    public static ModuleActivityCommunityPublishPostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ModuleActivityCommunityPublishPostBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the view by the publish-post layout id and casts it to this
        // type.
        return (ModuleActivityCommunityPublishPostBinding)bind(component, view, R.layout.module_activity_community_publish_post);
    }
}
