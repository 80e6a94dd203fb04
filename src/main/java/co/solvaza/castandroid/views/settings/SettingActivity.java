/*
 * Settings screen with two tabs sharing one container: a settings fragment at tab position 0 and a
 * store fragment at position 1. setupView reuses fragments restored by tag or creates new ones,
 * adds both to the container, and then registers itself as the tab listener. On a fresh start the
 * store fragment is hidden before the commit. onTabSelected then shows one fragment and hides the
 * other in a single transaction. Both fragment fields must be assigned by setupView before any tab
 * event, or the handlers throw.
 */
package co.solvaza.castandroid.views.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import co.solvaza.castandroid.databinding.ActivitySettingBinding;

import com.google.android.material.tabs.TabLayout;

import unnamed.AppUtilsKt;
import unnamed.CloseButtonClickListener;
import kotlin.jvm.internal.Intrinsics;
import co.solvaza.castandroid.R;

public final class SettingActivity extends Hilt_SettingActivity<ActivitySettingBinding> implements TabLayout.OnTabSelectedListener {
   public static final int DEFAULT_TAB_INDEX = 0;
   public SettingsTabFragment settingsFragment;
   public StoreTabFragment storeFragment;

   public SettingActivity() {
      super(ActivitySettingBinding.class);
   }

   @Override
   public void onTabReselected(TabLayout.Tab tab) {
   }

   @Override
   public void onTabSelected(TabLayout.Tab tab) {
      FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
      Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
      Integer position;
      if (tab != null) {
         position = tab.getPosition();
      } else {
         position = null;
      }

      // Position 0 takes the else branch and shows settings, and position 1 shows the store. A
      // null tab or any other position leaves the transaction empty, and it is still committed.
      if (position == null || position != 0) {
         if (position != null && position == 1) {
            StoreTabFragment store = this.storeFragment;
            if (store == null) {
               Intrinsics.throwUninitializedPropertyAccessException("storeTabFragment");
               throw null;
            }
            FragmentTransaction showStore = transaction.show(store);
            SettingsTabFragment settings = this.settingsFragment;
            if (settings == null) {
               Intrinsics.throwUninitializedPropertyAccessException("settingFragment");
               throw null;
            }
            // Showing one fragment and hiding the other in the same transaction swaps the visible
            // tab in one commit.
            showStore.hide(settings);
         }
      } else {
         SettingsTabFragment settings = this.settingsFragment;
         if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingFragment");
            throw null;
         }
         FragmentTransaction showSettings = transaction.show(settings);
         StoreTabFragment store = this.storeFragment;
         if (store == null) {
            Intrinsics.throwUninitializedPropertyAccessException("storeTabFragment");
            throw null;
         }
         showSettings.hide(store);
      }

      transaction.commit();
   }

   @Override
   public void onTabUnselected(TabLayout.Tab tab) {
   }

   @Override
   public void setupView(Bundle savedInstanceState) {
      this.getWindow().setStatusBarColor(AppUtilsKt.getColorCompat(this, R.color.white));
      // Restored instances are reused; fresh instances are made otherwise.
      SettingsTabFragment restoredSettings = (SettingsTabFragment) this.getSupportFragmentManager().findFragmentByTag("SettingsTabFragment");
      StoreTabFragment restoredStore = (StoreTabFragment) this.getSupportFragmentManager().findFragmentByTag("StoreTabFragment");
      // Restored fragments are reused only when both tags are found; if just one is found, both
      // fields get new instances.
      boolean restored = restoredSettings != null && restoredStore != null;
      this.settingsFragment = restored ? restoredSettings : new SettingsTabFragment();
      this.storeFragment = restored ? restoredStore : new StoreTabFragment();
      FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
      SettingsTabFragment settings = this.settingsFragment;
      if (settings == null) {
         Intrinsics.throwUninitializedPropertyAccessException("settingFragment");
         throw null;
      }
      FragmentTransaction withSettings = transaction.add(R.id.contentContainer, settings, "SettingsTabFragment");
      StoreTabFragment store = this.storeFragment;
      if (store == null) {
         Intrinsics.throwUninitializedPropertyAccessException("storeTabFragment");
         throw null;
      }
      FragmentTransaction withStore = withSettings.add(R.id.contentContainer, store, "StoreTabFragment");
      StoreTabFragment storeToHide = this.storeFragment;
      if (storeToHide == null) {
         Intrinsics.throwUninitializedPropertyAccessException("storeTabFragment");
         throw null;
      }
      // Only on a fresh start is the store fragment hidden and the transaction committed, which
      // leaves the settings fragment as the first visible tab.
      if (!restored) {
         withStore.hide(storeToHide).commit();
      }
      // The listener is registered after both fields are set, so tab callbacks find both
      // fragments.
      this.getViewbinding().tabLayout.addOnTabSelectedListener(this);
      this.getViewbinding().closeButton.setOnClickListener(new CloseButtonClickListener(this));
   }
}
