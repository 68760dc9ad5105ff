/*
 * Holds typed references to the views of the module_activity_ans_comment_list layout and one
 * bindable comment info value, and offers static factories that inflate or bind that layout
 * through the Android data binding library. The short inflate and bind overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads call
 * inflateInternal or ViewDataBinding.bind with this layout id. getInfo returns mInfo as it stands,
 * and the abstract setInfo is left for a subclass to implement.
 */
package com.galtavia.yingpu.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.fragment.live.bean.ModuleCommentResult;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ModuleActivityAnsCommentListBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civPortrait;

  @NonNull
  public final RecyclerView rvAns;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAns;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view;

  @Bindable
  protected ModuleCommentResult.DataBean.InfoBean mInfo;

  /**
   * Each view argument is stored unchanged in its public final field. _localFieldCount tells
   * ViewDataBinding how many observable local fields it must track.
   */
  protected ModuleActivityAnsCommentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView civPortrait, RecyclerView rvAns,
      SmartRefreshLayout smartRefresh, Toolbar toolbar, TextView tvAns, TextView tvComment,
      TextView tvName, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civPortrait = civPortrait;
    this.rvAns = rvAns;
    this.smartRefresh = smartRefresh;
    this.toolbar = toolbar;
    this.tvAns = tvAns;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.view = view;
  }

  /**
   * getInfo reads mInfo, so an implementation of this setter has to assign it. The annotation
   * allows null.
   */
  public abstract void setInfo(@Nullable ModuleCommentResult.DataBean.InfoBean Info);

  @Nullable
  public ModuleCommentResult.DataBean.InfoBean getInfo() {
    return mInfo;
  }

  /**
   * Inflates the layout under root and adds it to root only when attachToRoot is true.
   */
  @NonNull
  public static ModuleActivityAnsCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleActivityAnsCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleActivityAnsCommentListBinding>inflateInternal(inflater, R.layout.module_activity_ans_comment_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view tree
   * itself.
   */
  @NonNull
  public static ModuleActivityAnsCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleActivityAnsCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleActivityAnsCommentListBinding>inflateInternal(inflater, R.layout.module_activity_ans_comment_list, null, false, component);
  }

  /**
   * The view must be the root of an inflated module_activity_ans_comment_list layout, because the
   * result is cast to this type.
   */
  public static ModuleActivityAnsCommentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleActivityAnsCommentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleActivityAnsCommentListBinding)bind(component, view, R.layout.module_activity_ans_comment_list);
  }
}
