package app.config;

import com.anythink.core.common.c.s;
import com.anythink.core.d.b;

/**
 * Provides a {@code b} instance built from the SDK state {@code s.a()}.
 */
public final class AdConfigProvider {

    /**
     * Builds the instance from the value of {@code s.a().f()}.
     *
     * @return The AdConfig instance
     */
    public static b getAdConfig() {
        return b.a(s.a().f());
    }
}
