/*
 * Declares the circle-list layout's typed views and the static factories that inflate
 * module_activity_community_circle_list or wrap a view already built from it. Every factory ends
 * in ViewDataBinding's inflateInternal or bind, called with this layout's id. The overloads
 * without a component argument pass DataBindingUtil's default component. The concrete subclass
 * fills both final fields through the protected constructor.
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
import android.widget.LinearLayout;

import com.galtavia.yingpu.R;

/**
 * Binding for module_activity_community_circle_list. It declares no variables, only the back
 * button and the circle grid, which the activity fills by hand.
 */
public abstract class ModuleActivityCommunityCircleListBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view with id back_iv; being final, it never points to
   * another view afterwards.
   */
  @NonNull
  public final LinearLayout backIv;

  @NonNull
  public final RecyclerView rvCircle;

  /**
   * The subclass calls this with views already looked up in the inflated tree. It passes 0 as the
   * local field count because nothing observable is bound.
   */
  protected ModuleActivityCommunityCircleListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backIv, RecyclerView rvCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.rvCircle = rvCircle;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout params.
   */
  @NonNull
  public static ModuleActivityCommunityCircleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleActivityCommunityCircleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleActivityCommunityCircleListBinding>inflateInternal(inflater, R.layout.module_activity_community_circle_list, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, so the result has no parent.
   */
  @NonNull
  public static ModuleActivityCommunityCircleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleActivityCommunityCircleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleActivityCommunityCircleListBinding>inflateInternal(inflater, R.layout.module_activity_community_circle_list, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ModuleActivityCommunityCircleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The given component goes to ViewDataBinding.bind unchanged, and the result is cast to this
   * layout's type.
   */
  @Deprecated
  public static ModuleActivityCommunityCircleListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleActivityCommunityCircleListBinding)bind(component, view, R.layout.module_activity_community_circle_list);
  }
}
