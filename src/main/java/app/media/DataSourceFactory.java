package app.media;

import com.anythink.basead.exoplayer.j.h;
import com.anythink.basead.exoplayer.j.s;

/**
 * Factory call helper.
 */
public final class DataSourceFactory {

    /**
     * Calls {@code b()} on the given factory and returns its result.
     */
    public static h buildDataSource(s.b factory) {
        return factory.b();
    }
}
