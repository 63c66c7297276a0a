package unnamed;

/** Reports that the user started repairing the permissions. */
public class StatisticsReporter {

    public static void report() {
        SensorsEventTracker2.trackAppStatus(AutoStartPermissionHelper.areAllPermissionsGranted(), true);
    }
}
