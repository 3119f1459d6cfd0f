/*
 * Binds one layout, a LinearLayout root holding a TextView, to typed fields. The single-argument
 * inflate passes a null parent and no attachment. The three-argument form inflates, optionally
 * attaches, then calls bind. bind is the only place the child is resolved, and it throws rather
 * than construct a binding with a missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import neo.android.ctscroge.tjb.R;

public final class OqhesQsFreasePowerbankPxwynb1ActivityCamubj9Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView text;

    public OqhesQsFreasePowerbankPxwynb1ActivityCamubj9Binding(@NonNull LinearLayout rootView, @NonNull TextView text) {
        this.rootLayout = rootView;
        this.text = text;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static OqhesQsFreasePowerbankPxwynb1ActivityCamubj9Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OqhesQsFreasePowerbankPxwynb1ActivityCamubj9Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly, so inflate always returns the layout root to bind.
        // The root is added to parent only when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.Dn3nD859nnn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OqhesQsFreasePowerbankPxwynb1ActivityCamubj9Binding bind(@NonNull View rootView) {
        TextView text = (TextView) ViewBindings.findChildViewById(rootView, R.id.HqqH4q168qq);
        // Null means the inflated tree lacks this id. The exception text ends with the resource
        // name fetched from the view's Resources.
        if (text == null) {
            String missingId = rootView.getResources().getResourceName(R.id.HqqH4q168qq);
            throw new NullPointerException(StringDecoder.decode("",
                    "").concat(missingId));
        }

        // rootView must be a LinearLayout, otherwise the cast throws ClassCastException.
        return new OqhesQsFreasePowerbankPxwynb1ActivityCamubj9Binding((LinearLayout) rootView, text);
    }
}
