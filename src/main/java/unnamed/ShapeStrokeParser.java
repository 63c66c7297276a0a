/*
 * Reads one Lottie stroke shape object from JSON into a ShapeStroke, mapping each known key to a
 * field and skipping the rest. Color, width, opacity and dash values are parsed by
 * AnimatedValueParser against the same composition. The dash array is split into an offset and a
 * dash/gap list.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShapeStrokeParser {

  /**
   * Positions in this list are the case numbers in parse's switch, so reordering keys changes
   * which branch handles them.
   */
  public static JsonReader.Options NAMES = JsonReader.Options.of(
      "nm", "c", "w", "o", "lc", "lj", "ml", "hd", "d");

  public static final JsonReader.Options DASH_NAMES = JsonReader.Options.of(
      "n", "v");

  public static ShapeStroke parse(JsonReader reader, Composition composition)
      throws IOException {
    String name = null;
    
    AnimatedFloatValue width = null;
    AnimatedColorValue color = null;
    AnimatedFloatValue offset = null;
    AnimatedOpacityValue opacity = null;

    ShapeStroke.LineCapType capType = null;
    ShapeStroke.LineJoinType joinType = null;
    float miterLimit = 0;

    List<AnimatedFloatValue> lineDashPattern = new ArrayList<>();

    boolean hidden = false;

    while (reader.hasNext()) {

      switch (reader.selectName(NAMES)) {
        case 0:

          name = reader.nextString();
          break;
        case 1:

          color = AnimatedValueParser.parseColor(reader, composition);
          break;
        case 2:

          width = AnimatedValueParser.parseFloat(reader, composition);
          break;
        case 3:

          opacity = AnimatedValueParser.parseOpacity(reader, composition);
          break;
        case 4:

          // Cap and join codes are 1-based: lc 2 selects values()[1]; 0 or a code beyond the
          // enum's size throws ArrayIndexOutOfBoundsException.
          capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
          break;
        case 5:

          joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
          break;
        case 6:

          miterLimit = (float) reader.nextDouble();
          break;
        case 7:

          hidden = reader.nextBoolean();
          break;
        case 8:

          // Each entry is an object whose n names its role and whose v holds its animated length;
          // keys other than n and v are skipped.
          reader.beginArray();
          while (reader.hasNext()) {
            String n = null;
            AnimatedFloatValue v = null;
            reader.beginObject();
            while (reader.hasNext()) {
              switch (reader.selectName(DASH_NAMES)) {
                case 0:
                  n = reader.nextString();
                  break;
                case 1:
                  v = AnimatedValueParser.parseFloat(reader, composition);
                  break;
                default:
                  reader.skipName();
                  reader.skipValue();
              }
            }
            reader.endObject();
            // Role o becomes the dash offset, while d and g entries are appended in order to the
            // pattern and mark the composition as having dashes; other roles are dropped.
            switch (n) {
              case "o":
                
                offset = v;
                break;
              case "d":
              case "g":
                
                composition.setHasDashPattern(true);
                lineDashPattern.add(v);
                break;
            }
          }
          reader.endArray();

          // A lone value is repeated so dash and gap are equal, e.g. a pattern [v] becomes [v, v].
          if (lineDashPattern.size() == 1) {
            
            lineDashPattern.add(lineDashPattern.get(0));
          }
          break;
        default:
          reader.skipValue();
      }
    }

    return new ShapeStroke(name, offset, lineDashPattern, color, opacity, width, capType,
        joinType, miterLimit, hidden);
  }
}
