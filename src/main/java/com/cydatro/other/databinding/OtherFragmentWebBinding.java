/*
 * Declares the binding for the other_fragment_web layout and exposes its WebView to fragments
 * through a final field. Every static inflate and bind method funnels into ViewDataBinding with
 * R.layout.other_fragment_web, which builds the matching implementation. The overloads without a
 * component argument fill in DataBindingUtil's default component.
 */
package com.cydatro.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.other.R;

public abstract class OtherFragmentWebBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0.
   */
  protected OtherFragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static OtherFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component, so callers need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtherFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only lends layout params.
    return ViewDataBinding.<OtherFragmentWebBinding>inflateInternal(inflater, R.layout.other_fragment_web, root, attachToRoot, component);
  }

  @NonNull
  public static OtherFragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtherFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout_ attributes on the root view are not applied until the caller
    // adds it somewhere.
    return ViewDataBinding.<OtherFragmentWebBinding>inflateInternal(inflater, R.layout.other_fragment_web, null, false, component);
  }

  public static OtherFragmentWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtherFragmentWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (OtherFragmentWebBinding)bind(component, view, R.layout.other_fragment_web);
  }
}
