/*
 * Binds a LinearLayout root and the one TextView inside it so callers do not look views up by id
 * themselves. Both inflate methods create the layout and end in bind; bind can also wrap a view
 * that already exists. bind either returns a binding holding both views or throws, naming the
 * missing id's resource.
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

public final class OqhesQsFreasePowerbankNmwoal11ActivityYayixh7Binding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView textView;

    public OqhesQsFreasePowerbankNmwoal11ActivityYayixh7Binding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTextXsogaq) {
        this.root = rootView;
        this.textView = tvTextXsogaq;
    }

    @NonNull
    public LinearLayout getTextView() {
        // Returns the root LinearLayout rather than the text view; it yields the same object as
        // getRoot.
        return root;
    }

    @NonNull
    public static OqhesQsFreasePowerbankNmwoal11ActivityYayixh7Binding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OqhesQsFreasePowerbankNmwoal11ActivityYayixh7Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the result is the layout's own root; parent, when not
        // null, only shapes layout parameters here.
        View root = inflater.inflate(R.layout.D3Dt944tttt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OqhesQsFreasePowerbankNmwoal11ActivityYayixh7Binding bind(@NonNull View rootView) {
        // Throws with the resource name when the expected child view is missing.
        int id;
        missingId: {
            id = R.id.HllHl8l612l;
            // A null here means the id was not found under rootView, so the break below sends
            // control to the throw.
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new OqhesQsFreasePowerbankNmwoal11ActivityYayixh7Binding((LinearLayout) rootView, textView);
        }
        // getResourceName maps the int id to its package:type/name string for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("",
                "").concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
