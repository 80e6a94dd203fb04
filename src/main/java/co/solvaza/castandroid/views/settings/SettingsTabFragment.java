/*
 * Settings tab that lists menu rows in a grid and turns each tap into an action. setupView builds
 * the row list and adds a consent row when the User Messaging Platform reports that privacy
 * options are required. It then sets a vertical 4-span grid with the adapter and installs a click
 * listener that dispatches on the tapped row's position. The case numbers follow the order of
 * buildMenuItems plus the appended consent row, so reordering or inserting rows changes which
 * action each row runs. adsManager must be assigned before setupView, which throws otherwise.
 */
package co.solvaza.castandroid.views.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ShareCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.castandroid.databinding.ViewSettingsBinding;
import co.solvaza.castandroid.views.settings.managesubscription.ManageSubscriptionActivity;
import co.solvaza.library.R;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AdsManager;
import unnamed.AppUtilsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemAdapter;
import kotlin.jvm.internal.Lambda;
import unnamed.PrivacyOptionsFormCallback;
import unnamed.SettingsMenuItem;
import kotlin.Unit;

public final class SettingsTabFragment extends Hilt_SettingsTabFragment<ViewSettingsBinding> {
   /**
    * Its context is used for the consent status query, and it is passed to the privacy options
    * form callback in case 5.
    */
   public AdsManager adsManager;
   /**
    * Created once with an empty list; each setupView run replaces its items and its click
    * listener.
    */
   public final ItemAdapter itemAdapter = new ItemAdapter(new ArrayList<>());

   public SettingsTabFragment() {
      super(ViewSettingsBinding.class);
   }

   /**
    * Returns a new list on each call, in a fixed order: positions 0 to 4 here match cases 0 to 4
    * of the click listener.
    */
   public final ArrayList<SettingsMenuItem> buildMenuItems() {
      return CollectionsKt.arrayListOf(new SettingsMenuItem[]{new SettingsMenuItem("Manage Subscriptions ", R.drawable.ic_setting_subs, R.drawable.bg_row_manage_subs), new SettingsMenuItem("FAQs", R.drawable.ic_faq, R.drawable.bg_row_green), new SettingsMenuItem("Other apps", R.drawable.ic_other_apps, R.drawable.bg_row_red), new SettingsMenuItem("Email us", R.drawable.ic_mail, R.drawable.bg_row_blue), new SettingsMenuItem("Share this app", R.drawable.ic_share, R.drawable.bg_row_yellow)});
   }

