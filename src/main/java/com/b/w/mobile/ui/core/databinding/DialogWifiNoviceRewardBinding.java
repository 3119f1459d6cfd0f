package com.b.w.mobile.ui.core.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class DialogWifiNoviceRewardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final View fadeView;

  @NonNull
  public final ImageView pulseIcon;

  @NonNull
  public final FrameLayout rewardLayout;

  @NonNull
  public final View scaleLayer;

  public DialogWifiNoviceRewardBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull TextView amountView, @NonNull LottieAnimationView animationView, @NonNull TextView closeButton,
      @NonNull TextView confirmButton, @NonNull TextView countdownText, @NonNull View fadeView,
      @NonNull ImageView pulseIcon, @NonNull FrameLayout rewardLayout, @NonNull View scaleLayer) {
    this.root = rootView;
    this.adFrame = adFrame;
    this.amountView = amountView;
    this.animationView = animationView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.countdownText = countdownText;
    this.fadeView = fadeView;
    this.pulseIcon = pulseIcon;
    this.rewardLayout = rewardLayout;
    this.scaleLayer = scaleLayer;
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
  public static DialogWifiNoviceRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiNoviceRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wifi_novice_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiNoviceRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adFrame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.amountView;
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.fadeView;
      View fadeView = ViewBindings.findChildViewById(rootView, id);
      if (fadeView == null) {
        break missingId;
      }

      id = R.id.pulseIcon;
      ImageView pulseIcon = ViewBindings.findChildViewById(rootView, id);
      if (pulseIcon == null) {
        break missingId;
      }

      id = R.id.rewardLayout;
      FrameLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.scaleLayer;
      View scaleLayer = ViewBindings.findChildViewById(rootView, id);
      if (scaleLayer == null) {
        break missingId;
      }

      return new DialogWifiNoviceRewardBinding((LinearLayout) rootView, adFrame, amountView,
          animationView, closeButton, confirmButton, countdownText, fadeView, pulseIcon,
          rewardLayout, scaleLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
