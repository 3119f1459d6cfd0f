package app.ui.style;

import android.graphics.drawable.GradientDrawable;

/**
 * GradientDrawable factory that creates
 * a solid-color GradientDrawable from an ARGB integer.
 */
public final class ColorDrawableFactory {

    public static GradientDrawable createSolidDrawable(int argb) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(argb);
        return gradientDrawable;
    }
}
