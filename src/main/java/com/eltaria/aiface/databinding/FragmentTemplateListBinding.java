package com.eltaria.aiface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eltaria.aiface.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentTemplateListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout webViewRef;

  @NonNull
  public final RecyclerView bannerHostRef;

  private FragmentTemplateListBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout webViewRef, @NonNull RecyclerView bannerHostRef) {
    this.rootView = rootView;
    this.webViewRef = webViewRef;
    this.bannerHostRef = bannerHostRef;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateListBinding bind(@NonNull View rootView) {
    int id = R.id.web_view_ref;
    SmartRefreshLayout webViewRef = rootView.findViewById(id);
    if (webViewRef == null) {
      return missing(rootView, id);
    }
    id = R.id.banner_host_ref;
    RecyclerView bannerHostRef = rootView.findViewById(id);
    if (bannerHostRef == null) {
      return missing(rootView, id);
    }
    return new FragmentTemplateListBinding((FrameLayout) rootView, webViewRef, bannerHostRef);
  }

  private static FragmentTemplateListBinding missing(View rootView, int id) {
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
