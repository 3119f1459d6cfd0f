/*
 * Gives typed access to a layout made of a LinearLayout root and one TextView. Both inflate
 * overloads end in bind, which is the only place the child is checked. If the TextView id is
 * missing, bind throws NullPointerException with the resource name, so a layout mismatch shows up
 * at binding time.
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

public final class OqhesQsFreasePowerbankPfoovg6ActivityPhzteo14Binding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    /**
     * The constructor does no checks; bind is the method that makes sure the TextView exists
     * before it gets here.
     */
    public OqhesQsFreasePowerbankPfoovg6ActivityPhzteo14Binding(@NonNull LinearLayout rootView, @NonNull TextView tvTextHqgrut) {
        this.rootView = rootView;
        this.textView = tvTextHqgrut;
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
    public static OqhesQsFreasePowerbankPfoovg6ActivityPhzteo14Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OqhesQsFreasePowerbankPfoovg6ActivityPhzteo14Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent given, the root takes its layout parameters; it is added to parent
        // afterwards only when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.Dii6703iiDi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OqhesQsFreasePowerbankPfoovg6ActivityPhzteo14Binding bind(@NonNull View rootView) {
        int viewId = R.id.Dtt0ttD191t;
        // A null result here means no view under rootView carries this id.
        TextView view = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (view == null) {
            final String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
        }

        // If the root is not a LinearLayout, this throws ClassCastException.
        return new OqhesQsFreasePowerbankPfoovg6ActivityPhzteo14Binding((LinearLayout) rootView, view);
    }
}
