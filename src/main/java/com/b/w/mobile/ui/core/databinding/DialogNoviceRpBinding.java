package com.b.w.mobile.ui.core.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class DialogNoviceRpBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final View bounceLayer;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final ImageView leftHand;

  @NonNull
  public final TextView rewardButton;

  @NonNull
  public final ImageView rightHand;

  @NonNull
  public final TextView timerText;

  public DialogNoviceRpBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView animationView,
      @NonNull View bounceLayer, @NonNull ImageView closeIcon, @NonNull TextView countdownText,
      @NonNull ImageView leftHand, @NonNull TextView rewardButton, @NonNull ImageView rightHand,
      @NonNull TextView timerText) {
    this.root = rootView;
    this.animationView = animationView;
    this.bounceLayer = bounceLayer;
    this.closeIcon = closeIcon;
    this.countdownText = countdownText;
    this.leftHand = leftHand;
    this.rewardButton = rewardButton;
    this.rightHand = rightHand;
    this.timerText = timerText;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogNoviceRpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoviceRpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_novice_rp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoviceRpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bounceLayer;
      View bounceLayer = ViewBindings.findChildViewById(rootView, id);
      if (bounceLayer == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.leftHand;
      ImageView leftHand = ViewBindings.findChildViewById(rootView, id);
      if (leftHand == null) {
        break missingId;
      }

      id = R.id.rewardButton;
      TextView rewardButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardButton == null) {
        break missingId;
      }

      id = R.id.rightHand;
      ImageView rightHand = ViewBindings.findChildViewById(rootView, id);
      if (rightHand == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      return new DialogNoviceRpBinding((FrameLayout) rootView, animationView, bounceLayer,
          closeIcon, countdownText, leftHand, rewardButton, rightHand, timerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
