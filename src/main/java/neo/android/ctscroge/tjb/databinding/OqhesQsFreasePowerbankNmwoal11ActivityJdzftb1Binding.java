/*
 * Exposes the R.layout.CsssCss8937 layout through two views: a LinearLayout root and the TextView
 * child R.id.Dvvv6vvD835. Both inflate overloads route through bind, which returns a complete
 * holder or throws when the child cannot be found.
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

public final class OqhesQsFreasePowerbankNmwoal11ActivityJdzftb1Binding implements ViewBinding {
    /**
     * The inflated layout root, which getRoot also returns.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * The TextView under root matched by R.id.Dvvv6vvD835.
     */
    @NonNull
    public final TextView textView;

    public OqhesQsFreasePowerbankNmwoal11ActivityJdzftb1Binding(@NonNull LinearLayout rootView, @NonNull TextView tvTextIrjyab) {
        this.root = rootView;
        this.textView = tvTextIrjyab;
    }

    @NonNull
    public LinearLayout getTextView() {
        return root;
    }

    @NonNull
    public static OqhesQsFreasePowerbankNmwoal11ActivityJdzftb1Binding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned without a parent, so the caller must insert it into a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OqhesQsFreasePowerbankNmwoal11ActivityJdzftb1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params, while attach false leaves attaching for later. addView
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.CsssCss8937, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OqhesQsFreasePowerbankNmwoal11ActivityJdzftb1Binding bind(@NonNull View rootView) {
        int id;
        // A missing child breaks to the code after this block, where id names it in the exception.
        missingId: {
            id = R.id.Dvvv6vvD835;
            TextView tvTextIrjyab = ViewBindings.findChildViewById(rootView, id);
            if (tvTextIrjyab == null) {
                break missingId;
            }

            // This cast needs the inflated root to be a LinearLayout.
            return new OqhesQsFreasePowerbankNmwoal11ActivityJdzftb1Binding((LinearLayout) rootView, tvTextIrjyab);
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
