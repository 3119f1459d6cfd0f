package com.b.w.mobile.ui.core.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import marquee.MarqueeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class ActivityHundredCashBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView btnProgress;

  @NonNull
  public final TextView btnUpgrade;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSign;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDaysLeft;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvRemainingCount;

  public ActivityHundredCashBinding(@NonNull LinearLayout rootView, @NonNull TextView btnProgress,
      @NonNull TextView btnUpgrade, @NonNull ImageView ivClose, @NonNull MarqueeView marqueeView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvSign,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvAmount,
      @NonNull TextView tvDaysLeft, @NonNull TextView tvPrompt,
      @NonNull TextView tvRemainingCount) {
    this.root = rootView;
    this.btnProgress = btnProgress;
    this.btnUpgrade = btnUpgrade;
    this.ivClose = ivClose;
    this.marqueeView = marqueeView;
    this.progressBar = progressBar;
    this.rvSign = rvSign;
    this.scrollView = scrollView;
    this.tvAmount = tvAmount;
    this.tvDaysLeft = tvDaysLeft;
    this.tvPrompt = tvPrompt;
    this.tvRemainingCount = tvRemainingCount;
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
  public static ActivityHundredCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHundredCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hundred_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHundredCashBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnProgress;
      TextView btnProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnProgress == null) {
        break missingId;
      }

      id = R.id.btnUpgrade;
      TextView btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvSign;
      RecyclerView rvSign = ViewBindings.findChildViewById(rootView, id);
      if (rvSign == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDaysLeft;
      TextView tvDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysLeft == null) {
        break missingId;
      }

      id = R.id.tvPrompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tvRemainingCount;
      TextView tvRemainingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingCount == null) {
        break missingId;
      }

      return new ActivityHundredCashBinding((LinearLayout) rootView, btnProgress, btnUpgrade,
          ivClose, marqueeView, progressBar, rvSign, scrollView, tvAmount, tvDaysLeft, tvPrompt,
          tvRemainingCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
