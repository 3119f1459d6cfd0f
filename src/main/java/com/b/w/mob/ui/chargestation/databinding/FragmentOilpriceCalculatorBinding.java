package com.b.w.mob.ui.chargestation.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mob.ui.chargestation.R;

public final class FragmentOilpriceCalculatorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView calculateButton;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final TextView resultPerUnit;

  @NonNull
  public final TextView resultTotal;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final EditText thirdInput;

  public FragmentOilpriceCalculatorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calculateButton, @NonNull EditText firstInput,
      @NonNull TextView resultPerUnit, @NonNull TextView resultTotal, @NonNull EditText secondInput,
      @NonNull EditText thirdInput) {
    this.rootView = rootView;
    this.calculateButton = calculateButton;
    this.firstInput = firstInput;
    this.resultPerUnit = resultPerUnit;
    this.resultTotal = resultTotal;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOilpriceCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOilpriceCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_oilprice_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOilpriceCalculatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.calculateButton;
      TextView calculateButton = ViewBindings.findChildViewById(rootView, id);
      if (calculateButton == null) {
        break missingId;
      }

      id = R.id.firstInput;
      EditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.resultPerUnit;
      TextView resultPerUnit = ViewBindings.findChildViewById(rootView, id);
      if (resultPerUnit == null) {
        break missingId;
      }

      id = R.id.resultTotal;
      TextView resultTotal = ViewBindings.findChildViewById(rootView, id);
      if (resultTotal == null) {
        break missingId;
      }

      id = R.id.secondInput;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.thirdInput;
      EditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      return new FragmentOilpriceCalculatorBinding((LinearLayout) rootView, calculateButton,
          firstInput, resultPerUnit, resultTotal, secondInput, thirdInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
