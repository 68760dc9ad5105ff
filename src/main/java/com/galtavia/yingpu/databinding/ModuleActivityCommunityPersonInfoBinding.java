/*
 * Declares typed view fields and two bindable variables for the
 * module_activity_community_person_info layout, plus inflate and bind entry points. A subclass
 * passes the views into the protected constructor, which stores them in final fields. The Info and
 * Event values sit in protected fields that subclasses write through the abstract setInfo and
 * setEvent, while getInfo and getEvent only return those fields. The overloads without a component
 * look up DataBindingUtil's default component and delegate, so every path ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.event.PersonInfoEvent;
import com.galtavia.yingpu.bean.communityBean.PersonHomeResult;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ModuleActivityCommunityPersonInfoBinding extends ViewDataBinding {
  /**
   * Typed as LinearLayout, so callers get container methods here, not ImageView ones.
   */
  @NonNull
  public final LinearLayout backIv;

  @NonNull
  public final CheckBox cbFollow;

  @NonNull
  public final CircleImageView civPortrait;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Five separate RecyclerViews; each needs its own adapter and layout manager, set elsewhere.
   */
  @NonNull
  public final RecyclerView rvCircle;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvPost;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView tvAutograph;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvShare;

  /**
   * Plain View references with no widget type, so callers can change only generic properties such
   * as visibility.
   */
  @NonNull
  public final View vIndex1;

  @NonNull
  public final View vIndex2;

  @NonNull
  public final View vIndex3;

  /**
   * Has no initializer, so it is null unless a subclass stores a value; getInfo then returns null.
   */
  @Bindable
  protected PersonHomeResult.DataBean.Info mInfo;

  /**
   * Like mInfo, null until a subclass assigns it through setEvent.
   */
  @Bindable
  protected PersonInfoEvent mEvent;

  protected ModuleActivityCommunityPersonInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backIv, CheckBox cbFollow, CircleImageView civPortrait,
      ImageView ivEdit, ImageView ivTopBg, SmartRefreshLayout refresh, RecyclerView rvCircle,
      RecyclerView rvComment, RecyclerView rvPost, RecyclerView rvShare, RecyclerView rvTag,
      TextView tvAutograph, TextView tvComment, TextView tvFollow, TextView tvIntro, TextView tvName,
      TextView tvPost, TextView tvShare, View vIndex1, View vIndex2, View vIndex3) {
    // The superclass call must precede the assignments; every view argument is stored unchanged in
    // its matching final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.cbFollow = cbFollow;
    this.civPortrait = civPortrait;
    this.ivEdit = ivEdit;
    this.ivTopBg = ivTopBg;
    this.refresh = refresh;
    this.rvCircle = rvCircle;
    this.rvComment = rvComment;
    this.rvPost = rvPost;
    this.rvShare = rvShare;
    this.rvTag = rvTag;
    this.tvAutograph = tvAutograph;
    this.tvComment = tvComment;
    this.tvFollow = tvFollow;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvPost = tvPost;
    this.tvShare = tvShare;
    this.vIndex1 = vIndex1;
    this.vIndex2 = vIndex2;
    this.vIndex3 = vIndex3;
  }

  /**
   * Abstract so the subclass decides how storing a value reaches the views; getInfo only reads
   * mInfo back.
   */
  public abstract void setInfo(@Nullable PersonHomeResult.DataBean.Info info);

  @Nullable
  public PersonHomeResult.DataBean.Info getInfo() {
    return mInfo;
  }

  /**
   * Same contract as setInfo, for mEvent; null is accepted.
   */
  public abstract void setEvent(@Nullable PersonInfoEvent event);

  @Nullable
  public PersonInfoEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static ModuleActivityCommunityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers without one get the same result as the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ModuleActivityCommunityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the returned tree stays
    // detached.
    return ViewDataBinding.<ModuleActivityCommunityPersonInfoBinding>inflateInternal(inflater, R.layout.module_activity_community_person_info, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleActivityCommunityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ModuleActivityCommunityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the root has no container layout params until it is added.
    return ViewDataBinding.<ModuleActivityCommunityPersonInfoBinding>inflateInternal(inflater, R.layout.module_activity_community_person_info, null, false, component);
  }

  public static ModuleActivityCommunityPersonInfoBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ModuleActivityCommunityPersonInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the superclass which binding to build for view, and the cast relies on
    // that result being this type.
    return (ModuleActivityCommunityPersonInfoBinding)bind(component, view, R.layout.module_activity_community_person_info);
  }
}
