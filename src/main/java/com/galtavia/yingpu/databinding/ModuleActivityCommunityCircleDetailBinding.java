/*
 * Exposes typed references to sixteen views of the module_activity_community_circle_detail layout,
 * along with two bindable values, a circle detail and a publish event. It also offers static
 * factories that inflate or bind that layout through the Android data binding library. Callers
 * inflate or bind it, then pass the circle and the event to the abstract setters, which a subclass
 * implements. The getters return the protected fields mCircle and mEvent as they stand. The short
 * factory overloads pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * inflateInternal or ViewDataBinding.bind with this layout id.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.event.PublishEvent;
import com.galtavia.yingpu.bean.communityBean.CircleDetailResult;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ModuleActivityCommunityCircleDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backIv;

  @NonNull
  public final CheckBox cbFollow;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final CircleImageView ivPic;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llManager;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPostNum;

  @NonNull
  public final TextView tvPostText;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvSeeNum;

  @NonNull
  public final TextView tvSeeText;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected CircleDetailResult.CircleDetail.Circle mCircle;

  @Bindable
  protected PublishEvent mEvent;

  /**
   * Takes the binding component, the root, the observed field count and the sixteen views in field
   * order, and stores each view unchanged in its final field.
   */
  protected ModuleActivityCommunityCircleDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backIv, CheckBox cbFollow, FrameLayout flTop,
      CircleImageView ivPic, ImageView ivTopBg, LinearLayout llManager,
      SmartRefreshLayout refreshLayout, RecyclerView rvArticle, TextView tvContent,
      TextView tvPostNum, TextView tvPostText, TextView tvSeeAll, TextView tvSeeNum,
      TextView tvSeeText, TextView tvShare, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.cbFollow = cbFollow;
    this.flTop = flTop;
    this.ivPic = ivPic;
    this.ivTopBg = ivTopBg;
    this.llManager = llManager;
    this.refreshLayout = refreshLayout;
    this.rvArticle = rvArticle;
    this.tvContent = tvContent;
    this.tvPostNum = tvPostNum;
    this.tvPostText = tvPostText;
    this.tvSeeAll = tvSeeAll;
    this.tvSeeNum = tvSeeNum;
    this.tvSeeText = tvSeeText;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  /**
   * getCircle reads mCircle, so an implementation of this setter has to assign it. The annotation
   * allows null.
   */
  public abstract void setCircle(@Nullable CircleDetailResult.CircleDetail.Circle Circle);

  @Nullable
  public CircleDetailResult.CircleDetail.Circle getCircle() {
    return mCircle;
  }

  /**
   * getEvent reads mEvent, so an implementation of this setter has to assign it. The annotation
   * allows null.
   */
  public abstract void setEvent(@Nullable PublishEvent Event);

  @Nullable
  public PublishEvent getEvent() {
    return mEvent;
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true. The binding is returned
   * either way.
   */
  @NonNull
  public static ModuleActivityCommunityCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleActivityCommunityCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleActivityCommunityCircleDetailBinding>inflateInternal(inflater, R.layout.module_activity_community_circle_detail, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the caller must add getRoot() to a view tree.
   */
  @NonNull
  public static ModuleActivityCommunityCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleActivityCommunityCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleActivityCommunityCircleDetailBinding>inflateInternal(inflater, R.layout.module_activity_community_circle_detail, null, false, component);
  }

  /**
   * Binds an already inflated root of this layout, and the result is cast to this type.
   */
  public static ModuleActivityCommunityCircleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleActivityCommunityCircleDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ModuleActivityCommunityCircleDetailBinding)bind(component, view, R.layout.module_activity_community_circle_detail);
  }
}
