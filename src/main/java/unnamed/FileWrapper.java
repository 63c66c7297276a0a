/*
 * Binds BaseWrapper to File, passing the given file straight to its constructor.
 */
package unnamed;

import java.io.File;

public class FileWrapper extends BaseWrapper<File> {

  public FileWrapper(File file) {
    super(file);
  }
}
