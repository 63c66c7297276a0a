package unnamed;

/** Told the result of the device id query (DeviceIdManager): whether an id came, and the cdid the user keeps. */
public interface ResultCallback2 {
    void onResult(boolean success, String cdid);
}
