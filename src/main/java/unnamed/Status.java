package unnamed;

/** A scheduled job's status. */
public class Status {
}
