/*
 * Couples the R.layout.CsssCss0147 layout with fields for its LinearLayout root and TextView child
 * R.id.Dx6xxxxD882. Inflation always ends in bind, so a returned holder has both views, while a
 * missing child stops construction with an exception.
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

public final class OqhesQsFreasePowerbankNmwoal11ActivityIzuqci8Binding implements ViewBinding {
    /**
     * The inflated layout root, which getRoot also returns.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * The child resolved under root from R.id.Dx6xxxxD882.
     */
    @NonNull
    public final TextView textView;

    public OqhesQsFreasePowerbankNmwoal11ActivityIzuqci8Binding(@NonNull LinearLayout rootView, @NonNull TextView tvTextJhvrnq) {
        this.root = rootView;
        this.textView = tvTextJhvrnq;
    }

    @NonNull
    public LinearLayout getTextView() {
        return root;
    }

    @NonNull
    public static OqhesQsFreasePowerbankNmwoal11ActivityIzuqci8Binding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back unattached, so adding it to a view tree is up to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OqhesQsFreasePowerbankNmwoal11ActivityIzuqci8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false keeps its layout params but defers attaching. A true
        // attachToParent then requires parent to be non-null for addView.
        View root = inflater.inflate(R.layout.CsssCss0147, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OqhesQsFreasePowerbankNmwoal11ActivityIzuqci8Binding bind(@NonNull View rootView) {
        int id;
        // A failed lookup jumps past the return to the throw, and id identifies the missing child.
        missingId: {
            id = R.id.Dx6xxxxD882;
            TextView tvTextJhvrnq = ViewBindings.findChildViewById(rootView, id);
            if (tvTextJhvrnq == null) {
                break missingId;
            }

            // The root view has to be a LinearLayout for this cast.
            return new OqhesQsFreasePowerbankNmwoal11ActivityIzuqci8Binding((LinearLayout) rootView, tvTextJhvrnq);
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
