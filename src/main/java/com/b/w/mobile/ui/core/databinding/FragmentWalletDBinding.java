package com.b.w.mobile.ui.core.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class FragmentWalletDBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView adLoadButton;

  @NonNull
  public final TextView dismissButton;

  @NonNull
  public final TextView openRecordButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View progressCard;

  @NonNull
  public final TextView progressClickArea;

  @NonNull
  public final View progressLayout;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView rewardTextButton;

  @NonNull
  public final TextView scoreText;

  public FragmentWalletDBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull ImageView adLoadButton, @NonNull TextView dismissButton,
      @NonNull TextView openRecordButton, @NonNull ProgressBar progressBar,
      @NonNull View progressCard, @NonNull TextView progressClickArea, @NonNull View progressLayout,
      @NonNull TextView progressText, @NonNull RecyclerView recyclerView,
      @NonNull ImageView rewardIcon, @NonNull TextView rewardText,
      @NonNull TextView rewardTextButton, @NonNull TextView scoreText) {
    this.root = rootView;
    this.adContainer = adContainer;
    this.adLoadButton = adLoadButton;
    this.dismissButton = dismissButton;
    this.openRecordButton = openRecordButton;
    this.progressBar = progressBar;
    this.progressCard = progressCard;
    this.progressClickArea = progressClickArea;
    this.progressLayout = progressLayout;
    this.progressText = progressText;
    this.recyclerView = recyclerView;
    this.rewardIcon = rewardIcon;
    this.rewardText = rewardText;
    this.rewardTextButton = rewardTextButton;
    this.scoreText = scoreText;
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
  public static FragmentWalletDBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wallet_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletDBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adLoadButton;
      ImageView adLoadButton = ViewBindings.findChildViewById(rootView, id);
      if (adLoadButton == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      TextView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.openRecordButton;
      TextView openRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (openRecordButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressCard;
      View progressCard = ViewBindings.findChildViewById(rootView, id);
      if (progressCard == null) {
        break missingId;
      }

      id = R.id.progressClickArea;
      TextView progressClickArea = ViewBindings.findChildViewById(rootView, id);
      if (progressClickArea == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rewardIcon;
      ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.rewardText;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.rewardTextButton;
      TextView rewardTextButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardTextButton == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      return new FragmentWalletDBinding((LinearLayout) rootView, adContainer, adLoadButton,
          dismissButton, openRecordButton, progressBar, progressCard, progressClickArea,
          progressLayout, progressText, recyclerView, rewardIcon, rewardText, rewardTextButton,
          scoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
