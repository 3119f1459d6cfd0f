package com.b.w.mobile.ui.core.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class FragmentWalletNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView adButton;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final View adPlaceholder;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final View cashView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView coinCountView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View flag;

  @NonNull
  public final TextView helpButton;

  @NonNull
  public final View loginTip;

  @NonNull
  public final TextView luckyButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView recordButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rulesButton;

  @NonNull
  public final RecyclerView walletRecycler;

  @NonNull
  public final TextView withdrawButton;

  public FragmentWalletNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adButton,
      @NonNull FrameLayout adContainer, @NonNull View adPlaceholder, @NonNull TextView amountView,
      @NonNull TextView backButton, @NonNull TextView balanceText, @NonNull View cashView,
      @NonNull TextView closeButton, @NonNull TextView coinCountView, @NonNull TextView countText,
      @NonNull View flag, @NonNull TextView helpButton, @NonNull View loginTip,
      @NonNull TextView luckyButton, @NonNull ProgressBar progressBar,
      @NonNull TextView progressText, @NonNull TextView recordButton,
      @NonNull RecyclerView recyclerView, @NonNull TextView rulesButton,
      @NonNull RecyclerView walletRecycler, @NonNull TextView withdrawButton) {
    this.root = rootView;
    this.adButton = adButton;
    this.adContainer = adContainer;
    this.adPlaceholder = adPlaceholder;
    this.amountView = amountView;
    this.backButton = backButton;
    this.balanceText = balanceText;
    this.cashView = cashView;
    this.closeButton = closeButton;
    this.coinCountView = coinCountView;
    this.countText = countText;
    this.flag = flag;
    this.helpButton = helpButton;
    this.loginTip = loginTip;
    this.luckyButton = luckyButton;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.recordButton = recordButton;
    this.recyclerView = recyclerView;
    this.rulesButton = rulesButton;
    this.walletRecycler = walletRecycler;
    this.withdrawButton = withdrawButton;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWalletNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wallet_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adButton;
      TextView adButton = ViewBindings.findChildViewById(rootView, id);
      if (adButton == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adPlaceholder;
      View adPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (adPlaceholder == null) {
        break missingId;
      }

      id = R.id.amountView;
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.cashView;
      View cashView = ViewBindings.findChildViewById(rootView, id);
      if (cashView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.coinCountView;
      TextView coinCountView = ViewBindings.findChildViewById(rootView, id);
      if (coinCountView == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.flag;
      View flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.helpButton;
      TextView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.loginTip;
      View loginTip = ViewBindings.findChildViewById(rootView, id);
      if (loginTip == null) {
        break missingId;
      }

      id = R.id.luckyButton;
      TextView luckyButton = ViewBindings.findChildViewById(rootView, id);
      if (luckyButton == null) {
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

      id = R.id.rulesButton;
      TextView rulesButton = ViewBindings.findChildViewById(rootView, id);
      if (rulesButton == null) {
        break missingId;
      }

      id = R.id.walletRecycler;
      RecyclerView walletRecycler = ViewBindings.findChildViewById(rootView, id);
      if (walletRecycler == null) {
        break missingId;
      }

      id = R.id.withdrawButton;
      TextView withdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }

      return new FragmentWalletNewBinding((ConstraintLayout) rootView, adButton, adContainer,
          adPlaceholder, amountView, backButton, balanceText, cashView, closeButton, coinCountView,
          countText, flag, helpButton, loginTip, luckyButton, progressBar, progressText,
          recordButton, recyclerView, rulesButton, walletRecycler, withdrawButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
