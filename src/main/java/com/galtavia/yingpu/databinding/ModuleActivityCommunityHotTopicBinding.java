/*
 * Gives typed access to the RecyclerView in the module_activity_community_hot_topic layout and
 * creates or attaches bindings for that layout. Each overload without a component fetches
 * DataBindingUtil's default component and delegates to the overload that takes one. That overload
 * passes the layout id to ViewDataBinding.inflateInternal or bind. The subclass supplies rvTopic
 * through the constructor.
 */
package com.galtavia.yingpu.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galtavia.yingpu.R;

public abstract class ModuleActivityCommunityHotTopicBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor, so it keeps the list view found when the layout was
   * inflated or bound.
   */
  @NonNull
  public final RecyclerView rvTopic;

  protected ModuleActivityCommunityHotTopicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvTopic) {
    // The superclass call must come first; the Impl passes 0 for _localFieldCount because it
    // observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTopic = rvTopic;
  }

  @NonNull
  public static ModuleActivityCommunityHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ModuleActivityCommunityHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the returned root stays
    // detached.
    return ViewDataBinding.<ModuleActivityCommunityHotTopicBinding>inflateInternal(inflater, R.layout.module_activity_community_hot_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleActivityCommunityHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ModuleActivityCommunityHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated root gets no container layout params until it is
    // added somewhere.
    return ViewDataBinding.<ModuleActivityCommunityHotTopicBinding>inflateInternal(inflater, R.layout.module_activity_community_hot_topic, null, false, component);
  }

  public static ModuleActivityCommunityHotTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ModuleActivityCommunityHotTopicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the superclass which binding to build for view, and the cast relies on
    // that being this type.
    return (ModuleActivityCommunityHotTopicBinding)bind(component, view, R.layout.module_activity_community_hot_topic);
  }
}
