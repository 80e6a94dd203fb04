/*
 * A no-argument callback that, when invoked, asks the held PhotoListActivity to show its cast
 * device list using that activity's appManager and its rating manager, then returns Unit.
 */
package co.solvaza.castandroid.views.photolist;

import unnamed.AppManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PhotoListAppManagerAction extends Lambda implements Function0 {
   public final PhotoListActivity activity;

   public PhotoListAppManagerAction(PhotoListActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      // If appManager has not been assigned yet, invoking this throws an uninitialized-property
      // exception instead of showing the list.
      PhotoListActivity activity = this.activity;
      AppManager appManager = activity.appManager;
      if (appManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("appManager");
         throw null;
      } else {
         activity.showListCastDevices(appManager, activity.getRatingManager());
         return Unit.INSTANCE;
      }
   }
}
