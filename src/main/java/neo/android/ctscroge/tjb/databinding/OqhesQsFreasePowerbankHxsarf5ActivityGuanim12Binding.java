/*
 * Wraps a layout made of a LinearLayout root and one TextView, exposing each through a final
 * field. Either inflate overload inflates the tree and hands it to bind, which looks up the
 * TextView by id. The single-argument version supplies no parent.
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

public final class OqhesQsFreasePowerbankHxsarf5ActivityGuanim12Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView text;

  public OqhesQsFreasePowerbankHxsarf5ActivityGuanim12Binding(@NonNull LinearLayout rootView,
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
  public static OqhesQsFreasePowerbankHxsarf5ActivityGuanim12Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OqhesQsFreasePowerbankHxsarf5ActivityGuanim12Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. A true attachToParent makes addView attach
    // the root afterwards, so parent cannot be null then.
    View root = inflater.inflate(R.layout.CbbCb0293bb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OqhesQsFreasePowerbankHxsarf5ActivityGuanim12Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.GgGggg360g4;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new OqhesQsFreasePowerbankHxsarf5ActivityGuanim12Binding((LinearLayout) rootView, text);
    }
    // This point is reached only when the id lookup returns null. The exception text ends with
    // that id's resource name, identifying what the layout lacks.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
