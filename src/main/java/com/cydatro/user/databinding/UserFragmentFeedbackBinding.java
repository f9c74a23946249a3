/*
 * Gives typed access to the three views with ids in the user_fragment_feedback layout: an
 * ImageView, a TextView and an EditText. Inflation and attachment go through static overloads that
 * default the component from DataBindingUtil and hand R.layout.user_fragment_feedback to
 * ViewDataBinding. A subclass sets the fields once, in the constructor.
 */
package com.cydatro.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.user.R;

/**
 * Binding for the user_fragment_feedback layout.
 */
public abstract class UserFragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView commit;

  @NonNull
  public final EditText feedbackText;

  /**
   * Stores the three views given by the subclass. Each parameter has its own type, so the subclass
   * must cast each slot to exactly that type.
   */
  protected UserFragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView commit, EditText feedbackText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.commit = commit;
    this.feedbackText = feedbackText;
  }

  @NonNull
  public static UserFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserFragmentFeedbackBinding>inflateInternal(inflater, R.layout.user_fragment_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so layout parameters on the layout's root are not
    // resolved against any parent.
    return ViewDataBinding.<UserFragmentFeedbackBinding>inflateInternal(inflater, R.layout.user_fragment_feedback, null, false, component);
  }

  public static UserFragmentFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to come from user_fragment_feedback for the cast to succeed.
    return (UserFragmentFeedbackBinding)bind(component, view, R.layout.user_fragment_feedback);
  }
}
