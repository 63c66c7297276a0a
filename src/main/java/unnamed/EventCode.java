package unnamed;

/** The event {@link EventReporter4} posts on the app's event bus: 1 report sent, 2 answered, 3 failed. */
public class EventCode {
    public final int code;

    public EventCode(int code) {
        this.code = code;
    }
}
