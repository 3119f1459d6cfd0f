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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class DialogENoviceRewardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView clickTarget;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final View fadeView;

  @NonNull
  public final View hintView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView rewardButton;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final View scaleLayer;

  public DialogENoviceRewardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView amountView, @NonNull TextView clickTarget,
      @NonNull FrameLayout contentLayout, @NonNull TextView countdownText, @NonNull View fadeView,
      @NonNull View hintView, @NonNull ImageView image, @NonNull TextView nextButton,
      @NonNull TextView rewardButton, @NonNull ImageView rewardIcon, @NonNull View scaleLayer) {
    this.root = rootView;
    this.adContainer = adContainer;
    this.amountView = amountView;
    this.clickTarget = clickTarget;
    this.contentLayout = contentLayout;
    this.countdownText = countdownText;
    this.fadeView = fadeView;
    this.hintView = hintView;
    this.image = image;
    this.nextButton = nextButton;
    this.rewardButton = rewardButton;
    this.rewardIcon = rewardIcon;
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
  public static DialogENoviceRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogENoviceRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_e_novice_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogENoviceRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.amountView;
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.clickTarget;
      TextView clickTarget = ViewBindings.findChildViewById(rootView, id);
      if (clickTarget == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      id = R.id.hintView;
      View hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.rewardButton;
      TextView rewardButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardButton == null) {
        break missingId;
      }

      id = R.id.rewardIcon;
      ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.scaleLayer;
      View scaleLayer = ViewBindings.findChildViewById(rootView, id);
      if (scaleLayer == null) {
        break missingId;
      }

      return new DialogENoviceRewardBinding((LinearLayout) rootView, adContainer, amountView,
          clickTarget, contentLayout, countdownText, fadeView, hintView, image, nextButton,
          rewardButton, rewardIcon, scaleLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
