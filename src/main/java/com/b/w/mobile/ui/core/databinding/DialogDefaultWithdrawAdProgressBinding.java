package com.b.w.mobile.ui.core.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class DialogDefaultWithdrawAdProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adRoot;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final View completeView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final View loadingView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView slashText;

  @NonNull
  public final TextView totalText;

  public DialogDefaultWithdrawAdProgressBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout adRoot, @NonNull TextView closeButton,
      @NonNull View completeView, @NonNull TextView confirmButton, @NonNull TextView hourText,
      @NonNull View loadingView, @NonNull ProgressBar progressBar, @NonNull TextView progressText,
      @NonNull TextView slashText, @NonNull TextView totalText) {
    this.root = rootView;
    this.adContainer = adContainer;
    this.adRoot = adRoot;
    this.closeButton = closeButton;
    this.completeView = completeView;
    this.confirmButton = confirmButton;
    this.hourText = hourText;
    this.loadingView = loadingView;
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
  public static DialogDefaultWithdrawAdProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefaultWithdrawAdProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_default_withdraw_ad_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefaultWithdrawAdProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adRoot;
      FrameLayout adRoot = ViewBindings.findChildViewById(rootView, id);
      if (adRoot == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.completeView;
      View completeView = ViewBindings.findChildViewById(rootView, id);
      if (completeView == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.hourText;
      TextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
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

      return new DialogDefaultWithdrawAdProgressBinding((LinearLayout) rootView, adContainer,
          adRoot, closeButton, completeView, confirmButton, hourText, loadingView, progressBar,
          progressText, slashText, totalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
