package com.b.w.mobile.ui.core.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class FragmentWithdrawBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView amountInput;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView balanceHintText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView highlightText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView refreshButton;

  @NonNull
  public final TextView ruleButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView settingsButton;

  @NonNull
  public final TextView userIdText;

  @NonNull
  public final TextView withdrawButton;

  public FragmentWithdrawBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountInput,
      @NonNull ImageView avatarImage, @NonNull TextView balanceHintText,
      @NonNull TextView balanceText, @NonNull TextView highlightText,
      @NonNull TextView nicknameText, @NonNull TextView refreshButton, @NonNull TextView ruleButton,
      @NonNull NestedScrollView scrollView, @NonNull TextView settingsButton,
      @NonNull TextView userIdText, @NonNull TextView withdrawButton) {
    this.root = rootView;
    this.amountInput = amountInput;
    this.avatarImage = avatarImage;
    this.balanceHintText = balanceHintText;
    this.balanceText = balanceText;
    this.highlightText = highlightText;
    this.nicknameText = nicknameText;
    this.refreshButton = refreshButton;
    this.ruleButton = ruleButton;
    this.scrollView = scrollView;
    this.settingsButton = settingsButton;
    this.userIdText = userIdText;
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
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.amountInput;
      TextView amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.balanceHintText;
      TextView balanceHintText = ViewBindings.findChildViewById(rootView, id);
      if (balanceHintText == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.highlightText;
      TextView highlightText = ViewBindings.findChildViewById(rootView, id);
      if (highlightText == null) {
        break missingId;
      }

      id = R.id.nicknameText;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      TextView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.ruleButton;
      TextView ruleButton = ViewBindings.findChildViewById(rootView, id);
      if (ruleButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      TextView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.userIdText;
      TextView userIdText = ViewBindings.findChildViewById(rootView, id);
      if (userIdText == null) {
        break missingId;
      }

      id = R.id.withdrawButton;
      TextView withdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }

      return new FragmentWithdrawBinding((ConstraintLayout) rootView, amountInput, avatarImage,
          balanceHintText, balanceText, highlightText, nicknameText, refreshButton, ruleButton,
          scrollView, settingsButton, userIdText, withdrawButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
