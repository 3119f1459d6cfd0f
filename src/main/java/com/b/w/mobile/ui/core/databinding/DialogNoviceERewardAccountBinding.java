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

public final class DialogNoviceERewardAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View amountFlow;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final View rewardLayer;

  public DialogNoviceERewardAccountBinding(@NonNull LinearLayout rootView, @NonNull View amountFlow,
      @NonNull TextView amountView, @NonNull TextView closeButton, @NonNull View rewardLayer) {
    this.root = rootView;
    this.amountFlow = amountFlow;
    this.amountView = amountView;
    this.closeButton = closeButton;
    this.rewardLayer = rewardLayer;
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
  public static DialogNoviceERewardAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoviceERewardAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_novice_e_reward_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoviceERewardAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.amountFlow;
      View amountFlow = ViewBindings.findChildViewById(rootView, id);
      if (amountFlow == null) {
        break missingId;
      }

      id = R.id.amountView;
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rewardLayer;
      View rewardLayer = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayer == null) {
        break missingId;
      }

      return new DialogNoviceERewardAccountBinding((LinearLayout) rootView, amountFlow, amountView,
          closeButton, rewardLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
