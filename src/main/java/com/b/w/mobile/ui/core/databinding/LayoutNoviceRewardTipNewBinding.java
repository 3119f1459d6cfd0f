package com.b.w.mobile.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.b.w.mobile.ui.core.R;

public final class LayoutNoviceRewardTipNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public LayoutNoviceRewardTipNewBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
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
  public static LayoutNoviceRewardTipNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoviceRewardTipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_novice_reward_tip_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoviceRewardTipNewBinding bind(@NonNull View rootView) {
    return new LayoutNoviceRewardTipNewBinding((LinearLayout) rootView);
  }
}
