/*
 * Inflates or binds the layout oqhes_qs_frease_powerbank_hxsarf5_activity_ugcilf5 and stores its
 * LinearLayout root and the TextView tv_text_cclago as final fields. All paths run through bind,
 * which searches for the TextView below the root and refuses to build an instance when it is
 * absent. getRoot exposes the same root as getRootLayout, typed as View.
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

public final class OqhesQsFreasePowerbankHxsarf5ActivityUgcilf5Binding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView textView;

    public OqhesQsFreasePowerbankHxsarf5ActivityUgcilf5Binding(@NonNull LinearLayout rootView,
                                                               @NonNull TextView tvTextCclago) {
        this.rootLayout = rootView;
        this.textView = tvTextCclago;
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
    public static OqhesQsFreasePowerbankHxsarf5ActivityUgcilf5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OqhesQsFreasePowerbankHxsarf5ActivityUgcilf5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, with the parent giving layout params only. It is added
        // below when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.oqhes_qs_frease_powerbank_hxsarf5_activity_ugcilf5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OqhesQsFreasePowerbankHxsarf5ActivityUgcilf5Binding bind(@NonNull View rootView) {
        TextView tvTextCclago = ViewBindings.findChildViewById(rootView, R.id.tv_text_cclago);
        if (tvTextCclago == null) {
            // When the id cannot be found, a NullPointerException is thrown whose message is the
            // StringDecoder.decode result concatenated with the full resource name of
            // tv_text_cclago.
            throw new NullPointerException(StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(R.id.tv_text_cclago)));
        }

        // This cast throws ClassCastException unless the root is a LinearLayout.
        return new OqhesQsFreasePowerbankHxsarf5ActivityUgcilf5Binding((LinearLayout) rootView, tvTextCclago);
    }
}
