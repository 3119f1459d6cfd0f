/*
 * Maps the R.layout.Cssss109s6C layout onto a LinearLayout root and its TextView child
 * R.id.EiiEi1444ii. Each inflate call passes its new view to bind, which returns a holder with
 * both views set or throws when the child is not in the tree.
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

public final class OqhesQsFreasePowerbankNmwoal11ActivityKwssjl11Binding implements ViewBinding {
    /**
     * The inflated layout root, which getRoot also returns.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * The child TextView located under root with R.id.EiiEi1444ii.
     */
    @NonNull
    public final TextView textView;

    public OqhesQsFreasePowerbankNmwoal11ActivityKwssjl11Binding(@NonNull LinearLayout rootView,
                                                                 @NonNull TextView tvTextMkwdrn) {
        this.root = rootView;
        this.textView = tvTextMkwdrn;
    }

    @NonNull
    public LinearLayout getTextView() {
        return root;
    }

    @NonNull
    public static OqhesQsFreasePowerbankNmwoal11ActivityKwssjl11Binding inflate(
            @NonNull LayoutInflater inflater) {
        // The root stays detached, so the caller must attach it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OqhesQsFreasePowerbankNmwoal11ActivityKwssjl11Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, parent contributes layout params only. addView follows when
        // attachToParent is true, and it requires parent to be non-null.
        View root = inflater.inflate(R.layout.Cssss109s6C, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OqhesQsFreasePowerbankNmwoal11ActivityKwssjl11Binding bind(
            @NonNull View rootView) {
        int id;
        // If the lookup yields null, control breaks out of this block to the throw, keeping id as
        // the failed id.
        missingId: {
            id = R.id.EiiEi1444ii;
            TextView tvTextMkwdrn = ViewBindings.findChildViewById(rootView, id);
            if (tvTextMkwdrn == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a LinearLayout.
            return new OqhesQsFreasePowerbankNmwoal11ActivityKwssjl11Binding((LinearLayout) rootView,
                    tvTextMkwdrn);
        }
        // The resource name of id, here that of R.id.EiiEi1444ii, ends the exception message.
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
