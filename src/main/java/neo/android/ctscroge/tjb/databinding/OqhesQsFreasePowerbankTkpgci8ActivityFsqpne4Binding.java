/*
 * Gives typed access to a layout's LinearLayout root and the one TextView inside it. Either
 * inflate overload creates the views and then calls bind. bind searches rootView for the
 * TextView's id and returns an object with final fields. If the lookup returns null, bind instead
 * throws an exception naming that id.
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

public final class OqhesQsFreasePowerbankTkpgci8ActivityFsqpne4Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView text;

  public OqhesQsFreasePowerbankTkpgci8ActivityFsqpne4Binding(@NonNull LinearLayout rootView,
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
  public static OqhesQsFreasePowerbankTkpgci8ActivityFsqpne4Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OqhesQsFreasePowerbankTkpgci8ActivityFsqpne4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the caller must supply a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.Dxxxx665xD, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OqhesQsFreasePowerbankTkpgci8ActivityFsqpne4Binding bind(@NonNull View rootView) {
    // Leaving the block means the child view was not found.
    int id;
    missingId: {
      id = R.id.DD4vvv36vv;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast without checking, so a layout whose top element is not a LinearLayout
      // throws ClassCastException.
      return new OqhesQsFreasePowerbankTkpgci8ActivityFsqpne4Binding((LinearLayout) rootView,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Appending the resource name of the failed id lets the error point to the exact view missing
    // from the layout.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
