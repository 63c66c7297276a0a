package unnamed;

import androidx.annotation.NonNull;

public final class StringProvider extends BaseProvider {

  @NonNull
  @Override
  public String getValue() {
    return getKey();
  }
}
