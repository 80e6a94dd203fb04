package unnamed;

import android.app.Application;
import android.net.Uri;
import android.provider.MediaStore;

import co.solvaza.castandroid.objects.MediaItem;
import co.solvaza.castandroid.views.directstoretwo.DirectStoreTwoActivity;
import co.solvaza.castandroid.views.musiclist.MusicListViewModel;
import co.solvaza.castandroid.views.settings.managesubscription.ManageSubscriptionActivity;

import com.andexert.library.RippleView;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One class serving several callback interfaces. kind records which constructor ran and target
 * holds its argument; each method casts target to the type it expects, so calling a method meant
 * for another kind throws ClassCastException. Kinds: 0 a Function1 as an Rx mapper, 1 DirectStoreTwo's
 * close button (ad, then finish), 2 the music list's audio query (the source of MusicListViewModel's
 * tracks), 3 ManageSubscription's terms link.
 * Kinds 4 to 9 are left out of the build: README.md, "Parts left out", says why.
 */
public final class MultiCallback implements Function, RippleView.OnRippleCompleteListener, ObservableOnSubscribe<List<MediaItem>> {
   public final int kind;
   public final Object target;

   @Override
   public Object apply(Object value) {
      // target must be a Function1 that returns a List.
      Function1 function = (Function1)this.target;
      return (List)function.invoke(value);
   }

   @Override
   public void subscribe(ObservableEmitter emitter) {
      MusicListViewModel viewModel = (MusicListViewModel)this.target;
      Application app = viewModel.getApplication();
      ArrayList<MediaItem> items = new ArrayList<>();
      // Query errors are swallowed, so the emitter always receives a list, possibly empty or
      // partial.
      try {
         String[] projection = new String[]{"_id", "_data", "date_added", "title", "artist"};
         Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
         DateFormatter.queryMedia(app, projection, uri, "date_modified", new MediaItemCollector(items));
      } catch (Exception e) {
         e.getLocalizedMessage();
      }

      emitter.onNext(items);
   }

   @Override
   public void onComplete(RippleView view) {
      // Only kind 1 takes the store path; every other kind is cast to ManageSubscriptionActivity.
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

   public MultiCallback(MusicListViewModel target) {
      this.kind = 2;
      this.target = target;
   }

   public MultiCallback(ManageSubscriptionActivity target) {
      this.kind = 3;
      this.target = target;
   }

   public MultiCallback(Function1 target) {
      this.kind = 0;
      this.target = target;
   }
}
