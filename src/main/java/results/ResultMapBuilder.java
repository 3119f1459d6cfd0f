package results;

import ad.parse.AdInfoParser;
import org.json.JSONObject;

import java.util.HashMap;

// The details of an ad read from the ad JSON its SDK keeps, with the raw value beside them
public class ResultMapBuilder extends AdInfoParser {
    public String rawValue;

    public void fromJson(JSONObject json) {
        parseAdInfo(json);
    }

    public HashMap build() {
        HashMap map = toMap();
        map.put("rawValue", rawValue);
        return map;
    }
}
