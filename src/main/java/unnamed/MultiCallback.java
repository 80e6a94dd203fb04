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

import java.util.ArrayList;
import java.util.List;

/**
 * Ripple-complete action of two screens; kind records which constructor ran: 1 DirectStoreTwo's
 * close button (ad, then finish), 3 ManageSubscription's terms link; kind 2 is the music list's
 * audio query (the source of MusicListViewModel's tracks).
 */
public final class MultiCallback implements RippleView.OnRippleCompleteListener, ObservableOnSubscribe<List<MediaItem>> {
   public final int kind;
   public final Object target;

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
}
