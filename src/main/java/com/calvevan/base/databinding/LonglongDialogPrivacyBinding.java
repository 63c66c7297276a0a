package com.calvevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvevan.base.R;

public final class LonglongDialogPrivacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView destroyed;

  @NonNull
  public final TextView context;

  @NonNull
  public final TextView bannerHostRef;

  public LonglongDialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView destroyed, @NonNull TextView context, @NonNull TextView bannerHostRef) {
    this.rootView = rootView;
    this.destroyed = destroyed;
    this.context = context;
    this.bannerHostRef = bannerHostRef;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LonglongDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LonglongDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.longlong_dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LonglongDialogPrivacyBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.destroyed;
      TextView destroyed = rootView.findViewById(id);
      if (destroyed == null) {
        break missingId;
      }

      id = R.id.context;
      TextView context = rootView.findViewById(id);
      if (context == null) {
        break missingId;
      }

      id = R.id.banner_host_ref;
      TextView bannerHostRef = rootView.findViewById(id);
      if (bannerHostRef == null) {
        break missingId;
      }

      return new LonglongDialogPrivacyBinding((LinearLayout) rootView, destroyed, context, bannerHostRef);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
