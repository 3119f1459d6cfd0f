/*
 * Wraps a view tree from R.layout.Ex3x947xxxE whose LinearLayout root holds a TextView with id
 * R.id.DiD3iii373i. Both inflate overloads end in bind, which looks up that TextView and builds
 * the binding, or throws a NullPointerException naming the id when it is absent.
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

public final class OqhesQsFreasePowerbankWzyaza0ActivityGeajza0Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  public OqhesQsFreasePowerbankWzyaza0ActivityGeajza0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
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
  public static OqhesQsFreasePowerbankWzyaza0ActivityGeajza0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OqhesQsFreasePowerbankWzyaza0ActivityGeajza0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params, while addView below
    // does the attaching; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.Ex3x947xxxE, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OqhesQsFreasePowerbankWzyaza0ActivityGeajza0Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out past the return, so id is set only on the error path.
    missingId: {
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.DiD3iii373i);
      if (textView == null) {
        id = R.id.DiD3iii373i;
        break missingId;
      }
      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new OqhesQsFreasePowerbankWzyaza0ActivityGeajza0Binding((LinearLayout) rootView, textView);
    }
    String missingId = StringDecoder.decode("",
        "");
    throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
  }
}
