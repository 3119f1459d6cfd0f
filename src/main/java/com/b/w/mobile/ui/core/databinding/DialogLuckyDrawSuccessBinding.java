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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class DialogLuckyDrawSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final View badgeView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final View glowOne;

  @NonNull
  public final View glowThree;

  @NonNull
  public final View glowTwo;

  @NonNull
  public final View rotatingView;

  @NonNull
  public final TextView withdrawButton;

  public DialogLuckyDrawSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull View badgeView, @NonNull TextView closeButton,
      @NonNull View glowOne, @NonNull View glowThree, @NonNull View glowTwo,
      @NonNull View rotatingView, @NonNull TextView withdrawButton) {
    this.root = rootView;
    this.adContainer = adContainer;
    this.badgeView = badgeView;
    this.closeButton = closeButton;
    this.glowOne = glowOne;
    this.glowThree = glowThree;
    this.glowTwo = glowTwo;
    this.rotatingView = rotatingView;
    this.withdrawButton = withdrawButton;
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
  public static DialogLuckyDrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyDrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lucky_draw_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyDrawSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.badgeView;
      View badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.glowOne;
      View glowOne = ViewBindings.findChildViewById(rootView, id);
      if (glowOne == null) {
        break missingId;
      }

      id = R.id.glowThree;
      View glowThree = ViewBindings.findChildViewById(rootView, id);
      if (glowThree == null) {
        break missingId;
      }

      id = R.id.glowTwo;
      View glowTwo = ViewBindings.findChildViewById(rootView, id);
      if (glowTwo == null) {
        break missingId;
      }

      id = R.id.rotatingView;
      View rotatingView = ViewBindings.findChildViewById(rootView, id);
      if (rotatingView == null) {
        break missingId;
      }

      id = R.id.withdrawButton;
      TextView withdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }

      return new DialogLuckyDrawSuccessBinding((LinearLayout) rootView, adContainer, badgeView,
          closeButton, glowOne, glowThree, glowTwo, rotatingView, withdrawButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
