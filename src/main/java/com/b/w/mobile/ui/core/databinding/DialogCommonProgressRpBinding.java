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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class DialogCommonProgressRpBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final View animLayer;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final ImageView handImage;

  @NonNull
  public final ImageView handWave;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView tipText;

  public DialogCommonProgressRpBinding(@NonNull FrameLayout rootView,
      @NonNull TextView actionButton, @NonNull FrameLayout adContainer, @NonNull View animLayer,
      @NonNull TextView closeButton, @NonNull TextView confirmButton,
      @NonNull FrameLayout contentLayout, @NonNull TextView countText,
      @NonNull TextView countdownText, @NonNull ImageView handImage, @NonNull ImageView handWave,
      @NonNull TextView hintText, @NonNull ProgressBar progressBar, @NonNull TextView progressText,
      @NonNull TextView rewardText, @NonNull FrameLayout rootLayout, @NonNull TextView tipText) {
    this.root = rootView;
    this.actionButton = actionButton;
    this.adContainer = adContainer;
    this.animLayer = animLayer;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.countText = countText;
    this.countdownText = countdownText;
    this.handImage = handImage;
    this.handWave = handWave;
    this.hintText = hintText;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.rewardText = rewardText;
    this.rootLayout = rootLayout;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogCommonProgressRpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonProgressRpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_progress_rp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonProgressRpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.animLayer;
      View animLayer = ViewBindings.findChildViewById(rootView, id);
      if (animLayer == null) {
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

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.handImage;
      ImageView handImage = ViewBindings.findChildViewById(rootView, id);
      if (handImage == null) {
        break missingId;
      }

      id = R.id.handWave;
      ImageView handWave = ViewBindings.findChildViewById(rootView, id);
      if (handWave == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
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

      id = R.id.rewardText;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      FrameLayout rootLayout = (FrameLayout) rootView;

      return new DialogCommonProgressRpBinding((FrameLayout) rootView, actionButton, adContainer,
          animLayer, closeButton, confirmButton, contentLayout, countText, countdownText, handImage,
          handWave, hintText, progressBar, progressText, rewardText, rootLayout, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
