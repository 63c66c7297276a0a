/*
 * Callback taking a File that, unlike Consumer, may throw IOException.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public interface FileConsumer {
  public void accept(File value) throws IOException;
}
