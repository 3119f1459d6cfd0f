/*
 * Binds the click_control layout: inflate creates the views and passes the root to bind, which
 * finds the click_control_message TextView and keeps it with the root LinearLayout in final
 * fields. getRoot and getRootLayout return the same root.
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

public final class PowerbankClickControlBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView messageText;

    public PowerbankClickControlBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText) {
        this.rootLayout = rootView;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static PowerbankClickControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PowerbankClickControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with parent's layout parameters but left unattached; it is added to
        // parent only when attachToParent is true, so parent cannot be null then.
        View root = inflater.inflate(R.layout.click_control, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static PowerbankClickControlBinding bind(@NonNull View rootView) {
        int id = R.id.click_control_message;
        TextView messageText = ViewBindings.<TextView>findChildViewById(rootView, id);
        // A layout lacking click_control_message is rejected here, and the exception message ends
        // with the resource name of that id.
        if (messageText == null)
        {
            throw new NullPointerException(StringDecoder.decode("","").concat(rootView.getResources().getResourceName(id)));
        }
        // Casting fails with ClassCastException unless the layout root is a LinearLayout.
        return new PowerbankClickControlBinding((LinearLayout)rootView, messageText);
    }
}
