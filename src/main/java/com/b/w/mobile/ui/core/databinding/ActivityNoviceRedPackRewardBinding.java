package com.b.w.mobile.ui.core.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;

import com.b.w.mobile.ui.core.R;

public final class ActivityNoviceRedPackRewardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final FrameLayout rootLayout;

  public ActivityNoviceRedPackRewardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView amountText, @NonNull TextView backButton,
      @NonNull TextView closeButton, @NonNull LottieAnimationView loadingView, @NonNull FrameLayout rootLayout) {
    this.root = rootView;
    this.adContainer = adContainer;
    this.amountText = amountText;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.loadingView = loadingView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityNoviceRedPackRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoviceRedPackRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_novice_red_pack_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoviceRedPackRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      FrameLayout rootLayout = (FrameLayout) rootView;

      return new ActivityNoviceRedPackRewardBinding((FrameLayout) rootView, adContainer, amountText,
          backButton, closeButton, loadingView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
