package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.eltaria.callmodule.R;

/** View binding of R.layout.dialog_set_wallpaper. */
public final class DialogSetWallpaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LottieAnimationView animationView;

  private DialogSetWallpaperBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull ImageView btnClose, @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.btnClose = btnClose;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_set_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetWallpaperBinding bind(@NonNull View rootView) {
    return new DialogSetWallpaperBinding((LinearLayout) rootView, (TextView) rootView.findViewById(R.id.tv_content), (ImageView) rootView.findViewById(R.id.btn_close), (LottieAnimationView) rootView.findViewById(R.id.animation_view));
  }
}
