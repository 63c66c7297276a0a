package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eltaria.callmodule.R;
import com.eltaria.callmodule.ui.view.LoadingView;

/** View binding of R.layout.activity_setting_success_preview. */
public final class ActivitySettingSuccessPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView doneButton;

  private ActivitySettingSuccessPreviewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.videoContainer = rootView.findViewById(R.id.video_container);
    this.loadingView = rootView.findViewById(R.id.loading_view);
    this.appNameText = rootView.findViewById(R.id.app_name_text);
    this.confirmButton = rootView.findViewById(R.id.confirm_button);
    this.doneButton = rootView.findViewById(R.id.done_button);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingSuccessPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingSuccessPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_success_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingSuccessPreviewBinding bind(@NonNull View rootView) {
    return new ActivitySettingSuccessPreviewBinding((FrameLayout) rootView);
  }
}
