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

/** View binding of aiface_activity_change_age_upload.xml (written like a generated one). */
public final class ActivityChangeAgeUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView ivResult;
  @NonNull
  public final RecyclerView rvAge;
  @NonNull
  public final TextView btnReselect;
  @NonNull
  public final TextView btnSave;
  @NonNull
  public final FrameLayout flError;
  @NonNull
  public final FrameLayout flLoading;
  @NonNull
  public final ImageView ivLoading;
  @NonNull
  public final ImageView ivBack;

  private ActivityChangeAgeUploadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivResult, @NonNull RecyclerView rvAge, @NonNull TextView btnReselect, @NonNull TextView btnSave, @NonNull FrameLayout flError, @NonNull FrameLayout flLoading, @NonNull ImageView ivLoading, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.ivResult = ivResult;
    this.rvAge = rvAge;
    this.btnReselect = btnReselect;
    this.btnSave = btnSave;
    this.flError = flError;
    this.flLoading = flLoading;
    this.ivLoading = ivLoading;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeAgeUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAgeUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiface_activity_change_age_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAgeUploadBinding bind(@NonNull View rootView) {
    ImageView ivResult = rootView.findViewById(R.id.aiface_age_result);
    if (ivResult == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_age_result));
    }
    RecyclerView rvAge = rootView.findViewById(R.id.aiface_age_list);
    if (rvAge == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_age_list));
    }
    TextView btnReselect = rootView.findViewById(R.id.aiface_age_reselect);
    if (btnReselect == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_age_reselect));
    }
    TextView btnSave = rootView.findViewById(R.id.aiface_age_save);
    if (btnSave == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_age_save));
    }
    FrameLayout flError = rootView.findViewById(R.id.aiface_age_error);
    if (flError == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_age_error));
    }
    FrameLayout flLoading = rootView.findViewById(R.id.aiface_age_loading);
    if (flLoading == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_age_loading));
    }
    ImageView ivLoading = rootView.findViewById(R.id.aiface_age_loading_icon);
    if (ivLoading == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_age_loading_icon));
    }
    ImageView ivBack = rootView.findViewById(R.id.aiface_age_back);
    if (ivBack == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_age_back));
    }
    return new ActivityChangeAgeUploadBinding((ConstraintLayout) rootView, ivResult, rvAge, btnReselect, btnSave, flError, flLoading, ivLoading, ivBack);
  }
}
