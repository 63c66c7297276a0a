package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltaria.callmodule.R;

public final class DialogDefaultcallTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogDefaultcallTipBinding(@NonNull LinearLayout rootView, @NonNull TextView negative,
      @NonNull TextView positive, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.negative = negative;
    this.positive = positive;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefaultcallTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefaultcallTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_defaultcall_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefaultcallTipBinding bind(@NonNull View rootView) {
    int id = R.id.negative;
    TextView negative = rootView.findViewById(id);
    if (negative == null) {
      return missing(rootView, id);
    }
    id = R.id.positive;
    TextView positive = rootView.findViewById(id);
    if (positive == null) {
      return missing(rootView, id);
    }
    id = R.id.tv_content;
    TextView tvContent = rootView.findViewById(id);
    if (tvContent == null) {
      return missing(rootView, id);
    }
    id = R.id.tv_title;
    TextView tvTitle = rootView.findViewById(id);
    if (tvTitle == null) {
      return missing(rootView, id);
    }
    return new DialogDefaultcallTipBinding((LinearLayout) rootView, negative, positive, tvContent, tvTitle);
  }

  private static DialogDefaultcallTipBinding missing(View rootView, int id) {
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
