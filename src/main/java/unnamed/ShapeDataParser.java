/*
 * Parses one shape JSON object into ShapeData. It reads the closed flag, the vertex list and the
 * in and out tangent lists, with all points scaled by the given factor. It then builds one cubic
 * curve per pair of consecutive vertices, plus a closing curve when the shape is closed. Tangents
 * are stored relative to their vertex, so each control point is the vertex plus its tangent. One
 * shared instance serves all callers because parse keeps no state between calls.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.MiscUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements ValueParser<ShapeData> {
    public static final ShapeDataParser instance =
            new ShapeDataParser();

    /**
     * The position in this list is what selectName returns: c is the closed flag, v the vertices,
     * i the in-tangents and o the out-tangents.
     */
    public static final JsonReader.Options NAMES =
            JsonReader.Options.of(	"c", "v", "i", "o");

    @Override
    public ShapeData parse(JsonReader reader, float scale) throws IOException {
        List<PointF> pathPoints = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        boolean closed = false;

        // The object may come wrapped in an array, so the array start and end are consumed only
        // when present.
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
        }

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    closed = reader.nextBoolean();
                    break;
                case 1:
                    pathPoints = JsonUtils2.readPoints(reader, scale);
                    break;
                case 2:
                    inTangents = JsonUtils2.readPoints(reader, scale);
                    break;
                case 3:
                    outTangents = JsonUtils2.readPoints(reader, scale);
                    break;
                default:
                    // Unknown keys are skipped with their values, so extra fields do not break the
                    // parse.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        if (reader.peek() == JsonReader.Token.END_ARRAY) {
            reader.endArray();
        }

        // All three point lists are required, and a missing key fails the whole parse instead of
        // producing a partial shape.
        if (pathPoints == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        // No vertices gives an open shape at the origin with no curves.
        if (pathPoints.isEmpty()) {
            return new ShapeData(new PointF(), false, Collections.emptyList());
        }
        int length = pathPoints.size();
        PointF vertex = pathPoints.get(0);
        List<CubicCurveData> curves = new ArrayList<>(length);
        // Curve i runs from vertex i-1 to vertex i, and both tangent lists need at least as many
        // entries as there are vertices or get throws; for example vertices (0,0) and (10,0) with
        // out (3,0) and in (-3,0) give controls (3,0) and (7,0).
        for (int i = 1; i < length; i++) {
            PointF pathPoint = pathPoints.get(i);
            PointF prevPathPoint = pathPoints.get(i - 1);
            PointF cp1 = outTangents.get(i - 1);
            PointF cp2 = inTangents.get(i);
            PointF shapeCp1 = MiscUtils.addPoints(prevPathPoint, cp1);
            PointF shapeCp2 = MiscUtils.addPoints(pathPoint, cp2);
            curves.add(new CubicCurveData(shapeCp1, shapeCp2, pathPoint));
        }
        if (closed) {
            // Close the shape again.
            PointF pathPoint = pathPoints.get(0);
            // The closing curve runs from the last vertex back to vertex 0, using the last
            // out-tangent and the first in-tangent, so a closed shape of n vertices has n curves.
            PointF prevPathPoint = pathPoints.get(length - 1);
            PointF cp1 = outTangents.get(length - 1);
            PointF cp2 = inTangents.get(0);
            PointF shapeCp1 = MiscUtils.addPoints(prevPathPoint, cp1);
            PointF shapeCp2 = MiscUtils.addPoints(pathPoint, cp2);
            curves.add(new CubicCurveData(shapeCp1, shapeCp2, pathPoint));
        }

        return new ShapeData(vertex, closed, curves);
    }
}
