package unnamed;

/** A message with a kind and its data (IntObjectHolder posts login results on the event bus with kind 3). */
public class StrokeParserBase {
    public final int what;
    public final Object data;

    public StrokeParserBase(int what) {
        this(what, null);
    }

    public StrokeParserBase(int what, Object data) {
        this.what = what;
        this.data = data;
    }
}
