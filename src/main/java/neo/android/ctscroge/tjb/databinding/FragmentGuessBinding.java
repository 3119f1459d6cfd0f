/*
 * Binds one inflated layout's views to typed final fields. inflate builds the tree from
 * R.layout.A8g99gggAg and hands its root to bind. bind looks up twelve child views by id and
 * passes them, with the root, to the constructor. If any lookup returns null, no binding is built
 * and bind throws instead. The object keeps no state beyond these references, and both root
 * accessors return the same ConstraintLayout.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import neo.android.ctscroge.tjb.R;

public final class FragmentGuessBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so a layout whose root is another class
   * fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivGuessB;

  @NonNull
  public final AppCompatImageView ivGuessC;

  @NonNull
  public final LinearLayout linQuestion;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView tvAnswer;

  @NonNull
  public final TextView tvNextQuestion;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final AppCompatTextView tvQuestionDesc;

  @NonNull
  public final AppCompatTextView tvSettingsTitle;

  @NonNull
  public final TextView tvShowAnswer;

  @NonNull
  public final Layer viewGuess;

  @NonNull
  public final View viewTitleGuess;

  public FragmentGuessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGuessB, @NonNull AppCompatImageView ivGuessC,
      @NonNull LinearLayout linQuestion, @NonNull NestedScrollView nestedScrollView,
      @NonNull AppCompatTextView tvAnswer, @NonNull TextView tvNextQuestion,
      @NonNull AppCompatTextView tvQuestion, @NonNull AppCompatTextView tvQuestionDesc,
      @NonNull AppCompatTextView tvSettingsTitle, @NonNull TextView tvShowAnswer,
      @NonNull Layer viewGuess, @NonNull View viewTitleGuess) {
    this.root = rootView;
    this.ivGuessB = ivGuessB;
    this.ivGuessC = ivGuessC;
    this.linQuestion = linQuestion;
    this.nestedScrollView = nestedScrollView;
    this.tvAnswer = tvAnswer;
    this.tvNextQuestion = tvNextQuestion;
    this.tvQuestion = tvQuestion;
    this.tvQuestionDesc = tvQuestionDesc;
    this.tvSettingsTitle = tvSettingsTitle;
    this.tvShowAnswer = tvShowAnswer;
    this.viewGuess = viewGuess;
    this.viewTitleGuess = viewTitleGuess;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  /**
   * ViewBinding requires the root typed as a plain View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentGuessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent without adding the view; any adding happens just below.
    View root = inflater.inflate(R.layout.A8g99gggAg, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this labeled block and skips the return, landing on the error path with id
    // still set to the failed lookup. Lookups run in field order, so only the first missing view
    // is reported.
    missingId: {
      id = R.id.Aaaaa4857aA;
      // findChildViewById searches beneath rootView and is generic, so its result is cast to the
      // local's type. A view of another class under this id throws ClassCastException rather than
      // yielding null.
      AppCompatImageView ivGuessB = ViewBindings.findChildViewById(rootView, id);
      if (ivGuessB == null) {
        break missingId;
      }

      id = R.id.Ab3Abbb50b;
      AppCompatImageView ivGuessC = ViewBindings.findChildViewById(rootView, id);
      if (ivGuessC == null) {
        break missingId;
      }

      id = R.id.B18aa4aaBa;
      LinearLayout linQuestion = ViewBindings.findChildViewById(rootView, id);
      if (linQuestion == null) {
        break missingId;
      }

      id = R.id.B2523Baaaaa;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.B786ssssB3s;
      AppCompatTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.Beee6526Bee;
      TextView tvNextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvNextQuestion == null) {
        break missingId;
      }

      id = R.id.Bh8h431Bhhh;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.Bhh393hhh6B;
      AppCompatTextView tvQuestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDesc == null) {
        break missingId;
      }

      id = R.id.Bppp0pB335p;
      // The same id is looked up for tvSettingsTitle in FragmentSettingsBinding, so both layouts
      // hold a view under it.
      AppCompatTextView tvSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsTitle == null) {
        break missingId;
      }

      id = R.id.Bss4s23Bss;
      TextView tvShowAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAnswer == null) {
        break missingId;
      }

      id = R.id.IIaa4aa981a;
      Layer viewGuess = ViewBindings.findChildViewById(rootView, id);
      if (viewGuess == null) {
        break missingId;
      }

      id = R.id.Iaa4Iaaa274;
      View viewTitleGuess = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleGuess == null) {
        break missingId;
      }

      // Reached only after all twelve lookups found a view.
      return new FragmentGuessBinding((ConstraintLayout) rootView, ivGuessB, ivGuessC, linQuestion,
          nestedScrollView, tvAnswer, tvNextQuestion, tvQuestion, tvQuestionDesc, tvSettingsTitle,
          tvShowAnswer, viewGuess, viewTitleGuess);
    }
    // getResourceName returns the full package:type/entry name. For example, if linQuestion is
    // absent, ivGuessB and ivGuessC pass, id holds R.id.B18aa4aaBa, and the message ends with that
    // id's name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as an unchecked NullPointerException, so callers are not forced to
    // handle it.
    throw new NullPointerException(StringDecoder.decode("","").concat(missingId));
  }
}
