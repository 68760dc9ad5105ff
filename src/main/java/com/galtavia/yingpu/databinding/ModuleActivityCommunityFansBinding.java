/*
 * Holds the fans layout's three id views as final fields and offers static factories that inflate
 * module_activity_community_fans or bind an existing view from it. All inflate overloads route
 * into ViewDataBinding.inflateInternal with this layout's id. The bind overloads cast the result
 * of ViewDataBinding.bind. Overloads without a component argument pass DataBindingUtil's default
 * component.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavia.yingpu.R;

/**
 * Binding for module_activity_community_fans. It declares no variables, only the back
 * button, the title and the user list, which the activity fills by hand.
 */
public abstract class ModuleActivityCommunityFansBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvFans;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes the views in the order ivBack, rvFans, tvTitle. This differs from their
   * slot order: slots 1, 3 and 2.
   */
  protected ModuleActivityCommunityFansBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, RecyclerView rvFans, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvFans = rvFans;
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot true adds the inflated view to root. False uses root only for layout params.
   */
  @NonNull
  public static ModuleActivityCommunityFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleActivityCommunityFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleActivityCommunityFansBinding>inflateInternal(inflater, R.layout.module_activity_community_fans, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root, so the result is detached from any parent.
   */
  @NonNull
  public static ModuleActivityCommunityFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleActivityCommunityFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleActivityCommunityFansBinding>inflateInternal(inflater, R.layout.module_activity_community_fans, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ModuleActivityCommunityFansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component, which goes to ViewDataBinding.bind unchanged.
   */
  @Deprecated
  public static ModuleActivityCommunityFansBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleActivityCommunityFansBinding)bind(component, view, R.layout.module_activity_community_fans);
  }
}
