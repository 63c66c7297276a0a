/*
 * Contract that handles an action URL in a Context and returns a boolean.
 */
package unnamed;

import android.content.Context;

public interface AppLaunchHandler {
    boolean doLaunch(Context context, String actionUrl);
}
