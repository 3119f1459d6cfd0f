package com.b.w.mobile.ui.core.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class DialogCWithdrawAdProgressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View hintView;

  @NonNull
  public final TextView maxText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rewardLayout;

  @NonNull
  public final View tipsLayout;

  public DialogCWithdrawAdProgressBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView closeButton,
      @NonNull TextView completeText, @NonNull TextView countText, @NonNull View hintView,
      @NonNull TextView maxText, @NonNull ProgressBar progressBar, @NonNull TextView rewardLayout,
      @NonNull View tipsLayout) {
    this.root = rootView;
    this.adContainer = adContainer;
    this.closeButton = closeButton;
    this.completeText = completeText;
    this.countText = countText;
    this.hintView = hintView;
    this.maxText = maxText;
    this.progressBar = progressBar;
    this.rewardLayout = rewardLayout;
    this.tipsLayout = tipsLayout;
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
  public static DialogCWithdrawAdProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCWithdrawAdProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_c_withdraw_ad_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCWithdrawAdProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.completeText;
      TextView completeText = ViewBindings.findChildViewById(rootView, id);
      if (completeText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.hintView;
      View hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.maxText;
      TextView maxText = ViewBindings.findChildViewById(rootView, id);
      if (maxText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rewardLayout;
      TextView rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.tipsLayout;
      View tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      return new DialogCWithdrawAdProgressBinding((FrameLayout) rootView, adContainer, closeButton,
          completeText, countText, hintView, maxText, progressBar, rewardLayout, tipsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
