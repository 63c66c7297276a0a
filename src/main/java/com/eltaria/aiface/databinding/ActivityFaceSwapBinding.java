package com.eltaria.aiface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.eltaria.aiface.R;

/** View binding of aiface_activity_face_swap.xml (written like a generated one). */
public final class ActivityFaceSwapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final ImageView ivTemplate;
  @NonNull
  public final LinearLayout layoutLoading;
  @NonNull
  public final LottieAnimationView lottieLoading;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final LinearLayout layoutError;
  @NonNull
  public final TextView tvErrorMessage;
  @NonNull
  public final TextView tvErrorAction;
  @NonNull
  public final FrameLayout flAdContainer;

  private ActivityFaceSwapBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivTemplate, @NonNull LinearLayout layoutLoading, @NonNull LottieAnimationView lottieLoading, @NonNull ProgressBar progressBar, @NonNull LinearLayout layoutError, @NonNull TextView tvErrorMessage, @NonNull TextView tvErrorAction, @NonNull FrameLayout flAdContainer) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTemplate = ivTemplate;
    this.layoutLoading = layoutLoading;
    this.lottieLoading = lottieLoading;
    this.progressBar = progressBar;
    this.layoutError = layoutError;
    this.tvErrorMessage = tvErrorMessage;
    this.tvErrorAction = tvErrorAction;
    this.flAdContainer = flAdContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceSwapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceSwapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiface_activity_face_swap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceSwapBinding bind(@NonNull View rootView) {
    ImageView ivClose = rootView.findViewById(R.id.aiface_swap_close);
    if (ivClose == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_swap_close));
    }
    ImageView ivTemplate = rootView.findViewById(R.id.aiface_swap_template);
    if (ivTemplate == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_swap_template));
    }
    LinearLayout layoutLoading = rootView.findViewById(R.id.aiface_swap_loading);
    if (layoutLoading == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_swap_loading));
    }
    LottieAnimationView lottieLoading = rootView.findViewById(R.id.aiface_swap_lottie);
    if (lottieLoading == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_swap_lottie));
    }
    ProgressBar progressBar = rootView.findViewById(R.id.aiface_swap_progress);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_swap_progress));
    }
    LinearLayout layoutError = rootView.findViewById(R.id.aiface_swap_error);
    if (layoutError == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_swap_error));
    }
    TextView tvErrorMessage = rootView.findViewById(R.id.aiface_swap_error_message);
    if (tvErrorMessage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_swap_error_message));
    }
    TextView tvErrorAction = rootView.findViewById(R.id.aiface_swap_error_action);
    if (tvErrorAction == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_swap_error_action));
    }
    FrameLayout flAdContainer = rootView.findViewById(R.id.aiface_swap_ad);
    if (flAdContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_swap_ad));
    }
    return new ActivityFaceSwapBinding((LinearLayout) rootView, ivClose, ivTemplate, layoutLoading, lottieLoading, progressBar, layoutError, tvErrorMessage, tvErrorAction, flAdContainer);
  }
}
