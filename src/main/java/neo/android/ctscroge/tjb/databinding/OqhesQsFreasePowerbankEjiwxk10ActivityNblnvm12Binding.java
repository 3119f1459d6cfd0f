/*
 * Maps one inflated layout onto a binding object with a LinearLayout root and a TextView. Callers
 * may inflate fresh, inflate into a parent, or bind a tree they already have. Each path reaches
 * bind, which fails with NullPointerException when the TextView id is missing.
 */
package neo.android.ctscroge.tjb.databinding;

import util.StringResolver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import neo.android.ctscroge.tjb.R;

public final class OqhesQsFreasePowerbankEjiwxk10ActivityNblnvm12Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  public OqhesQsFreasePowerbankEjiwxk10ActivityNblnvm12Binding(@NonNull LinearLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static OqhesQsFreasePowerbankEjiwxk10ActivityNblnvm12Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OqhesQsFreasePowerbankEjiwxk10ActivityNblnvm12Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.BBbbb45bb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is called after any addView, so a throw from bind leaves the new root already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static OqhesQsFreasePowerbankEjiwxk10ActivityNblnvm12Binding bind(@NonNull View rootView) {
    TextView textView = ViewBindings.findChildViewById(rootView, R.id.CgCggg3984g);
    if (textView == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.CgCggg3984g);
      String missingId = StringResolver.resolve("","").concat(resourceName);
      throw new NullPointerException(missingId);
    }

    // A root of any type other than LinearLayout makes this cast throw ClassCastException.
    return new OqhesQsFreasePowerbankEjiwxk10ActivityNblnvm12Binding((LinearLayout) rootView, textView);
  }
}
