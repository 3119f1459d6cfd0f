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

public final class DialogBatteryChargeRpBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View animLayer;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView numberView;

  @NonNull
  public final TextView playButton;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView rotateImage;

  public DialogBatteryChargeRpBinding(@NonNull FrameLayout rootView, @NonNull View animLayer,
      @NonNull TextView closeButton, @NonNull TextView countdownText, @NonNull TextView numberView,
      @NonNull TextView playButton, @NonNull FrameLayout rootLayout,
      @NonNull ImageView rotateImage) {
    this.root = rootView;
    this.animLayer = animLayer;
    this.closeButton = closeButton;
    this.countdownText = countdownText;
    this.numberView = numberView;
    this.playButton = playButton;
    this.rootLayout = rootLayout;
    this.rotateImage = rotateImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogBatteryChargeRpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatteryChargeRpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_battery_charge_rp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatteryChargeRpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.animLayer;
      View animLayer = ViewBindings.findChildViewById(rootView, id);
      if (animLayer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.numberView;
      TextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.playButton;
      TextView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.rotateImage;
      ImageView rotateImage = ViewBindings.findChildViewById(rootView, id);
      if (rotateImage == null) {
        break missingId;
      }

      FrameLayout rootLayout = (FrameLayout) rootView;

      return new DialogBatteryChargeRpBinding((FrameLayout) rootView, animLayer, closeButton,
          countdownText, numberView, playButton, rootLayout, rotateImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
