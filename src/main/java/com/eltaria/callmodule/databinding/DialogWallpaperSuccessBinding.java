package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eltaria.callmodule.R;
import com.eltaria.callmodule.ui.view.ScaleActionButton;

/** View binding of R.layout.dialog_wallpaper_success. */
public final class DialogWallpaperSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ScaleActionButton actionButton;

  @NonNull
  public final FrameLayout adContainer;

  private DialogWallpaperSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText, @NonNull ScaleActionButton actionButton, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.actionButton = actionButton;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWallpaperSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWallpaperSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wallpaper_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWallpaperSuccessBinding bind(@NonNull View rootView) {
    return new DialogWallpaperSuccessBinding((LinearLayout) rootView, (TextView) rootView.findViewById(R.id.content_text), (ScaleActionButton) rootView.findViewById(R.id.action_button), (FrameLayout) rootView.findViewById(R.id.ad_container));
  }
}
