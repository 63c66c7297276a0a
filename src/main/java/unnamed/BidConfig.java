package unnamed;

/** The ad stats' settings handed to their reporter: where the stats go (the setting host). */
public class BidConfig {
    public String getHost() {
        return AppConfig2.getInstance().getConfig().getDefaultHost();
    }
}
