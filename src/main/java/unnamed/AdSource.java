package unnamed;

/** An ad network (platform) the mediation layer loads from: its source type names the platform. */
public class AdSource {
    public final String sourceType;

    public AdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }
}
