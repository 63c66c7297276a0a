package com.eltaria.aiface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.eltaria.aiface.R;

/** View binding of aiface_activity_face_upload.xml (written like a generated one). */
public final class ActivityFaceUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView closeButton;
  @NonNull
  public final LinearLayout uploadLayout;
  @NonNull
  public final LottieAnimationView loadingAnimation;
  @NonNull
  public final LinearLayout resultLayout;
  @NonNull
  public final TextView selectButton;
  @NonNull
  public final FrameLayout adContainer;

  private ActivityFaceUploadBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull LinearLayout uploadLayout, @NonNull LottieAnimationView loadingAnimation, @NonNull LinearLayout resultLayout, @NonNull TextView selectButton, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.uploadLayout = uploadLayout;
    this.loadingAnimation = loadingAnimation;
    this.resultLayout = resultLayout;
    this.selectButton = selectButton;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiface_activity_face_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceUploadBinding bind(@NonNull View rootView) {
    ImageView closeButton = rootView.findViewById(R.id.aiface_upload_close);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_upload_close));
    }
    LinearLayout uploadLayout = rootView.findViewById(R.id.aiface_upload_loading);
    if (uploadLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_upload_loading));
    }
    LottieAnimationView loadingAnimation = rootView.findViewById(R.id.aiface_upload_lottie);
    if (loadingAnimation == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_upload_lottie));
    }
    LinearLayout resultLayout = rootView.findViewById(R.id.aiface_upload_failure);
    if (resultLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_upload_failure));
    }
    TextView selectButton = rootView.findViewById(R.id.aiface_upload_select);
    if (selectButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_upload_select));
    }
    FrameLayout adContainer = rootView.findViewById(R.id.aiface_upload_ad);
    if (adContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_upload_ad));
    }
    return new ActivityFaceUploadBinding((LinearLayout) rootView, closeButton, uploadLayout, loadingAnimation, resultLayout, selectButton, adContainer);
  }
}
