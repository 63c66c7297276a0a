package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eltaria.callmodule.R;
import com.eltaria.callmodule.ui.view.LoadingView;

/** View binding of R.layout.fragment_fake_web_theme_detail. */
public final class FragmentFakeWebThemeDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LoadingView stateView;

  private FragmentFakeWebThemeDetailBinding(@NonNull FrameLayout rootView, @NonNull WebView webView, @NonNull FrameLayout container, @NonNull ImageView previewImage, @NonNull ImageView iconView, @NonNull ImageView closeButton, @NonNull LoadingView stateView) {
    this.rootView = rootView;
    this.webView = webView;
    this.container = container;
    this.previewImage = previewImage;
    this.iconView = iconView;
    this.closeButton = closeButton;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeWebThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeWebThemeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fake_web_theme_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeWebThemeDetailBinding bind(@NonNull View rootView) {
    return new FragmentFakeWebThemeDetailBinding((FrameLayout) rootView, (WebView) rootView.findViewById(R.id.web_view), (FrameLayout) rootView.findViewById(R.id.container), (ImageView) rootView.findViewById(R.id.preview_image), (ImageView) rootView.findViewById(R.id.icon_view), (ImageView) rootView.findViewById(R.id.close_button), (LoadingView) rootView.findViewById(R.id.state_view));
  }
}
