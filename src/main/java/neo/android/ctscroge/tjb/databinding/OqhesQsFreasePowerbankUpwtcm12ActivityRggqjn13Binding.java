/*
 * Wraps a layout whose LinearLayout root holds one TextView, keeping both as final references for
 * callers. Either inflate overload hands its new view to bind, which can also be called directly
 * on an existing view; bind finds the TextView by ID and builds the binding. If the TextView is
 * missing, a NullPointerException whose message ends with the resource name is thrown instead of a
 * partial result.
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

public final class OqhesQsFreasePowerbankUpwtcm12ActivityRggqjn13Binding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvText;

    public OqhesQsFreasePowerbankUpwtcm12ActivityRggqjn13Binding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OqhesQsFreasePowerbankUpwtcm12ActivityRggqjn13Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OqhesQsFreasePowerbankUpwtcm12ActivityRggqjn13Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets the parent contribute layout parameters while leaving
        // the add to the step below, so the view is added at most once.
        View root = inflater.inflate(R.layout.EiiiEii6227, parent, false);
        if (attachToParent) {
            // Requesting attachment with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OqhesQsFreasePowerbankUpwtcm12ActivityRggqjn13Binding bind(@NonNull View rootView) {
        int id;
        // A break from this block bypasses the return and leads to the exception, with id still
        // set to the ID that was not found.
        missingId: {
            id = R.id.DvvDvv6151v;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // Any root type other than LinearLayout throws ClassCastException at this cast.
            return new OqhesQsFreasePowerbankUpwtcm12ActivityRggqjn13Binding((LinearLayout) rootView, tvText);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        String missingId = StringDecoder.decode("","").concat(resourceName);
        throw new NullPointerException(missingId);
    }
}
