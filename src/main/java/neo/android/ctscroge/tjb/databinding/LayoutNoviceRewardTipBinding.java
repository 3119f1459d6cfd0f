/*
 * Binds the layout R.layout.AAa0258aaaa, whose root is a FrameLayout, to four typed child views.
 * inflate creates the tree and passes the root to bind. bind looks up a ConstraintLayout, an image
 * view and two text views by id, in that order, and constructs the binding only if all four exist.
 * Otherwise it throws, naming the first missing id. Beyond these references the object keeps no
 * state.
 */
package neo.android.ctscroge.tjb.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import neo.android.ctscroge.tjb.R;

public final class LayoutNoviceRewardTipBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a FrameLayout, and bind casts the view it receives
   * to that class.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * A ConstraintLayout found below the FrameLayout root by id, the same way as the leaf views.
   */
  @NonNull
  public final ConstraintLayout clNoviceRewardTip;

  @NonNull
  public final AppCompatImageView ivNoviceRewardTip;

  @NonNull
  public final AppCompatTextView tvNoviceRewardTipSubTitle;

  @NonNull
  public final AppCompatTextView tvNoviceRewardTipTitle;

  /**
   * Stores the five references without checking them; callers outside bind must supply non-null
   * views.
   */
  public LayoutNoviceRewardTipBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clNoviceRewardTip, @NonNull AppCompatImageView ivNoviceRewardTip,
      @NonNull AppCompatTextView tvNoviceRewardTipSubTitle,
      @NonNull AppCompatTextView tvNoviceRewardTipTitle) {
    this.root = rootView;
    this.clNoviceRewardTip = clNoviceRewardTip;
    this.ivNoviceRewardTip = ivNoviceRewardTip;
    this.tvNoviceRewardTipSubTitle = tvNoviceRewardTipSubTitle;
    this.tvNoviceRewardTipTitle = tvNoviceRewardTipTitle;
  }

  /**
   * Returns the root as FrameLayout; getRoot returns the same object typed as View.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Delegates with a null parent and attach false, so no parent layout params are applied.
   */
  @NonNull
  public static LayoutNoviceRewardTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoviceRewardTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; whether to add the view is decided by the
    // next check.
    View root = inflater.inflate(R.layout.AAa0258aaaa, parent, false);
    // Requires a non-null parent when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoviceRewardTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return and reaches the exception with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.A746b4bbbAb;
      ConstraintLayout clNoviceRewardTip = ViewBindings.findChildViewById(rootView, id);
      if (clNoviceRewardTip == null) {
        break missingId;
      }

      id = R.id.Ah0273hhAhh;
      AppCompatImageView ivNoviceRewardTip = ViewBindings.findChildViewById(rootView, id);
      if (ivNoviceRewardTip == null) {
        break missingId;
      }

      id = R.id.BgggBg4181g;
      // The generic result is cast to AppCompatTextView on assignment, so a view of another class
      // here throws ClassCastException.
      AppCompatTextView tvNoviceRewardTipSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoviceRewardTipSubTitle == null) {
        break missingId;
      }

      id = R.id.Bgggg6669gB;
      AppCompatTextView tvNoviceRewardTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoviceRewardTipTitle == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root is cast to FrameLayout here.
      return new LayoutNoviceRewardTipBinding((FrameLayout) rootView, clNoviceRewardTip,
          ivNoviceRewardTip, tvNoviceRewardTipSubTitle, tvNoviceRewardTipTitle);
    }
    // Example: if only tvNoviceRewardTipTitle is missing, the first three lookups pass, id ends as
    // R.id.Bgggg6669gB, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
