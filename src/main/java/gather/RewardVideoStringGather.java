/*
 * Follows the same five-field reflective chain on a RewardVideoAd as the detail gatherer, but
 * returns a single string value read from the JSON rather than a parsed map. Exceptions are
 * swallowed and give null.
 */
package gather;

import app.util.StringDecoder;
import ad.base.ReflectionHelper;
import ad.base.StringGatherer;

import com.baidu.mobads.sdk.api.RewardVideoAd;

import org.json.JSONObject;

public class RewardVideoStringGather implements StringGatherer<RewardVideoAd> {

    @Override
    public String gather(RewardVideoAd target) {
        try {
            // Follow the SDK's internal field chain down to the raw ad JSON
            Object sonTarget = ReflectionHelper.wrap(target)
                    .getField( StringDecoder.decode("",""))
                    .getField(StringDecoder.decode("",""))
                    .getField(StringDecoder.decode("",""))
                    .getField(StringDecoder.decode("",""))
                    .getField(StringDecoder.decode("",""))
                    .castTarget(JSONObject.class);
            if (sonTarget != null) {
                // optString gives an empty string rather than null for an absent key, so a null
                // return only means the JSON was not reached.
                return ((JSONObject)sonTarget).optString(StringDecoder.decode("",""));
            }
        } catch (Exception e) {}
        // Reached when the chain is null or a step throws.
        return null;
    }
}
