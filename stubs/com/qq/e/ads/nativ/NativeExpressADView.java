// Stand-in for GDT's ad SDK (com.qq.e, not served by any registry): a native
// express ad's view as the app's detail gatherers read it.
package com.qq.e.ads.nativ;

import com.qq.e.comm.pi.AdData;

public interface NativeExpressADView {
    AdData getBoundData();
}
