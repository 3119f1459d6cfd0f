package app.ui.layout;

import android.widget.RelativeLayout;

/**
 * RelativeLayout.LayoutParams factory that creates
 * params with a single layout rule.
 */
public final class LayoutParamsFactory {

    /**
     * Create RelativeLayout.LayoutParams with specified dimensions and rule.
     *
     * @param width       Layout width dimension
     * @param height      Layout height dimension
     * @param rule        Layout rule type (e.g., RelativeLayout.CENTER_IN_PARENT)
     * @param rule1       Layout rule value/parameter(e.g., anchor view id)
     * @return Configured LayoutParams instance
     */
    public static RelativeLayout.LayoutParams createRuleParams(int width, int height, int rule, int rule1) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        lp.addRule(rule, rule1);
        return lp;
    }
}
