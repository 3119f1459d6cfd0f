package app.ui.redpacket;

import android.view.View;

import com.anythink.basead.ui.component.emdcardimprove.RedPacketPage;
import com.anythink.core.common.s.j;

/**
 * RedPacket ATView finder.
 * Resolves a view resource ID by name and returns the view.
 */
public final class RedPacketViewFinder {

    public static View findRedPacketView(RedPacketPage redPacketPage, String resType, String resName) {
        return redPacketPage.findViewById(j.a(redPacketPage.getContext(), resType, resName));
    }
}
