package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@GwtCompatible
public interface BidirectionalMap<K, V> extends Map<K, V> {

  Set<V> values();

  @CanIgnoreReturnValue
  @NullableDecl
  V forcePut(@NullableDecl K key, @NullableDecl V value);

  /**
   * Returns the view of this map with values mapped to keys.
   */
  BidirectionalMap<V, K> inverse();
}
