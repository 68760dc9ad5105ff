/*
 * Abstract binding for R.layout.module_dialog_vip_share that exposes five views from the layout
 * and a bindable VipCardShareEvent, whose setter a subclass implements. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with this layout id, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.vip.event.VipCardShareEvent;

public abstract class ModuleDialogVipShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView shareCancel;

  @NonNull
  public final LinearLayout sharePyq;

  @NonNull
  public final LinearLayout shareWx;

  @NonNull
  public final LinearLayout shareXl;

  @NonNull
  public final View viewOut;

  /**
   * Read through getEvent; it is assigned only by the subclass's setEvent.
   */
  @Bindable
  protected VipCardShareEvent mEvent;

  protected ModuleDialogVipShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView shareCancel, LinearLayout sharePyq, LinearLayout shareWx, LinearLayout shareXl,
      View viewOut) {
    // The local field count from the subclass is handed to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.shareCancel = shareCancel;
    this.sharePyq = sharePyq;
    this.shareWx = shareWx;
    this.shareXl = shareXl;
    this.viewOut = viewOut;
  }

  public abstract void setEvent(@Nullable VipCardShareEvent event);

  @Nullable
  public VipCardShareEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static ModuleDialogVipShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleDialogVipShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type for the given layout id; attachToRoot controls whether the
    // root view is added to root.
    return (ModuleDialogVipShareBinding)ViewDataBinding.<ModuleDialogVipShareBinding>inflateInternal(inflater, R.layout.module_dialog_vip_share, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleDialogVipShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleDialogVipShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return (ModuleDialogVipShareBinding)ViewDataBinding.<ModuleDialogVipShareBinding>inflateInternal(inflater, R.layout.module_dialog_vip_share, null, false, component);
  }

  public static ModuleDialogVipShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleDialogVipShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from module_dialog_vip_share.
    return (ModuleDialogVipShareBinding)bind(component, view, R.layout.module_dialog_vip_share);
  }
}
