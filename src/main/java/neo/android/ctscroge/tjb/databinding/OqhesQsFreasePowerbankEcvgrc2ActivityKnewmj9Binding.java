/*
 * Wraps a layout made of a LinearLayout root and one TextView that must be present. Each inflate
 * overload builds the views and calls bind, which looks the TextView up by id and returns a
 * binding over both views, or throws when it is missing.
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

public final class OqhesQsFreasePowerbankEcvgrc2ActivityKnewmj9Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Set only in the constructor; a binding from bind always has it non-null.
   */
  @NonNull
  public final TextView textView;

  public OqhesQsFreasePowerbankEcvgrc2ActivityKnewmj9Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextQlrvoy) {
    this.rootLayout = rootView;
    this.textView = tvTextQlrvoy;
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
  public static OqhesQsFreasePowerbankEcvgrc2ActivityKnewmj9Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OqhesQsFreasePowerbankEcvgrc2ActivityKnewmj9Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself instead of the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.AsAs4s334ss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OqhesQsFreasePowerbankEcvgrc2ActivityKnewmj9Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same id is reused after the block to name the missing view.
      id = R.id.Evv492vvEv8;
      TextView tvTextQlrvoy = ViewBindings.findChildViewById(rootView, id);
      if (tvTextQlrvoy == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new OqhesQsFreasePowerbankEcvgrc2ActivityKnewmj9Binding((LinearLayout) rootView, tvTextQlrvoy);
    }
    // Converts the missing id to its resource name, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
