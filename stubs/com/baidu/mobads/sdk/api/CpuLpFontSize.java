// Stand-in for Baidu's ad SDK (com.baidu.mobads, not served by any registry): the
// content feed's landing-page font size.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    REGULAR
}
