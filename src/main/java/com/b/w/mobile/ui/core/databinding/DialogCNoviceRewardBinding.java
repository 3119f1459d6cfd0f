package com.b.w.mobile.ui.core.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class DialogCNoviceRewardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView amountFlow;

  @NonNull
  public final View badge;

  @NonNull
  public final TextView balanceFlow;

  @NonNull
  public final TextView claimButton;

  @NonNull
  public final LottieAnimationView confetti;

  @NonNull
  public final TextView configList;

  @NonNull
  public final View glow;

  @NonNull
  public final View hint;

  @NonNull
  public final View overlay;

  @NonNull
  public final View panel;

  @NonNull
  public final View rays;

  @NonNull
  public final LottieAnimationView rewardAnim;

  @NonNull
  public final View spinner;

  public DialogCNoviceRewardBinding(@NonNull LinearLayout rootView, @NonNull TextView amountFlow,
      @NonNull View badge, @NonNull TextView balanceFlow, @NonNull TextView claimButton,
      @NonNull LottieAnimationView confetti, @NonNull TextView configList, @NonNull View glow,
      @NonNull View hint, @NonNull View overlay, @NonNull View panel, @NonNull View rays,
      @NonNull LottieAnimationView rewardAnim, @NonNull View spinner) {
    this.root = rootView;
    this.amountFlow = amountFlow;
    this.badge = badge;
    this.balanceFlow = balanceFlow;
    this.claimButton = claimButton;
    this.confetti = confetti;
    this.configList = configList;
    this.glow = glow;
    this.hint = hint;
    this.overlay = overlay;
    this.panel = panel;
    this.rays = rays;
    this.rewardAnim = rewardAnim;
    this.spinner = spinner;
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
  public static DialogCNoviceRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCNoviceRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_c_novice_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCNoviceRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.amountFlow;
      TextView amountFlow = ViewBindings.findChildViewById(rootView, id);
      if (amountFlow == null) {
        break missingId;
      }

      id = R.id.badge;
      View badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.balanceFlow;
      TextView balanceFlow = ViewBindings.findChildViewById(rootView, id);
      if (balanceFlow == null) {
        break missingId;
      }

      id = R.id.claimButton;
      TextView claimButton = ViewBindings.findChildViewById(rootView, id);
      if (claimButton == null) {
        break missingId;
      }

      id = R.id.confetti;
      LottieAnimationView confetti = ViewBindings.findChildViewById(rootView, id);
      if (confetti == null) {
        break missingId;
      }

      id = R.id.configList;
      TextView configList = ViewBindings.findChildViewById(rootView, id);
      if (configList == null) {
        break missingId;
      }

      id = R.id.glow;
      View glow = ViewBindings.findChildViewById(rootView, id);
      if (glow == null) {
        break missingId;
      }

      id = R.id.hint;
      View hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.panel;
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.rays;
      View rays = ViewBindings.findChildViewById(rootView, id);
      if (rays == null) {
        break missingId;
      }

      id = R.id.rewardAnim;
      LottieAnimationView rewardAnim = ViewBindings.findChildViewById(rootView, id);
      if (rewardAnim == null) {
        break missingId;
      }

      id = R.id.spinner;
      View spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new DialogCNoviceRewardBinding((LinearLayout) rootView, amountFlow, badge, balanceFlow,
          claimButton, confetti, configList, glow, hint, overlay, panel, rays, rewardAnim, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
