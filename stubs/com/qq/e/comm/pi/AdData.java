// Stand-in for GDT's ad SDK (com.qq.e, not served by any registry): a native
// express ad's data as the app's detail gatherers read it.
package com.qq.e.comm.pi;

public interface AdData {
    int getAdPatternType();

    String getECPMLevel();

    int getECPM();

    String getTitle();

    String getDesc();
}
