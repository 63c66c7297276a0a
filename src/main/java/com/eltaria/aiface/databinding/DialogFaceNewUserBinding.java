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
import com.eltaria.aiface.R;
import com.eltaria.callmodule.ui.view.CallShowSettingAnimView;

/** View binding of aiface_dialog_face_new_user.xml (written like a generated one). */
public final class DialogFaceNewUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final FrameLayout videoView;
  @NonNull
  public final FrameLayout videoContainer;
  @NonNull
  public final CallShowSettingAnimView loadingView;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView refreshButton;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final LinearLayout upgradeGroup;
  @NonNull
  public final ImageView sourceImage;
  @NonNull
  public final ImageView previewImage;
  @NonNull
  public final LinearLayout swapGroup;
  @NonNull
  public final TextView swapButton;

  private DialogFaceNewUserBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout videoView, @NonNull FrameLayout videoContainer, @NonNull CallShowSettingAnimView loadingView, @NonNull TextView titleView, @NonNull TextView refreshButton, @NonNull LinearLayout contentLayout, @NonNull LinearLayout upgradeGroup, @NonNull ImageView sourceImage, @NonNull ImageView previewImage, @NonNull LinearLayout swapGroup, @NonNull TextView swapButton) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.videoContainer = videoContainer;
    this.loadingView = loadingView;
    this.titleView = titleView;
    this.refreshButton = refreshButton;
    this.contentLayout = contentLayout;
    this.upgradeGroup = upgradeGroup;
    this.sourceImage = sourceImage;
    this.previewImage = previewImage;
    this.swapGroup = swapGroup;
    this.swapButton = swapButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFaceNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFaceNewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiface_dialog_face_new_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFaceNewUserBinding bind(@NonNull View rootView) {
    FrameLayout videoView = rootView.findViewById(R.id.aiface_new_user_video);
    if (videoView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_new_user_video));
    }
    FrameLayout videoContainer = rootView.findViewById(R.id.aiface_new_user_video_container);
    if (videoContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_new_user_video_container));
    }
    CallShowSettingAnimView loadingView = rootView.findViewById(R.id.aiface_new_user_loading);
    if (loadingView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_new_user_loading));
    }
    TextView titleView = rootView.findViewById(R.id.aiface_new_user_title);
    if (titleView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_new_user_title));
    }
    TextView refreshButton = rootView.findViewById(R.id.aiface_new_user_refresh);
    if (refreshButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_new_user_refresh));
    }
    LinearLayout contentLayout = rootView.findViewById(R.id.aiface_new_user_content);
    if (contentLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_new_user_content));
    }
    LinearLayout upgradeGroup = rootView.findViewById(R.id.aiface_new_user_upgrade);
    if (upgradeGroup == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_new_user_upgrade));
    }
    ImageView sourceImage = rootView.findViewById(R.id.aiface_new_user_source);
    if (sourceImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_new_user_source));
    }
    ImageView previewImage = rootView.findViewById(R.id.aiface_new_user_preview);
    if (previewImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_new_user_preview));
    }
    LinearLayout swapGroup = rootView.findViewById(R.id.aiface_new_user_swap_group);
    if (swapGroup == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_new_user_swap_group));
    }
    TextView swapButton = rootView.findViewById(R.id.aiface_new_user_swap);
    if (swapButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_new_user_swap));
    }
    return new DialogFaceNewUserBinding((FrameLayout) rootView, videoView, videoContainer, loadingView, titleView, refreshButton, contentLayout, upgradeGroup, sourceImage, previewImage, swapGroup, swapButton);
  }
}
