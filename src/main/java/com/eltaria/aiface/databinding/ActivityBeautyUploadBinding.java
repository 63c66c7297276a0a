package com.eltaria.aiface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.eltaria.aiface.R;

/** View binding of aiface_activity_beauty_upload.xml (written like a generated one). */
public final class ActivityBeautyUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView pictureImage;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView albumButton;
  @NonNull
  public final TextView refreshButton;
  @NonNull
  public final FrameLayout contentLayout;
  @NonNull
  public final FrameLayout loadingLayout;
  @NonNull
  public final ImageView loadingImage;
  @NonNull
  public final ImageView backButton;

  private ActivityBeautyUploadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView pictureImage, @NonNull RecyclerView recyclerView, @NonNull TextView albumButton, @NonNull TextView refreshButton, @NonNull FrameLayout contentLayout, @NonNull FrameLayout loadingLayout, @NonNull ImageView loadingImage, @NonNull ImageView backButton) {
    this.rootView = rootView;
    this.pictureImage = pictureImage;
    this.recyclerView = recyclerView;
    this.albumButton = albumButton;
    this.refreshButton = refreshButton;
    this.contentLayout = contentLayout;
    this.loadingLayout = loadingLayout;
    this.loadingImage = loadingImage;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeautyUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeautyUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiface_activity_beauty_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeautyUploadBinding bind(@NonNull View rootView) {
    ImageView pictureImage = rootView.findViewById(R.id.aiface_beauty_result);
    if (pictureImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_beauty_result));
    }
    RecyclerView recyclerView = rootView.findViewById(R.id.aiface_beauty_list);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_beauty_list));
    }
    TextView albumButton = rootView.findViewById(R.id.aiface_beauty_album);
    if (albumButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_beauty_album));
    }
    TextView refreshButton = rootView.findViewById(R.id.aiface_beauty_save);
    if (refreshButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_beauty_save));
    }
    FrameLayout contentLayout = rootView.findViewById(R.id.aiface_beauty_error);
    if (contentLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_beauty_error));
    }
    FrameLayout loadingLayout = rootView.findViewById(R.id.aiface_beauty_loading);
    if (loadingLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_beauty_loading));
    }
    ImageView loadingImage = rootView.findViewById(R.id.aiface_beauty_loading_icon);
    if (loadingImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_beauty_loading_icon));
    }
    ImageView backButton = rootView.findViewById(R.id.aiface_beauty_back);
    if (backButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_beauty_back));
    }
    return new ActivityBeautyUploadBinding((ConstraintLayout) rootView, pictureImage, recyclerView, albumButton, refreshButton, contentLayout, loadingLayout, loadingImage, backButton);
  }
}
