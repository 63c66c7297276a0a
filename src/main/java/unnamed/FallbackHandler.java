package unnamed;

/** The permission prompt in progress (PermissionManager2): the reason recorded when it is asked, dropped once answered. */
public class FallbackHandler {
    private String pending;

    public void record(String reason) {
        pending = reason;
    }

    public void handle() {
        pending = null;
    }
}
