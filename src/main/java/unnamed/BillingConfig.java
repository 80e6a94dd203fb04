/*
 * Holds a set of named settings, each a MyPair of a string key and a value that is either a scalar
 * or JSON text, plus two helpers that read two of those JSON values. getDirectStoreBenefits parses
 * directStoreBenefitList into a list of strings. buildSubscriptionTerms parses subscriptionTerms2,
 * drops lines that need data the caller lacks, joins the rest with newlines and fills in the
 * %{...} tokens from the given products. Both helpers read the value through getSecond at call
 * time and turn any exception into a logged empty result, so callers never see a parse failure.
 */
package unnamed;

import co.solvaza.castandroid.objects.VideoResolution;
import co.solvaza.library.objects.MyPair;
import co.solvaza.library.objects.SkuInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class BillingConfig {
    /**
     * Shared instance through which callers reach the two helper methods; the settings themselves
     * are static and need no instance.
     */
    public static final BillingConfig instance = new BillingConfig();

    /**
     * Each pair below keeps the key as its first element and the value as its second, which the
     * helpers read with getSecond; values are typed Object, so readers must cast to the type used
     * here (String, Integer, Boolean or Long).
     */
    public static final MyPair<String, Object> adsBannerId = new MyPair<String, Object>("ads_banner_id", "YOUR_ADMOB_BANNER_ID");
    public static final MyPair<String, Object> adsInterstitialId = new MyPair<String, Object>("ads_interstitial_id", "YOUR_ADMOB_INTERSTITIAL_ID");
    public static final MyPair<String, Object> adsRewardsId = new MyPair<String, Object>("ads_rewards_id", "YOUR_ADMOB_REWARDED_ID");
    public static final MyPair<String, Object> adsOpenId = new MyPair<String, Object>("ads_open_id", "YOUR_ADMOB_APP_OPEN_ID");
    public static final MyPair<String, Object> adsNativeId = new MyPair<String, Object>("ads_native_id", "");
    public static final MyPair<String, Object> userSegmentName = new MyPair<String, Object>("user_segment_name", "segment 1");
    /**
     * JSON array of store entries; each entry's items list names item keys defined in
     * iapItemConfigs, and the two entries list the same three items in opposite orders.
     */
    public static final MyPair<String, Object> storeConfigs = new MyPair<String, Object>("store_configs", "[\n" +
            "  {\n" +
            "    \"name\": \"DirectStore1\",\n" +
            "    \"trackingName\": \"DirectStoreVC\",\n" +
            "    \"items\": [\n" +
            "      \"lifetime\",\n" +
            "      \"monthly\",\n" +
            "      \"weekly\"\n" +
            "    ],\n" +
            "    \"type\": \"direct\",\n" +
            "    \"enabled\": true\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"Store\",\n" +
            "    \"trackingName\": \"StoreVC\",\n" +
            "    \"items\": [\n" +
            "      \"weekly\",\n" +
            "      \"monthly\",\n" +
            "      \"lifetime\"\n" +
            "    ],\n" +
            "    \"type\": \"store\",\n" +
            "    \"enabled\": true\n" +
            "  }\n" +
            "]");
    /**
     * Same shape as storeConfigs; only the first entry's name differs.
     */
    public static final MyPair<String, Object> onboardStoreConfigs = new MyPair<String, Object>("onboard_storeConfigs", "[\n" +
            "  {\n" +
            "    \"name\": \"DirectStoreOnboard1\",\n" +
            "    \"trackingName\": \"DirectStoreVC\",\n" +
            "    \"items\": [\n" +
            "      \"lifetime\",\n" +
            "      \"monthly\",\n" +
            "      \"weekly\"\n" +
            "    ],\n" +
            "    \"type\": \"direct\",\n" +
            "    \"enabled\": true\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"Store\",\n" +
            "    \"trackingName\": \"StoreVC\",\n" +
            "    \"items\": [\n" +
            "      \"weekly\",\n" +
            "      \"monthly\",\n" +
            "      \"lifetime\"\n" +
            "    ],\n" +
            "    \"type\": \"store\",\n" +
            "    \"enabled\": true\n" +
            "  }\n" +
            "]");
    /**
     * One entry per item key used by the store configs; format carries a %@ token, which
     * buildSubscriptionTerms does not replace because it handles only %{...} tokens.
     */
    public static final MyPair<String, Object> iapItemConfigs = new MyPair<String, Object>("iap_item_configs", "[\n" +
            "  {\n" +
            "    \"item\": \"weekly\",\n" +
            "    \"title\": \"Weekly\",\n" +
            "    \"format\": \"3 Days Free Trial and then %@\",\n" +
            "    \"type\": \"trial\",\n" +
            "    \"isPromoted\": false\n" +
            "  },\n" +
            "  {\n" +
            "    \"item\": \"monthly\",\n" +
            "    \"title\": \"Monthly\",\n" +
            "    \"format\": \"%@\",\n" +
            "    \"type\": \"normal\",\n" +
            "    \"isPromoted\": false\n" +
            "  },\n" +
            "  {\n" +
            "    \"item\": \"lifetime\",\n" +
            "    \"title\": \"Lifetime\",\n" +
            "    \"format\": \"One-time Payment %@\",\n" +
            "    \"type\": \"normal\",\n" +
            "    \"isPromoted\": true\n" +
            "  }\n" +
            "]");
    /**
     * JSON object of counts and switches; the switches are the string "yes", not JSON booleans,
     * and reviewRequest and nativeAds are nested objects.
     */
    public static final MyPair<String, Object> advertisements = new MyPair<String, Object>("advertisements", "{\n" +
            "  \"interstitialNormalThreshold\": 2,\n" +
            "  \"interstitialSignificantThreshold\": 2,\n" +
            "  \"interstitialCastPhotoThreshold\": 3,\n" +
            "  \"interstitialCastVideoThreshold\": 1,\n" +
            "  \"interstitialCastMusicThreshold\": 1,\n" +
            "  \"rewardedCastNumber\": 2,\n" +
            "  \"rewardedMirroringNumber\": 1,\n" +
            "  \"DSAfterRewardedAdsNumber\": 3,\n" +
            "  \"isShowRewardedAds\": \"yes\",\n" +
            "  \"interstitialAfterLaunch\": \"yes\",\n" +
            "  \"interstitialAfterConnect\": \"yes\",\n" +
            "  \"reviewRequest\": {\n" +
            "    \"threshold\": 7,\n" +
            "    \"viewType\": 2\n" +
            "  },\n" +
            "  \"nativeAds\": {\n" +
            "    \"devicesListPosition\": 3,\n" +
            "    \"musicListPostition\": 3,\n" +
            "    \"mediaAlbumListPosition\": 3,\n" +
            "    \"mainCastItemPosition\": 2\n" +
            "  }\n" +
            "}");

    // Defaults that are built but not kept in a field
    static {
        new MyPair<String, Object>("daily_photo_cast_limit", 1);
        new MyPair<String, Object>("daily_video_cast_limit", 1);
        new MyPair<String, Object>("daily_music_cast_limit", 1);
    }

    /**
     * Integer 2, the same number as the mirroring entry in newDailyQuotaLimit.
     */
    public static final MyPair<String, Object> dailyScreenMirroringLimit = new MyPair<String, Object>("daily_screen_mirroring_limit", 2);
    /**
     * Flag held as the string "yes" rather than a Boolean, like enableDsFirst below.
     */
    public static final MyPair<String, Object> isShowDsAfterConnectingDevice = new MyPair<String, Object>("is_show_ds_after_connecting_devcice", "yes");
    public static final MyPair<String, Object> enableDsFirst = new MyPair<String, Object>("enable_ds_first", "yes");

    static {
        new MyPair<String, Object>("rating_app_threshold", "{\n" +
                "  \"connectSuccessThreshold\": 1,\n" +
                "  \"castThreshold\": 1,\n" +
                "  \"isDisabled\": false\n" +
                "}");
    }

    /**
     * Integer 4, the same count each cast type gets in newDailyQuotaLimit.
     */
    public static final MyPair<String, Object> dailyCastLimit = new MyPair<>("daily_cast_limit", 4);
    /**
     * JSON object keyed by the same trigger names that interstitialTriggerTime lists, each with a
     * first and an after count.
     */
    public static final MyPair<String, Object> interstitialThreshold2 = new MyPair<String, Object>("interstitial_threshold_2", "{\n" +
            "  \"screen_switch\": {\n" +
            "    \"first\": 3,\n" +
            "    \"after\": 3\n" +
            "  },\n" +
            "  \"cast_photo\": {\n" +
            "    \"first\": 1,\n" +
            "    \"after\": 1\n" +
            "  },\n" +
            "  \"cast_video\": {\n" +
            "    \"first\": 1,\n" +
            "    \"after\": 1\n" +
            "  },\n" +
            "  \"cast_music\": {\n" +
            "    \"first\": 1,\n" +
            "    \"after\": 1\n" +
            "  },\n" +
            "  \"cast_youtube\": {\n" +
            "    \"first\": 1,\n" +
            "    \"after\": 1\n" +
            "  },\n" +
            "  \"mirroring\": {\n" +
            "    \"first\": 1,\n" +
            "    \"after\": 1\n" +
            "  }\n" +
            "}");
    public static final MyPair<String, Object> ratingThreshold2 = new MyPair<String, Object>("rating_threshold_2", "{\n" +
            "  \"connect\": 1,\n" +
            "  \"cast\": 3\n" +
            "}");
    /**
     * JSON object of per-type counts: four for each cast type and two for mirroring.
     */
    public static final MyPair<String, Object> newDailyQuotaLimit = new MyPair<String, Object>("new_daily_quota_limit", "{\n" +
            "  \"photo_cast\": 4,\n" +
            "  \"video_cast\": 4,\n" +
            "  \"music_cast\": 4,\n" +
            "  \"youtube_cast\": 4,\n" +
            "  \"mirroring\": 2\n" +
            "}");
    /**
     * JSON array with one term per element. The line holding %{subCount} also holds %{subList},
     * and the line holding %{lifetimePrice} also holds %{lifetimeName}, so when
     * buildSubscriptionTerms drops a line for missing data, the tokens that would have had no
     * value go with it.
     */
    public static final MyPair<String, Object> subscriptionTerms2 = new MyPair<String, Object>("subscription_terms_2", "[\"-  Subscribed users have unlimited use of the Remote and access to all of its Premium features, without any ads.\",\"-  Non-subscribed users can continuously use the app with advertisements, and have a limited daily quota for use of Premium features.\",\"-  Users can subscribe to %{subCount} different plans: %{subList} auto-renewing subscriptions.\",\"-  Alternatively, users can purchase the full app (%{lifetimeName}) for a one-time payment of (%{lifetimePrice}). All updates and new features are received.\",\"-  Payment will be charged to your Google Account at confirmation of purchase.\",\"-  Subscriptions automatically renew unless auto-renew is disabled at least 24 hours before the end of the current period.\",\"-  Account will be charged for renewal within 24-hour prior to the end of the current period, and identify the cost of renewal.\",\"-  Any unused portion of a free trial period, if offered, will be forfeited when the user purchases a subscription to that publication, where applicable.\",\"-  Subscriptions may be managed by the user and auto-renewal may be turned off by going to the user’s Account Settings after purchase. Note that uninstalling the app will not cancel your subscription.\",\"    1. On your Android phone or tablet, open the Google Play Store .\",\"    2. Check if you’re signed in to the correct Google Account.\",\"    3. Tap Menu Subscriptions.\",\"    4. Select the subscription you want to cancel.\",\"    5. Tap Cancel subscription.\",\"    6. Follow the instructions.\"]");
    /**
     * JSON array of four strings, returned one per list item by getDirectStoreBenefits.
     */
    public static final MyPair<String, Object> directStoreBenefitList = new MyPair<String, Object>("direct_store_benefit_list", "[\n" +
            "  \"Unlimited Premium Access\",\n" +
            "  \"Completely Ad-Free\",\n" +
            "  \"All Updates & New Features\",\n" +
            "  \"Quick access to your apps\"\n" +
            "]");
    public static final MyPair<String, Object> isShowOnboard = new MyPair<String, Object>("is_show_onboard", true);
    public static final MyPair<String, Object> isShowCloseBtnOnboard = new MyPair<String, Object>("is_show_close_btn_onboard", false);
    /**
     * Long zero rather than Integer, as is delayTimeShowDsFirst; a reader casting this value to
     * Integer would get a ClassCastException.
     */
    public static final MyPair<String, Object> delayTimeShowCloseBtnDs = new MyPair<String, Object>("delay_time_show_close_btn_ds", 0L);
    public static final MyPair<String, Object> delayTimeShowDsFirst = new MyPair<String, Object>("delay_time_show_ds_first", 0L);
    /**
     * The value is the resolution of VideoResolution.C_1080, computed once when the class is
     * initialized.
     */
    public static final MyPair<String, Object> castQuality = new MyPair<String, Object>("castQuality", VideoResolution.C_1080.getResolution());
    public static final MyPair<String, Object> newUiVersion = new MyPair<String, Object>("new_ui_version", true);
    /**
     * Which direct store the app opens: DirectStoreOne when true, DirectStoreTwo otherwise. Not a
     * remote key of this version (MyApplication does not register it), so it keeps this value.
     */
    public static final MyPair<String, Object> directStoreOneEnabled = new MyPair<String, Object>("direct_store_one_enabled", true);
    /**
     * JSON object where time is the number 15000 and triggers is one comma-separated string, not a
     * JSON array, so a reader has to split it itself.
     */
    public static final MyPair<String, Object> interstitialTriggerTime = new MyPair<String, Object>("interstitial_trigger_time", "{\"time\":15000,\"triggers\":\"screen_switch,cast_photo,cast_video,cast_music,cast_youtube,mirroring,cast_music\"}");

    /**
     * Parses the JSON array text and maps each element with JsonStringMapper; with the value above
     * this yields four strings. A value that is not a String, not a JSON array, or holds an
     * element getAsString cannot convert raises an exception that is logged, giving an empty list.
     */
    public final List<String> getDirectStoreBenefits() {
        try {
            return AppUtilsKt.mapJsonArray(AppUtilsKt.parseJsonArray((String) (directStoreBenefitList.getSecond())), JsonStringMapper.INSTANCE);
        } catch (Exception e) {
            AppUtilsKt.logException(e);
            return CollectionsKt.emptyList();
        }
    }

    /**
     * Builds the terms text from subscriptionTerms2 for the given subscription products and
     * optional lifetime product. skuList must be non-null, since isEmpty and size are called on it
     * and a null falls into the catch; lifeTimeSku may be null. With the value above, a non-empty
     * list and a lifetime product keep all fifteen lines, while an empty list and a null lifetime
     * product leave thirteen.
     */
    public final String buildSubscriptionTerms(List<SkuInfo> skuList, SkuInfo lifeTimeSku) {
        String string = "";
        try {
            List<String> subTerms = AppUtilsKt.mapJsonArray(AppUtilsKt.parseJsonArray((String) (subscriptionTerms2.getSecond())), SubscriptionTermMapper.INSTANCE);
            // Drop the plan count line when there are no subscriptions
            List<String> filteredList = new ArrayList<>();
            for (Object element : subTerms) {
                String text = (String) element;
                // Both sides are upper-cased with Locale.ROOT, so the token test ignores case,
                // while the replacements below match the token exactly.
                if (
                        !(StringsKt.contains(text.toUpperCase(Locale.ROOT), "%{subCount}".toUpperCase(Locale.ROOT), false) && skuList.isEmpty())
                ) {
                    filteredList.add(text);
                }
            }

            // Drop the lifetime price line when there is no lifetime product
            List<String> filteredList2 = new ArrayList<>();
            for (Object element : filteredList) {
                String text = (String) element;
                if (
                    !(StringsKt.contains(text.toUpperCase(Locale.ROOT), "%{lifetimePrice}".toUpperCase(Locale.ROOT), false) && lifeTimeSku == null)
                ) {
                    filteredList2.add(text);
                }
            }

            // Joins with newlines and no prefix, suffix or limit (-1), so every kept line appears.
            String joinedString = CollectionsKt.joinToString(filteredList2, "\n", "", "", -1, "...", null);
            String subCount = String.valueOf(skuList.size());
            // Formats each product with SkuInfoFormatter and separates them with ", "; two
            // products give "Name1 (CODE1 PRICE1), Name2 (CODE2 PRICE2)", and an empty list gives
            // "".
            String subList = CollectionsKt.joinToString(skuList, ", ", "", "", -1, "...", SkuInfoFormatter.INSTANCE);
            String lifeTimeName = lifeTimeSku != null ? lifeTimeSku.getDisplayName() : null;
            if (lifeTimeName == null) {
                lifeTimeName = "";
            }

            // Replacement is exact-case and covers every occurrence; it still runs when the
            // token's line was dropped, and then changes nothing.
            joinedString = StringsKt.replace(joinedString, "%{subCount}", subCount, false);
            joinedString = StringsKt.replace(joinedString, "%{subList}", subList, false);

            joinedString = StringsKt.replace(joinedString, "%{lifetimeName}", lifeTimeName, false);

            // Currency code and price are read only when the product, its sku and its details are
            // all present; otherwise each becomes empty.
            String step1_1 = null;
            if (lifeTimeSku != null && lifeTimeSku.getSku() != null && lifeTimeSku.getSku().getSkuDetails() != null) {
                step1_1 = BillingExtensions.getPriceCurrencyCode(lifeTimeSku.getSku().getSkuDetails());
            }

            String step1_2 = null;
            if (lifeTimeSku != null && lifeTimeSku.getSku() != null && lifeTimeSku.getSku().getSkuDetails() != null) step1_2 = BillingExtensions.getFormattedPrice(lifeTimeSku.getSku().getSkuDetails());

            // The two parts are always joined by one space, so a lifetime product without sku
            // details fills %{lifetimePrice} with a single space, while a null lifeTimeSku has
            // already had that line removed.
            String joined = (step1_1 == null ? "" : step1_1) + " " + (step1_2 == null ? "" : step1_2);
            joinedString = StringsKt.replace(joinedString, "%{lifetimePrice}", joined, false);

            return joinedString;
        } catch (Exception e) {
            AppUtilsKt.logException(e);
        }

        return string;
    }


}
