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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class DialogWalletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView coinAmountText;

  @NonNull
  public final TextView coinCountText;

  @NonNull
  public final TextView explainButton;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final FrameLayout popupLayout;

  @NonNull
  public final TextView recordButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rewardButton;

  @NonNull
  public final TextView withdrawButton;

  @NonNull
  public final TextView withdrawHintText;

  public DialogWalletBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull TextView closeButton, @NonNull TextView coinAmountText,
      @NonNull TextView coinCountText, @NonNull TextView explainButton,
      @NonNull RecyclerView listView, @NonNull FrameLayout popupLayout,
      @NonNull TextView recordButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView rewardButton, @NonNull TextView withdrawButton,
      @NonNull TextView withdrawHintText) {
    this.root = rootView;
    this.adContainer = adContainer;
    this.closeButton = closeButton;
    this.coinAmountText = coinAmountText;
    this.coinCountText = coinCountText;
    this.explainButton = explainButton;
    this.listView = listView;
    this.popupLayout = popupLayout;
    this.recordButton = recordButton;
    this.recyclerView = recyclerView;
    this.rewardButton = rewardButton;
    this.withdrawButton = withdrawButton;
    this.withdrawHintText = withdrawHintText;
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
  public static DialogWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletBinding bind(@NonNull View rootView) {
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

      id = R.id.coinAmountText;
      TextView coinAmountText = ViewBindings.findChildViewById(rootView, id);
      if (coinAmountText == null) {
        break missingId;
      }

      id = R.id.coinCountText;
      TextView coinCountText = ViewBindings.findChildViewById(rootView, id);
      if (coinCountText == null) {
        break missingId;
      }

      id = R.id.explainButton;
      TextView explainButton = ViewBindings.findChildViewById(rootView, id);
      if (explainButton == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.popupLayout;
      FrameLayout popupLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupLayout == null) {
        break missingId;
      }

      id = R.id.recordButton;
      TextView recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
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

      id = R.id.withdrawButton;
      TextView withdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }

      id = R.id.withdrawHintText;
      TextView withdrawHintText = ViewBindings.findChildViewById(rootView, id);
      if (withdrawHintText == null) {
        break missingId;
      }

      return new DialogWalletBinding((LinearLayout) rootView, adContainer, closeButton,
          coinAmountText, coinCountText, explainButton, listView, popupLayout, recordButton,
          recyclerView, rewardButton, withdrawButton, withdrawHintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
