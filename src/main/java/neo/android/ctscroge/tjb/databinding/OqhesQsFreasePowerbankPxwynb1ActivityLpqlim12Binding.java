/*
 * Gives typed access to a layout whose root is a LinearLayout holding one TextView. Both inflate
 * overloads end in bind, which looks the TextView up by id and either builds the binding or throws
 * an exception naming the missing id.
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

public final class OqhesQsFreasePowerbankPxwynb1ActivityLpqlim12Binding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView text;

  public OqhesQsFreasePowerbankPxwynb1ActivityLpqlim12Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextYxotja) {
    this.root = rootView;
    this.text = tvTextYxotja;
  }

  @NonNull
  public LinearLayout getText() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static OqhesQsFreasePowerbankPxwynb1ActivityLpqlim12Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OqhesQsFreasePowerbankPxwynb1ActivityLpqlim12Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the new root itself rather than the
    // parent; the parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.DvDv0vvv560, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OqhesQsFreasePowerbankPxwynb1ActivityLpqlim12Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the error path; success returns from
    // inside it.
    missingId: {
      id = R.id.HqHqq451qq0;
      TextView tvTextYxotja = ViewBindings.findChildViewById(rootView, id);
      if (tvTextYxotja == null) {
        break missingId;
      }

      return new OqhesQsFreasePowerbankPxwynb1ActivityLpqlim12Binding((LinearLayout) rootView, tvTextYxotja);
    }
    // Reached only when the lookup failed: the message is a StringResolver prefix followed by the
    // missing id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
