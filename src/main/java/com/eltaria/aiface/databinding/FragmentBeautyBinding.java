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

/** View binding of aiface_fragment_beauty.xml (written like a generated one). */
public final class FragmentBeautyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ScrollView scrollView;
  @NonNull
  public final FrameLayout videoContainer;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView uploadButton;

  private FragmentBeautyBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollView scrollView, @NonNull FrameLayout videoContainer, @NonNull TextView titleView, @NonNull TextView uploadButton) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.videoContainer = videoContainer;
    this.titleView = titleView;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeautyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiface_fragment_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeautyBinding bind(@NonNull View rootView) {
    ScrollView scrollView = rootView.findViewById(R.id.aiface_beauty_entry_scroll);
    if (scrollView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_beauty_entry_scroll));
    }
    FrameLayout videoContainer = rootView.findViewById(R.id.aiface_beauty_entry_video);
    if (videoContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_beauty_entry_video));
    }
    TextView titleView = rootView.findViewById(R.id.aiface_beauty_entry_title);
    if (titleView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_beauty_entry_title));
    }
    TextView uploadButton = rootView.findViewById(R.id.aiface_beauty_entry_upload);
    if (uploadButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_beauty_entry_upload));
    }
    return new FragmentBeautyBinding((ConstraintLayout) rootView, scrollView, videoContainer, titleView, uploadButton);
  }
}