   @Override
   public void setupView(Bundle savedInstanceState) {
      AdsManager ads = this.adsManager;
      if (ads == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adsManager");
         throw null;
      } else {
         boolean privacyOptionsRequired;
         // Only the REQUIRED status counts; any other status leaves the consent row out.
         if (UserMessagingPlatform.getConsentInformation(ads.context).getPrivacyOptionsRequirementStatus()
                 == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            privacyOptionsRequired = true;
         } else {
            privacyOptionsRequired = false;
         }

         if (privacyOptionsRequired) {
            // The consent row is appended after the five base rows, so it sits at position 5, the
            // case that opens the privacy options form.
            List items = CollectionsKt.plus(this.buildMenuItems(), new SettingsMenuItem("Manage GDPR Consent", R.drawable.ic_manage_consent, R.drawable.bg_row_purple));
            itemAdapter.setItems(items);
         } else {
            itemAdapter.setItems(this.buildMenuItems());
         }

         // Orientation 1 is vertical; with 4 spans and every item taking 2, a list of six rows
         // fills three rows of two.
         GridLayoutManager layoutManager = new GridLayoutManager(this.requireContext(), 4);
         layoutManager.setOrientation(1);
         layoutManager.setSpanSizeLookup(new SettingsSpanSizeLookup());
         ViewSettingsBinding binding = this.binding;
         RecyclerView recyclerView = null;
         // If the binding or its recycler view is null, the layout manager and adapter are skipped
         // without error.
         if (binding != null) {
            RecyclerView list = binding.recyclerView;
            if (list != null) {
               list.setLayoutManager(layoutManager);
            }
         }

         binding = this.binding;
         if (binding != null) {
            recyclerView = binding.recyclerView;
         }

         if (recyclerView != null) {
            recyclerView.setAdapter(this.itemAdapter);
         }

         class MenuItemClickListener extends Lambda implements Function2 {
            MenuItemClickListener() {
               super(2);
            }

            @Override
            public Object invoke(Object positionArg, Object itemArg) {
               try {
                  // The first argument is the row position. The item argument is only
                  // null-checked, so each action depends on position alone.
                  int position = ((Number) positionArg).intValue();
                  Intrinsics.checkNotNullParameter((SettingsMenuItem) itemArg, "<anonymous parameter 1>");
                  switch (position) {
                  case 0: {
                     // getContext can be null when detached, and then nothing opens; a failure to
                     // start the activity is logged rather than thrown.
                     Context context = SettingsTabFragment.this.getContext();
                     if (context != null) {
                        try {
                           context.startActivity(new Intent(context, ManageSubscriptionActivity.class));
                        } catch (Exception e) {
                           AppUtilsKt.logException(e);
                        }
                     }
                     break;
                  }
                  case 1: {
                     // requireContext throws if the fragment is not attached, unlike case 0.
                     Context context = SettingsTabFragment.this.requireContext();
                     Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                     AppUtilsKt.openUrlChooser(context, "https://support.example/faqs-for-tv-cast-screen-mirroring-on-android/", "Open FAQs URL");
                     break;
                  }
                  case 2:
                     // Opens the store listing with a VIEW intent; no catch surrounds it here, so
                     // a missing handler propagates out of invoke.
                     SettingsTabFragment.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")));
                     break;
                  case 3: {
                     FragmentActivity activity = SettingsTabFragment.this.getActivity();
                     if (activity != null) {
                        String supportMail = activity.getString(R.string.default_support_email);
                        Intrinsics.checkNotNullExpressionValue(supportMail, "getString(R.string.default_support_email)");
                        String title = activity.getString(R.string.default_send_mail_title);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.default_send_mail_title)");
                        String subject = activity.getString(R.string.default_send_mail_subject_format, AppUtilsKt.getApplicationLabel(activity));
                        Intrinsics.checkNotNullExpressionValue(subject, "getString(R.string.defau\u2026at, getApplicationName())");
                        // A failure here escapes the click handler, since the only catch in this
                        // case covers starting the chooser and logging.
                        String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                        String release = Build.VERSION.RELEASE;
                        Object[] footerArgs = new Object[5];
                        footerArgs[0] = AppUtilsKt.getApplicationLabel(activity);
                        footerArgs[1] = versionName;
                        footerArgs[2] = activity.getPackageName();
                        footerArgs[3] = release;
                        String deviceId;
                        try {
                           // The device id is ANDROID_ID from secure settings, upper-cased in the
                           // default locale; if it is missing, or reading it throws, the footer
                           // falls back to the literal "IMEI".
                           String androidId = Settings.Secure.getString(activity.getContentResolver(), "android_id");
                           if (androidId != null) {
                              Locale locale = Locale.getDefault();
                              deviceId = androidId.toUpperCase(locale);
                           } else {
                              deviceId = null;
                           }
                        } catch (Exception e) {
                           deviceId = null;
                        }
                        footerArgs[4] = deviceId == null ? "IMEI" : deviceId;
                        // The five footer arguments are in order: app label, version name, package
                        // name, OS release and device id.
                        String footer = activity.getString(R.string.default_send_mail_footer_format, footerArgs);
                        Intrinsics.checkNotNullExpressionValue(footer, "getString(\n        R.str\u2026MEI(this) ?: \"IMEI\"\n    )");
                        try {
                           Intent intent = new Intent("android.intent.action.SENDTO");
                           intent.setData(Uri.parse("mailto:"));
                           intent.putExtra("android.intent.extra.EMAIL", new String[]{supportMail});
                           intent.putExtra("android.intent.extra.SUBJECT", subject);
                           // Blank lines before the footer leave room at the top of the body for
                           // the user's message.
                           intent.putExtra("android.intent.extra.TEXT", "\n\n\n\n\n" + footer);
                           // The support data is logged only after the chooser starts; an
                           // ActivityNotFoundException is swallowed below and skips the logging
                           // too.
                           activity.startActivity(Intent.createChooser(intent, title));
                           AppUtilsKt.logCustomKey("Support_data", "Support data : " + subject + " ||| " + new Gson().toJson((Object) null) + " ||| " + footer);
                        } catch (ActivityNotFoundException e) {
                           // No app can handle the mail intent
                        }
                     }
                     break;
                  }
                  case 4: {
                     FragmentActivity activity = SettingsTabFragment.this.getActivity();
                     if (activity != null) {
                        Fragment fragment = SettingsTabFragment.this;
                        // Shares plain text made of a store link built from the running package
                        // name, with a fixed chooser title.
                        ShareCompat.IntentBuilder.from(activity).setType("text/plain").setChooserTitle("TV Cast")
                                .setText(new StringBuilder("http://play.google.com/store/apps/details?id=")
                                .append(fragment.requireContext().getPackageName()).toString())
                                .startChooser();
                     }
                     break;
                  }
                  case 5: {
                     FragmentActivity activity = SettingsTabFragment.this.getActivity();
                     if (activity != null) {
                        // This case is reachable only when the consent row was added; the form
                        // callback receives adsManager and the activity.
                        AdsManager adsManager = SettingsTabFragment.this.adsManager;
                        if (adsManager == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("adsManager");
                           throw null;
                        }

                        Intrinsics.checkNotNullParameter(activity, "activity");
                        UserMessagingPlatform.showPrivacyOptionsForm(activity, new PrivacyOptionsFormCallback(0, adsManager, activity, null));
                     }
                     break;
                  }
                  }

                  return Unit.INSTANCE;
               } catch (Throwable thrown) {
                  throw rethrow(thrown);
               }
            }

            // Rethrows checked exceptions (e.g. from getPackageInfo) without wrapping them
            @SuppressWarnings("unchecked")
            private <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
               throw (E) thrown;
            }
         }

         // Assigning replaces any earlier listener, so calling setupView again still leaves a
         // single handler on the adapter.
         itemAdapter.itemClickListener = new MenuItemClickListener();
      }
   }
}
