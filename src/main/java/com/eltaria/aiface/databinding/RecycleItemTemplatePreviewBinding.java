package com.eltaria.aiface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltaria.aiface.R;

public final class RecycleItemTemplatePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView title;

  private RecycleItemTemplatePreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView score, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.score = score;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_item_template_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemTemplatePreviewBinding bind(@NonNull View rootView) {
    int id = R.id.image;
    ImageView image = rootView.findViewById(id);
    if (image == null) {
      return missing(rootView, id);
    }
    id = R.id.score;
    TextView score = rootView.findViewById(id);
    if (score == null) {
      return missing(rootView, id);
    }
    id = R.id.title;
    TextView title = rootView.findViewById(id);
    if (title == null) {
      return missing(rootView, id);
    }
    return new RecycleItemTemplatePreviewBinding((LinearLayout) rootView, image, score, title);
  }

  private static RecycleItemTemplatePreviewBinding missing(View rootView, int id) {
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
