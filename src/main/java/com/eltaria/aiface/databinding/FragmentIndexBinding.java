package com.eltaria.aiface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eltaria.aiface.R;
import com.youth.banner.Banner;

public final class FragmentIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerHostRef;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout flContainer;

  private FragmentIndexBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerHostRef, @NonNull RecyclerView recyclerView, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.bannerHostRef = bannerHostRef;
    this.recyclerView = recyclerView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    int id = R.id.banner_host_ref;
    Banner bannerHostRef = rootView.findViewById(id);
    if (bannerHostRef == null) {
      return missing(rootView, id);
    }
    id = R.id.recycler_view;
    RecyclerView recyclerView = rootView.findViewById(id);
    if (recyclerView == null) {
      return missing(rootView, id);
    }
    id = R.id.fl_container;
    FrameLayout flContainer = rootView.findViewById(id);
    if (flContainer == null) {
      return missing(rootView, id);
    }
    return new FragmentIndexBinding((LinearLayout) rootView, bannerHostRef, recyclerView, flContainer);
  }

  private static FragmentIndexBinding missing(View rootView, int id) {
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
