package com.eltaria.aiface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eltaria.aiface.R;
import com.eltaria.aiface.view.TemplateLoadingAnimView;
import com.eltaria.aiface.view.TemplateVideoView;

/** View binding of aiface_fragment_swap_success_detail.xml (written like a generated one). */
public final class FragmentSwapSuccessDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final ImageView coverView;
  @NonNull
  public final TemplateVideoView videoView;
  @NonNull
  public final TemplateLoadingAnimView statusView;
  @NonNull
  public final TextView useTemplateButton;
  @NonNull
  public final TextView shareButton;

  private FragmentSwapSuccessDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container, @NonNull ImageView coverView, @NonNull TemplateVideoView videoView, @NonNull TemplateLoadingAnimView statusView, @NonNull TextView useTemplateButton, @NonNull TextView shareButton) {
    this.rootView = rootView;
    this.container = container;
    this.coverView = coverView;
    this.videoView = videoView;
    this.statusView = statusView;
    this.useTemplateButton = useTemplateButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwapSuccessDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwapSuccessDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiface_fragment_swap_success_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwapSuccessDetailBinding bind(@NonNull View rootView) {
    FrameLayout container = rootView.findViewById(R.id.aiface_success_container);
    if (container == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_success_container));
    }
    ImageView coverView = rootView.findViewById(R.id.aiface_success_cover);
    if (coverView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_success_cover));
    }
    TemplateVideoView videoView = rootView.findViewById(R.id.aiface_success_video);
    if (videoView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_success_video));
    }
    TemplateLoadingAnimView statusView = rootView.findViewById(R.id.aiface_success_status);
    if (statusView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_success_status));
    }
    TextView useTemplateButton = rootView.findViewById(R.id.aiface_success_use);
    if (useTemplateButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_success_use));
    }
    TextView shareButton = rootView.findViewById(R.id.aiface_success_share);
    if (shareButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_success_share));
    }
    return new FragmentSwapSuccessDetailBinding((LinearLayout) rootView, container, coverView, videoView, statusView, useTemplateButton, shareButton);
  }
}
