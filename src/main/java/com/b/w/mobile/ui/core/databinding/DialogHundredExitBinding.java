package com.b.w.mobile.ui.core.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class DialogHundredExitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView dismissButton;

  @NonNull
  public final TextView promptView;

  @NonNull
  public final View pulseView;

  @NonNull
  public final TextView videoCountText;

  public DialogHundredExitBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton,
      @NonNull TextView confirmButton, @NonNull TextView dismissButton,
      @NonNull TextView promptView, @NonNull View pulseView, @NonNull TextView videoCountText) {
    this.root = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.dismissButton = dismissButton;
    this.promptView = promptView;
    this.pulseView = pulseView;
    this.videoCountText = videoCountText;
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
  public static DialogHundredExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHundredExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_hundred_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHundredExitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      TextView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.promptView;
      TextView promptView = ViewBindings.findChildViewById(rootView, id);
      if (promptView == null) {
        break missingId;
      }

      id = R.id.pulseView;
      View pulseView = ViewBindings.findChildViewById(rootView, id);
      if (pulseView == null) {
        break missingId;
      }

      id = R.id.videoCountText;
      TextView videoCountText = ViewBindings.findChildViewById(rootView, id);
      if (videoCountText == null) {
        break missingId;
      }

      return new DialogHundredExitBinding((LinearLayout) rootView, closeButton, confirmButton,
          dismissButton, promptView, pulseView, videoCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
