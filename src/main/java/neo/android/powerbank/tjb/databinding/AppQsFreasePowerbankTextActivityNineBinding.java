/*
 * Wraps the nine-variant text layout, a LinearLayout root with one TextView, tv_text_nine, in a
 * final binding object. Callers either inflate, which loads the layout and then delegates to bind,
 * or call bind on a view they already hold. Both views are kept in public final fields, so the
 * binding is fixed once built.
 */
package neo.android.powerbank.tjb.databinding;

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

public final class AppQsFreasePowerbankTextActivityNineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  public AppQsFreasePowerbankTextActivityNineBinding(@NonNull LinearLayout rootView,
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
  public static AppQsFreasePowerbankTextActivityNineBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppQsFreasePowerbankTextActivityNineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_qs_frease_powerbank_text_activity_nine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppQsFreasePowerbankTextActivityNineBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets a failed lookup break out instead of nesting. Success returns from
    // inside the block, so only a missing view reaches the code after it.
    missingId: {
      id = R.id.tv_text_nine;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new AppQsFreasePowerbankTextActivityNineBinding((LinearLayout) rootView,
          textView);
    }
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    // A missing TextView surfaces as a NullPointerException carrying the resource name, never as a
    // binding with a null field.
    throw new NullPointerException(missingId);
  }
}
