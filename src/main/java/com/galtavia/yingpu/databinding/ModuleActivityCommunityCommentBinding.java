/*
 * Declares the comment layout's input field and its bindable CommentEvent variable, plus static
 * factories that inflate module_activity_community_comment or bind to a view built from it. The
 * getter returns mEvent directly. setEvent is left to the concrete subclass, which also raises a
 * dirty bit and notifies property 4. Factories without a component argument use DataBindingUtil's
 * default component.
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
import android.widget.EditText;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.community.event.CommentEvent;

/**
 * Binding for module_activity_community_comment: the comment input and the event that its cancel
 * and send buttons call.
 */
public abstract class ModuleActivityCommunityCommentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @Bindable
  protected CommentEvent mEvent;

  /**
   * Only etContent is passed up. The two clickable texts stay private to the subclass.
   */
  protected ModuleActivityCommunityCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
  }

  /**
   * The subclass stores the value, marks the binding dirty, notifies observers and requests a
   * rebind.
   */
  public abstract void setEvent(@Nullable CommentEvent event);

  @Nullable
  public CommentEvent getEvent() {
    // Returns null before setEvent is first called, or after null is passed to it.
    return mEvent;
  }

  @NonNull
  public static ModuleActivityCommunityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleActivityCommunityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleActivityCommunityCommentBinding>inflateInternal(inflater, R.layout.module_activity_community_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleActivityCommunityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleActivityCommunityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with root null and attachToRoot false, so the result has no parent.
    return ViewDataBinding.<ModuleActivityCommunityCommentBinding>inflateInternal(inflater, R.layout.module_activity_community_comment, null, false, component);
  }

  public static ModuleActivityCommunityCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleActivityCommunityCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, run with this layout's id, to this binding type.
    return (ModuleActivityCommunityCommentBinding)bind(component, view, R.layout.module_activity_community_comment);
  }
}
