package com.b.w.mobile.ui.core.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class DialogReward5CompleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView btnClaim;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView ivClaim;

  @NonNull
  public final View layerContent;

  public DialogReward5CompleteBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClaim,
      @NonNull TextView btnClose, @NonNull ImageView ivClaim, @NonNull View layerContent) {
    this.root = rootView;
    this.btnClaim = btnClaim;
    this.btnClose = btnClose;
    this.ivClaim = ivClaim;
    this.layerContent = layerContent;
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
  public static DialogReward5CompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReward5CompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reward5_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReward5CompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnClaim;
      TextView btnClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnClaim == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivClaim;
      ImageView ivClaim = ViewBindings.findChildViewById(rootView, id);
      if (ivClaim == null) {
        break missingId;
      }

      id = R.id.layerContent;
      View layerContent = ViewBindings.findChildViewById(rootView, id);
      if (layerContent == null) {
        break missingId;
      }

      return new DialogReward5CompleteBinding((LinearLayout) rootView, btnClaim, btnClose, ivClaim,
          layerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
