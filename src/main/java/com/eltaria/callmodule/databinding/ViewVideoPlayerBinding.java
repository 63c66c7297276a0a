package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltaria.callmodule.R;
import com.eltaria.callmodule.ui.media.CallTextureView;

public final class ViewVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CallTextureView textureView;

  @NonNull
  public final ImageView pauseIndicator;

  private ViewVideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull CallTextureView textureView,
      @NonNull ImageView pauseIndicator) {
    this.rootView = rootView;
    this.textureView = textureView;
    this.pauseIndicator = pauseIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoPlayerBinding bind(@NonNull View rootView) {
    return new ViewVideoPlayerBinding((FrameLayout) rootView,
        (CallTextureView) rootView.findViewById(R.id.texture_view),
        (ImageView) rootView.findViewById(R.id.pause_indicator));
  }
}
