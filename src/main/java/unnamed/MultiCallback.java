package unnamed;

import android.app.Application;
import android.net.Uri;
import android.provider.MediaStore;

import co.solvaza.castandroid.objects.MediaItem;
import co.solvaza.castandroid.views.directstoretwo.DirectStoreTwoActivity;
import co.solvaza.castandroid.views.musiclist.MusicListViewModel;
import co.solvaza.castandroid.views.settings.managesubscription.ManageSubscriptionActivity;

import com.andexert.library.RippleView;
import com.applovin.exoplayer2.i.c_2;
import com.facebook.login.widget.ProfilePictureView;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.internal.IdTokenListener;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider;
import com.google.firebase.internal.InternalTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One class serving several callback interfaces. kind records which constructor ran and target
 * holds its argument; each method casts target to the type it expects, so calling a method meant
 * for another kind throws ClassCastException.
 */
public final class MultiCallback implements RxFunction, RippleView.OnRippleCompleteListener, ObservableSubscribe, com.applovin.exoplayer2.c.i.a, FileDownloadTask.Listener, ProfileImageRequest.Callback, Continuation, IdTokenListener {
   public final int kind;
   public final Object target;

   /**
    * Parses a weights file, renames the tensors, builds a Model, then loads or downloads each
    * task's rule file; any parse or build failure skips all tasks.
    */
   @Override
   public void loadModelFile(File file) {
      List tasks = (List)this.target;
      HashMap<String, Tensor> tensors;
      parse: {
         try {
            InputStream input = new FileInputStream(file);
            // The buffer is sized from available(), which is taken as the whole file length.
            int available = input.available();
            DataInputStream dataInput = new DataInputStream(input);
            byte[] bytes = new byte[available];
            dataInput.readFully(bytes);
            dataInput.close();
            if (available >= 4) {
               // Layout: little-endian JSON length, JSON of tensor names to shapes, then little-endian float data
               ByteBuffer lengthBuffer = ByteBuffer.wrap(bytes, 0, 4);
               lengthBuffer.order(ByteOrder.LITTLE_ENDIAN);
               int jsonLength = lengthBuffer.getInt();
               // Tensor data begins after the 4-byte header and the JSON; e.g. a 100-byte JSON
               // puts the first tensor at byte 104.
               int offset = jsonLength + 4;
               if (available >= offset) {
                  String json = new String(bytes, 4, jsonLength, Charsets.UTF_8);
                  JSONObject shapes = new JSONObject(json);
                  JSONArray names = shapes.names();
                  int length = names.length();
                  String[] keys = new String[length];
                  for (int i = 0; i < length; i++) {
                     keys[i] = names.getString(i);
                  }

                  // Names are sorted, so tensor blocks must appear in the data in ascending name
                  // order.
                  if (length > 1) {
                     Arrays.sort(keys);
                  }

                  tensors = new HashMap<>();
                  int index = 0;
                  while (true) {
                     if (index >= length) {
                        break parse;
                     }

                     String key = keys[index];
                     index++;
                     if (key == null) {
                        continue;
                     }

                     JSONArray shapeArray = shapes.getJSONArray(key);
                     int dimensions = shapeArray.length();
                     int[] shape = new int[dimensions];
                     int size = 1;
                     for (int i = 0; i < dimensions; i++) {
                        shape[i] = shapeArray.getInt(i);
                        size *= shape[i];
                     }

                     // Four bytes per float; e.g. shape [3, 4] gives 12 floats and 48 bytes.
                     int byteCount = size * 4;
                     int end = offset + byteCount;
                     if (end > available) {
                        // Leaving the loop here reaches tensors = null, so one truncated tensor
                        // discards all of them; only the labelled break keeps the map.
                        break;
                     }

                     ByteBuffer dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount);
                     dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
                     Tensor tensor = new Tensor(shape);
                     dataBuffer.asFloatBuffer().get(tensor.data, 0, size);
                     tensors.put(key, tensor);
                     offset = end;
                  }
               }
            }
         } catch (Exception e) {
         }

         // Also reached for files under 4 bytes, a JSON length past the end, or any exception.
         tensors = null;
      }

      HashMap<String, Tensor> weights = null;
      if (tensors != null) {
         weights = new HashMap<>();
         Map<String, String> nameMapping = Model.nameMapping;
         for (Map.Entry<String, Tensor> entry : tensors.entrySet()) {
            String key = entry.getKey();
            // Mapped names are renamed and unmapped ones kept; a name mapped to null drops every
            // weight.
            if (nameMapping.containsKey(entry.getKey())) {
               key = nameMapping.get(entry.getKey());
               if (key == null) {
                  weights = null;
                  break;
               }
            }

            weights.put(key, entry.getValue());
         }
      }

      Model model = null;
      if (weights != null) {
         try {
            model = new Model(weights, null);
         } catch (Exception e) {
         }
      }

      if (model != null) {
         for (ModelManager.ModelTask task : (List<ModelManager.ModelTask>)tasks) {
            // e.g. task "abc" with version 3 uses the file name "abc_3_rule".
            String fileName = new StringBuilder().append(task.name).append('_').append(task.version).append("_rule").toString();
            String ruleUrl = task.ruleUrl;
            RuleFileHandler handler = new RuleFileHandler(task, model);
            File ruleFile = new File(ModelStorage.getDirectory(), fileName);
            // Downloads only when a URL exists and no copy is stored, passing the handler to the
            // download task; otherwise the local path is loaded directly, whether or not it
            // exists.
            if (ruleUrl != null && !ruleFile.exists()) {
               new FileDownloadTask(ruleUrl, ruleFile, handler).execute(new String[0]);
               continue;
            }

            handler.loadModelFile(ruleFile);
         }
      }
   }

   @Override
   public Object apply(Object value) {
      // target must be a Function1 that returns a List.
      Function1 function = (Function1)this.target;
      return (List)function.invoke(value);
   }

   @Override
   public void loadMediaItems(Emitter emitter) {
      MusicListViewModel viewModel = (MusicListViewModel)this.target;
      Application app = viewModel.app;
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

      ((ObservableSourceWrapper.CreateEmitter)emitter).onNext(items);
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

   public MultiCallback(c_2 target) {
      this.kind = 4;
      this.target = target;
   }

   public MultiCallback(ProfilePictureView target) {
      this.kind = 6;
      this.target = target;
   }

   public MultiCallback(Task target) {
      this.kind = 9;
      this.target = target;
   }

   public MultiCallback(FirebaseAuthCredentialsProvider target) {
      this.kind = 8;
      this.target = target;
   }

   public MultiCallback(Function1 target) {
      this.kind = 0;
      this.target = target;
   }

   public MultiCallback(List target) {
      this.kind = 5;
      this.target = target;
   }

   public MultiCallback(CountDownLatch target) {
      this.kind = 7;
      this.target = target;
   }

   @Override
   public void onIdTokenChanged(InternalTokenResult tokenResult) {
      FirebaseAuthCredentialsProvider.c((FirebaseAuthCredentialsProvider)this.target, tokenResult);
   }

   @Override
   public void releaseOutputBuffer(com.applovin.exoplayer2.c.i outputBuffer) {
      c_2.a((c_2)this.target, (com.applovin.exoplayer2.i.k)outputBuffer);
   }

   @Override
   public Object then(Task task) {
      // Only kind 7 uses the CountDownLatch; any other kind treats target as a Task.
      switch (this.kind) {
         case 7:
            return Utils.c((CountDownLatch)this.target, task);
         default:
            return FirebaseRemoteConfig.h((Task)this.target, task);
      }
   }
}
