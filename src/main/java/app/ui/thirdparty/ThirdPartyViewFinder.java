package app.ui.thirdparty;

import android.view.View;

import com.anythink.basead.ui.thirdparty.ThirdPartyBannerATView;
import com.anythink.core.common.s.j;

/**
 * ThirdParty ATView finder.
 * Resolves a view resource ID by name and returns the view.
 */
public final class ThirdPartyViewFinder {

    public static View findThirdPartyView(ThirdPartyBannerATView bannerView, String resType, String resName) {
        return bannerView.findViewById(j.a(bannerView.getContext(), resType, resName));
    }
}
