/*
 * Small helpers around continuations. Two methods resume a Continuation2 with a wrapper object: a
 * DisposeOnCancel around a handle, or a ResumeAction around a reason. The third returns a
 * CancellableContinuation, reusing one held by a DispatchedContinuation when possible.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

public final class CoroutineUtilsKt {
   @InternalCoroutinesApi
   public static final void postSignal(@NotNull Continuation2<?> $this$postSignal, @NotNull DisposableHandle handle) {
      $this$postSignal.resume(new DisposeOnCancel(handle));
   }

   public static final void postChannelRequest(@NotNull Continuation2<?> $this$postRequest, @NotNull Reason reason) {
      $this$postRequest.resume(new ResumeAction(reason));
   }

   @NotNull
   public static final <T> CancellableContinuation<T> getOrCreateCancellableContinuation(@NotNull Continuation<? super T> $this$getOrCreateCancellableContinuation) {
      CancellableContinuation cancellableContinuation;
      // Only a DispatchedContinuation can supply a reusable instance, so any other continuation is
      // wrapped in a new CancellableContinuation with the second argument 2.
      if (!($this$getOrCreateCancellableContinuation instanceof DispatchedContinuation)) {
         return new CancellableContinuation($this$getOrCreateCancellableContinuation, 2);
      } else {
         CancellableContinuation reusable = ((DispatchedContinuation<?>)$this$getOrCreateCancellableContinuation).getReusableCancellableContinuation();
         // A missing or inactive reusable continuation is not returned; both cases fall through to
         // a new instance built the same way as for non-dispatched continuations.
         if (reusable != null && reusable.isActive()) {
            cancellableContinuation = reusable;
         } else {
            cancellableContinuation = null;
         }

         CancellableContinuation result;
         if (cancellableContinuation != null) {
            result = cancellableContinuation;
         } else {
            result = new CancellableContinuation($this$getOrCreateCancellableContinuation, 2);
         }

         return result;
      }
   }
}
