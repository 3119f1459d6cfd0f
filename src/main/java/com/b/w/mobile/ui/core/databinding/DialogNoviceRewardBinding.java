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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class DialogNoviceRewardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout adContainerPortrait;

  @NonNull
  public final TextView buttonCash;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image21;

  @NonNull
  public final ImageView image8;

  @NonNull
  public final TextView text;

  public DialogNoviceRewardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainerPortrait, @NonNull TextView buttonCash,
      @NonNull FrameLayout contentLayout, @NonNull ImageView image1, @NonNull ImageView image21,
      @NonNull ImageView image8, @NonNull TextView text) {
    this.root = rootView;
    this.adContainerPortrait = adContainerPortrait;
    this.buttonCash = buttonCash;
    this.contentLayout = contentLayout;
    this.image1 = image1;
    this.image21 = image21;
    this.image8 = image8;
    this.text = text;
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
  public static DialogNoviceRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoviceRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_novice_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoviceRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adContainerPortrait;
      FrameLayout adContainerPortrait = ViewBindings.findChildViewById(rootView, id);
      if (adContainerPortrait == null) {
        break missingId;
      }

      id = R.id.buttonCash;
      TextView buttonCash = ViewBindings.findChildViewById(rootView, id);
      if (buttonCash == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image21;
      ImageView image21 = ViewBindings.findChildViewById(rootView, id);
      if (image21 == null) {
        break missingId;
      }

      id = R.id.image8;
      ImageView image8 = ViewBindings.findChildViewById(rootView, id);
      if (image8 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new DialogNoviceRewardBinding((LinearLayout) rootView, adContainerPortrait, buttonCash,
          contentLayout, image1, image21, image8, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
