/*
 * Pulls the raw ad JSON out of an ExpressInterstitialAd by walking five nested fields through
 * ReflectionHelper, then hands it to a fresh AdInfoParser and returns that parser's map. Any
 * exception along the chain is swallowed, so a missing field or a failed cast gives null instead
 * of an error, and callers must accept null.
 */
package gather;

import app.util.StringDecoder;
import ad.base.ReflectionHelper;
import ad.parse.AdInfoParser;

import com.b.w.core.detail.IAdsDetailGather;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;

import java.util.Map;

import org.json.JSONObject;

public class ExpressInterstitialDetailGather implements IAdsDetailGather<ExpressInterstitialAd> {

    @Override
    public Map gather(ExpressInterstitialAd target) {
        try {
            // Follow the SDK's internal field chain down to the raw ad JSON
            JSONObject sonTarget = (JSONObject) ReflectionHelper.wrap(target)
                    .getField( StringDecoder.decode("",""))
                    .getField(StringDecoder.decode("",""))
                    .getField(StringDecoder.decode("",""))
                    .getField(StringDecoder.decode("",""))
                    .getField(StringDecoder.decode("",""))
                    .castTarget(JSONObject.class);
            // A null end of the chain skips parsing and falls through to the final null.
            if (sonTarget != null) {
                AdInfoParser parser = new AdInfoParser();
                parser.parseAdInfo(sonTarget);
                return parser.toMap();
            }
        } catch (Exception e) {}
        // Reached when the chain yields null or any step throws.
        return null;
    }
}
