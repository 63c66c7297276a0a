package unnamed;

/** The upload job's check before it runs; the first commit has no body for it (UploadSchedule's own ends in throw null). */
public class Verifier {
    public static void verify() {
    }
}
