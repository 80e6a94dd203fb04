package unnamed;

import co.solvaza.castandroid.views.directstoretwo.DirectStoreTwoActivity;
import co.solvaza.castandroid.views.settings.managesubscription.ManageSubscriptionActivity;

import com.andexert.library.RippleView;

/**
 * Ripple-complete action of two screens; kind records which constructor ran: 1 DirectStoreTwo's
 * close button (ad, then finish), 3 ManageSubscription's terms link.
 */
public final class MultiCallback implements RippleView.OnRippleCompleteListener {
   public final int kind;
   public final Object target;

   @Override
   public void onComplete(RippleView view) {
      switch (this.kind) {
         case 1: {
            DirectStoreTwoActivity activity = (DirectStoreTwoActivity)this.target;
            activity.showAdsThenFinish();
            return;
         }
         default: {
            ManageSubscriptionActivity activity = (ManageSubscriptionActivity)this.target;
            AppUtilsKt.openUrlChooser(activity, "http://company.example/terms-of-use/", "Open Privacy Policy");
            return;
         }
      }
   }

   public MultiCallback(DirectStoreTwoActivity target) {
      this.kind = 1;
      this.target = target;
   }

   public MultiCallback(ManageSubscriptionActivity target) {
      this.kind = 3;
      this.target = target;
   }
}
