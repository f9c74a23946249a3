/*
 * Exposes the user and privacy RelativeLayouts of that layout as final fields, filled once by the
 * constructor, which the implementation class calls after it maps the views. Each static factory
 * passes R.layout.about_me_fragment to ViewDataBinding so it builds the matching implementation.
 * Overloads without a component argument fill in DataBindingUtil's default component.
 */
package com.cydatro.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.user.R;

/**
 * Binding for the about_me_fragment layout.
 */
public abstract class AboutMeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout privacy;

  @NonNull
  public final RelativeLayout user;

  /**
   * Takes privacy before user, while the implementation maps user to slot 1 and privacy to slot 2.
   */
  protected AboutMeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout privacy, RelativeLayout user) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacy = privacy;
    this.user = user;
  }

  @NonNull
  public static AboutMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, the same route the other non-deprecated helpers take.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only lends layout params; with true, the
    // view is added to it.
    return ViewDataBinding.<AboutMeFragmentBinding>inflateInternal(inflater, R.layout.about_me_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AboutMeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not applied until it is attached.
    return ViewDataBinding.<AboutMeFragmentBinding>inflateInternal(inflater, R.layout.about_me_fragment, null, false, component);
  }

  public static AboutMeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutMeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from about_me_fragment instead of inflating a new
    // one.
    return (AboutMeFragmentBinding)bind(component, view, R.layout.about_me_fragment);
  }
}
