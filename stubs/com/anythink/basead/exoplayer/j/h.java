// Stand-in for an obfuscated internal of TopOn's SDK (com.anythink, not served by any registry): its video
// player's data source, opaque to the app.
package com.anythink.basead.exoplayer.j;

public interface h {
}
