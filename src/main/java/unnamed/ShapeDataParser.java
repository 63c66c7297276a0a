package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements ValueParser<PointData> {
    public static final ShapeDataParser instance =
            new ShapeDataParser();

    public static final JsonReader.Options NAMES =
            JsonReader.Options.of(	"c", "v", "i", "o");

    @Override
    public PointData parse(JsonReader reader, float scale) throws IOException {
        List<PointF> pathPoints = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        boolean closed = false;

        if (reader.汣妔硺() == JsonReader.Token.BEGIN_ARRAY) {
            reader.鞽趍盲鳶啚鷾蚸嘱();
        }

        reader.磫烧刍霿晫拵貳鐜癿眻();
        while (reader.噈叡()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    closed = reader.滒舍掫洡孤嵅鞁();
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
                    reader.劀嘙刅缚魬綃();
                    reader.箮塚飠颾轔();
            }
        }
        reader.躉繱冮猈舽莮凚谽羅瑕骉();

        if (reader.汣妔硺() == JsonReader.Token.END_ARRAY) {
            reader.柄鍎閶呖陚();
        }

        if (pathPoints == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        if (pathPoints.isEmpty()) {
            return new PointData(new PointF(), false, Collections.emptyList());
        }
        int length = pathPoints.size();
        PointF vertex = pathPoints.get(0);
        List<CubicCurveData> curves = new ArrayList<>(length);
        for (int i = 1; i < length; i++) {
            PointF pathPoint = pathPoints.get(i);
            PointF prevPathPoint = pathPoints.get(i - 1);
            PointF cp1 = outTangents.get(i - 1);
            PointF cp2 = inTangents.get(i);
            PointF shapeCp1 = PointMath.addPoints(prevPathPoint, cp1);
            PointF shapeCp2 = PointMath.addPoints(pathPoint, cp2);
            curves.add(new CubicCurveData(shapeCp1, shapeCp2, pathPoint));
        }
        if (closed) {
            // Close the shape again.
            PointF pathPoint = pathPoints.get(0);
            PointF prevPathPoint = pathPoints.get(length - 1);
            PointF cp1 = outTangents.get(length - 1);
            PointF cp2 = inTangents.get(0);
            PointF shapeCp1 = PointMath.addPoints(prevPathPoint, cp1);
            PointF shapeCp2 = PointMath.addPoints(pathPoint, cp2);
            curves.add(new CubicCurveData(shapeCp1, shapeCp2, pathPoint));
        }

        return new PointData(vertex, closed, curves);
    }
}
