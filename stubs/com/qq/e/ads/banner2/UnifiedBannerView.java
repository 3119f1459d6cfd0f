// Stand-in for GDT's ad SDK (com.qq.e, not served by any registry): the
// banner view, only tested with instanceof by the app's detail gatherers.
package com.qq.e.ads.banner2;

public class UnifiedBannerView {
}
