/*
 * Turns one layout into typed view references. Both inflate paths build the view tree and pass it
 * to bind, which looks up the single TextView by id, throws if it is absent, and wraps the root
 * and the text view in an instance whose fields never change.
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

public final class OqhesQsFreasePowerbankEjiwxk10ActivityDafjed3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  public OqhesQsFreasePowerbankEjiwxk10ActivityDafjed3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static OqhesQsFreasePowerbankEjiwxk10ActivityDafjed3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OqhesQsFreasePowerbankEjiwxk10ActivityDafjed3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params, while false defers
    // attachment to the addView call below, so the view is added once.
    View root = inflater.inflate(R.layout.B65eBeee0e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OqhesQsFreasePowerbankEjiwxk10ActivityDafjed3Binding bind(@NonNull View rootView) {
    TextView textView = ViewBindings.findChildViewById(rootView, R.id.D35x4xDxxx);
    if (textView == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.D35x4xDxxx);
      // The exception message ends with the id's full resource name, naming which view the layout
      // lacked.
      String missingId = StringResolver.resolve("","").concat(resourceName);
      throw new NullPointerException(missingId);
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new OqhesQsFreasePowerbankEjiwxk10ActivityDafjed3Binding((LinearLayout) rootView, textView);
  }
}
