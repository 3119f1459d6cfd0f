package com.b.w.mob.ui.chargestation.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mob.ui.chargestation.R;

public final class ItemCarPlateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout lLeft;

  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLineSecond;

  public ItemCarPlateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lLeft,
      @NonNull RecyclerView recylerView, @NonNull TextView tvTitle, @NonNull View vLineSecond) {
    this.rootView = rootView;
    this.lLeft = lLeft;
    this.recylerView = recylerView;
    this.tvTitle = tvTitle;
    this.vLineSecond = vLineSecond;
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
  public static ItemCarPlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_car_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarPlateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lLeft;
      LinearLayout lLeft = ViewBindings.findChildViewById(rootView, id);
      if (lLeft == null) {
        break missingId;
      }

      id = R.id.recylerView;
      RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
      if (recylerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLineSecond;
      View vLineSecond = ViewBindings.findChildViewById(rootView, id);
      if (vLineSecond == null) {
        break missingId;
      }

      return new ItemCarPlateBinding((LinearLayout) rootView, lLeft, recylerView, tvTitle,
          vLineSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
