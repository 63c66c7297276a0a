package com.eltaria.aiface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eltaria.aiface.R;

/** View binding of aiface_activity_change_face_save.xml (written like a generated one). */
public final class ActivityChangeFaceSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView bannerHostRef;
  @NonNull
  public final FrameLayout webViewRef;

  private ActivityChangeFaceSaveBinding(@NonNull LinearLayout rootView, @NonNull ImageView bannerHostRef, @NonNull FrameLayout webViewRef) {
    this.rootView = rootView;
    this.bannerHostRef = bannerHostRef;
    this.webViewRef = webViewRef;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeFaceSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeFaceSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiface_activity_change_face_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeFaceSaveBinding bind(@NonNull View rootView) {
    ImageView bannerHostRef = rootView.findViewById(R.id.aiface_save_close);
    if (bannerHostRef == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_save_close));
    }
    FrameLayout webViewRef = rootView.findViewById(R.id.aiface_save_ad);
    if (webViewRef == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_save_ad));
    }
    return new ActivityChangeFaceSaveBinding((LinearLayout) rootView, bannerHostRef, webViewRef);
  }
}
