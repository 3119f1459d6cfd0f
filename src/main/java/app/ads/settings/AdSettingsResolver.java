package app.ads.settings;

import com.anythink.core.common.c.s;
import com.anythink.core.d.a;
import com.anythink.core.d.b;

/**
 * Resolves an entry of {@code b} for the value held by the SDK state {@code s.a()}.
 */
public final class AdSettingsResolver {

    /**
     * Calls {@code b(...)} on the given object with the value of {@code s.a().o()}.
     *
     * @param unit The object to query
     * @return The resolved entry
     */
    public static a resolveAdSettings(b unit) {
        return unit.b(s.a().o());
    }
}
