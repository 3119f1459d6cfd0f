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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class FragmentWalletCBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWithdraw;

  @NonNull
  public final RecyclerView rvWithdraw;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView webLink;

  @NonNull
  public final View withdrawHint;

  public FragmentWalletCBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivClose, @NonNull ImageView ivWithdraw,
      @NonNull RecyclerView rvWithdraw, @NonNull TextView tvBalance, @NonNull TextView webLink,
      @NonNull View withdrawHint) {
    this.root = rootView;
    this.adContainer = adContainer;
    this.flContainer = flContainer;
    this.ivClose = ivClose;
    this.ivWithdraw = ivWithdraw;
    this.rvWithdraw = rvWithdraw;
    this.tvBalance = tvBalance;
    this.webLink = webLink;
    this.withdrawHint = withdrawHint;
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
  public static FragmentWalletCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wallet_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletCBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivWithdraw;
      ImageView ivWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdraw == null) {
        break missingId;
      }

      id = R.id.rvWithdraw;
      RecyclerView rvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (rvWithdraw == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.webLink;
      TextView webLink = ViewBindings.findChildViewById(rootView, id);
      if (webLink == null) {
        break missingId;
      }

      id = R.id.withdrawHint;
      View withdrawHint = ViewBindings.findChildViewById(rootView, id);
      if (withdrawHint == null) {
        break missingId;
      }

      return new FragmentWalletCBinding((LinearLayout) rootView, adContainer, flContainer, ivClose,
          ivWithdraw, rvWithdraw, tvBalance, webLink, withdrawHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
