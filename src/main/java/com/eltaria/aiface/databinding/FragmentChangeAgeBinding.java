package com.eltaria.aiface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.eltaria.aiface.R;

/** View binding of aiface_fragment_change_age.xml (written like a generated one). */
public final class FragmentChangeAgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ScrollView scrollView;
  @NonNull
  public final LottieAnimationView lottieView;
  @NonNull
  public final TextView tipView;
  @NonNull
  public final TextView submitButton;

  private FragmentChangeAgeBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollView scrollView, @NonNull LottieAnimationView lottieView, @NonNull TextView tipView, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.lottieView = lottieView;
    this.tipView = tipView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiface_fragment_change_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeAgeBinding bind(@NonNull View rootView) {
    ScrollView scrollView = rootView.findViewById(R.id.aiface_age_entry_scroll);
    if (scrollView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_age_entry_scroll));
    }
    LottieAnimationView lottieView = rootView.findViewById(R.id.aiface_age_entry_lottie);
    if (lottieView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_age_entry_lottie));
    }
    TextView tipView = rootView.findViewById(R.id.aiface_age_entry_tip);
    if (tipView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_age_entry_tip));
    }
    TextView submitButton = rootView.findViewById(R.id.aiface_age_entry_submit);
    if (submitButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_age_entry_submit));
    }
    return new FragmentChangeAgeBinding((ConstraintLayout) rootView, scrollView, lottieView, tipView, submitButton);
  }
}
