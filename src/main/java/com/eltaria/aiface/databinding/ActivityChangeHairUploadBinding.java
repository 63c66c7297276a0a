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

/** View binding of aiface_activity_change_hair_upload.xml (written like a generated one). */
public final class ActivityChangeHairUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView resultImage;
  @NonNull
  public final RecyclerView hairRecycler;
  @NonNull
  public final TextView albumButton;
  @NonNull
  public final TextView saveButton;
  @NonNull
  public final FrameLayout rootLayout;
  @NonNull
  public final FrameLayout loadingLayout;
  @NonNull
  public final ImageView loadingImage;
  @NonNull
  public final ImageView backButton;

  private ActivityChangeHairUploadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView resultImage, @NonNull RecyclerView hairRecycler, @NonNull TextView albumButton, @NonNull TextView saveButton, @NonNull FrameLayout rootLayout, @NonNull FrameLayout loadingLayout, @NonNull ImageView loadingImage, @NonNull ImageView backButton) {
    this.rootView = rootView;
    this.resultImage = resultImage;
    this.hairRecycler = hairRecycler;
    this.albumButton = albumButton;
    this.saveButton = saveButton;
    this.rootLayout = rootLayout;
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
  public static ActivityChangeHairUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeHairUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiface_activity_change_hair_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeHairUploadBinding bind(@NonNull View rootView) {
    ImageView resultImage = rootView.findViewById(R.id.aiface_hair_result);
    if (resultImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_hair_result));
    }
    RecyclerView hairRecycler = rootView.findViewById(R.id.aiface_hair_list);
    if (hairRecycler == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_hair_list));
    }
    TextView albumButton = rootView.findViewById(R.id.aiface_hair_album);
    if (albumButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_hair_album));
    }
    TextView saveButton = rootView.findViewById(R.id.aiface_hair_save);
    if (saveButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_hair_save));
    }
    FrameLayout rootLayout = rootView.findViewById(R.id.aiface_hair_error);
    if (rootLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_hair_error));
    }
    FrameLayout loadingLayout = rootView.findViewById(R.id.aiface_hair_loading);
    if (loadingLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_hair_loading));
    }
    ImageView loadingImage = rootView.findViewById(R.id.aiface_hair_loading_icon);
    if (loadingImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_hair_loading_icon));
    }
    ImageView backButton = rootView.findViewById(R.id.aiface_hair_back);
    if (backButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_hair_back));
    }
    return new ActivityChangeHairUploadBinding((ConstraintLayout) rootView, resultImage, hairRecycler, albumButton, saveButton, rootLayout, loadingLayout, loadingImage, backButton);
  }
}
