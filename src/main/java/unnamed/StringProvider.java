/*
 * Camera filter that uses BaseFilter's default fragment shader unchanged and adds no uniforms or
 * logic.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.filter.BaseFilter;

public final class StringProvider extends BaseFilter {

  @NonNull
  @Override
  public String getFragmentShader() {
    return createDefaultFragmentShader();
  }
}
