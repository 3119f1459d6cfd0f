// Stand-in for TopOn's error (com.anythink, not served by any registry).
package com.anythink.core.api;

public class AdError {
    /** The stand-in's only error: the load did not fill. */
    public static final AdError NO_FILL = new AdError("204", "no fill");

    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getFullErrorInfo() {
        return "code:" + code + ", desc:" + desc;
    }
}
