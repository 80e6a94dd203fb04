/*
 * Maps Android layout resource ids and view tags to the data-binding classes of ten layouts. A
 * layout id is first turned into a local number from 1 to 10 through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then switches on that number, checks the root view's tag against the expected
 * "layout/<name>_0" string and builds the matching binding. getLayoutId goes the other way, from
 * tag to resource id, through InnerLayoutIdLookup, and convertBrIdToString turns variable ids into
 * names. All tables are static and filled once in static initializers, so the lookup table, the
 * switch and InnerLayoutIdLookup must list the same layouts with the same tags.
 */
package co.solvaza.castandroid;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.solvaza.castandroid.databinding.ActivityDirectStoreOneBindingImpl;
import co.solvaza.castandroid.databinding.ActivityManageSubscriptionBindingImpl;
import co.solvaza.castandroid.databinding.ActivityOnBoardingBindingImpl;
import co.solvaza.castandroid.databinding.ActivitySplashBindingImpl;
import co.solvaza.castandroid.databinding.ActivityYoutubeCastBindingImpl;
import co.solvaza.castandroid.databinding.FragmentExitAppBindingImpl;
import co.solvaza.castandroid.databinding.FragmentIntroContentBindingImpl;
import co.solvaza.castandroid.databinding.FragmentOnboardV1DirectStoreBindingImpl;
import co.solvaza.castandroid.databinding.FragmentOnboardV2DirectStoreBindingImpl;
import co.solvaza.castandroid.databinding.ItemNativeAdsBackBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stands for
   * "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYDIRECTSTOREONE = 1;

  private static final int LAYOUT_ACTIVITYMANAGESUBSCRIPTION = 2;

  private static final int LAYOUT_ACTIVITYONBOARDING = 3;

  private static final int LAYOUT_ACTIVITYSPLASH = 4;

  private static final int LAYOUT_ACTIVITYYOUTUBECAST = 5;

  private static final int LAYOUT_FRAGMENTEXITAPP = 6;

  private static final int LAYOUT_FRAGMENTINTROCONTENT = 7;

  private static final int LAYOUT_FRAGMENTONBOARDV1DIRECTSTORE = 8;

  private static final int LAYOUT_FRAGMENTONBOARDV2DIRECTSTORE = 9;

  private static final int LAYOUT_ITEMNATIVEADSBACK = 10;

  /**
   * Keys are R.layout resource ids and values are the local ids above; the initial capacity of 10
   * matches the ten entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_direct_store_one, LAYOUT_ACTIVITYDIRECTSTOREONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_subscription, LAYOUT_ACTIVITYMANAGESUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_boarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_youtube_cast, LAYOUT_ACTIVITYYOUTUBECAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exit_app, LAYOUT_FRAGMENTEXITAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro_content, LAYOUT_FRAGMENTINTROCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboard_v1_direct_store, LAYOUT_FRAGMENTONBOARDV1DIRECTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboard_v2_direct_store, LAYOUT_FRAGMENTONBOARDV2DIRECTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_native_ads_back, LAYOUT_ITEMNATIVEADSBACK);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_splash gives 4 and selects the splash case, while a layout id
    // outside the table gives 0, skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only check that the view really belongs to the requested layout, so a view
      // with no tag fails with a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDIRECTSTOREONE: {
          // The literal is on the left, so a tag that is not a String, or is a different string,
          // simply fails the comparison and leads to the IllegalArgumentException below, which
          // names the layout and the tag received.
          if ("layout/activity_direct_store_one_0".equals(tag)) {
            return new ActivityDirectStoreOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_direct_store_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGESUBSCRIPTION: {
          if ("layout/activity_manage_subscription_0".equals(tag)) {
            return new ActivityManageSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_on_boarding_0".equals(tag)) {
            return new ActivityOnBoardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYOUTUBECAST: {
          if ("layout/activity_youtube_cast_0".equals(tag)) {
            return new ActivityYoutubeCastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_youtube_cast is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXITAPP: {
          if ("layout/fragment_exit_app_0".equals(tag)) {
            return new FragmentExitAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exit_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTROCONTENT: {
          if ("layout/fragment_intro_content_0".equals(tag)) {
            return new FragmentIntroContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDV1DIRECTSTORE: {
          if ("layout/fragment_onboard_v1_direct_store_0".equals(tag)) {
            return new FragmentOnboardV1DirectStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboard_v1_direct_store is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDV2DIRECTSTORE: {
          if ("layout/fragment_onboard_v2_direct_store_0".equals(tag)) {
            return new FragmentOnboardV2DirectStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboard_v2_direct_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNATIVEADSBACK: {
          if ("layout/item_native_ads_back_0".equals(tag)) {
            return new ItemNativeAdsBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_native_ads_back is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked when there are several root views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for any of the ten layouts this method returns null once a tag
      // is present, and a first view with no tag still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/activity_splash_0" yields R.layout.activity_splash, which is unboxed on
    // return; any other string yields null and so 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 are present, so any other id gives null because SparseArray.get returns
    // null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a fresh list on each call with two mappers: the base adapters mapper from androidx
    // and the mapper of co.solvaza.library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new co.solvaza.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps variable ids to names: 0 to "_all" and 1 to "viewModel".
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each key must be exactly the string that the
   * matching switch case compares against, or getLayoutId and getDataBinder will disagree.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_direct_store_one_0", R.layout.activity_direct_store_one);
      sKeys.put("layout/activity_manage_subscription_0", R.layout.activity_manage_subscription);
      sKeys.put("layout/activity_on_boarding_0", R.layout.activity_on_boarding);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_youtube_cast_0", R.layout.activity_youtube_cast);
      sKeys.put("layout/fragment_exit_app_0", R.layout.fragment_exit_app);
      sKeys.put("layout/fragment_intro_content_0", R.layout.fragment_intro_content);
      sKeys.put("layout/fragment_onboard_v1_direct_store_0", R.layout.fragment_onboard_v1_direct_store);
      sKeys.put("layout/fragment_onboard_v2_direct_store_0", R.layout.fragment_onboard_v2_direct_store);
      sKeys.put("layout/item_native_ads_back_0", R.layout.item_native_ads_back);
    }
  }
}
