/*
 * Gives typed access to the views of module_activity_vip_card_layout and holds its two bindable
 * variables, a VipCardInfo.DataBean and a ModuleVipCardEvent. The subclass locates the views and
 * passes them to the constructor once. It also implements the abstract setInfo and setEvent, while
 * the getters here just return the stored fields. Every static inflate and bind overload ends in
 * inflateInternal or bind with this layout id, using the default binding component unless one is
 * given.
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
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.vip.event.ModuleVipCardEvent;
import com.galtavia.yingpu.bean.vipBean.VipCardInfo;

/**
 * Binding for module_activity_vip_card_layout, with two variables: the card info, which checks the
 * reached steps and shows the friend list, and the event that the share button calls.
 */
public abstract class ModuleActivityVipCardLayoutBinding extends ViewDataBinding {
  /**
   * Like every view field below, this is assigned once in the constructor from a view the subclass
   * found; the field names follow the layout's view ids.
   */
  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final CheckBox cb11;

  @NonNull
  public final CheckBox cb12;

  @NonNull
  public final CheckBox cb13;

  @NonNull
  public final CheckBox cb14;

  @NonNull
  public final CheckBox cb2;

  @NonNull
  public final CheckBox cb3;

  @NonNull
  public final CheckBox cb4;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvFriends;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGetNumTitle;

  @NonNull
  public final TextView tvTip;

  /**
   * Null until setInfo stores a value; getInfo returns it unchanged.
   */
  @Bindable
  protected VipCardInfo.DataBean mInfo;

  /**
   * Null until setEvent stores a value; getEvent returns it unchanged.
   */
  @Bindable
  protected ModuleVipCardEvent mEvent;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and ViewDataBinding
   * sizes its table of field listeners by it.
   */
  protected ModuleActivityVipCardLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cb1, CheckBox cb11, CheckBox cb12, CheckBox cb13,
      CheckBox cb14, CheckBox cb2, CheckBox cb3, CheckBox cb4, ProgressBar progressBar,
      RecyclerView rvFriends, Toolbar toolbar, TextView tvGetNumTitle, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb1 = cb1;
    this.cb11 = cb11;
    this.cb12 = cb12;
    this.cb13 = cb13;
    this.cb14 = cb14;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.cb4 = cb4;
    this.progressBar = progressBar;
    this.rvFriends = rvFriends;
    this.toolbar = toolbar;
    this.tvGetNumTitle = tvGetNumTitle;
    this.tvTip = tvTip;
  }

  public abstract void setInfo(@Nullable VipCardInfo.DataBean info);

  @Nullable
  public VipCardInfo.DataBean getInfo() {
    return mInfo;
  }

  public abstract void setEvent(@Nullable ModuleVipCardEvent event);

  @Nullable
  public ModuleVipCardEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static ModuleActivityVipCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleActivityVipCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, and the caller adds the view
    // itself.
    return ViewDataBinding.<ModuleActivityVipCardLayoutBinding>inflateInternal(inflater, R.layout.module_activity_vip_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleActivityVipCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleActivityVipCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until the caller adds it to a container.
    return ViewDataBinding.<ModuleActivityVipCardLayoutBinding>inflateInternal(inflater, R.layout.module_activity_vip_card_layout, null, false, component);
  }

  public static ModuleActivityVipCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleActivityVipCardLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated module_activity_vip_card_layout; the layout id
    // picks the binding class that the cast expects.
    return (ModuleActivityVipCardLayoutBinding)bind(component, view, R.layout.module_activity_vip_card_layout);
  }
}
