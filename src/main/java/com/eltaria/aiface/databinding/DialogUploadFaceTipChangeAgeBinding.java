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

/** View binding of aiface_dialog_upload_face_tip_change_age.xml (written like a generated one). */
public final class DialogUploadFaceTipChangeAgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView context;
  @NonNull
  public final TextView bannerHostRef;
  @NonNull
  public final ImageView webViewRef;

  private DialogUploadFaceTipChangeAgeBinding(@NonNull LinearLayout rootView, @NonNull TextView context, @NonNull TextView bannerHostRef, @NonNull ImageView webViewRef) {
    this.rootView = rootView;
    this.context = context;
    this.bannerHostRef = bannerHostRef;
    this.webViewRef = webViewRef;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadFaceTipChangeAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadFaceTipChangeAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiface_dialog_upload_face_tip_change_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadFaceTipChangeAgeBinding bind(@NonNull View rootView) {
    TextView context = rootView.findViewById(R.id.aiface_change_tip_title);
    if (context == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_change_tip_title));
    }
    TextView bannerHostRef = rootView.findViewById(R.id.aiface_change_tip_confirm);
    if (bannerHostRef == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_change_tip_confirm));
    }
    ImageView webViewRef = rootView.findViewById(R.id.aiface_change_tip_close);
    if (webViewRef == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_change_tip_close));
    }
    return new DialogUploadFaceTipChangeAgeBinding((LinearLayout) rootView, context, bannerHostRef, webViewRef);
  }
}
