// Stand-in for GDT's ad SDK (com.qq.e, not served by any registry): a
// self-rendered native ad's data as the app reads it.
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
    int getAdPatternType();

    String getECPMLevel();

    int getPictureWidth();

    int getPictureHeight();
}
