/*
 * Gives typed access to the views of the user_fragment layout and creates or attaches the binding
 * for it. Each view field is final and is filled once by the constructor, which a concrete
 * subclass calls with views it has already located. The overloads without a component look up
 * DataBindingUtil's default component and forward to a deprecated overload. Those overloads either
 * inflate R.layout.user_fragment through ViewDataBinding.inflateInternal or attach to an existing
 * view through bind, and the data binding library decides which subclass is created.
 */
package com.cydatro.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.user.R;

/**
 * Binding for the user_fragment layout.
 */
public abstract class UserFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView contact;

  @NonNull
  public final LinearLayout dayLl;

  @NonNull
  public final TextView exchangeRecord;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivInfomation;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llDay;

  @NonNull
  public final LinearLayout llNew;

  @NonNull
  public final LinearLayout newLl;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView sign;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvGold;

  /**
   * Forwards the component, root and local field count to ViewDataBinding, then stores the views
   * in parameter order. A subclass must pass them in exactly this order: several share a type, so
   * a swap would still compile.
   */
  protected UserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contact, LinearLayout dayLl, TextView exchangeRecord, ImageView ivHead, ImageView ivInfomation, ImageView ivSetting, LinearLayout llDay, LinearLayout llNew, LinearLayout newLl, TextView nickName, TextView share, TextView sign, TextView tvActive, TextView tvGold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contact = contact;
    this.dayLl = dayLl;
    this.exchangeRecord = exchangeRecord;
    this.ivHead = ivHead;
    this.ivInfomation = ivInfomation;
    this.ivSetting = ivSetting;
    this.llDay = llDay;
    this.llNew = llNew;
    this.newLl = newLl;
    this.nickName = nickName;
    this.share = share;
    this.sign = sign;
    this.tvActive = tvActive;
    this.tvGold = tvGold;
  }

  @NonNull
  public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; root may be null, and then
    // nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserFragmentBinding>inflateInternal(inflater, R.layout.user_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<UserFragmentBinding>inflateInternal(inflater, R.layout.user_fragment, null, false, component);
  }

  public static UserFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a user_fragment inflation.
    return (UserFragmentBinding)bind(component, view, R.layout.user_fragment);
  }
}
