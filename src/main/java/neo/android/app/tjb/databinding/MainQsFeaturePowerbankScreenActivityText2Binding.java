/*
 * Binds a layout consisting of a LinearLayout root and one TextView to typed fields. inflate loads
 * the layout and may add it to a parent before passing the root to bind. bind locates the TextView
 * by id and throws if it cannot, so a binding always holds both views.
 */
package neo.android.app.tjb.databinding;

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

public final class MainQsFeaturePowerbankScreenActivityText2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView textView;

  public MainQsFeaturePowerbankScreenActivityText2Binding(@NonNull LinearLayout rootLayout,
      @NonNull TextView textView) {
    this.rootLayout = rootLayout;
    this.textView = textView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MainQsFeaturePowerbankScreenActivityText2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainQsFeaturePowerbankScreenActivityText2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the view detached while the parent still provides layout params. It is
    // added below only when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.Bppp261Bp4p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainQsFeaturePowerbankScreenActivityText2Binding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, break leaves this block, bypassing the return and reaching the throw,
    // with id still set to the failing id.
    missingId: {
      id = R.id.Cee4eCee103;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new MainQsFeaturePowerbankScreenActivityText2Binding((LinearLayout) rootView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("", "").concat(missingId));
  }
}
