/*
 * Binds the layout oqhes_qs_frease_powerbank_hxsarf5_activity_zfywoj9, keeping its root
 * LinearLayout and the TextView tv_text_ouiwnh in final fields. Callers either inflate, which
 * builds the tree and passes it to bind, or call bind on a tree they already hold. bind finds the
 * TextView, checks it is present and builds the instance.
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

public final class OqhesQsFreasePowerbankHxsarf5ActivityZfywoj9Binding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView textView;

    public OqhesQsFreasePowerbankHxsarf5ActivityZfywoj9Binding(@NonNull LinearLayout rootView,
                                                               @NonNull TextView tvTextOuiwnh) {
        this.rootLayout = rootView;
        this.textView = tvTextOuiwnh;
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
    public static OqhesQsFreasePowerbankHxsarf5ActivityZfywoj9Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OqhesQsFreasePowerbankHxsarf5ActivityZfywoj9Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, with the parent used for layout params, and added here
        // when attachToParent is true. That case needs a non-null parent.
        View root = inflater.inflate(R.layout.oqhes_qs_frease_powerbank_hxsarf5_activity_zfywoj9, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OqhesQsFreasePowerbankHxsarf5ActivityZfywoj9Binding bind(@NonNull View rootView) {
        TextView tvTextOuiwnh = ViewBindings.findChildViewById(rootView, R.id.tv_text_ouiwnh);
        if (tvTextOuiwnh == null) {
            // Binding fails here with a NullPointerException when tv_text_ouiwnh is absent. Its
            // message is the StringDecoder.decode result followed by the id's resource name.
            throw new NullPointerException(StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(R.id.tv_text_ouiwnh)));
        }

        // The root must be a LinearLayout; any other type makes this cast throw
        // ClassCastException.
        return new OqhesQsFreasePowerbankHxsarf5ActivityZfywoj9Binding((LinearLayout) rootView, tvTextOuiwnh);
    }
}
