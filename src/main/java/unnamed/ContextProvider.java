/*
 * Interface exposing an Android Context plus a flag to mark activity.
 */
package unnamed;

import android.content.Context;

public interface ContextProvider {
    void setActive(boolean active);
    Context getContext();
}
