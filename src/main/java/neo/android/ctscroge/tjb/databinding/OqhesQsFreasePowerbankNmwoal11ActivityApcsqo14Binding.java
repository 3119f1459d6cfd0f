/*
 * Holds the views of the R.layout.Cpp64Cp0pp layout: a LinearLayout root and its child TextView
 * R.id.GssssGs8878. Both inflate overloads end in bind, which either returns a holder with both
 * views non-null or throws.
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

public final class OqhesQsFreasePowerbankNmwoal11ActivityApcsqo14Binding implements ViewBinding {
    /**
     * The inflated layout root, which getRoot also returns.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * The child found under root by R.id.GssssGs8878.
     */
    @NonNull
    public final TextView textView;

    public OqhesQsFreasePowerbankNmwoal11ActivityApcsqo14Binding(@NonNull LinearLayout rootView, @NonNull TextView tvTextVdglja) {
        this.root = rootView;
        this.textView = tvTextVdglja;
    }

    @NonNull
    public LinearLayout getTextView() {
        return root;
    }

    @NonNull
    public static OqhesQsFreasePowerbankNmwoal11ActivityApcsqo14Binding inflate(@NonNull LayoutInflater inflater) {
        // The returned root is not in any container, so the caller must add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OqhesQsFreasePowerbankNmwoal11ActivityApcsqo14Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater derive layout params from it. A true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.Cpp64Cp0pp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OqhesQsFreasePowerbankNmwoal11ActivityApcsqo14Binding bind(@NonNull View rootView) {
        int id;
        // A missing child breaks out of this block to the throw, with id still naming the failed
        // lookup.
        missingId: {
            id = R.id.GssssGs8878;
            TextView tvTextVdglja = ViewBindings.findChildViewById(rootView, id);
            if (tvTextVdglja == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout.
            return new OqhesQsFreasePowerbankNmwoal11ActivityApcsqo14Binding((LinearLayout) rootView, tvTextVdglja);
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
