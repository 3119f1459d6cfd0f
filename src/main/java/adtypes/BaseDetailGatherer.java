/*
 * Finds the concrete network ad object behind an aggregated ad by reflection and hands it to
 * GatherEntry.gather. A subclass supplies the ad info for its input and a map from network firm id
 * to candidate ad classes. gather walks those classes, searching the adapter's fields directly and
 * then inside a nested base adapter. A firm missing from the map is tried against the static list
 * of all known ad classes, but only if a priority was registered for it, and that priority is
 * added to the result. The static priority map and class list are shared by every instance and
 * read by RewardVideoIdGatherer.
 */
package adtypes;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.IATBaseAdAdapter;
import com.anythink.network.gdt.GDTATSplashEyeAd;
import com.b.w.core.detail.GatherEntry;
import com.b.w.core.detail.IAdsDetailGather;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.components.ad.reward.KsRewardVideoAdControl;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.base.ReflectionHelper;
import app.util.StringDecoder;

public abstract class BaseDetailGatherer<T> implements IAdsDetailGather<T> {
    /**
     * Reassigned on every gather call with the subclass's class map.
     */
    public HashMap<Integer, List<Class>> classesByNetwork;

    /**
     * Firm id to priority, created lazily by putNetworkPriority; while it is null, gather skips
     * the fallback path for unmapped firms.
     */
    public static Map<Integer, Integer> networkPriorities;

    /**
     * Candidate classes for the fallback path, scanned in insertion order.
     */
    public static List<Class> allAdClasses = new ArrayList<>();

    static {
        allAdClasses.add(CSJSplashAd.class);
        allAdClasses.add(TTFullScreenVideoAd.class);
        allAdClasses.add(TTRewardVideoAd.class);
        allAdClasses.add(KsFullScreenVideoAd.class);
        allAdClasses.add(KsInterstitialAd.class);
        allAdClasses.add(KsSplashScreenAd.class);
        allAdClasses.add(KsRewardVideoAd.class);
        allAdClasses.add(KsRewardVideoAdControl.class);
        allAdClasses.add(UnifiedInterstitialAD.class);
        allAdClasses.add(RewardVideoAD.class);
        allAdClasses.add(SplashAD.class);
        allAdClasses.add(GDTATSplashEyeAd.class);
        allAdClasses.add(RewardVideoAd.class);
        allAdClasses.add(SplashAd.class);
        allAdClasses.add(FullScreenVideoAd.class);
        allAdClasses.add(ExpressInterstitialAd.class);
        // Optional classes, added only when present at runtime
        Class clazz;
        // An optional class is added only when loadClass returns non-null, so the list holds 16 to
        // 18 classes.
        clazz = ReflectionHelper.loadClass(StringDecoder.decode("", ""));
        if (clazz != null) allAdClasses.add(clazz);
        clazz = ReflectionHelper.loadClass(StringDecoder.decode("", ""));
        if (clazz != null) allAdClasses.add(clazz);
    }

    /**
     * First registration wins: registering firm 15 with 2 and then with 5 leaves 2.
     */
    public static void putNetworkPriority(Integer firmId, Integer priority) {
        if (networkPriorities == null) networkPriorities = new HashMap<>();
        if (!networkPriorities.containsKey(firmId)) networkPriorities.put(firmId, priority);
    }

    public static Map<Integer, Integer> getNetworkPriorities() {
        return networkPriorities;
    }

    public static List<Class> getAllAdClasses() {
        return allAdClasses;
    }

    /**
     * Returns the gathered map, or null when there is no ad info, no adapter field, no matching
     * class, or any exception.
     */
    @Override
    public Map gather(T obj) {
        try {
            ATAdInfo adInfo = toAdInfo(obj);
            if (adInfo == null) return null;
            classesByNetwork = getNetworkClassMap(adInfo);
            int firmId = adInfo.getNetworkFirmId();
            // Reads the ad info field holding the network adapter that the class searches below
            // start from.
            ReflectionHelper helper = ReflectionHelper.wrap(adInfo).getField(StringDecoder.decode("", ""));
            if (helper == null) return null;
            // A mapped firm's classes are tried in list order, and the first one found returns
            // immediately.
            if (classesByNetwork.get(firmId) != null) {
                ReflectionHelper retHelper;
                for (Class clazz : classesByNetwork.get(firmId)) {
                    retHelper = helper.findFieldOfType(clazz);
                    if (retHelper == null || retHelper.target == null) {
                        // Not found directly: look inside the wrapped base adapter
                        retHelper = helper.getField(StringDecoder.decode("", "")).findFieldOfType(IATBaseAdAdapter.class);
                        retHelper = retHelper.findFieldOfType(clazz);
                    }
                    if (retHelper != null && retHelper.target != null) {
                        return GatherEntry.gather(retHelper.target);
                    }
                }
            } else if (networkPriorities != null && networkPriorities.containsKey(firmId)) {
                // Unknown network: try every known ad class
                ReflectionHelper retHelper;
                // The first class with a set field decides the result, even when gathering it
                // yields null.
                for (Class clazz : allAdClasses) {
                    retHelper = helper.findFieldOfType(clazz);
                    if (retHelper != null && retHelper.target != null) {
                        Map finalMap = GatherEntry.gather(retHelper.target);
                        if (finalMap != null) {
                            // Adds the firm's registered priority to the result under one extra
                            // key; with priority 3 registered, that key holds 3.
                            finalMap.put(StringDecoder.decode("", ""), networkPriorities.get(firmId));
                        }
                        return finalMap;
                    }
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    public abstract String getPlacementId();

    /**
     * Maps a firm id to its ordered candidate classes; a firm with no entry goes to the priority
     * fallback.
     */
    public abstract HashMap<Integer, List<Class>> getNetworkClassMap(ATAdInfo obj);

    /**
     * A null return makes gather return null before any reflection.
     */
    public abstract ATAdInfo toAdInfo(T obj);

}
