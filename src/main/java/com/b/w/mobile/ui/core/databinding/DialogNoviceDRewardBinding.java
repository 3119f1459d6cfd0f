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

public final class DialogNoviceDRewardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView cancelAdButton;

  @NonNull
  public final View cashCard;

  @NonNull
  public final TextView claimButton;

  @NonNull
  public final ImageView coin;

  @NonNull
  public final FrameLayout layout;

  public DialogNoviceDRewardBinding(@NonNull LinearLayout rootView, @NonNull TextView button,
      @NonNull TextView cancelAdButton, @NonNull View cashCard, @NonNull TextView claimButton,
      @NonNull ImageView coin, @NonNull FrameLayout layout) {
    this.root = rootView;
    this.button = button;
    this.cancelAdButton = cancelAdButton;
    this.cashCard = cashCard;
    this.claimButton = claimButton;
    this.coin = coin;
    this.layout = layout;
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
  public static DialogNoviceDRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoviceDRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_novice_d_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoviceDRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cancelAdButton;
      TextView cancelAdButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelAdButton == null) {
        break missingId;
      }

      id = R.id.cashCard;
      View cashCard = ViewBindings.findChildViewById(rootView, id);
      if (cashCard == null) {
        break missingId;
      }

      id = R.id.claimButton;
      TextView claimButton = ViewBindings.findChildViewById(rootView, id);
      if (claimButton == null) {
        break missingId;
      }

      id = R.id.coin;
      ImageView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      return new DialogNoviceDRewardBinding((LinearLayout) rootView, button, cancelAdButton,
          cashCard, claimButton, coin, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
