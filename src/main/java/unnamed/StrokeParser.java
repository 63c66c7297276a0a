/*
 * Subclass of StrokeParserBase that only passes 0 to its constructor.
 */
package unnamed;

public class StrokeParser extends StrokeParserBase {
    public StrokeParser() { super(0); }
}
