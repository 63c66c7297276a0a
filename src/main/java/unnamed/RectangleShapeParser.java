/*
 * Reads one Lottie rectangle shape object from a JsonReader into RectangleShapeData: name,
 * position, size, corner radius and hidden flag.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class RectangleShapeParser {
  /**
   * The index of each key here is its case number in parse, so reordering these keys means
   * reordering the cases.
   */
  public static JsonReader.Options
      NAMES = JsonReader.Options
      .of("nm", "p", "s", "r", "hd");

  public static RectangleShapeData parse(
      JsonReader reader, LottieComposition composition)
      throws IOException {
    String name = null;
    AnimatableValue<PointF, PointF> position = null;
    AnimatablePointValue size = null;
    AnimatableFloatValue cornerRadius = null;
    boolean hidden = false;

    // The loop reads only the object's members, so the caller must open the object before this
    // call and close it afterwards. Unknown keys, for which selectName returns -1, are skipped. A
    // missing key leaves its value null, or false for hidden.
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          position = PointFParser.parse(reader, composition);
          break;
        case 2:
          size = AnimatableValueParser.parsePoint(reader, composition);
          break;
        case 3:
          cornerRadius = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 4:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipValue();
      }
    }

    return new RectangleShapeData(name, position, size, cornerRadius, hidden);
  }
}
