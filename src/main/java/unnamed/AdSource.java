package unnamed;

import android.content.Context;

/** An ad network (platform) the mediation layer loads from: its source type names the platform. */
public class AdSource {
    public final String sourceType;
    public boolean ready;

    public AdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    public AdSource() {
        this("");
    }

    public String getSourceType() {
        return sourceType;
    }

    /** The platform the source stands for (a fallback source names the one it replaces). */
    public String getRealSourceType() {
        return getSourceType();
    }

    /** The network SDK's version; the stand-in SDKs have none. */
    public String getVersionName() {
        return "";
    }

    public boolean isReady() {
        return ready;
    }

    /** Whether the network starts on its own callback rather than in initAll. */
    public boolean isSupportAsynCallback() {
        return false;
    }

    /** Starts the network's SDK with the app's user (the stand-in SDKs need no start). */
    public void init(Context context, AdConfig user) {
        ready = true;
    }
}
