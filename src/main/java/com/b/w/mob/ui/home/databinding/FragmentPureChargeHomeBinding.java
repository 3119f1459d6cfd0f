package com.b.w.mob.ui.home.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.b.w.mob.ui.home.BatteryView;
import androidx.viewbinding.ViewBindings;

import com.b.w.mob.ui.home.R;

public final class FragmentPureChargeHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final LinearLayout chargingLayout;

  @NonNull
  public final RecyclerView functionList;

  @NonNull
  public final TextView powerText;

  @NonNull
  public final TextView remainingTimeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout topBar;

  public FragmentPureChargeHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionButton, @NonNull BatteryView batteryView,
      @NonNull LinearLayout chargingLayout, @NonNull RecyclerView functionList,
      @NonNull TextView powerText, @NonNull TextView remainingTimeText,
      @NonNull TextView statusText, @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.batteryView = batteryView;
    this.chargingLayout = chargingLayout;
    this.functionList = functionList;
    this.powerText = powerText;
    this.remainingTimeText = remainingTimeText;
    this.statusText = statusText;
    this.topBar = topBar;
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
  public static FragmentPureChargeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPureChargeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pure_charge_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPureChargeHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.batteryView;
      BatteryView batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.chargingLayout;
      LinearLayout chargingLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargingLayout == null) {
        break missingId;
      }

      id = R.id.functionList;
      RecyclerView functionList = ViewBindings.findChildViewById(rootView, id);
      if (functionList == null) {
        break missingId;
      }

      id = R.id.powerText;
      TextView powerText = ViewBindings.findChildViewById(rootView, id);
      if (powerText == null) {
        break missingId;
      }

      id = R.id.remainingTimeText;
      TextView remainingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentPureChargeHomeBinding((ConstraintLayout) rootView, actionButton,
          batteryView, chargingLayout, functionList, powerText, remainingTimeText, statusText,
          topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
