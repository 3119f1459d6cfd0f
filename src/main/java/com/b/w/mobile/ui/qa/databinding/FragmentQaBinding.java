/*
 * Binds the child views of the fragmentQa layout to typed fields. Callers either inflate the
 * layout through one of the two inflate methods, both of which end in bind, or call bind on a view
 * they already have. bind looks up each child by its id from R and builds a holder whose fields
 * are all final. If any child is missing, binding stops with a NullPointerException that names
 * that id.
 */
package com.b.w.mobile.ui.qa.databinding;

import app.util.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.qa.R;

/**
 * Holds the root plus one reference for each of the eight children that bind finds; the
 * constructor is the only place these fields are set.
 */
public final class FragmentQaBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton btnAnswer0;
    @NonNull
    public final AppCompatButton btnAnswer1;
    @NonNull
    public final AppCompatImageView ivQaTitle;
    /**
     * The layout root. bind casts the view it is given to ConstraintLayout, so the layout's root
     * must be of that type.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView tvQaHint;
    @NonNull
    public final AppCompatTextView tvQuestion;
    @NonNull
    public final View vQuestionBg0;
    @NonNull
    public final View vQuestionBg1;
    @NonNull
    public final View vQuestionBg2;

    /**
     * Stores the views as given and checks none of them; bind is the path that ensures no view is
     * missing.
     */
    public FragmentQaBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnAnswer0, @NonNull AppCompatButton btnAnswer1, @NonNull AppCompatImageView ivQaTitle, @NonNull AppCompatTextView tvQaHint, @NonNull AppCompatTextView tvQuestion, @NonNull View vQuestionBg0, @NonNull View vQuestionBg1, @NonNull View vQuestionBg2) {
        this.rootView = rootView;
        this.btnAnswer0 = btnAnswer0;
        this.btnAnswer1 = btnAnswer1;
        this.ivQaTitle = ivQaTitle;
        this.tvQaHint = tvQaHint;
        this.tvQuestion = tvQuestion;
        this.vQuestionBg0 = vQuestionBg0;
        this.vQuestionBg1 = vQuestionBg1;
        this.vQuestionBg2 = vQuestionBg2;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    public ConstraintLayout getConstraintRoot() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching, so nothing is added to any view group.
     */
    @NonNull
    public static FragmentQaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the view to the parent afterwards. This way root is always
        // the layout's own root, not the parent that inflate returns when it attaches, and that
        // root is what bind needs.
        View root = inflater.inflate(R.layout.fragmentQa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQaBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds the
        // missing view's id. For example, if tvQuestion is absent, the first four lookups succeed,
        // id becomes tvQuestion's id and the code falls through to the throw.
        int id = R.id.btnAnswer0;
        AppCompatButton btnAnswer0 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (btnAnswer0 != null) {
            id = R.id.btnAnswer1;
            AppCompatButton btnAnswer1 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnAnswer1 != null) {
                id = R.id.ivQaTitle;
                AppCompatImageView ivQaTitle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivQaTitle != null) {
                    id = R.id.tvQaHint;
                    AppCompatTextView tvQaHint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvQaHint != null) {
                        id = R.id.tvQuestion;
                        AppCompatTextView tvQuestion = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvQuestion != null) {
                            id = R.id.vQuestionBg0;
                            View vQuestionBg0 = ViewBindings.findChildViewById(rootView, id);
                            if (vQuestionBg0 != null) {
                                id = R.id.vQuestionBg1;
                                View vQuestionBg1 = ViewBindings.findChildViewById(rootView, id);
                                if (vQuestionBg1 != null) {
                                    id = R.id.vQuestionBg2;
                                    View vQuestionBg2 = ViewBindings.findChildViewById(rootView, id);
                                    if (vQuestionBg2 != null) {
                                        // Reached only when all eight lookups return non-null. The
                                        // cast throws ClassCastException if the root is not a
                                        // ConstraintLayout.
                                        FragmentQaBinding fragmentQaBinding = new FragmentQaBinding((ConstraintLayout) rootView, btnAnswer0, btnAnswer1, ivQaTitle, tvQaHint, tvQuestion, vQuestionBg0, vQuestionBg1, vQuestionBg2);
                                        return fragmentQaBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here. The message ends with the full resource name of the id
        // held at that point.
        throw new NullPointerException(StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id)));
    }
}
