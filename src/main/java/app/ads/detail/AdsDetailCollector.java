package app.ads.detail;

import ad.base.ReflectionHelper;

import app.util.StringDecoder;

import results.ResultMapBuilder;

import com.b.w.core.detail.IAdsDetailGather;

import java.util.Map;

import org.json.JSONObject;

/**
 * Reads the detail fields of an ad object through reflection and
 * collects them into a map; returns null if any step fails.
 */
public class AdsDetailCollector implements IAdsDetailGather<Object> {
    @Override
    public Map gather(Object ads) {
        try {
            ReflectionHelper outer = ReflectionHelper.wrap(ads)
                    .getField(StringDecoder.resolve("", ""));
            JSONObject outerObject = (JSONObject) outer
                    .getField(StringDecoder.resolve("", ""))
                    .castTarget(JSONObject.class);
            ResultMapBuilder builder = new ResultMapBuilder();
            if (outerObject != null) {
                builder.fromJson(outerObject);
            }
            builder.rawValue = outer.getField(StringDecoder.resolve("", ""))
                    .asString();
            return builder.build();
        } catch (Exception e) {
            return null;
        }
    }
}
