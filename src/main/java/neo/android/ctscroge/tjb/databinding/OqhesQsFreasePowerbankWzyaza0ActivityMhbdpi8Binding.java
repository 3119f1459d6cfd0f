/*
 * Holds a LinearLayout root and the single TextView found inside it, built from a freshly inflated
 * layout or from an existing view. inflate creates the view tree and then defers to bind. bind
 * resolves the child by id and fails with that id's resource name when it is absent.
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

public final class OqhesQsFreasePowerbankWzyaza0ActivityMhbdpi8Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView text;

  public OqhesQsFreasePowerbankWzyaza0ActivityMhbdpi8Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextZuzoou) {
    this.rootView = rootView;
    this.text = tvTextZuzoou;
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
  public static OqhesQsFreasePowerbankWzyaza0ActivityMhbdpi8Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OqhesQsFreasePowerbankWzyaza0ActivityMhbdpi8Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent generate layout params but makes the
    // call return the inflated root itself. The manual addView then attaches it, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.G49aaaa0Ga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OqhesQsFreasePowerbankWzyaza0ActivityMhbdpi8Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.HuHuuuu6921;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Casting requires the bound view to be a LinearLayout; otherwise a ClassCastException is
      // thrown instead of the null-pointer path below.
      return new OqhesQsFreasePowerbankWzyaza0ActivityMhbdpi8Binding((LinearLayout) rootView, text);
    }
    // Only the break jumps here. The id assigned inside the block identifies which child was not
    // found.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
