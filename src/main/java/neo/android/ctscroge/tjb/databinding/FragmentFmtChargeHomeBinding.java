package neo.android.ctscroge.tjb.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import neo.android.ctscroge.tjb.R;

public final class FragmentFmtChargeHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager bannerPager;

  @NonNull
  public final TextView carbonSavedText;

  @NonNull
  public final TextView chargeButton;

  @NonNull
  public final TextView chargeCountText;

  @NonNull
  public final TextView chargeHoursText;

  @NonNull
  public final TextView chargeModeButton;

  @NonNull
  public final TextView chargeTimeButton;

  @NonNull
  public final TextView chargeTimeText;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final TextView modeDesc;

  @NonNull
  public final TextView modeTitle;

  @NonNull
  public final TextView moneySavedText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final LinearLayout topBar;

  public FragmentFmtChargeHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager bannerPager, @NonNull TextView carbonSavedText,
      @NonNull TextView chargeButton, @NonNull TextView chargeCountText,
      @NonNull TextView chargeHoursText, @NonNull TextView chargeModeButton,
      @NonNull TextView chargeTimeButton, @NonNull TextView chargeTimeText,
      @NonNull LinearLayout indicatorContainer, @NonNull TextView modeDesc,
      @NonNull TextView modeTitle, @NonNull TextView moneySavedText, @NonNull TextView timerText,
      @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
    this.carbonSavedText = carbonSavedText;
    this.chargeButton = chargeButton;
    this.chargeCountText = chargeCountText;
    this.chargeHoursText = chargeHoursText;
    this.chargeModeButton = chargeModeButton;
    this.chargeTimeButton = chargeTimeButton;
    this.chargeTimeText = chargeTimeText;
    this.indicatorContainer = indicatorContainer;
    this.modeDesc = modeDesc;
    this.modeTitle = modeTitle;
    this.moneySavedText = moneySavedText;
    this.timerText = timerText;
    this.topBar = topBar;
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
  public static FragmentFmtChargeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFmtChargeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fmt_charge_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFmtChargeHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bannerPager;
      ViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.carbonSavedText;
      TextView carbonSavedText = ViewBindings.findChildViewById(rootView, id);
      if (carbonSavedText == null) {
        break missingId;
      }

      id = R.id.chargeButton;
      TextView chargeButton = ViewBindings.findChildViewById(rootView, id);
      if (chargeButton == null) {
        break missingId;
      }

      id = R.id.chargeCountText;
      TextView chargeCountText = ViewBindings.findChildViewById(rootView, id);
      if (chargeCountText == null) {
        break missingId;
      }

      id = R.id.chargeHoursText;
      TextView chargeHoursText = ViewBindings.findChildViewById(rootView, id);
      if (chargeHoursText == null) {
        break missingId;
      }

      id = R.id.chargeModeButton;
      TextView chargeModeButton = ViewBindings.findChildViewById(rootView, id);
      if (chargeModeButton == null) {
        break missingId;
      }

      id = R.id.chargeTimeButton;
      TextView chargeTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (chargeTimeButton == null) {
        break missingId;
      }

      id = R.id.chargeTimeText;
      TextView chargeTimeText = ViewBindings.findChildViewById(rootView, id);
      if (chargeTimeText == null) {
        break missingId;
      }

      id = R.id.indicatorContainer;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.modeDesc;
      TextView modeDesc = ViewBindings.findChildViewById(rootView, id);
      if (modeDesc == null) {
        break missingId;
      }

      id = R.id.modeTitle;
      TextView modeTitle = ViewBindings.findChildViewById(rootView, id);
      if (modeTitle == null) {
        break missingId;
      }

      id = R.id.moneySavedText;
      TextView moneySavedText = ViewBindings.findChildViewById(rootView, id);
      if (moneySavedText == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentFmtChargeHomeBinding((ConstraintLayout) rootView, bannerPager,
          carbonSavedText, chargeButton, chargeCountText, chargeHoursText, chargeModeButton,
          chargeTimeButton, chargeTimeText, indicatorContainer, modeDesc, modeTitle, moneySavedText,
          timerText, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
