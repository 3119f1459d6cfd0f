package ad.base;

import java.util.HashMap;

// The device and app details an ad object carries, as the detail gatherers report them
public class ReportInfo {
    public String language;
    public String country;
    public String timezone;
    public String osVersion;
    public String packageName;
    public String sdkVersion;
    public String networkType;
    public String sessionId;
    public String appId;
    public String appName;
    public String appVersion;
    public String userAgent;
    public String androidId;
    public String deviceId;
    public String model;
    public String brand;
    public String extra;
    public int densityDpi;
    public int screenWidth;
    public int screenHeight;

    public HashMap toMap() {
        HashMap map = new HashMap();
        for (java.lang.reflect.Field field : ReportInfo.class.getDeclaredFields()) {
            try {
                Object value = field.get(this);
                if (value != null) map.put(field.getName(), value);
            } catch (IllegalAccessException e) {
                // public fields only
            }
        }
        return map;
    }
}
