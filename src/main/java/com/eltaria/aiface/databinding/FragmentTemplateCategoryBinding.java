package com.eltaria.aiface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.eltaria.aiface.R;
import com.eltaria.aiface.view.TemplateCategoryTabView;

/** View binding of aiface_fragment_template_category.xml (written like a generated one). */
public final class FragmentTemplateCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TemplateCategoryTabView tabView;
  @NonNull
  public final TextView refreshButton;
  @NonNull
  public final ViewPager2 pager;

  private FragmentTemplateCategoryBinding(@NonNull LinearLayout rootView, @NonNull TemplateCategoryTabView tabView, @NonNull TextView refreshButton, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.tabView = tabView;
    this.refreshButton = refreshButton;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiface_fragment_template_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateCategoryBinding bind(@NonNull View rootView) {
    TemplateCategoryTabView tabView = rootView.findViewById(R.id.aiface_category_tabs);
    if (tabView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_category_tabs));
    }
    TextView refreshButton = rootView.findViewById(R.id.aiface_category_refresh);
    if (refreshButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_category_refresh));
    }
    ViewPager2 pager = rootView.findViewById(R.id.aiface_category_pager);
    if (pager == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_category_pager));
    }
    return new FragmentTemplateCategoryBinding((LinearLayout) rootView, tabView, refreshButton, pager);
  }
}
