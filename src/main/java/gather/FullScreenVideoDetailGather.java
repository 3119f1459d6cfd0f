/*
 * Reads a FullScreenVideoAd's raw ad JSON by following five nested fields through
 * ReflectionHelper. It then passes that JSON to a new AdInfoParser and returns its map. Each call
 * builds its own parser, so no state is shared between calls. Errors anywhere in the walk or parse
 * are swallowed and reported as null.
 */
package gather;

import app.util.StringDecoder;
import ad.base.ReflectionHelper;
import ad.parse.AdInfoParser;

import com.b.w.core.detail.IAdsDetailGather;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;

import java.util.Map;

import org.json.JSONObject;

public class FullScreenVideoDetailGather implements IAdsDetailGather<FullScreenVideoAd> {

    @Override
    public Map gather(FullScreenVideoAd target) {
        try {
            // Follow the SDK's internal field chain down to the raw ad JSON
            Object sonTarget = ReflectionHelper.wrap(target)
                    .getField( StringDecoder.decode("",""))
                    .getField(StringDecoder.decode("",""))
                    .getField(StringDecoder.decode("",""))
                    .getField(StringDecoder.decode("",""))
                    .getField(StringDecoder.decode("",""))
                    .castTarget(JSONObject.class);
            // Parsing needs a JSON object, so a null chain result skips straight to null.
            if (sonTarget != null) {
                JSONObject jsonObject = (JSONObject) sonTarget;
                AdInfoParser parser = new AdInfoParser();
                parser.parseAdInfo(jsonObject);
                return parser.toMap();
            }
        } catch (Exception e) {}
        // Null here means either the chain ended empty or a step threw.
        return null;
    }
}
