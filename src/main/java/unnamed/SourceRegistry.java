package unnamed;

/** The network SDK versions: the one in the app and the least one the layer works with. */
public final class SourceRegistry {
    private SourceRegistry() {
    }

    /** A version: its number and name. */
    public static final class VersionInfo {
        public final int code;
        public final String name;

        public VersionInfo(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /** The version of a network's SDK in the app (the stand-in SDKs carry none). */
    public static VersionInfo loadTarget(String sourceType) {
        return null;
    }

    /** The least version the layer works with. */
    public static VersionInfo fromVersion(String sourceType) {
        return new VersionInfo(0, "");
    }
}
