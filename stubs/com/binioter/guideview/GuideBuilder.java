// Stand-in for GuideView's builder (com.binioter.guideview, served by no registry here): sets up a
// Guide, a dimmed overlay with holes over its target views and components beside them. The
// A...-named members are the names the app calls; their meaning is read from their callers.
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

public class GuideBuilder {
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    private final Guide guide = new Guide();

    public GuideBuilder setTargetView(View target) {
        guide.targets = Collections.singletonList(target);
        return this;
    }

    /** The targets (null ones are skipped). */
    public GuideBuilder Aaaaa4857aA(View... targets) {
        guide.targets = new ArrayList<>(Arrays.asList(targets));
        guide.targets.removeIf(Objects::isNull);
        return this;
    }

    /** The overlay's dimming, 0-255. */
    public GuideBuilder A3408pppppA(int alpha) {
        guide.alpha = alpha;
        return this;
    }

    /** The holes' corner radius, in dp. */
    public GuideBuilder A6Appppp85(int cornerDp) {
        guide.cornerDp = cornerDp;
        return this;
    }

    /** The room around each target inside its hole, in dp. */
    public GuideBuilder A746b4bbbAb(int paddingDp) {
        guide.paddingDp = paddingDp;
        return this;
    }

    /** Whether a tap on a target closes the guide and goes on to the target. */
    public GuideBuilder AAhh3964hhh(boolean targetTakesTap) {
        guide.targetTakesTap = targetTakesTap;
        return this;
    }

    /** Whether a tap anywhere closes the guide (default); off, the app closes it. */
    public GuideBuilder AAgg4g80gg(boolean dismissOnTap) {
        guide.dismissOnTap = dismissOnTap;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        guide.listener = listener;
        return this;
    }

    public GuideBuilder AAeee9100ee(OnVisibilityChangedListener listener) {
        return setOnVisibilityChangedListener(listener);
    }

    public GuideBuilder addComponent(Component component) {
        guide.components.add(component);
        return this;
    }

    public GuideBuilder A0sA972ssss(Component component) {
        return addComponent(component);
    }

    public Guide createGuide() {
        return guide;
    }

    public Guide A241eee4Aee() {
        return createGuide();
    }
}
