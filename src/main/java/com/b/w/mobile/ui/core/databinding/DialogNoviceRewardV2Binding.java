package com.b.w.mobile.ui.core.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class DialogNoviceRewardV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout adBanner;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView claimButton;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final View leftGlow;

  @NonNull
  public final View rightGlow;

  @NonNull
  public final TextView tipText;

  public DialogNoviceRewardV2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout adBanner,
      @NonNull FrameLayout adContainer, @NonNull TextView amountText, @NonNull TextView claimButton,
      @NonNull TextView closeButton, @NonNull View leftGlow, @NonNull View rightGlow,
      @NonNull TextView tipText) {
    this.root = rootView;
    this.adBanner = adBanner;
    this.adContainer = adContainer;
    this.amountText = amountText;
    this.claimButton = claimButton;
    this.closeButton = closeButton;
    this.leftGlow = leftGlow;
    this.rightGlow = rightGlow;
    this.tipText = tipText;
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
  public static DialogNoviceRewardV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoviceRewardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_novice_reward_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoviceRewardV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adBanner;
      FrameLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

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

      id = R.id.claimButton;
      TextView claimButton = ViewBindings.findChildViewById(rootView, id);
      if (claimButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.leftGlow;
      View leftGlow = ViewBindings.findChildViewById(rootView, id);
      if (leftGlow == null) {
        break missingId;
      }

      id = R.id.rightGlow;
      View rightGlow = ViewBindings.findChildViewById(rootView, id);
      if (rightGlow == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      return new DialogNoviceRewardV2Binding((LinearLayout) rootView, adBanner, adContainer,
          amountText, claimButton, closeButton, leftGlow, rightGlow, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
