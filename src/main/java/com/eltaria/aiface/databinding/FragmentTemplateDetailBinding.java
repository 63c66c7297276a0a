package com.eltaria.aiface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eltaria.aiface.R;
import com.eltaria.aiface.view.TemplateVideoView;

/** View binding of aiface_fragment_template_detail.xml (written like a generated one). */
public final class FragmentTemplateDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ImageView coverView;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final TemplateVideoView playerView;
  @NonNull
  public final TextView saveButton;
  @NonNull
  public final TextView retryButton;
  @NonNull
  public final TextView generateButton;

  private FragmentTemplateDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView coverView, @NonNull FrameLayout container, @NonNull TemplateVideoView playerView, @NonNull TextView saveButton, @NonNull TextView retryButton, @NonNull TextView generateButton) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.container = container;
    this.playerView = playerView;
    this.saveButton = saveButton;
    this.retryButton = retryButton;
    this.generateButton = generateButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiface_fragment_template_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateDetailBinding bind(@NonNull View rootView) {
    ImageView coverView = rootView.findViewById(R.id.aiface_detail_cover);
    if (coverView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_detail_cover));
    }
    FrameLayout container = rootView.findViewById(R.id.aiface_detail_container);
    if (container == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_detail_container));
    }
    TemplateVideoView playerView = rootView.findViewById(R.id.aiface_detail_player);
    if (playerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_detail_player));
    }
    TextView saveButton = rootView.findViewById(R.id.aiface_detail_save);
    if (saveButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_detail_save));
    }
    TextView retryButton = rootView.findViewById(R.id.aiface_detail_retry);
    if (retryButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_detail_retry));
    }
    TextView generateButton = rootView.findViewById(R.id.aiface_detail_generate);
    if (generateButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_detail_generate));
    }
    return new FragmentTemplateDetailBinding((FrameLayout) rootView, coverView, container, playerView, saveButton, retryButton, generateButton);
  }
}
