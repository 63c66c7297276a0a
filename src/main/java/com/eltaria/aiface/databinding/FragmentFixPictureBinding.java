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

/** View binding of aiface_fragment_fix_picture.xml (written like a generated one). */
public final class FragmentFixPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ScrollView scrollView;
  @NonNull
  public final FrameLayout videoContainer;
  @NonNull
  public final TextView topBar;
  @NonNull
  public final TextView startButton;

  private FragmentFixPictureBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollView scrollView, @NonNull FrameLayout videoContainer, @NonNull TextView topBar, @NonNull TextView startButton) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.videoContainer = videoContainer;
    this.topBar = topBar;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFixPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFixPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiface_fragment_fix_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFixPictureBinding bind(@NonNull View rootView) {
    ScrollView scrollView = rootView.findViewById(R.id.aiface_fix_entry_scroll);
    if (scrollView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_fix_entry_scroll));
    }
    FrameLayout videoContainer = rootView.findViewById(R.id.aiface_fix_entry_video);
    if (videoContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_fix_entry_video));
    }
    TextView topBar = rootView.findViewById(R.id.aiface_fix_entry_top);
    if (topBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_fix_entry_top));
    }
    TextView startButton = rootView.findViewById(R.id.aiface_fix_entry_start);
    if (startButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_fix_entry_start));
    }
    return new FragmentFixPictureBinding((ConstraintLayout) rootView, scrollView, videoContainer, topBar, startButton);
  }
}
