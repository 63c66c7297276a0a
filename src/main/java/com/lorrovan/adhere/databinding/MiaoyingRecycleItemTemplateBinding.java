package com.lorrovan.adhere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovan.adhere.R;

public final class MiaoyingRecycleItemTemplateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout bannerHostRef;

  @NonNull
  public final ImageView webViewRef;

  public MiaoyingRecycleItemTemplateBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bannerHostRef, @NonNull ImageView webViewRef) {
    this.rootView = rootView;
    this.bannerHostRef = bannerHostRef;
    this.webViewRef = webViewRef;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiaoyingRecycleItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiaoyingRecycleItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.miaoying_recycle_item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiaoyingRecycleItemTemplateBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.web_view_ref;
      ImageView webViewRef = rootView.findViewById(id);
      if (webViewRef == null) {
        break missingId;
      }

      return new MiaoyingRecycleItemTemplateBinding((FrameLayout) rootView, (FrameLayout) rootView, webViewRef);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
