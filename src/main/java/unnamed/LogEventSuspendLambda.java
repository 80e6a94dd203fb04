/*
 * Coroutine body that sends one analytics event to the Adjust SDK. create and invoke both build a
 * fresh instance holding the same manager and event. invokeSuspend runs to completion without
 * suspending and returns Unit.
 */
package unnamed;

import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import java.util.HashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "co.solvaza.library.managers.AdjustEventTrackingManager$logEvent$1",
   f = "AdjustEventTrackingManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class LogEventSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AdjustEventTrackingManager manager;
   public final AnalyticsEvent event;

   public LogEventSuspendLambda(AdjustEventTrackingManager manager, AnalyticsEvent event, Continuation<? super LogEventSuspendLambda> completion) {
      super(2, (Continuation)completion);
      this.manager = manager;
      this.event = event;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new LogEventSuspendLambda(this.manager, this.event, (Continuation)completion));
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      return new LogEventSuspendLambda(this.manager, this.event, (Continuation)completion).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure, before any tracking work.
      ResultKt.throwOnFailure(result);
      AdjustEventTrackingManager manager = this.manager;
      String eventType = this.event.getEventType();
      // The event type picks the token from the manager's map. A null map gives a null token, the
      // same as an unmapped type.
      HashMap<String, String> eventTokens = manager.eventTokens;
      String token;
      if(eventTokens != null) {
         token = eventTokens.get(eventType);
      } else {
         token = null;
      }
      AdjustEvent adjustEvent = new AdjustEvent(token);
      // The event's parameters are sent as partner parameters.
      adjustEvent.partnerParameters = this.event.getEventParam();
      boolean enabled = this.manager.isEnabled();
      boolean tokenMissing = false;
      boolean skip = false;
      // Tracking happens only when the manager is enabled and the token is non-empty; otherwise
      // nothing is sent or logged. The debug log pairs the event type with the token sent.
      if(enabled) {
         if(token != null && token.length() != 0) {
            tokenMissing = false;
         } else {
            tokenMissing = true;
         }

         if(tokenMissing) {
            skip = true;
         }

         if(!skip) {
            Adjust.trackEvent(adjustEvent);
            Log.d("Adjust", this.event.getEventType() + " | " + adjustEvent.eventToken);
         }
      }

      return Unit.INSTANCE;
   }
}
