package unnamed;

/** The ad config AdConfigManager posts on the event bus once it is loaded; ConfigEventReceiver reads it. */
public class ConfigEvent {
    private final AdConfig3 config;

    public ConfigEvent(AdConfig3 config) {
        this.config = config;
    }

    public AdConfig3 getConfig() {
        return config;
    }
}
