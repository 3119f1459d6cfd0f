/*
 * Wraps the R.layout.Cpp8pp168Cp layout as two views: its LinearLayout root and the TextView child
 * R.id.ZalvaNex. Both inflate overloads hand the new view to bind, which builds the holder only
 * when the child exists and throws otherwise.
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

public final class OqhesQsFreasePowerbankNmwoal11ActivityElagfe4Binding implements ViewBinding {
    /**
     * The inflated layout root, which getRoot also returns.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * The child located under root by R.id.ZalvaNex.
     */
    @NonNull
    public final TextView textView;

    public OqhesQsFreasePowerbankNmwoal11ActivityElagfe4Binding(@NonNull LinearLayout rootView, @NonNull TextView tvTextJwwsgh) {
        this.root = rootView;
        this.textView = tvTextJwwsgh;
    }

    @NonNull
    public LinearLayout getTextView() {
        return root;
    }

    @NonNull
    public static OqhesQsFreasePowerbankNmwoal11ActivityElagfe4Binding inflate(@NonNull LayoutInflater inflater) {
        // The result is left detached, so the caller places the root into a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OqhesQsFreasePowerbankNmwoal11ActivityElagfe4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, since attach is false. When attachToParent
        // is true, parent must be non-null for the addView that follows.
        View root = inflater.inflate(R.layout.Cpp8pp168Cp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OqhesQsFreasePowerbankNmwoal11ActivityElagfe4Binding bind(@NonNull View rootView) {
        int id;
        // If the lookup fails, control breaks to the throw below, and id keeps the value that was
        // searched.
        missingId: {
            id = R.id.ZalvaNex;
            TextView tvTextJwwsgh = ViewBindings.findChildViewById(rootView, id);
            if (tvTextJwwsgh == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast fails.
            return new OqhesQsFreasePowerbankNmwoal11ActivityElagfe4Binding((LinearLayout) rootView, tvTextJwwsgh);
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
