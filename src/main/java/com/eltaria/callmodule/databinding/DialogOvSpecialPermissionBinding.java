package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltaria.callmodule.R;

public final class DialogOvSpecialPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView denyButton;

  @NonNull
  public final TextView guideButton;

  @NonNull
  public final TextView settingButton;

  @NonNull
  public final TextView overlayStep;

  @NonNull
  public final TextView overlayDesc;

  @NonNull
  public final ImageView overlayIcon;

  @NonNull
  public final ImageView overlayArrow;

  @NonNull
  public final TextView guideDesc;

  @NonNull
  public final TextView guideHint;

  @NonNull
  public final ImageView guideIcon;

  @NonNull
  public final ImageView guideArrow;

  public DialogOvSpecialPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView denyButton, @NonNull TextView guideButton, @NonNull TextView settingButton, @NonNull TextView overlayStep, @NonNull TextView overlayDesc, @NonNull ImageView overlayIcon, @NonNull ImageView overlayArrow, @NonNull TextView guideDesc, @NonNull TextView guideHint, @NonNull ImageView guideIcon, @NonNull ImageView guideArrow) {
    this.rootView = rootView;
    this.denyButton = denyButton;
    this.guideButton = guideButton;
    this.settingButton = settingButton;
    this.overlayStep = overlayStep;
    this.overlayDesc = overlayDesc;
    this.overlayIcon = overlayIcon;
    this.overlayArrow = overlayArrow;
    this.guideDesc = guideDesc;
    this.guideHint = guideHint;
    this.guideIcon = guideIcon;
    this.guideArrow = guideArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOvSpecialPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOvSpecialPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ov_special_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOvSpecialPermissionBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.deny_button;
      TextView denyButton = rootView.findViewById(id);
      if (denyButton == null) {
        break missingId;
      }

      id = R.id.guide_button;
      TextView guideButton = rootView.findViewById(id);
      if (guideButton == null) {
        break missingId;
      }

      id = R.id.setting_button;
      TextView settingButton = rootView.findViewById(id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.overlay_step;
      TextView overlayStep = rootView.findViewById(id);
      if (overlayStep == null) {
        break missingId;
      }

      id = R.id.overlay_desc;
      TextView overlayDesc = rootView.findViewById(id);
      if (overlayDesc == null) {
        break missingId;
      }

      id = R.id.overlay_icon;
      ImageView overlayIcon = rootView.findViewById(id);
      if (overlayIcon == null) {
        break missingId;
      }

      id = R.id.overlay_arrow;
      ImageView overlayArrow = rootView.findViewById(id);
      if (overlayArrow == null) {
        break missingId;
      }

      id = R.id.guide_desc;
      TextView guideDesc = rootView.findViewById(id);
      if (guideDesc == null) {
        break missingId;
      }

      id = R.id.guide_hint;
      TextView guideHint = rootView.findViewById(id);
      if (guideHint == null) {
        break missingId;
      }

      id = R.id.guide_icon;
      ImageView guideIcon = rootView.findViewById(id);
      if (guideIcon == null) {
        break missingId;
      }

      id = R.id.guide_arrow;
      ImageView guideArrow = rootView.findViewById(id);
      if (guideArrow == null) {
        break missingId;
      }

      return new DialogOvSpecialPermissionBinding((LinearLayout) rootView, denyButton, guideButton, settingButton, overlayStep, overlayDesc, overlayIcon, overlayArrow, guideDesc, guideHint, guideIcon, guideArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
