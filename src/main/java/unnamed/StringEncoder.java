package unnamed;

/** How AdPositionCache keeps the source id list: its reader (loadAdSourceIdMap) parses the kept text as JSON, so it stays as it is. */
public final class StringEncoder {
    private StringEncoder() {
    }

    public static String encode(String text) {
        return text;
    }
}
