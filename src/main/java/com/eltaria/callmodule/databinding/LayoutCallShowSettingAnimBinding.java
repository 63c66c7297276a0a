package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.eltaria.callmodule.R;

/** View binding of R.layout.layout_call_show_setting_anim. */
public final class LayoutCallShowSettingAnimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView titleView;

  private LayoutCallShowSettingAnimBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView animationView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallShowSettingAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallShowSettingAnimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_call_show_setting_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallShowSettingAnimBinding bind(@NonNull View rootView) {
    return new LayoutCallShowSettingAnimBinding((LinearLayout) rootView, (LottieAnimationView) rootView.findViewById(R.id.animation_view), (TextView) rootView.findViewById(R.id.title_view));
  }
}
