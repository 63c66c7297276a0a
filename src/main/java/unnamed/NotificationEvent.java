package unnamed;

/** Posted on the event bus when the system action the app listens for arrives. */
public class NotificationEvent {
}
