/*
 * Gives typed access to a layout whose LinearLayout root contains a single TextView. Callers reach
 * the constructor through bind, either directly on an existing view or via inflate. bind validates
 * that the child exists by id and throws otherwise, so constructed bindings always hold two
 * non-null views.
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

public final class OqhesQsFreasePowerbankPxwynb1ActivityGzkmwp15Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView text;

    public OqhesQsFreasePowerbankPxwynb1ActivityGzkmwp15Binding(@NonNull LinearLayout rootView, @NonNull TextView text) {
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
    public static OqhesQsFreasePowerbankPxwynb1ActivityGzkmwp15Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OqhesQsFreasePowerbankPxwynb1ActivityGzkmwp15Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding the view afterward keeps the returned root as the layout
        // itself, with parent used only for layout params. attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.Dtt0ttD191t, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OqhesQsFreasePowerbankPxwynb1ActivityGzkmwp15Binding bind(@NonNull View rootView) {
        TextView text = (TextView) ViewBindings.findChildViewById(rootView, R.id.H4kHkkkk468);
        // A null result means the inflated tree lacks this id. Its resource name is appended to
        // the exception message.
        if (text == null) {
            String missingId = rootView.getResources().getResourceName(R.id.H4kHkkkk468);
            throw new NullPointerException(StringDecoder.decode("",
                    "").concat(missingId));
        }

        // rootView must be a LinearLayout for this cast to succeed, otherwise ClassCastException
        // is thrown.
        return new OqhesQsFreasePowerbankPxwynb1ActivityGzkmwp15Binding((LinearLayout) rootView, text);
    }
}
