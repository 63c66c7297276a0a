package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eltaria.callmodule.R;
import com.eltaria.callmodule.ui.view.LoadingView;

/** View binding of R.layout.activity_wallpaper_detail. */
public final class ActivityWallpaperDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView setButton;

  @NonNull
  public final LoadingView loadingView;

  private ActivityWallpaperDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView, @NonNull ImageView backButton, @NonNull TextView setButton, @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.backButton = backButton;
    this.setButton = setButton;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallpaper_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperDetailBinding bind(@NonNull View rootView) {
    return new ActivityWallpaperDetailBinding((FrameLayout) rootView, (ImageView) rootView.findViewById(R.id.image_view), (ImageView) rootView.findViewById(R.id.back_button), (TextView) rootView.findViewById(R.id.set_button), (LoadingView) rootView.findViewById(R.id.loading_view));
  }
}
