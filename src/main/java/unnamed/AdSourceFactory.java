package unnamed;

/** Makes the source of a platform: each platform's source is an AdSource under the platform's name. */
public final class AdSourceFactory {
    private AdSourceFactory() {
    }

    /** The source of a known platform (AdSourceType's names), or null. */
    public static AdSource create(String sourceId) {
        if (sourceId == null || sourceId.isEmpty()) {
            return null;
        }
        return new AdSource(sourceId);
    }
}
