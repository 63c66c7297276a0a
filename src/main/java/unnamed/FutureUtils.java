package unnamed;

import static unnamed.Preconditions.checkNotNull;
import static unnamed.Preconditions.checkState;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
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
      Function4<? super I, ? extends O> function,
      Executor executor) {
    return FutureTransforms.transform(input, function, executor);
  }

  public static <V> ListenableFuture<V> immediateFuture(@NullableDecl V value) {
    if (value == null) {
      @SuppressWarnings("unchecked")
      ListenableFuture<V> typedNull = (ListenableFuture<V>) ImmediateFutures.ImmediateSuccessfulFuture.NULL;
      return typedNull;
    }
    return new ImmediateFutures.ImmediateSuccessfulFuture<V>(value);
  }


  public static <V> ListenableFuture<V> immediateFailedFuture(Throwable throwable) {
    checkNotNull(throwable);
    return new ImmediateFutures.ImmediateFailedFuture<V>(throwable);
  }

  @CanIgnoreReturnValue
  public static <V> V getDone(Future<V> future) throws ExecutionException {
    checkState(future.isDone(), "Future was expected to be done: %s", future);
    return FutureValueUtil.getValue(future);
  }
}
