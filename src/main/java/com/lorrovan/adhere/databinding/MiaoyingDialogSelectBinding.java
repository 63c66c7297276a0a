package com.lorrovan.adhere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovan.adhere.R;

public final class MiaoyingDialogSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bannerHostRef;

  @NonNull
  public final TextView context;

  @NonNull
  public final TextView webViewRef;

  public MiaoyingDialogSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView bannerHostRef, @NonNull TextView context, @NonNull TextView webViewRef) {
    this.rootView = rootView;
    this.bannerHostRef = bannerHostRef;
    this.context = context;
    this.webViewRef = webViewRef;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiaoyingDialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiaoyingDialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.miaoying_dialog_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiaoyingDialogSelectBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.banner_host_ref;
      TextView bannerHostRef = rootView.findViewById(id);
      if (bannerHostRef == null) {
        break missingId;
      }

      id = R.id.context;
      TextView context = rootView.findViewById(id);
      if (context == null) {
        break missingId;
      }

      id = R.id.web_view_ref;
      TextView webViewRef = rootView.findViewById(id);
      if (webViewRef == null) {
        break missingId;
      }

      return new MiaoyingDialogSelectBinding((LinearLayout) rootView, bannerHostRef, context, webViewRef);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
