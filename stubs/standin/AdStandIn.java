// Shared part of the ad SDK stand-ins in stubs/ (TopOn, Baidu, GDT, GroMore): no ad service is
// reached. One fill switch decides whether a load fills or answers "no fill"; answers are posted
// on the main looper; a shown ad is a plain placeholder view ("Ad") in the container, or the same
// placeholder full screen over the current activity until it is closed.
package standin;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class AdStandIn {
    /** Whether loads fill; false makes every load answer "no fill". */
    public static volatile boolean fill = true;
    /** How long a splash placeholder stays before it is dismissed. */
    public static long splashMillis = 5000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static WeakReference<Activity> resumed = new WeakReference<>(null);
    private static boolean watching;

    private AdStandIn() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static void postDelayed(Runnable r, long millis) {
        MAIN.postDelayed(r, millis);
    }

    /** Posts the load answer: filled when the switch is on, else noFill. */
    public static void load(Runnable filled, Runnable noFill) {
        post(fill ? filled : noFill);
    }

    /** Follows the resumed activity, for ads that are shown without one (the SDKs open their own). */
    public static synchronized void watch(Context context) {
        if (watching || context == null || !(context.getApplicationContext() instanceof Application)) return;
        watching = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    public void onActivityResumed(Activity a) { resumed = new WeakReference<>(a); }
                    public void onActivityCreated(Activity a, Bundle b) { }
                    public void onActivityStarted(Activity a) { }
                    public void onActivityPaused(Activity a) { }
                    public void onActivityStopped(Activity a) { }
                    public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                    public void onActivityDestroyed(Activity a) { }
                });
    }

    /** A plain grey box with the word "Ad": a tap runs onClick, its "Close" (if onClose is given) runs onClose. */
    public static View placeholder(Context context, Runnable onClick, Runnable onClose) {
        FrameLayout box = new FrameLayout(context);
        box.setBackgroundColor(Color.LTGRAY);
        box.setMinimumHeight((int) (context.getResources().getDisplayMetrics().density * 60));
        TextView word = new TextView(context);
        word.setText("Ad");
        word.setTextColor(Color.DKGRAY);
        box.addView(word, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        box.setOnClickListener(v -> onClick.run());
        if (onClose != null) {
            Button close = new Button(context);
            close.setText("Close");
            close.setOnClickListener(v -> onClose.run());
            box.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        return box;
    }

    /** Runs onShown once, when the view is (or is first) attached to a window. */
    public static void onAttached(View view, Runnable onShown) {
        if (view.isAttachedToWindow()) {
            onShown.run();
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onShown.run();
            }

            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** Shows the placeholder in the container; it is removed and onDismissed runs after splashMillis. */
    public static void showSplash(ViewGroup container, Runnable onShown, Runnable onClick, Runnable onDismissed) {
        View view = placeholder(container.getContext(), onClick, null);
        onAttached(view, onShown);
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        postDelayed(() -> {
            container.removeView(view);
            onDismissed.run();
        }, splashMillis);
    }

    /**
     * Shows the placeholder full screen over the activity (or the resumed one): onShown runs, a tap
     * runs onClick, and its "Close" (or back) closes it and runs onClosed. False without an activity.
     */
    public static boolean showFullScreen(Context context, Runnable onShown, Runnable onClick, Runnable onClosed) {
        Activity activity = context instanceof Activity ? (Activity) context : resumed.get();
        if (activity == null || activity.isFinishing()) return false;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(placeholder(activity, onClick, dialog::dismiss));
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
        onShown.run();
        return true;
    }
}
