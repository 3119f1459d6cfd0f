/*
 * Keeps the root LinearLayout and its one TextView of an inflated layout together, so callers
 * reach both through fields. Each inflate overload loads the layout and sends the root to bind.
 * bind finds the TextView by id and returns a new binding, or throws when the view is absent. bind
 * can also wrap a view hierarchy that was inflated elsewhere.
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

public final class OqhesQsFreasePowerbankEjiwxk10ActivityUelbhg6Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView textView;

  public OqhesQsFreasePowerbankEjiwxk10ActivityUelbhg6Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
    this.rootLayout = rootView;
    this.textView = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static OqhesQsFreasePowerbankEjiwxk10ActivityUelbhg6Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OqhesQsFreasePowerbankEjiwxk10ActivityUelbhg6Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's root rather than the parent, so bind gets the right
    // view; attaching is then done by hand.
    View root = inflater.inflate(R.layout.BBs0ss911ss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OqhesQsFreasePowerbankEjiwxk10ActivityUelbhg6Binding bind(@NonNull View rootView) {
    // Leaves the block when the text view is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.Cgg802g8gCg;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; a different root type fails here with
      // ClassCastException.
      return new OqhesQsFreasePowerbankEjiwxk10ActivityUelbhg6Binding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("",
            "").concat(missingId));
  }
}
