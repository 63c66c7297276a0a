package com.eltaria.aiface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.eltaria.aiface.R;

/** View binding of aiface_activity_image_selector.xml (written like a generated one). */
public final class ActivityImageSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView context;
  @NonNull
  public final FrameLayout bannerHostRef;
  @NonNull
  public final RecyclerView destroyed;

  private ActivityImageSelectorBinding(@NonNull LinearLayout rootView, @NonNull ImageView context, @NonNull FrameLayout bannerHostRef, @NonNull RecyclerView destroyed) {
    this.rootView = rootView;
    this.context = context;
    this.bannerHostRef = bannerHostRef;
    this.destroyed = destroyed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiface_activity_image_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageSelectorBinding bind(@NonNull View rootView) {
    ImageView context = rootView.findViewById(R.id.aiface_selector_back);
    if (context == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_selector_back));
    }
    FrameLayout bannerHostRef = rootView.findViewById(R.id.aiface_selector_ad);
    if (bannerHostRef == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_selector_ad));
    }
    RecyclerView destroyed = rootView.findViewById(R.id.aiface_selector_list);
    if (destroyed == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_selector_list));
    }
    return new ActivityImageSelectorBinding((LinearLayout) rootView, context, bannerHostRef, destroyed);
  }
}
