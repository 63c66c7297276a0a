/*
 * Reads the properties of one Lottie gradient stroke from a JSON object the caller has already
 * opened, leaving the closing of that object to the caller. Each key is matched against NAMES by
 * index, nested objects and arrays are parsed in place, and unknown keys are skipped along with
 * their values. Properties never seen keep their defaults: null, 0 for the miter limit and false
 * for hidden. Everything is passed to a GradientStrokeData at the end.
 */
package unnamed;

import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GradientStrokeParser {

  /**
   * The order of these keys fixes the case numbers in parse, so adding or reordering one means
   * renumbering the switch.
   */
  public static JsonReader.Options NAMES = JsonReader.Options.of("nm", "g", "o", "t", "s", "e", "w", "lc", "lj", "ml", "hd", "d");

  public static final JsonReader.Options PROPERTY_KEYS = JsonReader.Options.of("p", "k");

  public static final JsonReader.Options VALUE_KEYS = JsonReader.Options.of("n", "v");

  public static GradientStrokeData parse(JsonReader reader, LottieComposition composition) throws IOException {
      String name = null;
      GradientType gradientType = null;
      AnimatableGradientColorValue color = null;
      AnimatableIntegerValue opacity = null;
      AnimatablePointValue startPoint = null;
      AnimatablePointValue endPoint = null;
      AnimatableFloatValue width = null;
      ShapeStroke.LineCapType capType = null;
      ShapeStroke.LineJoinType joinType = null;
      float miterLimit = 0F;
      List<AnimatableFloatValue> lineDashPattern = new ArrayList<>();
      AnimatableFloatValue dashOffset = null;
      boolean hidden = false;

      while (reader.hasNext()) {
          switch (reader.selectName(NAMES)) {
            case 0:
                name = reader.nextString();
                break;
            case 1:
                // The point count stays -1 unless p appears before k inside g, since the color is
                // parsed as soon as k is read.
                int points = -1;
                reader.beginObject();
                while (reader.hasNext()) {
                    switch (reader.selectName(PROPERTY_KEYS)) {
                        case 0:
                            points = reader.nextInt();
                            break;
                        case 1:
                            color = AnimatableValueParser.parseGradientColor(reader, composition, points);
                            break;
                        default:
                            reader.skipName();
                            reader.skipValue();
                    }
                }
                reader.endObject();
                break;
            case 2:
                opacity = AnimatableValueParser.parseInteger(reader, composition);
                break;
            case 3:
                // Any value other than 1 gives RADIAL, for example 2 or 0.
                gradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
                break;
            case 4:
                startPoint = AnimatableValueParser.parsePoint(reader, composition);
                break;
            case 5:
                endPoint = AnimatableValueParser.parsePoint(reader, composition);
                break;
            case 6:
                width = AnimatableValueParser.parseFloat(reader, composition);
                break;
            case 7:
                // Cap and join codes are 1-based: 1 selects the first enum constant, and 0 or a
                // value above the constant count throws ArrayIndexOutOfBoundsException.
                capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
                break;
            case 8:
                joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
                break;
            case 9:
                miterLimit = (float) reader.nextDouble();
                break;
            case 10:
                hidden = reader.nextBoolean();
                break;
            case 11:
                reader.beginArray();
                while (reader.hasNext()) {
                    // Each dash entry is an object whose n names its role and whose v holds the
                    // animated length; n is required, since a missing one leaves n null and
                    // n.equals below throws NullPointerException.
                    reader.beginObject();
                    String n = null;
                    AnimatableFloatValue val = null;
                    while (reader.hasNext()) {
                        switch (reader.selectName(VALUE_KEYS)) {
                            case 0:
                                n = reader.nextString();
                                break;
                            case 1:
                                val = AnimatableValueParser.parseFloat(reader, composition);
                                break;
                            default:
                                reader.skipName();
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    // o sets the offset, with a later o replacing an earlier one; d and g are
                    // appended in file order; other roles are dropped.
                    if (n.equals("o")) {
                        dashOffset = val;
                    } else if (n.equals("d") || n.equals("g")) {
                        composition.setPerformanceTrackingEnabled(true);
                        lineDashPattern.add(val);
                    }
                }
                reader.endArray();
                // For example a pattern of just [4] becomes [4, 4], giving equal dash and gap
                // lengths.
                if (lineDashPattern.size() == 1) {
                    // A single dash value is duplicated.
                    lineDashPattern.add(lineDashPattern.get(0));
                }
                break;
            default:
                reader.skipName();
                reader.skipValue();
          }
      }

      return new GradientStrokeData(name, gradientType, color, opacity, startPoint, endPoint, width, capType, joinType, miterLimit, lineDashPattern,
          dashOffset, hidden);
  }
}
