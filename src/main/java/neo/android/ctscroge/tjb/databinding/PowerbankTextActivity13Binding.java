/*
 * Wraps a layout with a LinearLayout root and a single TextView child that must be present.
 * Callers inflate through either inflate overload or hand an existing root to bind. Both paths end
 * in bind, which resolves the child by its id. The binding keeps only the two final references and
 * holds no other state.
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

public final class PowerbankTextActivity13Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the child lookup in bind; a binding is never built without it.
   */
  @NonNull
  public final TextView textView;

  public PowerbankTextActivity13Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.textView = tvText;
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
  public static PowerbankTextActivity13Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated view gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PowerbankTextActivity13Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so a true attachToParent with a null parent
    // fails on addView.
    View root = inflater.inflate(R.layout.BeB989e6eee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PowerbankTextActivity13Binding bind(@NonNull View rootView)
      {
    // A missing text view fails with its resource name.
    int id;
    // A null lookup result breaks out here and skips construction, leading to the exception below.
    missingId: {
      id = R.id.Evvv4vv599E;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind only accepts views whose root has that type.
      return new PowerbankTextActivity13Binding((LinearLayout) rootView,
          tvText);
    }
    // Resolving the id to its resource name makes the failure message point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
