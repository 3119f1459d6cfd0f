package com.b.w.mobile.ui.crossword.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.b.w.mobile.ui.crossword.CrosswordView;

import neo.android.ctscroge.tjb.R;

public final class FragmentCrosswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView bonusText;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final CrosswordView crosswordView;

  @NonNull
  public final LottieAnimationView helpAnimation;

  @NonNull
  public final TextView hintButton;

  @NonNull
  public final RecyclerView levelList;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final TextView scoreText;

  public FragmentCrosswordBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull TextView bonusText, @NonNull LinearLayout controlsLayout,
      @NonNull TextView countdownText, @NonNull CrosswordView crosswordView,
      @NonNull LottieAnimationView helpAnimation, @NonNull TextView hintButton,
      @NonNull RecyclerView levelList, @NonNull TextView levelText,
      @NonNull RecyclerView optionsList, @NonNull TextView scoreText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bonusText = bonusText;
    this.controlsLayout = controlsLayout;
    this.countdownText = countdownText;
    this.crosswordView = crosswordView;
    this.helpAnimation = helpAnimation;
    this.hintButton = hintButton;
    this.levelList = levelList;
    this.levelText = levelText;
    this.optionsList = optionsList;
    this.scoreText = scoreText;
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
  public static FragmentCrosswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrosswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_crossword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrosswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.bonusText;
      TextView bonusText = ViewBindings.findChildViewById(rootView, id);
      if (bonusText == null) {
        break missingId;
      }

      id = R.id.controlsLayout;
      LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.crosswordView;
      CrosswordView crosswordView = ViewBindings.findChildViewById(rootView, id);
      if (crosswordView == null) {
        break missingId;
      }

      id = R.id.helpAnimation;
      LottieAnimationView helpAnimation = ViewBindings.findChildViewById(rootView, id);
      if (helpAnimation == null) {
        break missingId;
      }

      id = R.id.hintButton;
      TextView hintButton = ViewBindings.findChildViewById(rootView, id);
      if (hintButton == null) {
        break missingId;
      }

      id = R.id.levelList;
      RecyclerView levelList = ViewBindings.findChildViewById(rootView, id);
      if (levelList == null) {
        break missingId;
      }

      id = R.id.levelText;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.optionsList;
      RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      return new FragmentCrosswordBinding((LinearLayout) rootView, adContainer, bonusText,
          controlsLayout, countdownText, crosswordView, helpAnimation, hintButton, levelList,
          levelText, optionsList, scoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
