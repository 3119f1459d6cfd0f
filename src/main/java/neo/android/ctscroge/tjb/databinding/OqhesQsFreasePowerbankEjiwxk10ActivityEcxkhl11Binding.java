/*
 * Gives code typed access to one layout's views. Callers either inflate the layout, optionally
 * adding it to a parent, or hand an existing tree to bind. Both paths end in bind, which locates
 * the single TextView by id and returns an instance holding it and the root.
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

public final class OqhesQsFreasePowerbankEjiwxk10ActivityEcxkhl11Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  public OqhesQsFreasePowerbankEjiwxk10ActivityEcxkhl11Binding(@NonNull LinearLayout rootView,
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
  public static OqhesQsFreasePowerbankEjiwxk10ActivityEcxkhl11Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OqhesQsFreasePowerbankEjiwxk10ActivityEcxkhl11Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.B776h3Bhhhh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OqhesQsFreasePowerbankEjiwxk10ActivityEcxkhl11Binding bind(@NonNull View rootView) {
    // The search covers the root's children and their descendants, not the root view itself.
    TextView textView = ViewBindings.findChildViewById(rootView, R.id.EwwEwww3673);
    if (textView == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.EwwEwww3673);
      // When the view is missing, the message built here carries the id's resource name so the
      // failing layout can be found.
      String missingId = StringResolver.resolve("","").concat(resourceName);
      throw new NullPointerException(missingId);
    }

    return new OqhesQsFreasePowerbankEjiwxk10ActivityEcxkhl11Binding((LinearLayout) rootView, textView);
  }
}
