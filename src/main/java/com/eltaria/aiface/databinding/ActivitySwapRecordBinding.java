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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** View binding of aiface_activity_swap_record.xml (written like a generated one). */
public final class ActivitySwapRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView back;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView rvRecord;
  @NonNull
  public final LinearLayout llEmpty;
  @NonNull
  public final FrameLayout flAd;

  private ActivitySwapRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvRecord, @NonNull LinearLayout llEmpty, @NonNull FrameLayout flAd) {
    this.rootView = rootView;
    this.back = back;
    this.refreshLayout = refreshLayout;
    this.rvRecord = rvRecord;
    this.llEmpty = llEmpty;
    this.flAd = flAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwapRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwapRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiface_activity_swap_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwapRecordBinding bind(@NonNull View rootView) {
    ImageView back = rootView.findViewById(R.id.aiface_record_back);
    if (back == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_record_back));
    }
    SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.aiface_record_refresh);
    if (refreshLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_record_refresh));
    }
    RecyclerView rvRecord = rootView.findViewById(R.id.aiface_record_list);
    if (rvRecord == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_record_list));
    }
    LinearLayout llEmpty = rootView.findViewById(R.id.aiface_record_empty);
    if (llEmpty == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_record_empty));
    }
    FrameLayout flAd = rootView.findViewById(R.id.aiface_record_ad);
    if (flAd == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_record_ad));
    }
    return new ActivitySwapRecordBinding((LinearLayout) rootView, back, refreshLayout, rvRecord, llEmpty, flAd);
  }
}
