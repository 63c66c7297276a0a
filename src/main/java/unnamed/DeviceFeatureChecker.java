package unnamed;

/** Whether the device's ROM lets the app skip the old-version permission restrictions. */
public class DeviceFeatureChecker {

    public static boolean isEnabled() {
        return RomDetector.isPropMatchQ();
    }
}
