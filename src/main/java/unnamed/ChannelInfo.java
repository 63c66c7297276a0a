package unnamed;

import java.util.Map;

/** The channel written into the APK's signing block, and the other values written with it. */
public class ChannelInfo {
    public final String channel;
    public final Map<String, String> extraInfo;

    public ChannelInfo(String channel, Map<String, String> extraInfo) {
        this.channel = channel;
        this.extraInfo = extraInfo;
    }
}
