package com.b.w.mob.ui.home.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mob.ui.home.BatteryView;
import com.b.w.mob.ui.home.R;

public final class FragmentBatteryInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView configList;

  @NonNull
  public final TextView percentLabelText;

  @NonNull
  public final TextView temperatureText;

  @NonNull
  public final TextView tokenKey;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView voltageText;

  @NonNull
  public final BatteryView withdrawInProgress;

  public FragmentBatteryInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView configList, @NonNull TextView percentLabelText,
      @NonNull TextView temperatureText, @NonNull TextView tokenKey, @NonNull Toolbar toolbar,
      @NonNull TextView voltageText, @NonNull BatteryView withdrawInProgress) {
    this.rootView = rootView;
    this.configList = configList;
    this.percentLabelText = percentLabelText;
    this.temperatureText = temperatureText;
    this.tokenKey = tokenKey;
    this.toolbar = toolbar;
    this.voltageText = voltageText;
    this.withdrawInProgress = withdrawInProgress;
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
  public static FragmentBatteryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_battery_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatteryInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.configList;
      TextView configList = ViewBindings.findChildViewById(rootView, id);
      if (configList == null) {
        break missingId;
      }

      id = R.id.percentLabelText;
      TextView percentLabelText = ViewBindings.findChildViewById(rootView, id);
      if (percentLabelText == null) {
        break missingId;
      }

      id = R.id.temperatureText;
      TextView temperatureText = ViewBindings.findChildViewById(rootView, id);
      if (temperatureText == null) {
        break missingId;
      }

      id = R.id.tokenKey;
      TextView tokenKey = ViewBindings.findChildViewById(rootView, id);
      if (tokenKey == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.voltageText;
      TextView voltageText = ViewBindings.findChildViewById(rootView, id);
      if (voltageText == null) {
        break missingId;
      }

      id = R.id.withdrawInProgress;
      BatteryView withdrawInProgress = ViewBindings.findChildViewById(rootView, id);
      if (withdrawInProgress == null) {
        break missingId;
      }

      return new FragmentBatteryInfoBinding((ConstraintLayout) rootView, configList,
          percentLabelText, temperatureText, tokenKey, toolbar, voltageText, withdrawInProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
