/*
 * Gives typed access to the four id views of the module_activity_ans_list layout, plus static
 * factories that inflate that layout or bind an already inflated one. No variables are declared,
 * so the binding only spares callers from view lookups. The short overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which use inflateInternal or
 * ViewDataBinding.bind with this layout id.
 */
package com.galtavia.yingpu.databinding;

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

import com.galtavia.yingpu.R;

public abstract class ModuleActivityAnsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAns;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Stores each view exactly as passed. The subclass supplies them from its bindings array.
   */
  protected ModuleActivityAnsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAns, Toolbar toolbar, TextView tvIndex, TextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAns = rvAns;
    this.toolbar = toolbar;
    this.tvIndex = tvIndex;
    this.tvQuestion = tvQuestion;
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true.
   */
  @NonNull
  public static ModuleActivityAnsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleActivityAnsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleActivityAnsListBinding>inflateInternal(inflater, R.layout.module_activity_ans_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller adds getRoot() to the hierarchy.
   */
  @NonNull
  public static ModuleActivityAnsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleActivityAnsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleActivityAnsListBinding>inflateInternal(inflater, R.layout.module_activity_ans_list, null, false, component);
  }

  /**
   * view must be the root of a module_activity_ans_list layout, because the result is cast to this
   * type.
   */
  public static ModuleActivityAnsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleActivityAnsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModuleActivityAnsListBinding)bind(component, view, R.layout.module_activity_ans_list);
  }
}
