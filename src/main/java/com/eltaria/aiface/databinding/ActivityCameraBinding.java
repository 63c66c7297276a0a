package com.eltaria.aiface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.eltaria.aiface.R;

/** View binding of aiface_activity_camera.xml (written like a generated one). */
public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final PreviewView previewView;
  @NonNull
  public final ImageView resultImage;
  @NonNull
  public final ImageView closeButton;
  @NonNull
  public final TextView switchButton;
  @NonNull
  public final ImageView captureButton;
  @NonNull
  public final TextView cancelButton;
  @NonNull
  public final TextView retakeButton;
  @NonNull
  public final Group captureGroup;
  @NonNull
  public final Group resultGroup;

  private ActivityCameraBinding(@NonNull FrameLayout rootView, @NonNull PreviewView previewView, @NonNull ImageView resultImage, @NonNull ImageView closeButton, @NonNull TextView switchButton, @NonNull ImageView captureButton, @NonNull TextView cancelButton, @NonNull TextView retakeButton, @NonNull Group captureGroup, @NonNull Group resultGroup) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.resultImage = resultImage;
    this.closeButton = closeButton;
    this.switchButton = switchButton;
    this.captureButton = captureButton;
    this.cancelButton = cancelButton;
    this.retakeButton = retakeButton;
    this.captureGroup = captureGroup;
    this.resultGroup = resultGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiface_activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    PreviewView previewView = rootView.findViewById(R.id.aiface_camera_preview);
    if (previewView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_camera_preview));
    }
    ImageView resultImage = rootView.findViewById(R.id.aiface_camera_result);
    if (resultImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_camera_result));
    }
    ImageView closeButton = rootView.findViewById(R.id.aiface_camera_close);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_camera_close));
    }
    TextView switchButton = rootView.findViewById(R.id.aiface_camera_switch);
    if (switchButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_camera_switch));
    }
    ImageView captureButton = rootView.findViewById(R.id.aiface_camera_capture);
    if (captureButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_camera_capture));
    }
    TextView cancelButton = rootView.findViewById(R.id.aiface_camera_cancel);
    if (cancelButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_camera_cancel));
    }
    TextView retakeButton = rootView.findViewById(R.id.aiface_camera_retake);
    if (retakeButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_camera_retake));
    }
    Group captureGroup = rootView.findViewById(R.id.aiface_camera_capture_group);
    if (captureGroup == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_camera_capture_group));
    }
    Group resultGroup = rootView.findViewById(R.id.aiface_camera_result_group);
    if (resultGroup == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_camera_result_group));
    }
    return new ActivityCameraBinding((FrameLayout) rootView, previewView, resultImage, closeButton, switchButton, captureButton, cancelButton, retakeButton, captureGroup, resultGroup);
  }
}
