// Stand-in for an obfuscated internal of TopOn's SDK (com.anythink, not served by any registry): its video
// player's data-source factory.
package com.anythink.basead.exoplayer.j;

public final class s {
    public interface b {
        h b();
    }
}
