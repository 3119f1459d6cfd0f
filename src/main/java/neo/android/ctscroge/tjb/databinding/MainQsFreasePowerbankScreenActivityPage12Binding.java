/*
 * Connects one inflated layout to typed fields. inflate reads the layout resource, attaches it to
 * a parent only on request, and hands the root to bind. bind looks up the single TextView child by
 * id and builds an immutable holder around it and the LinearLayout root.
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

public final class MainQsFreasePowerbankScreenActivityPage12Binding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvText;

  public MainQsFreasePowerbankScreenActivityPage12Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
    this.root = rootView;
    this.tvText = tvText;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MainQsFreasePowerbankScreenActivityPage12Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainQsFreasePowerbankScreenActivityPage12Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment waits for the addView call below, so
    // the view is never added twice.
    View root = inflater.inflate(R.layout.AAeee9100ee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainQsFreasePowerbankScreenActivityPage12Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, skipping construction and keeping id for the error
    // message below.
    missingId: {
      id = R.id.Huu187u3uHu;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new MainQsFreasePowerbankScreenActivityPage12Binding((LinearLayout) rootView,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the resolver's result followed by the missing view's resource name, so a
    // broken layout names the view it lacks.
    throw new NullPointerException(StringResolver.resolve("",
        "").concat(missingId));
  }
}
