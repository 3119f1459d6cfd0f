package com.b.w.mob.ui.brivelin.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.AdapterViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import neo.android.ctscroge.tjb.R;

public final class ActivityBriveLinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RecyclerView awardList;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final AdapterViewFlipper noticeFlipper;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView stepList;

  public ActivityBriveLinBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull ImageView avatarImage, @NonNull RecyclerView awardList,
      @NonNull TextView closeButton, @NonNull TextView counterText, @NonNull TextView nicknameText,
      @NonNull AdapterViewFlipper noticeFlipper, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView stepList) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.avatarImage = avatarImage;
    this.awardList = awardList;
    this.closeButton = closeButton;
    this.counterText = counterText;
    this.nicknameText = nicknameText;
    this.noticeFlipper = noticeFlipper;
    this.progressBar = progressBar;
    this.stepList = stepList;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBriveLinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBriveLinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_brive_lin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBriveLinBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adLayout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.awardList;
      RecyclerView awardList = ViewBindings.findChildViewById(rootView, id);
      if (awardList == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.nicknameText;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.noticeFlipper;
      AdapterViewFlipper noticeFlipper = ViewBindings.findChildViewById(rootView, id);
      if (noticeFlipper == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stepList;
      RecyclerView stepList = ViewBindings.findChildViewById(rootView, id);
      if (stepList == null) {
        break missingId;
      }

      return new ActivityBriveLinBinding((ConstraintLayout) rootView, adLayout, avatarImage,
          awardList, closeButton, counterText, nicknameText, noticeFlipper, progressBar, stepList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
