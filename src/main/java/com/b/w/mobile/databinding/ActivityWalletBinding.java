package com.b.w.mobile.databinding;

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

import com.google.android.material.chip.ChipGroup;

import com.b.w.mobile.R;

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout walletBgParent;

  @NonNull
  public final ChipGroup walletChipGroup;

  @NonNull
  public final TextView walletCoinContainer;

  public ActivityWalletBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull FrameLayout walletBgParent, @NonNull ChipGroup walletChipGroup,
      @NonNull TextView walletCoinContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.walletBgParent = walletBgParent;
    this.walletChipGroup = walletChipGroup;
    this.walletCoinContainer = walletCoinContainer;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.walletBgParent;
      FrameLayout walletBgParent = ViewBindings.findChildViewById(rootView, id);
      if (walletBgParent == null) {
        break missingId;
      }

      id = R.id.walletChipGroup;
      ChipGroup walletChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (walletChipGroup == null) {
        break missingId;
      }

      id = R.id.walletCoinContainer;
      TextView walletCoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletCoinContainer == null) {
        break missingId;
      }

      return new ActivityWalletBinding((LinearLayout) rootView, adContainer, walletBgParent,
          walletChipGroup, walletCoinContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
