/*
 * Wraps a layout with a LinearLayout root and one TextView child, kept as final fields after a
 * single lookup. Both inflate overloads inflate the resource, and both finish by calling bind.
 * bind finds the child by id under the given root. If the child is missing, bind throws with the
 * name of the id instead of returning a binding.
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

public final class OqhesQsFreasePowerbankBnyxxh7ActivityWqtygg6Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  public OqhesQsFreasePowerbankBnyxxh7ActivityWqtygg6Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextGjdepv) {
    this.rootView = rootView;
    this.textView = tvTextGjdepv;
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
  public static OqhesQsFreasePowerbankBnyxxh7ActivityWqtygg6Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OqhesQsFreasePowerbankBnyxxh7ActivityWqtygg6Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the inflated root rather than parent, and
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.oqhes_qs_frease_powerbank_bnyxxh7_activity_wqtygg6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OqhesQsFreasePowerbankBnyxxh7ActivityWqtygg6Binding bind(@NonNull View rootView) {
    int id;
    // When findChildViewById returns null, breaking here skips construction and moves on to the
    // throw.
    missingId: {
      id = R.id.tv_text_gjdepv;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Root and child are stored together, so the layout's root must be a LinearLayout or this
      // cast throws.
      return new OqhesQsFreasePowerbankBnyxxh7ActivityWqtygg6Binding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
