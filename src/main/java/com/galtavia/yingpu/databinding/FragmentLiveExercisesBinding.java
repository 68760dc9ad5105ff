/*
 * Declares the binding for the live exercise layout: two public RecyclerView fields and four
 * bindable values, an event handler, two Boolean flags and an Integer, each with a getter here and
 * an abstract setter implemented by the generated subclass. Static inflate and bind helpers create
 * an instance from fragment_live_exercises, using the default binding component when none is
 * given.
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

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.fragment.live.event.ModuleExerciseEvent;

public abstract class FragmentLiveExercisesBinding extends ViewDataBinding {
  @Bindable
  protected ModuleExerciseEvent mEvent;

  /**
   * Boxed types allow null; the subclass treats a null mData or mAns as false and a null mStatue
   * as 0.
   */
  @Bindable
  protected Boolean mData;

  @Bindable
  protected Boolean mAns;

  @Bindable
  protected Integer mStatue;

  @NonNull
  public final RecyclerView rvAns;

  @NonNull
  public final RecyclerView rvExercise;

  /**
   * Only the two RecyclerViews are exposed; the subclass passes them from bindings slots 6 and 1.
   */
  protected FragmentLiveExercisesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAns, RecyclerView rvExercise) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAns = rvAns;
    this.rvExercise = rvExercise;
  }

  public abstract void setEvent(@Nullable ModuleExerciseEvent event);

  @Nullable
  public ModuleExerciseEvent getEvent() {
    return mEvent;
  }

  /**
   * Each abstract setter is implemented to store the value, set its own dirty bit and schedule a
   * rebind.
   */
  public abstract void setData(@Nullable Boolean data);

  @Nullable
  public Boolean getData() {
    return mData;
  }

  public abstract void setAns(@Nullable Boolean ans);

  @Nullable
  public Boolean getAns() {
    return mAns;
  }

  public abstract void setStatue(@Nullable Integer statue);

  @Nullable
  public Integer getStatue() {
    return mStatue;
  }

  @NonNull
  public static FragmentLiveExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentLiveExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Resolves R.layout.fragment_live_exercises and returns the binding created for it.
    return ViewDataBinding.<FragmentLiveExercisesBinding>inflateInternal(inflater, R.layout.fragment_live_exercises, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentLiveExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentLiveExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<FragmentLiveExercisesBinding>inflateInternal(inflater, R.layout.fragment_live_exercises, null, false, bindingComponent);
  }

  public static FragmentLiveExercisesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentLiveExercisesBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes view was inflated from fragment_live_exercises.
    return (FragmentLiveExercisesBinding)bind(bindingComponent, view, R.layout.fragment_live_exercises);
  }
}
