// Stand-in for a TopOn-GroMore network adapter class (com.alex, not served by any registry): only
// tested with instanceof by the app's detail gatherers.
package com.alex;

public class AlexGromoreBannerAdapter {
}
