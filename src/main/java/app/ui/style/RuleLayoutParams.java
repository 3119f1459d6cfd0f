package app.ui.style;

import android.widget.RelativeLayout;

/**
 * RelativeLayout.LayoutParams factory that creates
 * params with a single layout rule.
 */
public final class RuleLayoutParams {

    public static RelativeLayout.LayoutParams createRuleParams(int width, int height, int ruleId) {
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(width, height);
        rlp.addRule(ruleId);
        return rlp;
    }
}
