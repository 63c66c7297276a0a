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

/** View binding of aiface_recycle_item_record.xml (written like a generated one). */
public final class RecycleItemRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView coverImage;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView statusText;
  @NonNull
  public final TextView dateText;
  @NonNull
  public final TextView actionButton;

  private RecycleItemRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView coverImage, @NonNull TextView nameText, @NonNull TextView statusText, @NonNull TextView dateText, @NonNull TextView actionButton) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.nameText = nameText;
    this.statusText = statusText;
    this.dateText = dateText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiface_recycle_item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemRecordBinding bind(@NonNull View rootView) {
    ImageView coverImage = rootView.findViewById(R.id.aiface_record_cover);
    if (coverImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_record_cover));
    }
    TextView nameText = rootView.findViewById(R.id.aiface_record_name);
    if (nameText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_record_name));
    }
    TextView statusText = rootView.findViewById(R.id.aiface_record_status);
    if (statusText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_record_status));
    }
    TextView dateText = rootView.findViewById(R.id.aiface_record_date);
    if (dateText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_record_date));
    }
    TextView actionButton = rootView.findViewById(R.id.aiface_record_action);
    if (actionButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.aiface_record_action));
    }
    return new RecycleItemRecordBinding((LinearLayout) rootView, coverImage, nameText, statusText, dateText, actionButton);
  }
}
