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
import com.eltaria.callmodule.ui.view.CallShowSettingAnimView;

/** View binding of aiface_dialog_face_template.xml (written like a generated one). */
public final class DialogFaceTemplateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final FrameLayout previewContainer;
  @NonNull
  public final CallShowSettingAnimView playbackView;
  @NonNull
  public final ImageView closeButton;
  @NonNull
  public final TextView videoButton;
  @NonNull
  public final TextView confirmButton;
  @NonNull
  public final FrameLayout loadingLayout;
  @NonNull
  public final TextView loadingText;

  private DialogFaceTemplateBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout previewContainer, @NonNull CallShowSettingAnimView playbackView, @NonNull ImageView closeButton, @NonNull TextView videoButton, @NonNull TextView confirmButton, @NonNull FrameLayout loadingLayout, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.previewContainer = previewContainer;
    this.playbackView = playbackView;
    this.closeButton = closeButton;
    this.videoButton = videoButton;
    this.confirmButton = confirmButton;
    this.loadingLayout = loadingLayout;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFaceTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFaceTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiface_dialog_face_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFaceTemplateBinding bind(@NonNull View rootView) {
    FrameLayout previewContainer = rootView.findViewById(R.id.aiface_template_preview);
    if (previewContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_template_preview));
    }
    CallShowSettingAnimView playbackView = rootView.findViewById(R.id.aiface_template_playback);
    if (playbackView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_template_playback));
    }
    ImageView closeButton = rootView.findViewById(R.id.aiface_template_close);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_template_close));
    }
    TextView videoButton = rootView.findViewById(R.id.aiface_template_video);
    if (videoButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_template_video));
    }
    TextView confirmButton = rootView.findViewById(R.id.aiface_template_confirm);
    if (confirmButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_template_confirm));
    }
    FrameLayout loadingLayout = rootView.findViewById(R.id.aiface_template_loading);
    if (loadingLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_template_loading));
    }
    TextView loadingText = rootView.findViewById(R.id.aiface_template_loading_text);
    if (loadingText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_template_loading_text));
    }
    return new DialogFaceTemplateBinding((FrameLayout) rootView, previewContainer, playbackView, closeButton, videoButton, confirmButton, loadingLayout, loadingText);
  }
}
