/*
 * Binds the views of the activity_base_fake_video_list layout. inflate builds the view tree, then
 * bind looks up the container, the status bar view and the back image by id and wraps them with
 * the root in one object. Callers keep the binding and read its final fields instead of repeating
 * lookups, and getRoot gives the view to set as content.
 */
package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eltaria.callmodule.R;
import com.calvevan.major.base.view.FakeStatusBar;

import unnamed.StringDecoder;

public final class ActivityBaseFakeVideoListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FakeStatusBar fakeStatusBar;

  @NonNull
  public final ImageView ivBack;

  public ActivityBaseFakeVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull FakeStatusBar fakeStatusBar,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.container = container;
    this.fakeStatusBar = fakeStatusBar;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseFakeVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the XML root have no container to resolve against and
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseFakeVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterward, so bind receives the layout
    // root itself rather than the parent. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_base_fake_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseFakeVideoListBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    // Views are checked in this order, so when several are missing, the error names the first one:
    // container.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      FakeStatusBar fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast means a layout whose top view is not a ConstraintLayout fails here with
      // ClassCastException.
      return new ActivityBaseFakeVideoListBinding((ConstraintLayout) rootView, container,
          fakeStatusBar, ivBack);
    }
    // Turns the id into its resource name, of the form package:id/entry, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("") + missingId);
  }
}
