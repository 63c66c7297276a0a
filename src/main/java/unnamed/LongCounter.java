/*
 * Contract for a counter of long values that can be added to, incremented by one and read back as
 * a total.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public interface LongCounter {
  void add(long x);

  void increment();

  long sum();
}
