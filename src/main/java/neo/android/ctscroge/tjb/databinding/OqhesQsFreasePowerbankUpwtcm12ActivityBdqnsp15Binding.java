/*
 * Binds an inflated layout whose root must be a LinearLayout holding a TextView with one fixed id.
 * Both inflate overloads build the view tree and hand it to bind. bind looks the TextView up once
 * and keeps both views in final fields, so callers reach them later without searching again.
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

public final class OqhesQsFreasePowerbankUpwtcm12ActivityBdqnsp15Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView messageText;

    public OqhesQsFreasePowerbankUpwtcm12ActivityBdqnsp15Binding(@NonNull LinearLayout rootView,
            @NonNull TextView messageText) {
        this.rootLayout = rootView;
        this.messageText = messageText;
    }

    /**
     * Searches below rootView for the TextView first and casts rootView to LinearLayout only after
     * that lookup succeeds, so a root of another type ends in ClassCastException.
     */
    @NonNull
    public static OqhesQsFreasePowerbankUpwtcm12ActivityBdqnsp15Binding bind(@NonNull View rootView) {
        int id;
        id = R.id.HHu6874uuuu;
        TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
            // Turns the numeric id back into its resource name, so the exception message ends by
            // naming the view that was absent.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
        }

        return new OqhesQsFreasePowerbankUpwtcm12ActivityBdqnsp15Binding((LinearLayout) rootView, messageText);
    }

    @NonNull
    public static OqhesQsFreasePowerbankUpwtcm12ActivityBdqnsp15Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OqhesQsFreasePowerbankUpwtcm12ActivityBdqnsp15Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take layout params from it while the root
        // stays detached until addView. With attachToParent true and a null parent, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.EEnn8207nnn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }
}
