package unnamed;

import android.content.Context;

/** Something that can open a page for a launch url. */
public abstract class AbstractAdHandler {
    public abstract boolean handleLaunch(Context context, String url);
}
