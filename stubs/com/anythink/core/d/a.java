// Stand-in for an obfuscated internal of TopOn's SDK (com.anythink, not served by any registry): one entry
// of its settings, opaque to the app.
package com.anythink.core.d;

public class a {
}
