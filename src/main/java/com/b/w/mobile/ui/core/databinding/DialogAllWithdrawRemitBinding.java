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

public final class DialogAllWithdrawRemitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvLevelRatio;

  @NonNull
  public final TextView tvLevelRule;

  public DialogAllWithdrawRemitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnWithdraw, @NonNull ImageView ivClose, @NonNull TextView tvAmount,
      @NonNull TextView tvLevelRatio, @NonNull TextView tvLevelRule) {
    this.root = rootView;
    this.btnWithdraw = btnWithdraw;
    this.ivClose = ivClose;
    this.tvAmount = tvAmount;
    this.tvLevelRatio = tvLevelRatio;
    this.tvLevelRule = tvLevelRule;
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
  public static DialogAllWithdrawRemitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllWithdrawRemitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_all_withdraw_remit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllWithdrawRemitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnWithdraw;
      TextView btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvLevelRatio;
      TextView tvLevelRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelRatio == null) {
        break missingId;
      }

      id = R.id.tvLevelRule;
      TextView tvLevelRule = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelRule == null) {
        break missingId;
      }

      return new DialogAllWithdrawRemitBinding((LinearLayout) rootView, btnWithdraw, ivClose,
          tvAmount, tvLevelRatio, tvLevelRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
