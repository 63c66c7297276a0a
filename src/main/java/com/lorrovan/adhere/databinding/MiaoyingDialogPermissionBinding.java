package com.lorrovan.adhere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovan.adhere.R;

public final class MiaoyingDialogPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView webViewRef;

  @NonNull
  public final TextView destroyed;

  @NonNull
  public final TextView context;

  @NonNull
  public final TextView bannerHostRef;

  public MiaoyingDialogPermissionBinding(@NonNull LinearLayout rootView, @NonNull ImageView webViewRef, @NonNull TextView destroyed, @NonNull TextView context, @NonNull TextView bannerHostRef) {
    this.rootView = rootView;
    this.webViewRef = webViewRef;
    this.destroyed = destroyed;
    this.context = context;
    this.bannerHostRef = bannerHostRef;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiaoyingDialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiaoyingDialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.miaoying_dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiaoyingDialogPermissionBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.web_view_ref;
      ImageView webViewRef = rootView.findViewById(id);
      if (webViewRef == null) {
        break missingId;
      }

      id = R.id.destroyed;
      TextView destroyed = rootView.findViewById(id);
      if (destroyed == null) {
        break missingId;
      }

      id = R.id.context;
      TextView context = rootView.findViewById(id);
      if (context == null) {
        break missingId;
      }

      id = R.id.banner_host_ref;
      TextView bannerHostRef = rootView.findViewById(id);
      if (bannerHostRef == null) {
        break missingId;
      }

      return new MiaoyingDialogPermissionBinding((LinearLayout) rootView, webViewRef, destroyed, context, bannerHostRef);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
