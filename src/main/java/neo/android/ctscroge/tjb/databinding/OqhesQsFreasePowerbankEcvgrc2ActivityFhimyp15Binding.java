/*
 * Binds a layout whose root is a LinearLayout with one TextView child that must exist. Creation
 * goes through inflate and then bind, which looks up the child by id and builds the binding from
 * the cast root and that child, or throws.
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

public final class OqhesQsFreasePowerbankEcvgrc2ActivityFhimyp15Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Non-null whenever the instance came from bind, which throws rather than accept a missing
   * child.
   */
  @NonNull
  public final TextView textView;

  public OqhesQsFreasePowerbankEcvgrc2ActivityFhimyp15Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextLahzwb) {
    this.rootLayout = rootView;
    this.textView = tvTextLahzwb;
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
  public static OqhesQsFreasePowerbankEcvgrc2ActivityFhimyp15Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OqhesQsFreasePowerbankEcvgrc2ActivityFhimyp15Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's own root, not the parent; attaching then
    // happens by hand, only when asked.
    View root = inflater.inflate(R.layout.Ahhh3hAh100, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OqhesQsFreasePowerbankEcvgrc2ActivityFhimyp15Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.EE949vvv6vv;
      TextView tvTextLahzwb = ViewBindings.findChildViewById(rootView, id);
      // A null lookup jumps past the return to the error path after the block.
      if (tvTextLahzwb == null) {
        break missingId;
      }

      return new OqhesQsFreasePowerbankEcvgrc2ActivityFhimyp15Binding((LinearLayout) rootView, tvTextLahzwb);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
