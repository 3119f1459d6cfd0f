/*
 * Represents the R.layout.Csss2476Css layout as a LinearLayout root plus the TextView child
 * R.id.GpG3ppp986p. The inflate overloads inflate the layout and pass it to bind, which checks for
 * the child and either builds the holder or throws.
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

public final class OqhesQsFreasePowerbankNmwoal11ActivityEqjhxg6Binding implements ViewBinding {
    /**
     * The inflated layout root, which getRoot also returns.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * The TextView that bind found under root as R.id.GpG3ppp986p.
     */
    @NonNull
    public final TextView textView;

    public OqhesQsFreasePowerbankNmwoal11ActivityEqjhxg6Binding(@NonNull LinearLayout rootView, @NonNull TextView tvTextUjjrad) {
        this.root = rootView;
        this.textView = tvTextUjjrad;
    }

    @NonNull
    public LinearLayout getTextView() {
        return root;
    }

    @NonNull
    public static OqhesQsFreasePowerbankNmwoal11ActivityEqjhxg6Binding inflate(@NonNull LayoutInflater inflater) {
        // Nothing is attached here, so the caller adds the returned root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OqhesQsFreasePowerbankNmwoal11ActivityEqjhxg6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent while attach stays false. addView runs only when
        // attachToParent is true, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.Csss2476Css, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OqhesQsFreasePowerbankNmwoal11ActivityEqjhxg6Binding bind(@NonNull View rootView) {
        int id;
        // When the child is absent, this block is left by break, and the throw reports id.
        missingId: {
            id = R.id.GpG3ppp986p;
            TextView tvTextUjjrad = ViewBindings.findChildViewById(rootView, id);
            if (tvTextUjjrad == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast fail.
            return new OqhesQsFreasePowerbankNmwoal11ActivityEqjhxg6Binding((LinearLayout) rootView, tvTextUjjrad);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringResolver.resolve("",
                "").concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
