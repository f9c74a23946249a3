/*
 * Binding base for the active fragment's layout. It exposes the nine views that carry ids as final
 * fields and offers static ways to inflate the layout or bind a view that is already inflated.
 * Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_active. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass hands the views to the constructor, so each
 * field is set once.
 */
package com.cydatro.active.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cydatro.active.R;
import com.cydatro.active.view.ActiveView;

public abstract class FragmentActiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView activeNum;

  @NonNull
  public final ActiveView activeToGold;

  @NonNull
  public final ImageView getImg;

  @NonNull
  public final TextView getTip;

  @NonNull
  public final TextView goldNum;

  @NonNull
  public final ActiveView goldToActive;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView rules;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the concrete subclass
   * passes 0. The view arguments must arrive in this parameter order.
   */
  protected FragmentActiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activeNum, ActiveView activeToGold, ImageView getImg, TextView getTip,
      TextView goldNum, ActiveView goldToActive, RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout, TextView rules) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeNum = activeNum;
    this.activeToGold = activeToGold;
    this.getImg = getImg;
    this.getTip = getTip;
    this.goldNum = goldNum;
    this.goldToActive = goldToActive;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.rules = rules;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActiveBinding>inflateInternal(inflater, R.layout.fragment_active, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentActiveBinding>inflateInternal(inflater, R.layout.fragment_active, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_active layout for the cast in the overload below
   * to hold.
   */
  public static FragmentActiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentActiveBinding)bind(component, view, R.layout.fragment_active);
  }
}
