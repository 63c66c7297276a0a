package com.eltaria.aiface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eltaria.aiface.R;

/** View binding of aiface_dialog_upload_face_tip.xml (written like a generated one). */
public final class DialogUploadFaceTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView closeIcon;
  @NonNull
  public final TextView confirmButton;

  private DialogUploadFaceTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadFaceTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadFaceTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiface_dialog_upload_face_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadFaceTipBinding bind(@NonNull View rootView) {
    ImageView closeIcon = rootView.findViewById(R.id.aiface_tip_close);
    if (closeIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_tip_close));
    }
    TextView confirmButton = rootView.findViewById(R.id.aiface_tip_confirm);
    if (confirmButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_tip_confirm));
    }
    return new DialogUploadFaceTipBinding((LinearLayout) rootView, closeIcon, confirmButton);
  }
}
