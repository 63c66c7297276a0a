package unnamed;

/** Status flags of the signed-in user's account; sign-in is a stand-in (not logged in), so none is set. */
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
