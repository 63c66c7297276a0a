package unnamed;

/** A web page's message for the page it routes to, posted on the event bus. */
public class WebEvent {
    public final int routerId;
    public final String data;

    public WebEvent(int routerId, String data) {
        this.routerId = routerId;
        this.data = data;
    }
}
