// Stand-in for TopOn's network adapter type (com.anythink, not served by any registry): only
// looked for by type in the app's detail gatherers.
package com.anythink.core.api;

public interface IATBaseAdAdapter {
}
