package com.b.w.mobile.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import com.b.w.mobile.R;

public final class NoviceNewRewardDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView closedBoxView;

  @NonNull
  public final LottieAnimationView coinView;

  @NonNull
  public final ImageView openBoxView;

  @NonNull
  public final ImageView openLightView;

  @NonNull
  public final LinearLayout rewardInfoLayout;

  @NonNull
  public final FrameLayout rewardLayout;

  @NonNull
  public final LottieAnimationView sparkleView;

  public NoviceNewRewardDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountView, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView closedBoxView, @NonNull LottieAnimationView coinView,
      @NonNull ImageView openBoxView, @NonNull ImageView openLightView,
      @NonNull LinearLayout rewardInfoLayout, @NonNull FrameLayout rewardLayout,
      @NonNull LottieAnimationView sparkleView) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.bottomLayout = bottomLayout;
    this.closedBoxView = closedBoxView;
    this.coinView = coinView;
    this.openBoxView = openBoxView;
    this.openLightView = openLightView;
    this.rewardInfoLayout = rewardInfoLayout;
    this.rewardLayout = rewardLayout;
    this.sparkleView = sparkleView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoviceNewRewardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoviceNewRewardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.novice_new_reward_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoviceNewRewardDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.amountView;
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.closedBoxView;
      ImageView closedBoxView = ViewBindings.findChildViewById(rootView, id);
      if (closedBoxView == null) {
        break missingId;
      }

      id = R.id.coinView;
      LottieAnimationView coinView = ViewBindings.findChildViewById(rootView, id);
      if (coinView == null) {
        break missingId;
      }

      id = R.id.openBoxView;
      ImageView openBoxView = ViewBindings.findChildViewById(rootView, id);
      if (openBoxView == null) {
        break missingId;
      }

      id = R.id.openLightView;
      ImageView openLightView = ViewBindings.findChildViewById(rootView, id);
      if (openLightView == null) {
        break missingId;
      }

      id = R.id.rewardInfoLayout;
      LinearLayout rewardInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardInfoLayout == null) {
        break missingId;
      }

      id = R.id.rewardLayout;
      FrameLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.sparkleView;
      LottieAnimationView sparkleView = ViewBindings.findChildViewById(rootView, id);
      if (sparkleView == null) {
        break missingId;
      }

      return new NoviceNewRewardDialogLayoutBinding((LinearLayout) rootView, amountView,
          bottomLayout, closedBoxView, coinView, openBoxView, openLightView, rewardInfoLayout,
          rewardLayout, sparkleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
