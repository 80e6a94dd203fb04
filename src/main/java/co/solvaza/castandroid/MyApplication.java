/*
 * Application class that gives the shared base class its configuration and pushes fresh
 * remote-config values into the app's managers. onCreate installs one static NotificationConfig
 * whose entry activity is SplashActivity. The other overrides return fixed settings or read the
 * current value of a BillingConfig pair through getSecond(). onRemoteConfigUpdated is the main
 * path. It parses JSON-string config values and writes ad ids, interstitial counters and trigger
 * timing into AdsManager, rating thresholds into RatingManager, daily limits into QuotaManager and
 * cast resolution into AppManager. The public manager fields must be assigned before any getter or
 * onRemoteConfigUpdated runs, or an UninitializedPropertyAccessException is thrown.
 */
package co.solvaza.castandroid;

import android.content.Context;
import android.net.Uri;

import androidx.multidex.MultiDex;

import co.solvaza.castandroid.objects.VideoResolution;
import co.solvaza.castandroid.views.splash.SplashActivity;
import co.solvaza.library.objects.MyPair;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.AdsManager;
import unnamed.AppManager;
import unnamed.AppUtilsKt;
import unnamed.BillingClientManager;
import unnamed.BillingConfig;
import unnamed.ConsentListener;
import unnamed.NotificationConfig;
import unnamed.QuotaEntry;
import unnamed.QuotaLimit;
import unnamed.QuotaManager;
import unnamed.RatingEntry;
import unnamed.RatingManager;
import unnamed.RatingState;
import unnamed.ReferManager;
import unnamed.ThemeConfig;
import unnamed.UserInfo;

public final class MyApplication extends Hilt_MyApplication {
    /**
     * Ad manager, read through getAdsManager so that an unassigned field throws instead of
     * yielding null.
     */
    public AdsManager adsManager;

    public BillingClientManager billingClientManager;

    /**
     * Read directly in onRemoteConfigUpdated, which throws if it is still unassigned when the
     * rating step is reached.
     */
    public RatingManager ratingManager;

    public AppManager appManager;

    /**
     * Holds the quotas map that onRemoteConfigUpdated updates in place rather than replacing.
     */
    public QuotaManager quotaManager;

    public ReferManager referManager;

    @Override
    public void onCreate() {
        // Base initialisation runs first, then the notification config is installed.
        super.onCreate();
        NotificationConfig.Companion builder = NotificationConfig.Companion;
        Intrinsics.checkNotNullParameter(this, "context");
        Class<SplashActivity> cls = SplashActivity.class;
        Intrinsics.checkNotNullParameter(cls, "entryActivity");
        // No custom sound is passed, so notifications always use the library's default sound URI.
        Uri uri = NotificationConfig.DEFAULT_SOUND_URI;
        Intrinsics.checkNotNullExpressionValue(uri, "defaultSoundUri ?: DEFAULT_SOUND_URI");
        // Overwrites the single static instance; the small icon, the channel id
        // fcm_default_channel and SplashActivity as entry activity are fixed here.
        NotificationConfig.instance = new NotificationConfig(this, cls, R.drawable.cast_ic_notification_small_icon, "fcm_default_channel", uri);
    }

    @Override
    public int getRemoteConfigDefaults() {
        // Resource id of the XML holding remote-config default values.
        return R.xml.remote_config_defaults;
    }

    @Override
    public boolean isExtraOptionEnabled() {
        return false;
    }

    @Override
    public String getAppToken() {
        return "YOUR_APP_TOKEN";
    }

    @Override
    public String getLicenseKey() {
        return "YOUR_BASE64_LICENSE_KEY";
    }

    @Override
    public Integer getOptionalValue() {
        return null;
    }

    @Override
    public List<MyPair<String, Object>> getRemoteConfigPairs() {
        // Hands the base class the BillingConfig remote-config pairs; the getters and
        // onRemoteConfigUpdated below read their current values through getSecond().
        return CollectionsKt.listOf(BillingConfig.userSegmentName, BillingConfig.storeConfigs, BillingConfig.onboardStoreConfigs, BillingConfig.iapItemConfigs, BillingConfig.advertisements, BillingConfig.dailyCastLimit, BillingConfig.dailyScreenMirroringLimit, BillingConfig.isShowDsAfterConnectingDevice, BillingConfig.enableDsFirst, BillingConfig.ratingThreshold2, BillingConfig.interstitialThreshold2, BillingConfig.newDailyQuotaLimit, BillingConfig.subscriptionTerms2, BillingConfig.directStoreBenefitList, BillingConfig.isShowOnboard, BillingConfig.isShowCloseBtnOnboard, BillingConfig.delayTimeShowCloseBtnDs, BillingConfig.castQuality, BillingConfig.delayTimeShowDsFirst, BillingConfig.newUiVersion, BillingConfig.interstitialTriggerTime, BillingConfig.adsBannerId, BillingConfig.adsInterstitialId, BillingConfig.adsRewardsId, BillingConfig.adsOpenId, BillingConfig.adsNativeId);
    }

