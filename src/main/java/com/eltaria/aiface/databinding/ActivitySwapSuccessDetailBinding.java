package com.eltaria.aiface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eltaria.aiface.R;

/** View binding of aiface_activity_swap_success_detail.xml (written like a generated one). */
public final class ActivitySwapSuccessDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final ImageView closeButton;

  private ActivitySwapSuccessDetailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.container = container;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwapSuccessDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwapSuccessDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiface_activity_swap_success_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwapSuccessDetailBinding bind(@NonNull View rootView) {
    FrameLayout container = rootView.findViewById(R.id.fl_container);
    if (container == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fl_container));
    }
    ImageView closeButton = rootView.findViewById(R.id.aiface_success_close);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_success_close));
    }
    return new ActivitySwapSuccessDetailBinding((FrameLayout) rootView, container, closeButton);
  }
}
