/*
 * Exposes a LinearLayout root and its single TextView through final fields of one binding object.
 * Both inflate overloads produce the view tree and finish in bind, where the TextView is located
 * by id. The one-argument overload passes no parent.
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

public final class OqhesQsFreasePowerbankHxsarf5ActivityKggcbo14Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView text;

  public OqhesQsFreasePowerbankHxsarf5ActivityKggcbo14Binding(@NonNull LinearLayout rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OqhesQsFreasePowerbankHxsarf5ActivityKggcbo14Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OqhesQsFreasePowerbankHxsarf5ActivityKggcbo14Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here. A true attachToParent causes addView to add the root
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.Ce4Ceee532e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OqhesQsFreasePowerbankHxsarf5ActivityKggcbo14Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.D815nDnn3nn;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new OqhesQsFreasePowerbankHxsarf5ActivityKggcbo14Binding((LinearLayout) rootView, text);
    }
    // Execution arrives here only after the lookup found nothing. The message ends with the id's
    // resource name, showing which view the layout is missing.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
