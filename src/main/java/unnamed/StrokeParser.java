package unnamed;

public class StrokeParser extends StrokeParserBase {
}
