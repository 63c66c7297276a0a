/*
 * Static helpers that pass straight to Guava's Futures and Uninterruptibles. transform chains a
 * function onto a future, the immediate methods return futures that are already complete, and
 * getDone reads a result only after confirming the future has finished.
 */
package unnamed;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Uninterruptibles;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@GwtCompatible(emulated = true)
public final class FutureUtils extends CompatibilityBase {

  @Beta
  public static <I, O> ListenableFuture<O> transform(
      ListenableFuture<I> input,
      Function<? super I, ? extends O> function,
      Executor executor) {
    // Guava calls the function on the given executor after the input succeeds; an input failure
    // passes to the returned future without the function being called.
    return Futures.transform(input, function, executor);
  }

  public static <V> ListenableFuture<V> immediateFuture(@NullableDecl V value) {
    if (value == null) {
      @SuppressWarnings("unchecked")
      ListenableFuture<V> typedNull = (ListenableFuture<V>) Futures.immediateFuture(null);
      return typedNull;
    }
    return Futures.immediateFuture(value);
  }


  public static <V> ListenableFuture<V> immediateFailedFuture(Throwable throwable) {
    checkNotNull(throwable);
    return Futures.immediateFailedFuture(throwable);
  }

  @CanIgnoreReturnValue
  public static <V> V getDone(Future<V> future) throws ExecutionException {
    // Fails with IllegalStateException rather than blocking on an unfinished future; the
    // uninterruptible read then returns at once or throws ExecutionException for a failed task.
    checkState(future.isDone(), "Future was expected to be done: %s", future);
    return Uninterruptibles.getUninterruptibly(future);
  }
}
