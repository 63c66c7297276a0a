package com.eltaria.aiface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.eltaria.aiface.R;

public final class ActivityTemplateDetailListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView closeButton;

  private ActivityTemplateDetailListBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView fragmentContainer, @NonNull FrameLayout adContainer, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.adContainer = adContainer;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_template_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateDetailListBinding bind(@NonNull View rootView) {
    int id = R.id.fragment_container;
    FragmentContainerView fragmentContainer = rootView.findViewById(id);
    if (fragmentContainer == null) {
      return missing(rootView, id);
    }
    id = R.id.ad_container;
    FrameLayout adContainer = rootView.findViewById(id);
    if (adContainer == null) {
      return missing(rootView, id);
    }
    id = R.id.close_button;
    ImageView closeButton = rootView.findViewById(id);
    if (closeButton == null) {
      return missing(rootView, id);
    }
    return new ActivityTemplateDetailListBinding((FrameLayout) rootView, fragmentContainer, adContainer, closeButton);
  }

  private static ActivityTemplateDetailListBinding missing(View rootView, int id) {
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
