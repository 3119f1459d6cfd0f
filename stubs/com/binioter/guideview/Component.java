// Stand-in for GuideView's component (com.binioter.guideview, served by no registry here): a view
// the guide places beside its highlighted targets.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    /** Placed below the targets (any other anchor: above them). */
    int ANCHOR_BOTTOM = 4;
    /** Centred on the targets (any other fit: aligned to their left edge). */
    int FIT_CENTER = 1;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    /** In dp. */
    int getXOffset();

    /** In dp. */
    int getYOffset();
}
