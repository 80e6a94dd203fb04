/*
 * Contract for resuming a suspended continuation after a delay and for running a block on timeout;
 * the nested default implementation forwards timeouts to a shared configured dispatcher.
 */
package unnamed;

public interface Delay {

   void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuation);

   DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context);

   public static final class DefaultImpls {
      public static DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
         return CoroutineDelayConfig.mainDelayDispatcher.invokeOnTimeout(timeMillis, block, context);
      }
   }
}
