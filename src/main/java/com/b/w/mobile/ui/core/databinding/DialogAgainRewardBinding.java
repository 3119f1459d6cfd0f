package com.b.w.mobile.ui.core.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class DialogAgainRewardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final View dialogLayer;

  @NonNull
  public final ImageView handLeftImage;

  @NonNull
  public final ImageView handRightImage;

  @NonNull
  public final TextView rewardButton;

  @NonNull
  public final FrameLayout rootLayout;

  public DialogAgainRewardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull TextView closeButton, @NonNull TextView coinText, @NonNull View dialogLayer,
      @NonNull ImageView handLeftImage, @NonNull ImageView handRightImage,
      @NonNull TextView rewardButton, @NonNull FrameLayout rootLayout) {
    this.root = rootView;
    this.adContainer = adContainer;
    this.closeButton = closeButton;
    this.coinText = coinText;
    this.dialogLayer = dialogLayer;
    this.handLeftImage = handLeftImage;
    this.handRightImage = handRightImage;
    this.rewardButton = rewardButton;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogAgainRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgainRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_again_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgainRewardBinding bind(@NonNull View rootView) {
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

      id = R.id.coinText;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.dialogLayer;
      View dialogLayer = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayer == null) {
        break missingId;
      }

      id = R.id.handLeftImage;
      ImageView handLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (handLeftImage == null) {
        break missingId;
      }

      id = R.id.handRightImage;
      ImageView handRightImage = ViewBindings.findChildViewById(rootView, id);
      if (handRightImage == null) {
        break missingId;
      }

      id = R.id.rewardButton;
      TextView rewardButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardButton == null) {
        break missingId;
      }

      FrameLayout rootLayout = (FrameLayout) rootView;

      return new DialogAgainRewardBinding((FrameLayout) rootView, adContainer, closeButton,
          coinText, dialogLayer, handLeftImage, handRightImage, rewardButton, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
