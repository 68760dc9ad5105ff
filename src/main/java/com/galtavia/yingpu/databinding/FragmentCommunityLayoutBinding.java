/*
 * Declares the typed binding for the community screen layout: it exposes one final field per
 * identified view and holds the bindable click handler. Static inflate and bind helpers create an
 * instance, either by inflating fragment_community_layout or by wrapping an existing hierarchy,
 * and supply the default binding component when none is given. The generated subclass locates the
 * views and implements setEvent.
 */
package com.galtavia.yingpu.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.fragment.CommnuityEvent;
import com.galtavia.yingpu.view.RatioImageView;

public abstract class FragmentCommunityLayoutBinding extends ViewDataBinding {
  /**
   * Click handler shared with the generated subclass: setEvent stores it here and the view
   * callbacks read it at click time, so it may be null until a handler is set.
   */
  @Bindable
  protected CommnuityEvent mEvent;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final RatioImageView rivTop1;

  @NonNull
  public final TextView rivTop1Content;

  @NonNull
  public final TextView rivTop1Name;

  @NonNull
  public final RatioImageView rivTop2;

  @NonNull
  public final TextView rivTop2Name;

  @NonNull
  public final RatioImageView rivTop3;

  @NonNull
  public final TextView rivTop3Name;

  @NonNull
  public final RecyclerView rvCircle;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Called by the generated subclass with the views it located in the inflated hierarchy;
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  protected FragmentCommunityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPerson, NestedScrollView nsvMain, RatioImageView rivTop1, TextView rivTop1Content,
      TextView rivTop1Name, RatioImageView rivTop2, TextView rivTop2Name, RatioImageView rivTop3,
      TextView rivTop3Name, RecyclerView rvCircle, RecyclerView rvRecommend, TextView tvMore,
      TextView tvTitle1, TextView tvTitle2, TextView tvTitle3, TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPerson = ivPerson;
    this.nsvMain = nsvMain;
    this.rivTop1 = rivTop1;
    this.rivTop1Content = rivTop1Content;
    this.rivTop1Name = rivTop1Name;
    this.rivTop2 = rivTop2;
    this.rivTop2Name = rivTop2Name;
    this.rivTop3 = rivTop3;
    this.rivTop3Name = rivTop3Name;
    this.rvCircle = rvCircle;
    this.rvRecommend = rvRecommend;
    this.tvMore = tvMore;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitleName = tvTitleName;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and schedules a rebind.
   */
  public abstract void setEvent(@Nullable CommnuityEvent event);

  @Nullable
  public CommnuityEvent getEvent() {
    return mEvent;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated root is added to
   * root or only takes layout parameters from it.
   */
  @NonNull
  public static FragmentCommunityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentCommunityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout resource and returns the binding created for it, typed
    // by the generic argument.
    return ViewDataBinding.<FragmentCommunityLayoutBinding>inflateInternal(inflater, R.layout.fragment_community_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentCommunityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentCommunityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and gets no
    // parent layout parameters.
    return ViewDataBinding.<FragmentCommunityLayoutBinding>inflateInternal(inflater, R.layout.fragment_community_layout, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentCommunityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentCommunityLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes view came from fragment_community_layout.
    return (FragmentCommunityLayoutBinding)bind(bindingComponent, view, R.layout.fragment_community_layout);
  }
}
