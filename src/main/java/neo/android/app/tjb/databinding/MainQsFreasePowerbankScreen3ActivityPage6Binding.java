/*
 * Binds the page6 layout to typed references for its LinearLayout root and one TextView. Both
 * inflate methods inflate the layout and pass the result to bind, which can also be called on a
 * view that already exists. bind either returns a complete binding or throws an exception that
 * names the missing view.
 */
package neo.android.app.tjb.databinding;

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

public final class MainQsFreasePowerbankScreen3ActivityPage6Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView textView;

    public MainQsFreasePowerbankScreen3ActivityPage6Binding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
        this.rootLayout = rootView;
        this.textView = tvText;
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
    public static MainQsFreasePowerbankScreen3ActivityPage6Binding inflate(@NonNull LayoutInflater inflater) {
        return MainQsFreasePowerbankScreen3ActivityPage6Binding.inflate(inflater, null, false);
    }

    @NonNull
    public static MainQsFreasePowerbankScreen3ActivityPage6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the parent supply layout parameters without
        // adding the view; the addView below attaches it only when the caller asks.
        View root = inflater.inflate(R.layout.main_qs_frease_powerbank_screen3_activity_page6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return MainQsFreasePowerbankScreen3ActivityPage6Binding.bind(root);
    }

    @NonNull
    public static MainQsFreasePowerbankScreen3ActivityPage6Binding bind(@NonNull View view) {
        // Declared before the labeled block so that the code after the block still knows which id
        // failed.
        int id;
        // Leaves the block when the required child view is missing
        missingId: {
            id = R.id.tv_text_page6;
            TextView tvText = ViewBindings.findChildViewById(view, id);
            if (tvText == null) {
                break missingId;
            }

            // The view passed in must be a LinearLayout, otherwise this cast throws
            // ClassCastException.
            return new MainQsFreasePowerbankScreen3ActivityPage6Binding((LinearLayout) view, tvText);
        }
        // Reached only after a failed lookup; the exception text is a decoded prefix followed by
        // the missing id's full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("",
                "").concat(resourceName));
    }
}
