package com.b.w.mobile.ui.core.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView buttonHintText;

  @NonNull
  public final ImageView collectButton;

  @NonNull
  public final View fadeView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressHintText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rewardButton;

  @NonNull
  public final ImageView rewardImage;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View translateView;

  @NonNull
  public final TextView webButton;

  @NonNull
  public final View withdrawBadge;

  public FragmentWalletBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionButton,
      @NonNull FrameLayout adContainer, @NonNull TextView balanceText,
      @NonNull TextView buttonHintText, @NonNull ImageView collectButton, @NonNull View fadeView,
      @NonNull TextView labelText, @NonNull FrameLayout layout, @NonNull ProgressBar progressBar,
      @NonNull TextView progressHintText, @NonNull RecyclerView recyclerView,
      @NonNull TextView rewardButton, @NonNull ImageView rewardImage, @NonNull TextView startButton,
      @NonNull TextView titleText, @NonNull View translateView, @NonNull TextView webButton,
      @NonNull View withdrawBadge) {
    this.root = rootView;
    this.actionButton = actionButton;
    this.adContainer = adContainer;
    this.balanceText = balanceText;
    this.buttonHintText = buttonHintText;
    this.collectButton = collectButton;
    this.fadeView = fadeView;
    this.labelText = labelText;
    this.layout = layout;
    this.progressBar = progressBar;
    this.progressHintText = progressHintText;
    this.recyclerView = recyclerView;
    this.rewardButton = rewardButton;
    this.rewardImage = rewardImage;
    this.startButton = startButton;
    this.titleText = titleText;
    this.translateView = translateView;
    this.webButton = webButton;
    this.withdrawBadge = withdrawBadge;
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
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.actionButton;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.buttonHintText;
      TextView buttonHintText = ViewBindings.findChildViewById(rootView, id);
      if (buttonHintText == null) {
        break missingId;
      }

      id = R.id.collectButton;
      ImageView collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.fadeView;
      View fadeView = ViewBindings.findChildViewById(rootView, id);
      if (fadeView == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressHintText;
      TextView progressHintText = ViewBindings.findChildViewById(rootView, id);
      if (progressHintText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rewardButton;
      TextView rewardButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardButton == null) {
        break missingId;
      }

      id = R.id.rewardImage;
      ImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardImage == null) {
        break missingId;
      }

      id = R.id.startButton;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.translateView;
      View translateView = ViewBindings.findChildViewById(rootView, id);
      if (translateView == null) {
        break missingId;
      }

      id = R.id.webButton;
      TextView webButton = ViewBindings.findChildViewById(rootView, id);
      if (webButton == null) {
        break missingId;
      }

      id = R.id.withdrawBadge;
      View withdrawBadge = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBadge == null) {
        break missingId;
      }

      return new FragmentWalletBinding((LinearLayout) rootView, actionButton, adContainer,
          balanceText, buttonHintText, collectButton, fadeView, labelText, layout, progressBar,
          progressHintText, recyclerView, rewardButton, rewardImage, startButton, titleText,
          translateView, webButton, withdrawBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
