/*
 * Maps one layout, a LinearLayout root with one TextView inside, onto final typed fields. inflate
 * creates the tree and delegates to bind. bind locates the TextView by id and throws before
 * construction if it is absent, so every binding carries both views non-null.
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

public final class OqhesQsFreasePowerbankPxwynb1ActivityHdlttb1Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView text;

    public OqhesQsFreasePowerbankPxwynb1ActivityHdlttb1Binding(@NonNull LinearLayout rootView, @NonNull TextView text) {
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
    public static OqhesQsFreasePowerbankPxwynb1ActivityHdlttb1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OqhesQsFreasePowerbankPxwynb1ActivityHdlttb1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Because inflation never attaches, bind always gets the layout root. The explicit addView
        // then attaches it only on request, and a null parent is not allowed in that case.
        View root = inflater.inflate(R.layout.Dttt7156ttD, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OqhesQsFreasePowerbankPxwynb1ActivityHdlttb1Binding bind(@NonNull View rootView) {
        TextView text = (TextView) ViewBindings.findChildViewById(rootView, R.id.Djj4Djj933j);
        // Null means no view under rootView has this id, and the message ends with the resource
        // name of the missing id.
        if (text == null) {
            String missingId = rootView.getResources().getResourceName(R.id.Djj4Djj933j);
            throw new NullPointerException(StringDecoder.decode("",
                    "").concat(missingId));
        }

        // A root that is not a LinearLayout makes this cast throw ClassCastException.
        return new OqhesQsFreasePowerbankPxwynb1ActivityHdlttb1Binding((LinearLayout) rootView, text);
    }
}
