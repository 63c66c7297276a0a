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

public final class ZhenzhenDialogPrivacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView destroyed;

  @NonNull
  public final TextView context;

  @NonNull
  public final TextView bannerHostRef;

  public ZhenzhenDialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText, @NonNull TextView destroyed, @NonNull TextView context, @NonNull TextView bannerHostRef) {
    this.rootView = rootView;
    this.contentText = contentText;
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
  public static ZhenzhenDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhenzhenDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zhenzhen_dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZhenzhenDialogPrivacyBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.content_text;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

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

      return new ZhenzhenDialogPrivacyBinding((LinearLayout) rootView, contentText, destroyed, context, bannerHostRef);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
