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

/** View binding of aiface_activity_fix_picture_upload.xml (written like a generated one). */
public final class ActivityFixPictureUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView destroyed;
  @NonNull
  public final RecyclerView adLoaders;
  @NonNull
  public final TextView adCache;
  @NonNull
  public final TextView adHandlers;
  @NonNull
  public final FrameLayout context;
  @NonNull
  public final FrameLayout webViewRef;
  @NonNull
  public final ImageView adReady;
  @NonNull
  public final ImageView repository;

  private ActivityFixPictureUploadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView destroyed, @NonNull RecyclerView adLoaders, @NonNull TextView adCache, @NonNull TextView adHandlers, @NonNull FrameLayout context, @NonNull FrameLayout webViewRef, @NonNull ImageView adReady, @NonNull ImageView repository) {
    this.rootView = rootView;
    this.destroyed = destroyed;
    this.adLoaders = adLoaders;
    this.adCache = adCache;
    this.adHandlers = adHandlers;
    this.context = context;
    this.webViewRef = webViewRef;
    this.adReady = adReady;
    this.repository = repository;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFixPictureUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFixPictureUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiface_activity_fix_picture_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFixPictureUploadBinding bind(@NonNull View rootView) {
    ImageView destroyed = rootView.findViewById(R.id.aiface_fix_result);
    if (destroyed == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_fix_result));
    }
    RecyclerView adLoaders = rootView.findViewById(R.id.aiface_fix_list);
    if (adLoaders == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_fix_list));
    }
    TextView adCache = rootView.findViewById(R.id.aiface_fix_album);
    if (adCache == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_fix_album));
    }
    TextView adHandlers = rootView.findViewById(R.id.aiface_fix_save);
    if (adHandlers == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_fix_save));
    }
    FrameLayout context = rootView.findViewById(R.id.aiface_fix_error);
    if (context == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_fix_error));
    }
    FrameLayout webViewRef = rootView.findViewById(R.id.aiface_fix_loading);
    if (webViewRef == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_fix_loading));
    }
    ImageView adReady = rootView.findViewById(R.id.aiface_fix_loading_icon);
    if (adReady == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_fix_loading_icon));
    }
    ImageView repository = rootView.findViewById(R.id.aiface_fix_back);
    if (repository == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_fix_back));
    }
    return new ActivityFixPictureUploadBinding((ConstraintLayout) rootView, destroyed, adLoaders, adCache, adHandlers, context, webViewRef, adReady, repository);
  }
}
