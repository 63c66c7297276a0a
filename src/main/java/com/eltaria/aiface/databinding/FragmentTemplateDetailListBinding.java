package com.eltaria.aiface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.eltaria.aiface.R;
import com.eltaria.aiface.view.TemplateLoadingAnimView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentTemplateDetailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout adLoaders;

  @NonNull
  public final ViewPager2 adCache;

  @NonNull
  public final LinearLayout destroyed;

  @NonNull
  public final TextView webViewRef;

  @NonNull
  public final TextView bannerHostRef;

  @NonNull
  public final TextView adLoadingMap;

  @NonNull
  public final RecyclerView adHandlers;

  @NonNull
  public final RecyclerView adReady;

  @NonNull
  public final TemplateLoadingAnimView loadingView;

  private FragmentTemplateDetailListBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout adLoaders, @NonNull ViewPager2 adCache, @NonNull LinearLayout destroyed, @NonNull TextView webViewRef, @NonNull TextView bannerHostRef, @NonNull TextView adLoadingMap, @NonNull RecyclerView adHandlers, @NonNull RecyclerView adReady, @NonNull TemplateLoadingAnimView loadingView) {
    this.rootView = rootView;
    this.adLoaders = adLoaders;
    this.adCache = adCache;
    this.destroyed = destroyed;
    this.webViewRef = webViewRef;
    this.bannerHostRef = bannerHostRef;
    this.adLoadingMap = adLoadingMap;
    this.adHandlers = adHandlers;
    this.adReady = adReady;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_template_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateDetailListBinding bind(@NonNull View rootView) {
    int id = R.id.ad_loaders;
    SmartRefreshLayout adLoaders = rootView.findViewById(id);
    if (adLoaders == null) {
      return missing(rootView, id);
    }
    id = R.id.ad_cache;
    ViewPager2 adCache = rootView.findViewById(id);
    if (adCache == null) {
      return missing(rootView, id);
    }
    id = R.id.destroyed;
    LinearLayout destroyed = rootView.findViewById(id);
    if (destroyed == null) {
      return missing(rootView, id);
    }
    id = R.id.web_view_ref;
    TextView webViewRef = rootView.findViewById(id);
    if (webViewRef == null) {
      return missing(rootView, id);
    }
    id = R.id.banner_host_ref;
    TextView bannerHostRef = rootView.findViewById(id);
    if (bannerHostRef == null) {
      return missing(rootView, id);
    }
    id = R.id.ad_loading_map;
    TextView adLoadingMap = rootView.findViewById(id);
    if (adLoadingMap == null) {
      return missing(rootView, id);
    }
    id = R.id.ad_handlers;
    RecyclerView adHandlers = rootView.findViewById(id);
    if (adHandlers == null) {
      return missing(rootView, id);
    }
    id = R.id.ad_ready;
    RecyclerView adReady = rootView.findViewById(id);
    if (adReady == null) {
      return missing(rootView, id);
    }
    id = R.id.loading_view;
    TemplateLoadingAnimView loadingView = rootView.findViewById(id);
    if (loadingView == null) {
      return missing(rootView, id);
    }
    return new FragmentTemplateDetailListBinding((LinearLayout) rootView, adLoaders, adCache, destroyed, webViewRef, bannerHostRef, adLoadingMap, adHandlers, adReady, loadingView);
  }

  private static FragmentTemplateDetailListBinding missing(View rootView, int id) {
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
