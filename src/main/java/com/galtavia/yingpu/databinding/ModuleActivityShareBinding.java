/*
 * Ties the module_activity_share layout to one ShareEvent variable. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with this layout id, and uses the
 * default binding component unless one is passed. The event lives in mEvent, and the subclass
 * changes it through the abstract setEvent.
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

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.event.ShareEvent;

/**
 * Binding for module_activity_share, the share sheet. Its views carry no ids; every button calls
 * the ShareEvent variable.
 */
public abstract class ModuleActivityShareBinding extends ViewDataBinding {
  /**
   * Null until setEvent is called; the subclass reads it when a button is clicked.
   */
  @Bindable
  protected ShareEvent mEvent;

  protected ModuleActivityShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass implements this and is the only place mEvent is assigned.
   */
  public abstract void setEvent(@Nullable ShareEvent event);

  @Nullable
  public ShareEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static ModuleActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, and the caller adds the view
    // itself.
    return ViewDataBinding.<ModuleActivityShareBinding>inflateInternal(inflater, R.layout.module_activity_share, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until the caller adds it to a container.
    return ViewDataBinding.<ModuleActivityShareBinding>inflateInternal(inflater, R.layout.module_activity_share, null, false, component);
  }

  public static ModuleActivityShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleActivityShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated module_activity_share; the layout id picks the
    // binding class that the cast expects.
    return (ModuleActivityShareBinding)bind(component, view, R.layout.module_activity_share);
  }
}
