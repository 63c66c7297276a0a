package unnamed;

/** Told about each permission rule as RequestHandler goes through them. */
public interface PermissionRequestListener {

    void onResult(PermissionItem item, boolean granted, int index);

    void onReady(boolean ready);
}
