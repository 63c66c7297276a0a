package unnamed;

/** A failed pool config request as EventReporter3 reports it: where it failed and why. */
public class FailureRecord {
    public String source;
    public String reason;
}
