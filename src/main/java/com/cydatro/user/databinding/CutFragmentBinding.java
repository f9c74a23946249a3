/*
 * Gives fragments typed access to the cut_fragment layout's cancel and confirm TextViews and its
 * CutImageView, each stored once in a final field by the constructor. The implementation class
 * supplies those views after mapping the layout. The static inflate and bind methods reach it by
 * passing R.layout.cut_fragment to ViewDataBinding, and overloads without a component use
 * DataBindingUtil's default.
 */
package com.cydatro.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.user.R;
import com.cydatro.user.view.CutImageView;

/**
 * Binding for the cut_fragment layout.
 */
public abstract class CutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final CutImageView image;

  /**
   * Arguments run cancel, confirm, image, whereas the implementation's id table numbers them image
   * 1, cancel 2, confirm 3.
   */
  protected CutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm, CutImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.image = image;
  }

  @NonNull
  public static CutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only lends layout params; with true, the
    // view is added to it.
    return ViewDataBinding.<CutFragmentBinding>inflateInternal(inflater, R.layout.cut_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout_ attributes on the root view are ignored until the caller adds
    // it to one.
    return ViewDataBinding.<CutFragmentBinding>inflateInternal(inflater, R.layout.cut_fragment, null, false, component);
  }

  public static CutFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from cut_fragment rather than inflating a new one.
    return (CutFragmentBinding)bind(component, view, R.layout.cut_fragment);
  }
}
