package com.b.w.mobile.ui.core.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class DialogAgainRewardBBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView coinCountText;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final View coinLayer;

  @NonNull
  public final TextView coinTotalText;

  @NonNull
  public final View contentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView rewardButton;

  @NonNull
  public final View rewardHint;

  @NonNull
  public final View shadowView;

  public DialogAgainRewardBBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull FrameLayout adFrame, @NonNull View bottomView, @NonNull TextView closeButton,
      @NonNull TextView coinCountText, @NonNull ImageView coinIcon, @NonNull View coinLayer,
      @NonNull TextView coinTotalText, @NonNull View contentView, @NonNull ProgressBar progressBar,
      @NonNull TextView progressText, @NonNull TextView rewardButton, @NonNull View rewardHint,
      @NonNull View shadowView) {
    this.root = rootView;
    this.adContainer = adContainer;
    this.adFrame = adFrame;
    this.bottomView = bottomView;
    this.closeButton = closeButton;
    this.coinCountText = coinCountText;
    this.coinIcon = coinIcon;
    this.coinLayer = coinLayer;
    this.coinTotalText = coinTotalText;
    this.contentView = contentView;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.rewardButton = rewardButton;
    this.rewardHint = rewardHint;
    this.shadowView = shadowView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogAgainRewardBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgainRewardBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_again_reward_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgainRewardBBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adFrame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.coinCountText;
      TextView coinCountText = ViewBindings.findChildViewById(rootView, id);
      if (coinCountText == null) {
        break missingId;
      }

      id = R.id.coinIcon;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.coinLayer;
      View coinLayer = ViewBindings.findChildViewById(rootView, id);
      if (coinLayer == null) {
        break missingId;
      }

      id = R.id.coinTotalText;
      TextView coinTotalText = ViewBindings.findChildViewById(rootView, id);
      if (coinTotalText == null) {
        break missingId;
      }

      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.rewardButton;
      TextView rewardButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardButton == null) {
        break missingId;
      }

      id = R.id.rewardHint;
      View rewardHint = ViewBindings.findChildViewById(rootView, id);
      if (rewardHint == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      return new DialogAgainRewardBBinding((LinearLayout) rootView, adContainer, adFrame,
          bottomView, closeButton, coinCountText, coinIcon, coinLayer, coinTotalText, contentView,
          progressBar, progressText, rewardButton, rewardHint, shadowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
