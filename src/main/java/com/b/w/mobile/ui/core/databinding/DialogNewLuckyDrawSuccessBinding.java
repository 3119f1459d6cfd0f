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

public final class DialogNewLuckyDrawSuccessBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final View entranceView;

  @NonNull
  public final TextView pulseView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView topImage;

  public DialogNewLuckyDrawSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull TextView amountText, @NonNull ImageView bottomImage, @NonNull TextView closeButton,
      @NonNull View entranceView, @NonNull TextView pulseView, @NonNull FrameLayout rootLayout,
      @NonNull ImageView topImage) {
    this.root = rootView;
    this.amountText = amountText;
    this.bottomImage = bottomImage;
    this.closeButton = closeButton;
    this.entranceView = entranceView;
    this.pulseView = pulseView;
    this.rootLayout = rootLayout;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogNewLuckyDrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewLuckyDrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_lucky_draw_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewLuckyDrawSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.bottomImage;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.entranceView;
      View entranceView = ViewBindings.findChildViewById(rootView, id);
      if (entranceView == null) {
        break missingId;
      }

      id = R.id.pulseView;
      TextView pulseView = ViewBindings.findChildViewById(rootView, id);
      if (pulseView == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      FrameLayout rootLayout = (FrameLayout) rootView;

      return new DialogNewLuckyDrawSuccessBinding((FrameLayout) rootView, amountText, bottomImage,
          closeButton, entranceView, pulseView, rootLayout, topImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
