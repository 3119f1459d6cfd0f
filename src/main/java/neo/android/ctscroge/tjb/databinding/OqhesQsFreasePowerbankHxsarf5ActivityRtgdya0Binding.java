/*
 * Holds typed references for the layout oqhes_qs_frease_powerbank_hxsarf5_activity_rtgdya0: its
 * LinearLayout root and the TextView tv_text_yrceal. inflate builds the view tree and hands it to
 * bind, which finds the TextView, checks it exists and builds the instance. getRoot and
 * getRootLayout return the same root view.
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

public final class OqhesQsFreasePowerbankHxsarf5ActivityRtgdya0Binding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView textView;

    public OqhesQsFreasePowerbankHxsarf5ActivityRtgdya0Binding(@NonNull LinearLayout rootView,
                                                               @NonNull TextView tvTextYrceal) {
        this.rootLayout = rootView;
        this.textView = tvTextYrceal;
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
    public static OqhesQsFreasePowerbankHxsarf5ActivityRtgdya0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OqhesQsFreasePowerbankHxsarf5ActivityRtgdya0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, with the parent used only for layout params, then added
        // below when requested. Passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.oqhes_qs_frease_powerbank_hxsarf5_activity_rtgdya0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OqhesQsFreasePowerbankHxsarf5ActivityRtgdya0Binding bind(@NonNull View rootView) {
        TextView tvTextYrceal = ViewBindings.findChildViewById(rootView, R.id.tv_text_yrceal);
        if (tvTextYrceal == null) {
            // A layout lacking tv_text_yrceal ends here with a NullPointerException whose message
            // is the StringDecoder.decode result followed by that id's resource name.
            throw new NullPointerException(StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(R.id.tv_text_yrceal)));
        }

        // The cast assumes the root view is a LinearLayout; any other root type throws
        // ClassCastException.
        return new OqhesQsFreasePowerbankHxsarf5ActivityRtgdya0Binding((LinearLayout) rootView, tvTextYrceal);
    }
}
