package com.b.w.mob.ui.home.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.b.w.mob.ui.home.BatteryView;
import androidx.viewbinding.ViewBindings;

import ads.view.AdContainerView;

import com.b.w.mob.ui.home.R;

public final class FragmentChargeHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView batteryPercent;

  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final TextView briveLin;

  @NonNull
  public final TextView btnAward;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final TextView btnOne;

  @NonNull
  public final TextView btnSign;

  @NonNull
  public final TextView btnThree;

  @NonNull
  public final TextView btnTwo;

  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final TextView chargeTip;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView countdownView;

  @NonNull
  public final RecyclerView funcList;

  @NonNull
  public final LayoutHomeFloatRewardBinding item1;

  @NonNull
  public final LayoutHomeFloatRewardBinding item2;

  @NonNull
  public final LayoutHomeFloatRewardBinding item3;

  @NonNull
  public final LayoutHomeFloatRewardBinding item4;

  @NonNull
  public final TextView luckyDrawButton;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView noviceDone;

  @NonNull
  public final TextView noviceTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final ContentLoadingProgressBar progressView;

  @NonNull
  public final TextView rewardButton;

  @NonNull
  public final AdContainerView rewardHolder;

  @NonNull
  public final TextView rpButton;

  @NonNull
  public final LinearLayout rpLayout;

  @NonNull
  public final TextView taskTip;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final LinearLayout titleLayout;

  public FragmentChargeHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView batteryPercent, @NonNull BatteryView batteryView,
      @NonNull TextView briveLin, @NonNull TextView btnAward, @NonNull TextView btnMore,
      @NonNull TextView btnOne, @NonNull TextView btnSign, @NonNull TextView btnThree,
      @NonNull TextView btnTwo, @NonNull TextView btnWithdraw, @NonNull TextView chargeTip,
      @NonNull FrameLayout container, @NonNull TextView countdownView,
      @NonNull RecyclerView funcList, @NonNull LayoutHomeFloatRewardBinding item1,
      @NonNull LayoutHomeFloatRewardBinding item2, @NonNull LayoutHomeFloatRewardBinding item3,
      @NonNull LayoutHomeFloatRewardBinding item4, @NonNull TextView luckyDrawButton,
      @NonNull TextView noticeText, @NonNull TextView noviceDone, @NonNull TextView noviceTitle,
      @NonNull ProgressBar progressBar, @NonNull TextView progressText,
      @NonNull ContentLoadingProgressBar progressView, @NonNull TextView rewardButton,
      @NonNull AdContainerView rewardHolder, @NonNull TextView rpButton,
      @NonNull LinearLayout rpLayout, @NonNull TextView taskTip, @NonNull TextView tipText,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.batteryPercent = batteryPercent;
    this.batteryView = batteryView;
    this.briveLin = briveLin;
    this.btnAward = btnAward;
    this.btnMore = btnMore;
    this.btnOne = btnOne;
    this.btnSign = btnSign;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.btnWithdraw = btnWithdraw;
    this.chargeTip = chargeTip;
    this.container = container;
    this.countdownView = countdownView;
    this.funcList = funcList;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.luckyDrawButton = luckyDrawButton;
    this.noticeText = noticeText;
    this.noviceDone = noviceDone;
    this.noviceTitle = noviceTitle;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.progressView = progressView;
    this.rewardButton = rewardButton;
    this.rewardHolder = rewardHolder;
    this.rpButton = rpButton;
    this.rpLayout = rpLayout;
    this.taskTip = taskTip;
    this.tipText = tipText;
    this.titleLayout = titleLayout;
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
  public static FragmentChargeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_charge_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargeHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.batteryPercent;
      TextView batteryPercent = ViewBindings.findChildViewById(rootView, id);
      if (batteryPercent == null) {
        break missingId;
      }

      id = R.id.batteryView;
      BatteryView batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.briveLin;
      TextView briveLin = ViewBindings.findChildViewById(rootView, id);
      if (briveLin == null) {
        break missingId;
      }

      id = R.id.btnAward;
      TextView btnAward = ViewBindings.findChildViewById(rootView, id);
      if (btnAward == null) {
        break missingId;
      }

      id = R.id.btnMore;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnOne;
      TextView btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btnSign;
      TextView btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.btnThree;
      TextView btnThree = ViewBindings.findChildViewById(rootView, id);
      if (btnThree == null) {
        break missingId;
      }

      id = R.id.btnTwo;
      TextView btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      TextView btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.chargeTip;
      TextView chargeTip = ViewBindings.findChildViewById(rootView, id);
      if (chargeTip == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.countdownView;
      TextView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.funcList;
      RecyclerView funcList = ViewBindings.findChildViewById(rootView, id);
      if (funcList == null) {
        break missingId;
      }

      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      LayoutHomeFloatRewardBinding binding_item1 = LayoutHomeFloatRewardBinding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      LayoutHomeFloatRewardBinding binding_item2 = LayoutHomeFloatRewardBinding.bind(item2);

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      LayoutHomeFloatRewardBinding binding_item3 = LayoutHomeFloatRewardBinding.bind(item3);

      id = R.id.item4;
      View item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }
      LayoutHomeFloatRewardBinding binding_item4 = LayoutHomeFloatRewardBinding.bind(item4);

      id = R.id.luckyDrawButton;
      TextView luckyDrawButton = ViewBindings.findChildViewById(rootView, id);
      if (luckyDrawButton == null) {
        break missingId;
      }

      id = R.id.noticeText;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.noviceDone;
      TextView noviceDone = ViewBindings.findChildViewById(rootView, id);
      if (noviceDone == null) {
        break missingId;
      }

      id = R.id.noviceTitle;
      TextView noviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (noviceTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progressView;
      ContentLoadingProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rewardButton;
      TextView rewardButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardButton == null) {
        break missingId;
      }

      id = R.id.rewardHolder;
      AdContainerView rewardHolder = ViewBindings.findChildViewById(rootView, id);
      if (rewardHolder == null) {
        break missingId;
      }

      id = R.id.rpButton;
      TextView rpButton = ViewBindings.findChildViewById(rootView, id);
      if (rpButton == null) {
        break missingId;
      }

      id = R.id.rpLayout;
      LinearLayout rpLayout = ViewBindings.findChildViewById(rootView, id);
      if (rpLayout == null) {
        break missingId;
      }

      id = R.id.taskTip;
      TextView taskTip = ViewBindings.findChildViewById(rootView, id);
      if (taskTip == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new FragmentChargeHomeBinding((ConstraintLayout) rootView, adContainer, batteryPercent,
          batteryView, briveLin, btnAward, btnMore, btnOne, btnSign, btnThree, btnTwo, btnWithdraw,
          chargeTip, container, countdownView, funcList, binding_item1, binding_item2,
          binding_item3, binding_item4, luckyDrawButton, noticeText, noviceDone, noviceTitle,
          progressBar, progressText, progressView, rewardButton, rewardHolder, rpButton, rpLayout,
          taskTip, tipText, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
