/*
 * Interface for a launch step given a context and tag, with a setter for a following handle.
 */
package unnamed;

import android.content.Context;

public interface ModuleLaunchHandle {

    boolean doLaunch(Context context, String tag);

    void setNextLaunchHandle(ModuleLaunchHandle handle);
}
