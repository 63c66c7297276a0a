package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.eltaria.callmodule.R;
import com.eltaria.callmodule.ui.view.CallShowSettingAnimView;
import com.eltaria.callmodule.ui.view.LoadFailView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** View binding of R.layout.fragment_theme_list. */
public final class FragmentThemeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CallShowSettingAnimView emptyView;

  @NonNull
  public final LoadFailView loadFailView;

  private FragmentThemeListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout, @NonNull CallShowSettingAnimView emptyView, @NonNull LoadFailView loadFailView) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.emptyView = emptyView;
    this.loadFailView = loadFailView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_theme_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeListBinding bind(@NonNull View rootView) {
    return new FragmentThemeListBinding((FrameLayout) rootView, (RecyclerView) rootView.findViewById(R.id.recycler), (SmartRefreshLayout) rootView.findViewById(R.id.refresh_layout), (CallShowSettingAnimView) rootView.findViewById(R.id.empty_view), (LoadFailView) rootView.findViewById(R.id.load_fail_view));
  }
}
