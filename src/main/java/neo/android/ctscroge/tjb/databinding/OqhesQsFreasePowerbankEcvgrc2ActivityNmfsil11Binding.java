/*
 * Binds a layout formed by a LinearLayout root and one TextView child that has to exist. The
 * inflate overloads create the tree and pass its root to bind, which fetches the child by id and
 * returns a binding holding both views, or throws otherwise.
 */
package neo.android.ctscroge.tjb.databinding;

import app.util.StringDecoder;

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

public final class OqhesQsFreasePowerbankEcvgrc2ActivityNmfsil11Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Holds the child found by bind under R.id.Dn3nD859nnn; bind never stores null here.
   */
  @NonNull
  public final TextView textView;

  public OqhesQsFreasePowerbankEcvgrc2ActivityNmfsil11Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextHfnfqb) {
    this.rootLayout = rootView;
    this.textView = tvTextHfnfqb;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OqhesQsFreasePowerbankEcvgrc2ActivityNmfsil11Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OqhesQsFreasePowerbankEcvgrc2ActivityNmfsil11Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.AsssssA6251, parent, false);
    // Requires a non-null parent when attachToParent is true, since the parent is dereferenced
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OqhesQsFreasePowerbankEcvgrc2ActivityNmfsil11Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Dn3nD859nnn;
      TextView tvTextHfnfqb = ViewBindings.findChildViewById(rootView, id);
      if (tvTextHfnfqb == null) {
        // A failed lookup leaves the block, skipping construction of the binding.
        break missingId;
      }

      return new OqhesQsFreasePowerbankEcvgrc2ActivityNmfsil11Binding((LinearLayout) rootView, tvTextHfnfqb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message ends with the missing child's resource name.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
