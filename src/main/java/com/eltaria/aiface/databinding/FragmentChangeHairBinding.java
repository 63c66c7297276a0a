package com.eltaria.aiface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.eltaria.aiface.R;

/** View binding of aiface_fragment_change_hair.xml (written like a generated one). */
public final class FragmentChangeHairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ScrollView scrollView;
  @NonNull
  public final FrameLayout playerContainer;
  @NonNull
  public final TextView tipView;
  @NonNull
  public final TextView uploadButton;

  private FragmentChangeHairBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollView scrollView, @NonNull FrameLayout playerContainer, @NonNull TextView tipView, @NonNull TextView uploadButton) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.playerContainer = playerContainer;
    this.tipView = tipView;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeHairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeHairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiface_fragment_change_hair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeHairBinding bind(@NonNull View rootView) {
    ScrollView scrollView = rootView.findViewById(R.id.aiface_hair_entry_scroll);
    if (scrollView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_hair_entry_scroll));
    }
    FrameLayout playerContainer = rootView.findViewById(R.id.aiface_hair_entry_video);
    if (playerContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_hair_entry_video));
    }
    TextView tipView = rootView.findViewById(R.id.aiface_hair_entry_tip);
    if (tipView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_hair_entry_tip));
    }
    TextView uploadButton = rootView.findViewById(R.id.aiface_hair_entry_upload);
    if (uploadButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_hair_entry_upload));
    }
    return new FragmentChangeHairBinding((ConstraintLayout) rootView, scrollView, playerContainer, tipView, uploadButton);
  }
}
