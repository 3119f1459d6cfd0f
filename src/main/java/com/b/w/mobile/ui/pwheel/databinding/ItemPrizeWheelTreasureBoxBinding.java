package com.b.w.mobile.ui.pwheel.databinding;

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

import neo.android.ctscroge.tjb.R;

public final class ItemPrizeWheelTreasureBoxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView boxBackground;

  @NonNull
  public final ImageView boxImage;

  @NonNull
  public final TextView statusText;

  public ItemPrizeWheelTreasureBoxBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView boxBackground, @NonNull ImageView boxImage, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.boxBackground = boxBackground;
    this.boxImage = boxImage;
    this.statusText = statusText;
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
  public static ItemPrizeWheelTreasureBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrizeWheelTreasureBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_prize_wheel_treasure_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrizeWheelTreasureBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.boxBackground;
      ImageView boxBackground = ViewBindings.findChildViewById(rootView, id);
      if (boxBackground == null) {
        break missingId;
      }

      id = R.id.boxImage;
      ImageView boxImage = ViewBindings.findChildViewById(rootView, id);
      if (boxImage == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new ItemPrizeWheelTreasureBoxBinding((LinearLayout) rootView, boxBackground, boxImage,
          statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
