/*
 * Binds the layout R.layout.A9394Aggggg, whose ConstraintLayout root holds one required text view.
 * inflate creates the tree and bind finds that view by id, throwing with its resource name if it
 * is absent.
 */
package neo.android.ctscroge.tjb.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import neo.android.ctscroge.tjb.R;

public final class ItemChargeTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvBannerTip;

  /**
   * Keeps both references unchecked; bind is the path that makes sure neither is null.
   */
  public ItemChargeTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvBannerTip) {
    this.root = rootView;
    this.tvBannerTip = tvBannerTip;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemChargeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here so the view is added to parent at most once, by the check below.
    View root = inflater.inflate(R.layout.A9394Aggggg, parent, false);
    // A true attachToParent with a null parent fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // With a single lookup, a break here can only mean tvBannerTip was not found below rootView.
    missingId: {
      id = R.id.B909bbbBb3b;
      AppCompatTextView tvBannerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTip == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a different root class throws ClassCastException.
      return new ItemChargeTipsBinding((ConstraintLayout) rootView, tvBannerTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full package:type/entry name of R.id.B909bbbBb3b.
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
