package com.b.w.mobile.ui.core.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class ActivityDWalletBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView configList;

  @NonNull
  public final TextView helpButton;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final View listContainer;

  @NonNull
  public final TextView progressEntry;

  @NonNull
  public final TextView recordButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View signInPanel;

  @NonNull
  public final ProgressBar signInProgress;

  @NonNull
  public final TextView signInProgressText;

  @NonNull
  public final ImageView withdrawButton;

  public ActivityDWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView backButton, @NonNull TextView balanceText,
      @NonNull TextView configList, @NonNull TextView helpButton, @NonNull ImageView itemIcon,
      @NonNull TextView itemText, @NonNull View listContainer, @NonNull TextView progressEntry,
      @NonNull TextView recordButton, @NonNull RecyclerView recyclerView, @NonNull View signInPanel,
      @NonNull ProgressBar signInProgress, @NonNull TextView signInProgressText,
      @NonNull ImageView withdrawButton) {
    this.root = rootView;
    this.adContainer = adContainer;
    this.backButton = backButton;
    this.balanceText = balanceText;
    this.configList = configList;
    this.helpButton = helpButton;
    this.itemIcon = itemIcon;
    this.itemText = itemText;
    this.listContainer = listContainer;
    this.progressEntry = progressEntry;
    this.recordButton = recordButton;
    this.recyclerView = recyclerView;
    this.signInPanel = signInPanel;
    this.signInProgress = signInProgress;
    this.signInProgressText = signInProgressText;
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
  public static ActivityDWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_d_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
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

      id = R.id.configList;
      TextView configList = ViewBindings.findChildViewById(rootView, id);
      if (configList == null) {
        break missingId;
      }

      id = R.id.helpButton;
      TextView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.itemText;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.listContainer;
      View listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.progressEntry;
      TextView progressEntry = ViewBindings.findChildViewById(rootView, id);
      if (progressEntry == null) {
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

      id = R.id.signInPanel;
      View signInPanel = ViewBindings.findChildViewById(rootView, id);
      if (signInPanel == null) {
        break missingId;
      }

      id = R.id.signInProgress;
      ProgressBar signInProgress = ViewBindings.findChildViewById(rootView, id);
      if (signInProgress == null) {
        break missingId;
      }

      id = R.id.signInProgressText;
      TextView signInProgressText = ViewBindings.findChildViewById(rootView, id);
      if (signInProgressText == null) {
        break missingId;
      }

      id = R.id.withdrawButton;
      ImageView withdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }

      return new ActivityDWalletBinding((ConstraintLayout) rootView, adContainer, backButton,
          balanceText, configList, helpButton, itemIcon, itemText, listContainer, progressEntry,
          recordButton, recyclerView, signInPanel, signInProgress, signInProgressText,
          withdrawButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
