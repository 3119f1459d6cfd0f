package ad.detail;

import ad.base.ReportInfo;
import com.kwad.sdk.core.response.model.AdInfo;

import java.util.HashMap;

// The details of a Kuaishou ad: its interaction type and what its ad info carries (the trace)
public class ExtendedResult extends ReportInfo {
    public int interactionType;

    public void populate(Object info) {
        if (info instanceof AdInfo) extra = ((AdInfo) info).trace;
    }

    @Override
    public HashMap toMap() {
        HashMap map = super.toMap();
        map.put("interactionType", interactionType);
        return map;
    }
}
