package com.b.w.mobile.ui.core.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class DialogCommonProgressRpBBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView aivAd;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView closeView;

  @NonNull
  public final TextView coinCountText;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  @NonNull
  public final View dot4;

  @NonNull
  public final View dot5;

  @NonNull
  public final View dot6;

  @NonNull
  public final View dot7;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View layer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final View ring;

  @NonNull
  public final View spinner;

  @NonNull
  public final TextView svTextCoinBuy;

  public DialogCommonProgressRpBBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView aivAd, @NonNull ConstraintLayout clRoot,
      @NonNull TextView closeView, @NonNull TextView coinCountText, @NonNull TextView countdownText,
      @NonNull View dot1, @NonNull View dot2, @NonNull View dot3, @NonNull View dot4,
      @NonNull View dot5, @NonNull View dot6, @NonNull View dot7,
      @NonNull FrameLayout flAdContainer, @NonNull ImageView icon, @NonNull ImageView ivClose,
      @NonNull View layer, @NonNull ProgressBar progressBar, @NonNull TextView rewardText,
      @NonNull View ring, @NonNull View spinner, @NonNull TextView svTextCoinBuy) {
    this.root = rootView;
    this.adContainer = adContainer;
    this.aivAd = aivAd;
    this.clRoot = clRoot;
    this.closeView = closeView;
    this.coinCountText = coinCountText;
    this.countdownText = countdownText;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dot5 = dot5;
    this.dot6 = dot6;
    this.dot7 = dot7;
    this.flAdContainer = flAdContainer;
    this.icon = icon;
    this.ivClose = ivClose;
    this.layer = layer;
    this.progressBar = progressBar;
    this.rewardText = rewardText;
    this.ring = ring;
    this.spinner = spinner;
    this.svTextCoinBuy = svTextCoinBuy;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogCommonProgressRpBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonProgressRpBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_progress_rp_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonProgressRpBBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.aivAd;
      ImageView aivAd = ViewBindings.findChildViewById(rootView, id);
      if (aivAd == null) {
        break missingId;
      }

      id = R.id.closeView;
      TextView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.coinCountText;
      TextView coinCountText = ViewBindings.findChildViewById(rootView, id);
      if (coinCountText == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.dot1;
      View dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      View dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot4;
      View dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.dot5;
      View dot5 = ViewBindings.findChildViewById(rootView, id);
      if (dot5 == null) {
        break missingId;
      }

      id = R.id.dot6;
      View dot6 = ViewBindings.findChildViewById(rootView, id);
      if (dot6 == null) {
        break missingId;
      }

      id = R.id.dot7;
      View dot7 = ViewBindings.findChildViewById(rootView, id);
      if (dot7 == null) {
        break missingId;
      }

      id = R.id.flAdContainer;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layer;
      View layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rewardText;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.ring;
      View ring = ViewBindings.findChildViewById(rootView, id);
      if (ring == null) {
        break missingId;
      }

      id = R.id.spinner;
      View spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.svTextCoinBuy;
      TextView svTextCoinBuy = ViewBindings.findChildViewById(rootView, id);
      if (svTextCoinBuy == null) {
        break missingId;
      }

      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      return new DialogCommonProgressRpBBinding((ConstraintLayout) rootView, adContainer, aivAd,
          clRoot, closeView, coinCountText, countdownText, dot1, dot2, dot3, dot4, dot5, dot6, dot7,
          flAdContainer, icon, ivClose, layer, progressBar, rewardText, ring, spinner,
          svTextCoinBuy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
