/*
 * Wraps an inflated layout made of a LinearLayout root and one TextView, exposing both as final
 * fields. inflate creates the view tree and hands it to bind, which finds the TextView by id; a
 * missing child becomes an exception that names its resource.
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

public final class OqhesQsFreasePowerbankPxwynb1ActivityOymplg6Binding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView text;

  public OqhesQsFreasePowerbankPxwynb1ActivityOymplg6Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextEujxxy) {
    this.root = rootView;
    this.text = tvTextEujxxy;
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
  public static OqhesQsFreasePowerbankPxwynb1ActivityOymplg6Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OqhesQsFreasePowerbankPxwynb1ActivityOymplg6Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.DvvD3vvv266, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OqhesQsFreasePowerbankPxwynb1ActivityOymplg6Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.D328ttttD6t;
      TextView tvTextEujxxy = ViewBindings.findChildViewById(rootView, id);
      if (tvTextEujxxy == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another view type throws
      // ClassCastException here.
      return new OqhesQsFreasePowerbankPxwynb1ActivityOymplg6Binding((LinearLayout) rootView, tvTextEujxxy);
    }
    // The failure message ends with the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
