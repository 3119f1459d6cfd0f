/*
 * Gives typed access to a LinearLayout root and the one TextView it contains. Callers inflate a
 * new tree or pass an existing view to bind, which checks for the child by id. The object is
 * created only when that child exists; otherwise bind throws with the id's resource name.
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

public final class OqhesQsFreasePowerbankWzyaza0ActivityQtlxhe4Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView text;

  public OqhesQsFreasePowerbankWzyaza0ActivityQtlxhe4Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextDmnbkr) {
    this.rootView = rootView;
    this.text = tvTextDmnbkr;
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
  public static OqhesQsFreasePowerbankWzyaza0ActivityQtlxhe4Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OqhesQsFreasePowerbankWzyaza0ActivityQtlxhe4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that the call returns it rather than the parent,
    // though the parent still shapes its layout params. The later addView needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.G6hhGh335hh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OqhesQsFreasePowerbankWzyaza0ActivityQtlxhe4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ChhhC4225hh;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // This cast succeeds only when the bound view is a LinearLayout; any other type throws
      // ClassCastException.
      return new OqhesQsFreasePowerbankWzyaza0ActivityQtlxhe4Binding((LinearLayout) rootView, text);
    }
    // Only the break leads here, with id still set to the child's id, so the exception text names
    // that view.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
