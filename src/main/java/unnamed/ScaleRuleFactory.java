package unnamed;

/** An aspect ratio, width to height (ItemFilters.aspectRatioWithin). */
public final class ScaleRuleFactory {
    public final int x;
    public final int y;

    public ScaleRuleFactory(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static ScaleRuleFactory of(int x, int y) {
        return new ScaleRuleFactory(x, y);
    }

    public float ratio() {
        return (float) x / y;
    }
}
