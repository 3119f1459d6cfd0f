/*
 * Wraps the layout oqhes_qs_frease_powerbank_hxsarf5_activity_szxugg6 so callers reach its root
 * LinearLayout and the TextView tv_text_skevqe without repeated lookups. Control flows from either
 * inflate overload through bind, which performs the single id lookup and builds the instance.
 * Instances can also be made from an already inflated view by calling bind directly.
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

public final class OqhesQsFreasePowerbankHxsarf5ActivitySzxugg6Binding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView textView;

    public OqhesQsFreasePowerbankHxsarf5ActivitySzxugg6Binding(@NonNull LinearLayout rootView,
                                                               @NonNull TextView tvTextSkevqe) {
        this.rootLayout = rootView;
        this.textView = tvTextSkevqe;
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
    public static OqhesQsFreasePowerbankHxsarf5ActivitySzxugg6Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OqhesQsFreasePowerbankHxsarf5ActivitySzxugg6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.oqhes_qs_frease_powerbank_hxsarf5_activity_szxugg6, parent, false);
        // Inflation never attaches by itself. The parent serves for layout params, and the view is
        // added here only on request, which needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OqhesQsFreasePowerbankHxsarf5ActivitySzxugg6Binding bind(@NonNull View rootView) {
        TextView tvTextSkevqe = ViewBindings.findChildViewById(rootView, R.id.tv_text_skevqe);
        if (tvTextSkevqe == null) {
            // Binding stops when the TextView is absent. The exception message joins the
            // StringDecoder.decode result with the full resource name of tv_text_skevqe.
            throw new NullPointerException(StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(R.id.tv_text_skevqe)));
        }

        // A root that is not a LinearLayout makes this cast throw ClassCastException.
        return new OqhesQsFreasePowerbankHxsarf5ActivitySzxugg6Binding((LinearLayout) rootView, tvTextSkevqe);
    }
}