    @Override
    public boolean isOptionEnabled() {
        return true;
    }

    @Override
    public ReferManager getReferManager() {
        // Copied to a local so the check and the return see one value;
        // throwUninitializedPropertyAccessException always throws, so the throw null after it is
        // never reached.
        ReferManager referManager = this.referManager;
        if (referManager != null) {
            return referManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("referManager");
        throw null;
    }

    @Override
    public String getStoreConfig() {
        BillingConfig billingConfig = BillingConfig.instance;
        // Current value of the store-config pair, turned into a string with toString().
        return BillingConfig.storeConfigs.getSecond().toString();
    }

    @Override
    public BillingClientManager getBillingClientManager() {
        BillingClientManager billingClientManager = this.billingClientManager;
        if (billingClientManager != null) {
            return billingClientManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("billingClientManager");
        throw null;
    }

    @Override
    public ThemeConfig getThemeConfig() {
        return new ThemeConfig(R.style.AppTheme);
    }

    @Override
    public String getIapItemConfig() {
        BillingConfig billingConfig = BillingConfig.instance;
        // Current value of the in-app item config pair, as a string.
        return BillingConfig.iapItemConfigs.getSecond().toString();
    }

    @Override
    public UserInfo getUserInfo() {
        return new UserInfo(1L, 1431842898L, 277805439L, 817678873L, 849300298L);
    }

    @Override
    public ConsentListener getConsentListener() {
        // AdsManager also serves as the consent listener, so this throws too if adsManager is
        // unassigned.
        return getAdsManager();
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Installs MultiDex right after the base context is attached, before the rest of the
        // application code runs.
        MultiDex.install(this);
    }

    /**
     * Ad settings are rebuilt only when refreshAds or forceRefresh is true. Rating thresholds,
     * quota limits and cast quality are applied on every call. A JSON parse error in the rating or
     * quota step is not caught here and leaves the later steps undone.
     */
    @Override
    public void onRemoteConfigUpdated(boolean refreshAds, boolean isGetToday, boolean forceRefresh) {
        if (forceRefresh || refreshAds) {
            AdsManager adsManager = getAdsManager();
            BillingConfig billingConfig = BillingConfig.instance;
            // Each ad id value is cast to String; a null value fails the check below and a
            // non-String value throws ClassCastException, neither caught here.
            Object interstitialId = BillingConfig.adsInterstitialId.getSecond();
            Intrinsics.checkNotNullParameter(interstitialId, "<this>");
            adsManager.interstitialId = (String) interstitialId;
            AdsManager adsManager2 = getAdsManager();
            Object bannerId = BillingConfig.adsBannerId.getSecond();
            Intrinsics.checkNotNullParameter(bannerId, "<this>");
            adsManager2.bannerId = (String) bannerId;
            AdsManager adsManager3 = getAdsManager();
            Object rewardedId = BillingConfig.adsRewardsId.getSecond();
            Intrinsics.checkNotNullParameter(rewardedId, "<this>");
            adsManager3.rewardedId = (String) rewardedId;
            AdsManager adsManager4 = getAdsManager();
            Object nativeId = BillingConfig.adsNativeId.getSecond();
            Intrinsics.checkNotNullParameter(nativeId, "<this>");
            adsManager4.nativeId = (String) nativeId;
            AdsManager adsManager5 = getAdsManager();
            Object openId = BillingConfig.adsOpenId.getSecond();
            Intrinsics.checkNotNullParameter(openId, "<this>");
            adsManager5.openAppId = (String) openId;
            AdsManager adsManager6 = getAdsManager();
            // placement -> ("first", "after") from the interstitial threshold JSON
            Map<String, Pair<Integer, Integer>> thresholds;
            // Each placement maps to an object such as {"home":{"first":2,"after":5}}, giving home
            // -> (2, 5); a missing field counts as 0. Any error is logged and leaves an empty map,
            // so no placement gets a frequency.
            try {
                Object thresholdJson = BillingConfig.interstitialThreshold2.getSecond();
                Intrinsics.checkNotNullParameter(thresholdJson, "<this>");
                Map<String, JsonElement> jsonMap = AppUtilsKt.parseJsonToMap((String) thresholdJson);
                ArrayList<Pair<String, Pair<Integer, Integer>>> thresholdPairs = new ArrayList<>(jsonMap.size());
                // The cast expects parseJsonToMap to return a LinkedHashMap, which keeps the JSON
                // key order.
                for (Map.Entry<String, JsonElement> entry : ((LinkedHashMap<String, JsonElement>) jsonMap).entrySet()) {
                    String key = entry.getKey();
                    // A value that is not a JSON object throws here, which empties the whole
                    // thresholds map through the catch.
                    JsonObject asJsonObject = entry.getValue().getAsJsonObject();
                    JsonElement firstElement;
                    JsonElement afterElement;
                    Pair<Integer, Integer> threshold = new Pair<>((firstElement = asJsonObject.get("first")) != null ? firstElement.getAsInt() : 0,
                            (afterElement = asJsonObject.get("after")) != null ? afterElement.getAsInt() : 0);
                    thresholdPairs.add(new Pair<>(key, threshold));
                }
                thresholds = MapsKt.toMap(thresholdPairs);
            } catch (Exception e) {
                AppUtilsKt.logException(e);
                thresholds = new LinkedHashMap<>();
            }
            // The frequency of each placement is its "after" value.
            ArrayList<Pair<String, Integer>> frequencyPairs = new ArrayList<>(thresholds.size());
            for (Map.Entry<String, Pair<Integer, Integer>> entry : thresholds.entrySet()) {
                frequencyPairs.add(new Pair<>(entry.getKey(), entry.getValue().getSecond()));
            }
            adsManager6.adFrequencies = MapsKt.toMutableMap(MapsKt.toMap(frequencyPairs));
            // Old counts are cleared so that they do not carry over from the previous config.
            adsManager6.interstitialShownCounts.clear();
            // remaining count per placement = frequency - first
            for (String key : adsManager6.adFrequencies.keySet()) {
                Map<String, Integer> showCount = adsManager6.interstitialShownCounts;
                Integer frequency = adsManager6.adFrequencies.get(key);
                Intrinsics.checkNotNull(frequency);
                int intValue = frequency.intValue();
                Pair<Integer, Integer> threshold = thresholds.get(key);
                // For first=2 and after=5 the count starts at 5 - 2 = 3; with first=0 it starts at
                // the full frequency.
                showCount.put(key, intValue - (threshold != null ? threshold.getFirst() : 0));
                AppUtilsKt.logMessage("Interstitial: " + key + " - " + String.valueOf(adsManager6.interstitialShownCounts.get(key)) + "/" + String.valueOf(adsManager6.adFrequencies.get(key)));
            }
            AdsManager adsManager7 = getAdsManager();
            BillingConfig billingConfig2 = BillingConfig.instance;
            Pair intervalAndIds;
            // Expects JSON such as {"time": 30, "triggers": "home, player"}, which yields (30,
            // ["home", "player"]). Missing fields give 0 and an empty list, and any parse error
            // gives (0, empty list).
            try {
                Gson gson = new Gson();
                Object triggerJson = BillingConfig.interstitialTriggerTime.getSecond();
                Intrinsics.checkNotNullParameter(triggerJson, "<this>");
                JsonObject object = gson.fromJson((String) triggerJson, JsonObject.class);
                JsonElement timeElement = object.get("time");
                long time = timeElement != null ? timeElement.getAsLong() : 0L;
                JsonElement triggersElement = object.get("triggers");
                String triggers;
                List triggerList;
                if (triggersElement != null && (triggers = triggersElement.getAsString()) != null) {
                    // Splits on commas and trims each part; an empty triggers string gives a list
                    // holding one empty string.
                    List<String> parts = StringsKt.split(triggers, new String[]{","}, false, 0);
                    ArrayList<String> trimmedParts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                    triggerList = trimmedParts;
                    for (String part : parts) {
                        trimmedParts.add(StringsKt.trim(part).toString());
                    }
                } else {
                    triggerList = EmptyList.INSTANCE;
                }
                intervalAndIds = new Pair<>(time, triggerList);
            } catch (Exception e) {
                AppUtilsKt.logException(e);
                intervalAndIds = new Pair<>(0L, EmptyList.INSTANCE);
            }
            adsManager7.intervalAndIds = intervalAndIds;
        }
        BillingConfig billingConfig3 = BillingConfig.instance;
        // Expects a flat JSON object of integers, for example {"cast": 3}; a value that is not a
        // number throws out of this method.
        Object ratingJson = BillingConfig.ratingThreshold2.getSecond();
        Intrinsics.checkNotNullParameter(ratingJson, "<this>");
        Map<String, JsonElement> ratingMap = AppUtilsKt.parseJsonToMap((String) ratingJson);
        RatingManager ratingManager = this.ratingManager;
        if (ratingManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ratingManager");
            throw null;
        }
        ArrayList<Pair<String, Integer>> ratingPairs = new ArrayList<>(ratingMap.size());
        for (Map.Entry<String, JsonElement> entry : ((LinkedHashMap<String, JsonElement>) ratingMap).entrySet()) {
            ratingPairs.add(new Pair<>(entry.getKey(), Integer.valueOf(entry.getValue().getAsInt())));
        }
        Map<String, Integer> ratings = MapsKt.toMap(ratingPairs);
        ArrayList<Pair<String, RatingState>> ratingStatePairs = new ArrayList<>(ratings.size());
        for (Map.Entry<String, Integer> entry : ratings.entrySet()) {
            ratingStatePairs.add(new Pair<>(entry.getKey(), new RatingState(new RatingEntry(entry.getKey(), entry.getValue().intValue()))));
        }
        // Replaces all rating states at once, so a key left out of the new JSON loses its state;
        // {"cast": 3} gives "cast" -> RatingState(RatingEntry("cast", 3)).
        ratingManager.ratingStates = MapsKt.toMap(ratingStatePairs);
        BillingConfig billingConfig4 = BillingConfig.instance;
        Object quotaJson = BillingConfig.newDailyQuotaLimit.getSecond();
        Intrinsics.checkNotNullParameter(quotaJson, "<this>");
        // Same flat shape as the rating JSON, for example {"cast": 5, "mirror": 2}.
        Map<String, JsonElement> quotaMap = AppUtilsKt.parseJsonToMap((String) quotaJson);
        ArrayList<Pair<String, Integer>> quotaPairs = new ArrayList<>(quotaMap.size());
        for (Map.Entry<String, JsonElement> entry : ((LinkedHashMap<String, JsonElement>) quotaMap).entrySet()) {
            quotaPairs.add(new Pair<>(entry.getKey(), Integer.valueOf(entry.getValue().getAsInt())));
        }
        // Quota types missing from the new JSON are left as they are; nothing is removed from
        // quotaManager.quotas.
        Iterator<Map.Entry<String, Integer>> quotaIterator = MapsKt.toMap(quotaPairs).entrySet().iterator();
        while (quotaIterator.hasNext()) {
            Map.Entry<String, Integer> entry = quotaIterator.next();
            QuotaManager quotaManager = this.quotaManager;
            if (quotaManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("quotaManager");
                throw null;
            }
            String type = entry.getKey();
            Intrinsics.checkNotNullExpressionValue(type, "it.key");
            int limit = entry.getValue().intValue();
            AppUtilsKt.logMessage("New Quota Limit, type=" + type + ", limit=" + limit);
            // an existing quota only gets its limit updated
            if (quotaManager.quotas.get(type) != null) {
                QuotaEntry quotaEntry = quotaManager.quotas.get(type);
                QuotaLimit quotaLimit;
                if (quotaEntry != null) {
                    quotaLimit = quotaEntry.quotaLimit;
                } else {
                    quotaLimit = null;
                }
                // An existing entry without a quotaLimit is skipped, not replaced.
                if (quotaLimit == null) {
                    continue;
                }
                quotaLimit.limit = limit;
                continue;
            }
            // A new type such as "cast" with limit 5 gets a fresh entry built from
            // QuotaLimit("cast", 5, "dd-MM-yyyy").
            quotaManager.quotas.put(type, quotaManager.createEntry(new QuotaLimit(type, limit, "dd-MM-yyyy")));
        }
        AppManager appManager = this.appManager;
        if (appManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appManager");
            throw null;
        }
        VideoResolution videoResolution;
        try {
            BillingConfig billingConfig5 = BillingConfig.instance;
            Object castQuality = BillingConfig.castQuality.getSecond();
            Intrinsics.checkNotNullParameter(castQuality, "<this>");
            // castQuality must be a Number. If this cast or fromValue throws, the setting falls
            // back to C_1080.
            int intValue = ((Number) castQuality).intValue();
            videoResolution = VideoResolution.fromValue(intValue);
        } catch (Exception e) {
            AppUtilsKt.logException(e);
            videoResolution = VideoResolution.C_1080;
        }
        Intrinsics.checkNotNullParameter(videoResolution, "<set-?>");
        appManager.castQualitySettings = videoResolution;
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null when adsManager has
     * not been assigned.
     */
    public final AdsManager getAdsManager() {
        AdsManager adsManager = this.adsManager;
        if (adsManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adsManager");
            throw null;
        }
        return adsManager;
    }
}
