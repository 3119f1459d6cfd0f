package app.ui.style;

import android.view.View;

import com.anythink.basead.ui.SdkBannerATView;
import com.anythink.core.common.s.j;

/**
 * Banner ATView finder.
 * Resolves a view resource ID by name and returns the view.
 */
public final class BannerViewFinder {

    public static View findBannerView(SdkBannerATView bannerView, String resType, String resName) {
        return bannerView.findViewById(j.a(bannerView.getContext(), resType, resName));
    }
}
