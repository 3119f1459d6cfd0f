/*
 * Binds the activity_qs_powerbank_nine layout to typed fields: its LinearLayout root and the
 * TextView with id tv_text_nine. Both inflate overloads end in bind. bind finds the TextView under
 * the root and wraps the two views in a new instance. bind can also be called directly on a view
 * that was inflated elsewhere.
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

public final class QsPowerbankActivityNineBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView text;

    public QsPowerbankActivityNineBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvText) {
        this.root = rootView;
        this.text = tvText;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static QsPowerbankActivityNineBinding bind(@NonNull View rootView) {
        TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text_nine);
        if (tvText == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.tv_text_nine);
            // Fails fast when the TextView is absent, with a message that ends in the resource
            // name of the missing id.
            throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
        }

        // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
        return new QsPowerbankActivityNineBinding((LinearLayout) rootView,
            tvText);
    }

    @NonNull
    public static QsPowerbankActivityNineBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QsPowerbankActivityNineBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false, so the inflater only takes layout params from parent. The
        // view is added below, once, and only if requested.
        View root = inflater.inflate(R.layout.activity_qs_powerbank_nine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        
        return bind(root);
    }
}
