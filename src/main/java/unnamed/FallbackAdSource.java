package unnamed;

/** What AdSourceManager keeps for a platform no source class is known for: it names the platform and loads nothing. */
public class FallbackAdSource extends AdSource {
    public FallbackAdSource(String sourceType) {
        super(sourceType);
    }
}
