package unnamed;

/** The result a TaskCallback gives; the first commit calls no member of it. */
public interface TaskResult {
}
