package unnamed;

/** Status flags of a source the app does not have: each answers false. */
public final class ResultStatus {
    public static boolean bannerHostRef() {
        return false;
    }

    public static boolean isClosedStatus() {
        return false;
    }

    public static boolean isEmptyStatus() {
        return false;
    }
}
