package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.eltaria.callmodule.R;
import com.eltaria.callmodule.ui.view.CategoryTabView;

/** View binding of R.layout.fragment_common_classify. */
public final class FragmentCommonClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 bannerHostRef;

  @NonNull
  public final CategoryTabView webViewRef;

  private FragmentCommonClassifyBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 bannerHostRef, @NonNull CategoryTabView webViewRef) {
    this.rootView = rootView;
    this.bannerHostRef = bannerHostRef;
    this.webViewRef = webViewRef;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_common_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonClassifyBinding bind(@NonNull View rootView) {
    return new FragmentCommonClassifyBinding((LinearLayout) rootView, (ViewPager2) rootView.findViewById(R.id.banner_host_ref), (CategoryTabView) rootView.findViewById(R.id.web_view_ref));
  }
}
