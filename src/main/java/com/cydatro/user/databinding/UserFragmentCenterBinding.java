/*
 * Gives typed access to the eight views with ids in the user_fragment_center layout, one of them
 * an EditText, and creates or attaches the binding for that layout. The public inflate and bind
 * overloads fetch DataBindingUtil's default component and delegate to deprecated overloads, which
 * pass R.layout.user_fragment_center to ViewDataBinding. The constructor receives views already
 * found by a subclass and stores each in a final field.
 */
package com.cydatro.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.user.R;

/**
 * Binding for the user_fragment_center layout.
 */
public abstract class UserFragmentCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView gotoBind;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView inviteCode;

  @NonNull
  public final RelativeLayout rlQQ;

  @NonNull
  public final RelativeLayout rlWeixin;

  @NonNull
  public final TextView save;

  @NonNull
  public final EditText userName;

  /**
   * Stores views strictly by parameter position. back and headImg are both ImageView, and rlQQ and
   * rlWeixin are both RelativeLayout, so a swapped argument would compile and bind the wrong view.
   */
  protected UserFragmentCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView gotoBind, ImageView headImg, TextView inviteCode, RelativeLayout rlQQ, RelativeLayout rlWeixin, TextView save, EditText userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.gotoBind = gotoBind;
    this.headImg = headImg;
    this.inviteCode = inviteCode;
    this.rlQQ = rlQQ;
    this.rlWeixin = rlWeixin;
    this.save = save;
    this.userName = userName;
  }

  @NonNull
  public static UserFragmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserFragmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root so layout parameters can come from it; attachToRoot decides whether the new tree
    // is also added to root.
    return ViewDataBinding.<UserFragmentCenterBinding>inflateInternal(inflater, R.layout.user_fragment_center, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserFragmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree, and the caller places getRoot() itself.
    return ViewDataBinding.<UserFragmentCenterBinding>inflateInternal(inflater, R.layout.user_fragment_center, null, false, component);
  }

  public static UserFragmentCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFragmentCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a user_fragment_center inflation for the cast to hold.
    return (UserFragmentCenterBinding)bind(component, view, R.layout.user_fragment_center);
  }
}
