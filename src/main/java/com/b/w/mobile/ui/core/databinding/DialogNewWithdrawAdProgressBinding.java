package com.b.w.mobile.ui.core.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.airbnb.lottie.LottieAnimationView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class DialogNewWithdrawAdProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final TextView balanceFlow;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final View hintView;

  @NonNull
  public final LottieAnimationView progressAnimation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView slashText;

  @NonNull
  public final TextView totalText;

  public DialogNewWithdrawAdProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionButton, @NonNull FrameLayout adLayout, @NonNull TextView balanceFlow,
      @NonNull TextView closeButton, @NonNull View hintView, @NonNull LottieAnimationView progressAnimation,
      @NonNull ProgressBar progressBar, @NonNull TextView progressText, @NonNull TextView slashText,
      @NonNull TextView totalText) {
    this.root = rootView;
    this.actionButton = actionButton;
    this.adLayout = adLayout;
    this.balanceFlow = balanceFlow;
    this.closeButton = closeButton;
    this.hintView = hintView;
    this.progressAnimation = progressAnimation;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.slashText = slashText;
    this.totalText = totalText;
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
  public static DialogNewWithdrawAdProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewWithdrawAdProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_withdraw_ad_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewWithdrawAdProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.adLayout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.balanceFlow;
      TextView balanceFlow = ViewBindings.findChildViewById(rootView, id);
      if (balanceFlow == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.hintView;
      View hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.progressAnimation;
      LottieAnimationView progressAnimation = ViewBindings.findChildViewById(rootView, id);
      if (progressAnimation == null) {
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

      id = R.id.slashText;
      TextView slashText = ViewBindings.findChildViewById(rootView, id);
      if (slashText == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      return new DialogNewWithdrawAdProgressBinding((LinearLayout) rootView, actionButton, adLayout,
          balanceFlow, closeButton, hintView, progressAnimation, progressBar, progressText,
          slashText, totalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
