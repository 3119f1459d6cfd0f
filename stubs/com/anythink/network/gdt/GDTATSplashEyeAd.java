// Stand-in for a TopOn network adapter class (com.anythink, not served by any registry): only
// tested with instanceof or listed as a class by the app's detail gatherers.
package com.anythink.network.gdt;

public class GDTATSplashEyeAd {
}
