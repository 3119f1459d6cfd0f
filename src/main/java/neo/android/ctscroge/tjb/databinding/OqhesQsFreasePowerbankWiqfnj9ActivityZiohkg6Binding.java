/*
 * Holds a LinearLayout root and a TextView with id tv_text_wqrold found under it. Both inflate
 * overloads reach the three-argument one. That overload inflates unattached, adds the root to the
 * parent only when asked, then calls bind. bind builds the binding, or throws when the id is
 * missing.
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

public final class OqhesQsFreasePowerbankWiqfnj9ActivityZiohkg6Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  public OqhesQsFreasePowerbankWiqfnj9ActivityZiohkg6Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextWqrold) {
    this.rootView = rootView;
    this.tvText = tvTextWqrold;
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
  public static OqhesQsFreasePowerbankWiqfnj9ActivityZiohkg6Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OqhesQsFreasePowerbankWiqfnj9ActivityZiohkg6Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.oqhes_qs_frease_powerbank_wiqfnj9_activity_ziohkg6, parent, false);
    if (attachToParent) {
      // A caller passing true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OqhesQsFreasePowerbankWiqfnj9ActivityZiohkg6Binding bind(@NonNull View rootView) {
    // Leaves the block when the text view is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.tv_text_wqrold;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new OqhesQsFreasePowerbankWiqfnj9ActivityZiohkg6Binding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by the full resource name, such as
    // package:id/tv_text_wqrold.
    throw new NullPointerException(StringDecoder.decode("",
        "").concat(missingId));
  }
}
