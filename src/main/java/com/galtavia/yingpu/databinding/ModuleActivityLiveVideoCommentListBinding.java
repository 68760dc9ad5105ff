/*
 * Gives typed access to the back button, the comment RecyclerView and the SmartRefreshLayout
 * around it in module_activity_live_video_comment_list. It also provides the static factories that
 * inflate that layout or bind a view built from it. Inflation goes through
 * ViewDataBinding.inflateInternal and binding through ViewDataBinding.bind, both with this
 * layout's id. The overloads without a component use DataBindingUtil's default component.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtavia.yingpu.R;

/**
 * Binding for module_activity_live_video_comment_list. It declares no variables, only the back
 * button and the paged comment list in its refresh layout.
 */
public abstract class ModuleActivityLiveVideoCommentListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backIv;

  @NonNull
  public final RecyclerView rivContent;

  /**
   * The subclass takes this from slot 2, ahead of the list in slot 3.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * The subclass passes backIv, rivContent and smartRefresh, drawn from slots 1, 3 and 2 in that
   * order.
   */
  protected ModuleActivityLiveVideoCommentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backIv, RecyclerView rivContent, SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.rivContent = rivContent;
    this.smartRefresh = smartRefresh;
  }

  /**
   * attachToRoot true adds the new view to root. False uses root only for layout params.
   */
  @NonNull
  public static ModuleActivityLiveVideoCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleActivityLiveVideoCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleActivityLiveVideoCommentListBinding>inflateInternal(inflater, R.layout.module_activity_live_video_comment_list, root, attachToRoot, component);
  }

  /**
   * Inflates with root null and attachToRoot false.
   */
  @NonNull
  public static ModuleActivityLiveVideoCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleActivityLiveVideoCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleActivityLiveVideoCommentListBinding>inflateInternal(inflater, R.layout.module_activity_live_video_comment_list, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ModuleActivityLiveVideoCommentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleActivityLiveVideoCommentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, run with this layout's id, to this binding type.
    return (ModuleActivityLiveVideoCommentListBinding)bind(component, view, R.layout.module_activity_live_video_comment_list);
  }
}
