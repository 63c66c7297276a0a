package unnamed;

/** Another name of RequestPayloadBuilder's url: the server host plus a route. */
public class UrlHelper {
    public static String buildUrl(String route) {
        return RequestPayloadBuilder.buildUrl(route);
    }
}
