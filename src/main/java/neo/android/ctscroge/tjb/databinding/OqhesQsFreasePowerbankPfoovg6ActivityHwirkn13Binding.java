/*
 * Wraps a layout whose root is a LinearLayout holding one required TextView, and exposes both
 * views as final fields. Callers either use inflate, which builds the view tree and passes its
 * root to bind, or call bind directly on a tree they already have. bind checks that the TextView
 * is present before it calls the constructor, so every instance made through bind has both fields
 * set.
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

public final class OqhesQsFreasePowerbankPfoovg6ActivityHwirkn13Binding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    public OqhesQsFreasePowerbankPfoovg6ActivityHwirkn13Binding(@NonNull LinearLayout rootView, @NonNull TextView tvTextGtcbzp) {
        this.rootView = rootView;
        this.textView = tvTextGtcbzp;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static OqhesQsFreasePowerbankPfoovg6ActivityHwirkn13Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OqhesQsFreasePowerbankPfoovg6ActivityHwirkn13Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here lets parent supply layout parameters without attaching the view; the
        // view is attached on the next lines instead, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.DDnnnn0n687, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OqhesQsFreasePowerbankPfoovg6ActivityHwirkn13Binding bind(@NonNull View rootView) {
        int viewId = R.id.DDww4www97;
        // The lookup searches the views below rootView and does not match rootView itself; null
        // means the inflated layout has no view with this id.
        TextView view = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (view == null) {
            final String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
        }

        // If the root is not a LinearLayout, the cast throws ClassCastException.
        return new OqhesQsFreasePowerbankPfoovg6ActivityHwirkn13Binding((LinearLayout) rootView, view);
    }
}
