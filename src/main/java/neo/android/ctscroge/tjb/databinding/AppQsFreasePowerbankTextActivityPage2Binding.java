/*
 * Wraps one inflated text page layout as a ViewBinding that holds its LinearLayout root and a
 * single TextView. Both inflate methods inflate the layout without attaching it, add it to the
 * parent only on request, and then pass the root to bind. bind looks the text view up by id and,
 * when it is absent, fails with the resource's name.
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

public final class AppQsFreasePowerbankTextActivityPage2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  public AppQsFreasePowerbankTextActivityPage2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.textView = tvText;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppQsFreasePowerbankTextActivityPage2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppQsFreasePowerbankTextActivityPage2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs, while
    // the parent still supplies its layout params.
    View root = inflater.inflate(R.layout.app_qs_frease_powerbank_text_activity_page2, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppQsFreasePowerbankTextActivityPage2Binding bind(@NonNull View rootView) {
    // Leaves the block for the error below when the text view is missing.
    int id;
    missingId: {
      id = R.id.tv_text_page2;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new AppQsFreasePowerbankTextActivityPage2Binding((LinearLayout) rootView, tvText);
    }
    // The missing id's full resource name, in package:id/entry form such as one ending in
    // tv_text_page2, forms the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("",
            "").concat(missingId));
  }
}
