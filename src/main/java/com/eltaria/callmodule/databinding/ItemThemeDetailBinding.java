package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.eltaria.callmodule.R;
import com.eltaria.callmodule.ui.view.LoadingView;

public final class ItemThemeDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View blankClickArea;

  @NonNull
  public final View playPauseArea;

  @NonNull
  public final ImageView pauseIcon;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView channelText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final ImageView commentButton;

  @NonNull
  public final ImageView voiceButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView loginTip;

  @NonNull
  public final View userEntry;

  @NonNull
  public final FrameLayout bannerAdContainer;

  @NonNull
  public final LinearLayout commentPanel;

  @NonNull
  public final View commentHeader;

  @NonNull
  public final ImageView commentCloseButton;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final View commentInputBar;

  @NonNull
  public final LottieAnimationView likeAnimationView;

  private ItemThemeDetailBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.coverImage = (ImageView) rootView.findViewById(R.id.view_video_item_cover);
    this.blankClickArea = (View) rootView.findViewById(R.id.blank_click_area);
    this.playPauseArea = (View) rootView.findViewById(R.id.play_pause_area);
    this.pauseIcon = (ImageView) rootView.findViewById(R.id.pause_icon);
    this.loadingView = (LoadingView) rootView.findViewById(R.id.loading_view);
    this.backButton = (ImageView) rootView.findViewById(R.id.view_video_item_back);
    this.channelText = (TextView) rootView.findViewById(R.id.channel_text);
    this.infoLayout = (LinearLayout) rootView.findViewById(R.id.info_layout);
    this.likeText = (TextView) rootView.findViewById(R.id.view_video_item_like);
    this.commentButton = (ImageView) rootView.findViewById(R.id.comment_button);
    this.voiceButton = (ImageView) rootView.findViewById(R.id.view_video_item_voice_switch);
    this.titleText = (TextView) rootView.findViewById(R.id.title_text);
    this.loginTip = (TextView) rootView.findViewById(R.id.login_tip);
    this.userEntry = (View) rootView.findViewById(R.id.user_entry);
    this.bannerAdContainer = (FrameLayout) rootView.findViewById(R.id.banner_ad_container);
    this.commentPanel = (LinearLayout) rootView.findViewById(R.id.comment_panel);
    this.commentHeader = (View) rootView.findViewById(R.id.comment_header);
    this.commentCloseButton = (ImageView) rootView.findViewById(R.id.comment_close_button);
    this.commentList = (RecyclerView) rootView.findViewById(R.id.comment_list);
    this.commentInputBar = (View) rootView.findViewById(R.id.comment_input_bar);
    this.likeAnimationView = (LottieAnimationView) rootView.findViewById(R.id.like_animation_view);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_theme_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeDetailBinding bind(@NonNull View rootView) {
    return new ItemThemeDetailBinding((FrameLayout) rootView);
  }
}
