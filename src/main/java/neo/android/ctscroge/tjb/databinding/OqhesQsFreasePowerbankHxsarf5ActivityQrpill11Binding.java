/*
 * Inflates the layout oqhes_qs_frease_powerbank_hxsarf5_activity_qrpill11, finds the TextView with
 * id tv_text_urwdez under its root, and keeps both views in final fields. Both inflate overloads
 * end in bind, so the lookup and its null check run on every path. The one-argument form inflates
 * with no parent and without attaching.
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

public final class OqhesQsFreasePowerbankHxsarf5ActivityQrpill11Binding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView textView;

    public OqhesQsFreasePowerbankHxsarf5ActivityQrpill11Binding(@NonNull LinearLayout rootView,
                                                                @NonNull TextView tvTextUrwdez) {
        this.rootLayout = rootView;
        this.textView = tvTextUrwdez;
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
    public static OqhesQsFreasePowerbankHxsarf5ActivityQrpill11Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OqhesQsFreasePowerbankHxsarf5ActivityQrpill11Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params here. Attaching happens below, so
        // attachToParent true needs a non-null parent because addView is called on it.
        View root = inflater.inflate(R.layout.oqhes_qs_frease_powerbank_hxsarf5_activity_qrpill11, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OqhesQsFreasePowerbankHxsarf5ActivityQrpill11Binding bind(@NonNull View rootView) {
        TextView tvTextUrwdez = ViewBindings.findChildViewById(rootView, R.id.tv_text_urwdez);
        if (tvTextUrwdez == null) {
            // When the id is missing, binding fails at once with a NullPointerException whose
            // message is the StringDecoder.decode result joined to the id's full resource name.
            throw new NullPointerException(StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(R.id.tv_text_urwdez)));
        }

        // rootView must be a LinearLayout, or this cast throws ClassCastException.
        return new OqhesQsFreasePowerbankHxsarf5ActivityQrpill11Binding((LinearLayout) rootView, tvTextUrwdez);
    }
}
