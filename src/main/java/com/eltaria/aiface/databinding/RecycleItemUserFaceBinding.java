package com.eltaria.aiface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltaria.aiface.R;

public final class RecycleItemUserFaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView selectedText;

  private RecycleItemUserFaceBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkIcon,
      @NonNull ImageView coverImage, @NonNull TextView selectedText) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.coverImage = coverImage;
    this.selectedText = selectedText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemUserFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemUserFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_item_user_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemUserFaceBinding bind(@NonNull View rootView) {
    int id = R.id.check_icon;
    ImageView checkIcon = rootView.findViewById(id);
    if (checkIcon == null) {
      return missing(rootView, id);
    }
    id = R.id.cover_image;
    ImageView coverImage = rootView.findViewById(id);
    if (coverImage == null) {
      return missing(rootView, id);
    }
    id = R.id.selected_text;
    TextView selectedText = rootView.findViewById(id);
    if (selectedText == null) {
      return missing(rootView, id);
    }
    return new RecycleItemUserFaceBinding((FrameLayout) rootView, checkIcon, coverImage, selectedText);
  }

  private static RecycleItemUserFaceBinding missing(View rootView, int id) {
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
