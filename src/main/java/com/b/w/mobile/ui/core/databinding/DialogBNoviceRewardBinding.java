package com.b.w.mobile.ui.core.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class DialogBNoviceRewardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View bannerView;

  @NonNull
  public final View coinLayer;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final View pulseLayer;

  @NonNull
  public final View rewardBg;

  @NonNull
  public final TextView rewardButton;

  @NonNull
  public final View rewardGlow;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LottieAnimationView sparkleAnim;

  public DialogBNoviceRewardBinding(@NonNull FrameLayout rootView, @NonNull View bannerView,
      @NonNull View coinLayer, @NonNull TextView coinText, @NonNull TextView countdownText,
      @NonNull LottieAnimationView lottieView, @NonNull View pulseLayer, @NonNull View rewardBg,
      @NonNull TextView rewardButton, @NonNull View rewardGlow, @NonNull FrameLayout rootLayout,
      @NonNull LottieAnimationView sparkleAnim) {
    this.root = rootView;
    this.bannerView = bannerView;
    this.coinLayer = coinLayer;
    this.coinText = coinText;
    this.countdownText = countdownText;
    this.lottieView = lottieView;
    this.pulseLayer = pulseLayer;
    this.rewardBg = rewardBg;
    this.rewardButton = rewardButton;
    this.rewardGlow = rewardGlow;
    this.rootLayout = rootLayout;
    this.sparkleAnim = sparkleAnim;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogBNoviceRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBNoviceRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_b_novice_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBNoviceRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bannerView;
      View bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.coinLayer;
      View coinLayer = ViewBindings.findChildViewById(rootView, id);
      if (coinLayer == null) {
        break missingId;
      }

      id = R.id.coinText;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.pulseLayer;
      View pulseLayer = ViewBindings.findChildViewById(rootView, id);
      if (pulseLayer == null) {
        break missingId;
      }

      id = R.id.rewardBg;
      View rewardBg = ViewBindings.findChildViewById(rootView, id);
      if (rewardBg == null) {
        break missingId;
      }

      id = R.id.rewardButton;
      TextView rewardButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardButton == null) {
        break missingId;
      }

      id = R.id.rewardGlow;
      View rewardGlow = ViewBindings.findChildViewById(rootView, id);
      if (rewardGlow == null) {
        break missingId;
      }

      id = R.id.sparkleAnim;
      LottieAnimationView sparkleAnim = ViewBindings.findChildViewById(rootView, id);
      if (sparkleAnim == null) {
        break missingId;
      }

      FrameLayout rootLayout = (FrameLayout) rootView;

      return new DialogBNoviceRewardBinding((FrameLayout) rootView, bannerView, coinLayer, coinText,
          countdownText, lottieView, pulseLayer, rewardBg, rewardButton, rewardGlow, rootLayout,
          sparkleAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
