/*
 * Represents one layout with a LinearLayout root and a TextView inside, both held as final fields.
 * Inflating builds the tree and then calls bind. bind resolves the child by id and returns a new
 * instance only if the child is found; otherwise it throws with the id's resource name.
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

public final class OqhesQsFreasePowerbankWzyaza0ActivityRiidgb1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView text;

  public OqhesQsFreasePowerbankWzyaza0ActivityRiidgb1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextMoqlsb) {
    this.rootView = rootView;
    this.text = tvTextMoqlsb;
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
  public static OqhesQsFreasePowerbankWzyaza0ActivityRiidgb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OqhesQsFreasePowerbankWzyaza0ActivityRiidgb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but is told not to attach, so it hands back
    // the layout root itself. The addView below then requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.G899pGpppp8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OqhesQsFreasePowerbankWzyaza0ActivityRiidgb1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.EiiiEi2638i;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast holds only when rootView is a LinearLayout; anything else throws
      // ClassCastException.
      return new OqhesQsFreasePowerbankWzyaza0ActivityRiidgb1Binding((LinearLayout) rootView, text);
    }
    // Reached only via the break when the child is absent; the kept id turns into a resource name
    // for the message.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
