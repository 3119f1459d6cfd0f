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

public final class DialogDNoviceRewardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView cancelAdButton;

  @NonNull
  public final View cashCard;

  @NonNull
  public final TextView claimButton;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final View closeLayout;

  @NonNull
  public final ImageView coin;

  @NonNull
  public final TextView coinCount;

  @NonNull
  public final TextView counterView;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final View rewardBadge;

  @NonNull
  public final View rewardContent;

  @NonNull
  public final ImageView rewardImage;

  @NonNull
  public final TextView rewardText;

  public DialogDNoviceRewardBinding(@NonNull LinearLayout rootView, @NonNull TextView button,
      @NonNull TextView cancelAdButton, @NonNull View cashCard, @NonNull TextView claimButton,
      @NonNull TextView closeButton, @NonNull ImageView closeIcon, @NonNull View closeLayout,
      @NonNull ImageView coin, @NonNull TextView coinCount, @NonNull TextView counterView,
      @NonNull FrameLayout layout, @NonNull View rewardBadge, @NonNull View rewardContent,
      @NonNull ImageView rewardImage, @NonNull TextView rewardText) {
    this.root = rootView;
    this.button = button;
    this.cancelAdButton = cancelAdButton;
    this.cashCard = cashCard;
    this.claimButton = claimButton;
    this.closeButton = closeButton;
    this.closeIcon = closeIcon;
    this.closeLayout = closeLayout;
    this.coin = coin;
    this.coinCount = coinCount;
    this.counterView = counterView;
    this.layout = layout;
    this.rewardBadge = rewardBadge;
    this.rewardContent = rewardContent;
    this.rewardImage = rewardImage;
    this.rewardText = rewardText;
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
  public static DialogDNoviceRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDNoviceRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_d_novice_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDNoviceRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cancelAdButton;
      TextView cancelAdButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelAdButton == null) {
        break missingId;
      }

      id = R.id.cashCard;
      View cashCard = ViewBindings.findChildViewById(rootView, id);
      if (cashCard == null) {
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

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.closeLayout;
      View closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.coin;
      ImageView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.coinCount;
      TextView coinCount = ViewBindings.findChildViewById(rootView, id);
      if (coinCount == null) {
        break missingId;
      }

      id = R.id.counterView;
      TextView counterView = ViewBindings.findChildViewById(rootView, id);
      if (counterView == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.rewardBadge;
      View rewardBadge = ViewBindings.findChildViewById(rootView, id);
      if (rewardBadge == null) {
        break missingId;
      }

      id = R.id.rewardContent;
      View rewardContent = ViewBindings.findChildViewById(rootView, id);
      if (rewardContent == null) {
        break missingId;
      }

      id = R.id.rewardImage;
      ImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardImage == null) {
        break missingId;
      }

      id = R.id.rewardText;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      return new DialogDNoviceRewardBinding((LinearLayout) rootView, button, cancelAdButton,
          cashCard, claimButton, closeButton, closeIcon, closeLayout, coin, coinCount, counterView,
          layout, rewardBadge, rewardContent, rewardImage, rewardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
