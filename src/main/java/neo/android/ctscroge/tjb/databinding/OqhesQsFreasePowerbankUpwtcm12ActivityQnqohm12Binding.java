/*
 * Binds a layout made of a LinearLayout root and a single TextView, exposing both as final fields.
 * Inflating goes through bind, and bind can also wrap a view inflated elsewhere; it resolves the
 * TextView by resource ID and constructs the holder. A missing child makes bind throw a
 * NullPointerException whose message ends with the resource name, so no binding is ever built with
 * a null field.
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

public final class OqhesQsFreasePowerbankUpwtcm12ActivityQnqohm12Binding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvText;

    public OqhesQsFreasePowerbankUpwtcm12ActivityQnqohm12Binding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OqhesQsFreasePowerbankUpwtcm12ActivityQnqohm12Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OqhesQsFreasePowerbankUpwtcm12ActivityQnqohm12Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters here; attaching happens below, and only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.EiiiEi2638i, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true makes this call throw a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OqhesQsFreasePowerbankUpwtcm12ActivityQnqohm12Binding bind(@NonNull View rootView) {
        int id;
        // Leaving this labelled block early skips construction and falls through to the throw,
        // with id naming the lookup that failed.
        missingId: {
            id = R.id.CC654eee3ee;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new OqhesQsFreasePowerbankUpwtcm12ActivityQnqohm12Binding((LinearLayout) rootView, tvText);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        String missingId = StringDecoder.decode("","").concat(resourceName);
        throw new NullPointerException(missingId);
    }
}
