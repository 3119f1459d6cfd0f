package com.b.w.mobile.ui.pwheel.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import com.b.w.mobile.ui.core.R;

public final class FragmentPrizeWheelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final CheckBox autoCheckBox;

  @NonNull
  public final TextView btnSpin;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView rvTreasureBoxes;

  @NonNull
  public final LottieAnimationView wheelAnimationView;

  @NonNull
  public final SwitchCompat wheelSwitch;

  public FragmentPrizeWheelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionButton, @NonNull FrameLayout adContainer,
      @NonNull CheckBox autoCheckBox, @NonNull TextView btnSpin, @NonNull LinearLayout header,
      @NonNull RecyclerView rvTreasureBoxes, @NonNull LottieAnimationView wheelAnimationView,
      @NonNull SwitchCompat wheelSwitch) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.adContainer = adContainer;
    this.autoCheckBox = autoCheckBox;
    this.btnSpin = btnSpin;
    this.header = header;
    this.rvTreasureBoxes = rvTreasureBoxes;
    this.wheelAnimationView = wheelAnimationView;
    this.wheelSwitch = wheelSwitch;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrizeWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrizeWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_prize_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrizeWheelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.autoCheckBox;
      CheckBox autoCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckBox == null) {
        break missingId;
      }

      id = R.id.btnSpin;
      TextView btnSpin = ViewBindings.findChildViewById(rootView, id);
      if (btnSpin == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rvTreasureBoxes;
      RecyclerView rvTreasureBoxes = ViewBindings.findChildViewById(rootView, id);
      if (rvTreasureBoxes == null) {
        break missingId;
      }

      id = R.id.wheelAnimationView;
      LottieAnimationView wheelAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (wheelAnimationView == null) {
        break missingId;
      }

      id = R.id.wheelSwitch;
      SwitchCompat wheelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (wheelSwitch == null) {
        break missingId;
      }

      return new FragmentPrizeWheelBinding((ConstraintLayout) rootView, actionButton, adContainer,
          autoCheckBox, btnSpin, header, rvTreasureBoxes, wheelAnimationView, wheelSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
