/*
 * Inflates or wraps a layout whose root is a LinearLayout and keeps final references to that root
 * and its TextView child. Both inflate overloads end in bind, which finds the TextView by id and
 * builds the binding.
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

public final class OqhesQsFreasePowerbankEcvgrc2ActivityOvhmgd3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  public OqhesQsFreasePowerbankEcvgrc2ActivityOvhmgd3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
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
  public static OqhesQsFreasePowerbankEcvgrc2ActivityOvhmgd3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OqhesQsFreasePowerbankEcvgrc2ActivityOvhmgd3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the parent only supplies layout params and the inflated view
    // itself is returned rather than the parent. Passing attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.B18aa4aaBa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OqhesQsFreasePowerbankEcvgrc2ActivityOvhmgd3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.E916tt8ttEt;
      // A null result means no child has this id and breaks out to the throw below. A root that is
      // not a LinearLayout fails the cast instead.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new OqhesQsFreasePowerbankEcvgrc2ActivityOvhmgd3Binding((LinearLayout) rootView,
          textView);
    }
    // id still holds the looked-up id, so the exception message ends with that view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
