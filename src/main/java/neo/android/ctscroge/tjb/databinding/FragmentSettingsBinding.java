/*
 * Holds typed, final references to the views of the layout R.layout.A8ppppp375A. inflate creates
 * the view tree and passes its root to bind. bind finds fourteen child views by id, in a fixed
 * order, and builds the binding from them and the root. A missing view aborts the whole binding
 * with an exception naming that view's resource. Nothing is stored beyond the view references, and
 * getRoot and getRootLayout return the same root.
 */
package neo.android.ctscroge.tjb.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import neo.android.ctscroge.tjb.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Filled from the view given to bind, cast to ConstraintLayout; any other root class throws
   * ClassCastException there.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivAvater;

  /**
   * Unlike the other image fields, this one is typed as plain ImageView, so it is cast only to
   * that type.
   */
  @NonNull
  public final ImageView ivSettingTop;

  @NonNull
  public final AppCompatImageView ivSettingsAbout;

  @NonNull
  public final AppCompatImageView ivSettingsContact;

  @NonNull
  public final AppCompatImageView ivSettingsVersion;

  /**
   * The three layerSettings fields are ConstraintLayouts nested under the root. They are found by
   * id the same way as the leaf views.
   */
  @NonNull
  public final ConstraintLayout layerSettingsAbout;

  @NonNull
  public final ConstraintLayout layerSettingsContact;

  @NonNull
  public final ConstraintLayout layerSettingsVersion;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final AppCompatTextView tvSettingsAbout;

  @NonNull
  public final AppCompatTextView tvSettingsContact;

  @NonNull
  public final AppCompatTextView tvSettingsTitle;

  @NonNull
  public final AppCompatTextView tvSettingsVersion;

  @NonNull
  public final View viewSettings;

  /**
   * Assigns every reference unchanged and checks none; the non-null guarantee comes only from
   * bind.
   */
  public FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAvater, @NonNull ImageView ivSettingTop,
      @NonNull AppCompatImageView ivSettingsAbout, @NonNull AppCompatImageView ivSettingsContact,
      @NonNull AppCompatImageView ivSettingsVersion, @NonNull ConstraintLayout layerSettingsAbout,
      @NonNull ConstraintLayout layerSettingsContact,
      @NonNull ConstraintLayout layerSettingsVersion, @NonNull TextView tvAppName,
      @NonNull AppCompatTextView tvSettingsAbout, @NonNull AppCompatTextView tvSettingsContact,
      @NonNull AppCompatTextView tvSettingsTitle, @NonNull AppCompatTextView tvSettingsVersion,
      @NonNull View viewSettings) {
    this.root = rootView;
    this.ivAvater = ivAvater;
    this.ivSettingTop = ivSettingTop;
    this.ivSettingsAbout = ivSettingsAbout;
    this.ivSettingsContact = ivSettingsContact;
    this.ivSettingsVersion = ivSettingsVersion;
    this.layerSettingsAbout = layerSettingsAbout;
    this.layerSettingsContact = layerSettingsContact;
    this.layerSettingsVersion = layerSettingsVersion;
    this.tvAppName = tvAppName;
    this.tvSettingsAbout = tvSettingsAbout;
    this.tvSettingsContact = tvSettingsContact;
    this.tvSettingsTitle = tvSettingsTitle;
    this.tvSettingsVersion = tvSettingsVersion;
    this.viewSettings = viewSettings;
  }

  /**
   * Returns the same instance as getRoot, but typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  /**
   * ViewBinding exposes the root typed as View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attach is forced off; adding
    // to the parent is done separately below.
    View root = inflater.inflate(R.layout.A8ppppp375A, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block past the return, so execution reaches the
    // exception code with id naming the first view not found.
    missingId: {
      id = R.id.AAgg4g80gg;
      AppCompatImageView ivAvater = ViewBindings.findChildViewById(rootView, id);
      if (ivAvater == null) {
        break missingId;
      }

      id = R.id.Ah0Ah3hhh;
      // The generic lookup result is cast on assignment, so a view of the wrong class under this
      // id throws ClassCastException instead of breaking out.
      ImageView ivSettingTop = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingTop == null) {
        break missingId;
      }

      id = R.id.Ah4hhA327hh;
      AppCompatImageView ivSettingsAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsAbout == null) {
        break missingId;
      }

      id = R.id.AhA8hhhh987;
      AppCompatImageView ivSettingsContact = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsContact == null) {
        break missingId;
      }

      id = R.id.Ahhh3hAh100;
      AppCompatImageView ivSettingsVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsVersion == null) {
        break missingId;
      }

      id = R.id.AsAs4s334ss;
      ConstraintLayout layerSettingsAbout = ViewBindings.findChildViewById(rootView, id);
      if (layerSettingsAbout == null) {
        break missingId;
      }

      id = R.id.AssssA8s355;
      ConstraintLayout layerSettingsContact = ViewBindings.findChildViewById(rootView, id);
      if (layerSettingsContact == null) {
        break missingId;
      }

      id = R.id.AsssssA6251;
      ConstraintLayout layerSettingsVersion = ViewBindings.findChildViewById(rootView, id);
      if (layerSettingsVersion == null) {
        break missingId;
      }

      id = R.id.B8464Bppppp;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.BpB8183pppp;
      AppCompatTextView tvSettingsAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsAbout == null) {
        break missingId;
      }

      id = R.id.BppBp4p602p;
      AppCompatTextView tvSettingsContact = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsContact == null) {
        break missingId;
      }

      // Also used for tvSettingsTitle in FragmentGuessBinding; both layouts contain a view with
      // this id.
      id = R.id.Bppp0pB335p;
      AppCompatTextView tvSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsTitle == null) {
        break missingId;
      }

      id = R.id.Bppp261Bp4p;
      AppCompatTextView tvSettingsVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsVersion == null) {
        break missingId;
      }

      id = R.id.Iaa3aIa798a;
      View viewSettings = ViewBindings.findChildViewById(rootView, id);
      if (viewSettings == null) {
        break missingId;
      }

      // Runs only when all fourteen lookups returned non-null views.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, ivAvater, ivSettingTop,
          ivSettingsAbout, ivSettingsContact, ivSettingsVersion, layerSettingsAbout,
          layerSettingsContact, layerSettingsVersion, tvAppName, tvSettingsAbout,
          tvSettingsContact, tvSettingsTitle, tvSettingsVersion, viewSettings);
    }
    // Example: if tvSettingsTitle is the first view absent, the eleven earlier lookups succeed, id
    // equals R.id.Bppp0pB335p, and its package:type/entry name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, which is unchecked, so bind declares no exception.
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
