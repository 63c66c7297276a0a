/*
 * Chainable sink for ints, longs, bytes and character data; each put returns a Hasher, which
 * callers may ignore.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.charset.Charset;

@Beta
@CanIgnoreReturnValue
public interface Hasher {

  Hasher putInt(int i);

  Hasher putLong(long l);

  Hasher putBytes(byte[] b);

  Hasher putString(CharSequence charSequence, Charset charset);

  Hasher putChars(CharSequence charSequence);
}
