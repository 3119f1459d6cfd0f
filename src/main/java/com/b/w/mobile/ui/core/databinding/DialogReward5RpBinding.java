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

public final class DialogReward5RpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView claimButton;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final View handLayer;

  @NonNull
  public final ImageView leftHand;

  @NonNull
  public final ImageView pressIcon;

  @NonNull
  public final ImageView rightHand;

  public DialogReward5RpBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull TextView claimButton, @NonNull TextView closeButton, @NonNull View handLayer,
      @NonNull ImageView leftHand, @NonNull ImageView pressIcon, @NonNull ImageView rightHand) {
    this.root = rootView;
    this.adContainer = adContainer;
    this.claimButton = claimButton;
    this.closeButton = closeButton;
    this.handLayer = handLayer;
    this.leftHand = leftHand;
    this.pressIcon = pressIcon;
    this.rightHand = rightHand;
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
  public static DialogReward5RpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReward5RpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reward5_rp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReward5RpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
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

      id = R.id.handLayer;
      View handLayer = ViewBindings.findChildViewById(rootView, id);
      if (handLayer == null) {
        break missingId;
      }

      id = R.id.leftHand;
      ImageView leftHand = ViewBindings.findChildViewById(rootView, id);
      if (leftHand == null) {
        break missingId;
      }

      id = R.id.pressIcon;
      ImageView pressIcon = ViewBindings.findChildViewById(rootView, id);
      if (pressIcon == null) {
        break missingId;
      }

      id = R.id.rightHand;
      ImageView rightHand = ViewBindings.findChildViewById(rootView, id);
      if (rightHand == null) {
        break missingId;
      }

      return new DialogReward5RpBinding((LinearLayout) rootView, adContainer, claimButton,
          closeButton, handLayer, leftHand, pressIcon, rightHand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
