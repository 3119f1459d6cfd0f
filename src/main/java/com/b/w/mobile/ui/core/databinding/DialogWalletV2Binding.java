package com.b.w.mobile.ui.core.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

import com.b.w.mobile.ui.core.R;

public final class DialogWalletV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final ImageView button;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView countView;

  @NonNull
  public final View fadeView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView recordButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final TextView ruleButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AdapterViewFlipper ticker;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView withdrawButton;

  public DialogWalletV2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView balanceText,
      @NonNull ImageView button, @NonNull FrameLayout container, @NonNull TextView countView,
      @NonNull View fadeView, @NonNull RecyclerView list, @NonNull TextView recordButton,
      @NonNull RecyclerView recyclerView, @NonNull ImageView refreshButton,
      @NonNull TextView ruleButton, @NonNull TabLayout tabLayout,
      @NonNull AdapterViewFlipper ticker, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull ImageView withdrawButton) {
    this.root = rootView;
    this.balanceText = balanceText;
    this.button = button;
    this.container = container;
    this.countView = countView;
    this.fadeView = fadeView;
    this.list = list;
    this.recordButton = recordButton;
    this.recyclerView = recyclerView;
    this.refreshButton = refreshButton;
    this.ruleButton = ruleButton;
    this.tabLayout = tabLayout;
    this.ticker = ticker;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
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
  public static DialogWalletV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wallet_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.fadeView;
      View fadeView = ViewBindings.findChildViewById(rootView, id);
      if (fadeView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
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

      id = R.id.refreshButton;
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.ruleButton;
      TextView ruleButton = ViewBindings.findChildViewById(rootView, id);
      if (ruleButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.ticker;
      AdapterViewFlipper ticker = ViewBindings.findChildViewById(rootView, id);
      if (ticker == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.withdrawButton;
      ImageView withdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }

      return new DialogWalletV2Binding((ConstraintLayout) rootView, balanceText, button, container,
          countView, fadeView, list, recordButton, recyclerView, refreshButton, ruleButton,
          tabLayout, ticker, toolbar, toolbarTitle, withdrawButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
