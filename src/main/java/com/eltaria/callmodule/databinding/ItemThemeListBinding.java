package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.eltaria.callmodule.R;

public final class ItemThemeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  private ItemThemeListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull LinearLayout linearLayout, @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.linearLayout = linearLayout;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_theme_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeListBinding bind(@NonNull View rootView) {
    ImageView ivCover = rootView.findViewById(R.id.iv_cover);
    LinearLayout linearLayout = rootView.findViewById(R.id.linear_layout);
    LottieAnimationView lottieView = rootView.findViewById(R.id.lottie_view);
    if (ivCover == null || linearLayout == null || lottieView == null) {
      throw new NullPointerException("Missing required view in item_theme_list");
    }
    return new ItemThemeListBinding((FrameLayout) rootView, ivCover, linearLayout, lottieView);
  }
}
