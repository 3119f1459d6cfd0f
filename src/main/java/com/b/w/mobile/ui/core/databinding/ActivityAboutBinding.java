package com.b.w.mobile.ui.core.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView primaryLinkItem;

  @NonNull
  public final TextView secondaryLinkItem;

  @NonNull
  public final Toolbar titleBar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvVersion;

  public ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView primaryLinkItem, @NonNull TextView secondaryLinkItem,
      @NonNull Toolbar titleBar, @NonNull TextView tvAppName, @NonNull TextView tvFooter,
      @NonNull TextView tvVersion) {
    this.root = rootView;
    this.ivLogo = ivLogo;
    this.primaryLinkItem = primaryLinkItem;
    this.secondaryLinkItem = secondaryLinkItem;
    this.titleBar = titleBar;
    this.tvAppName = tvAppName;
    this.tvFooter = tvFooter;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.primaryLinkItem;
      TextView primaryLinkItem = ViewBindings.findChildViewById(rootView, id);
      if (primaryLinkItem == null) {
        break missingId;
      }

      id = R.id.secondaryLinkItem;
      TextView secondaryLinkItem = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLinkItem == null) {
        break missingId;
      }

      id = R.id.titleBar;
      Toolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvFooter;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityAboutBinding((ConstraintLayout) rootView, ivLogo, primaryLinkItem,
          secondaryLinkItem, titleBar, tvAppName, tvFooter, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
