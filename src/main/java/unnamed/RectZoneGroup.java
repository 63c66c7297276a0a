/*
 * Builds weighted rectangular zones around a point or rectangle, scales them against given
 * dimensions, and lets callers convert them or take the first n in sorted order.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RectZoneGroup {

    @VisibleForTesting
    public final List<ZoneItem> zones;

    public RectZoneGroup(@NonNull List<ZoneItem> zones) {
        this.zones = zones;
    }

    @NonNull
    public static RectZoneGroup fromPoint(@NonNull Dimensions dimens, @NonNull PointF point, int totalWeight) {
        // The box is 5% of each dimension, centred on the point; for dimens 1000 by 2000 it is 50
        // wide and 100 high.
        return fromRect(dimens, rectAround(point, dimens.width() * 0.05f, dimens.height() * 0.05f), totalWeight, true);
    }

    @NonNull
    public static RectZoneGroup fromPointDefault(@NonNull Dimensions dimens, @NonNull PointF point) {
        return fromPoint(dimens, point, 1000);
    }

    @NonNull
    public static RectZoneGroup fromRect(@NonNull Dimensions dimens, @NonNull RectF rect, int totalWeight, boolean multipleZones) {
        final List<ZoneItem> result = new ArrayList<>();
        final PointF center = new PointF(rect.centerX(), rect.centerY());
        final float w = rect.width();
        final float h = rect.height();
        // The given rect keeps the full weight; the optional second zone is 1.5 times wider and
        // taller with 10% of the weight, so 1000 gives 100.
        result.add(new ZoneItem(rect, totalWeight));
        if (multipleZones) {
            final RectF inner = rectAround(center, w * 1.5f, h * 1.5f);
            result.add(new ZoneItem(inner, Math.round(totalWeight * 0.1f)));
        }
        final List<ZoneItem> scaled = new ArrayList<>();
        for (ZoneItem zone : result) {
            // Each zone is passed through ZoneItem.scale with dimens before the group is built.
            scaled.add(zone.scale(dimens));
        }
        return new RectZoneGroup(scaled);
    }

    @NonNull
    public static RectF rectAround(@NonNull PointF center, float w, float h) {
        // Half the size goes on each side: centre (100, 100), w 20, h 10 gives (90, 95, 110, 105).
        return new RectF(
                center.x - w / 2,
                center.y - h / 2,
                center.x + w / 2,
                center.y + h / 2
        );
    }

    @NonNull
    public RectZoneGroup map(@NonNull Mapper mapper) {
        final List<ZoneItem> result = new ArrayList<>();
        for (ZoneItem zone : zones) {
            result.add(zone.map(mapper));
        }
        return new RectZoneGroup(result);
    }

    @NonNull
    public <T> List<T> top(int n, @NonNull Mapper<T> mapper) {
        final List<T> result = new ArrayList<>();
        // Sorts this group's own list in place, by ZoneItem's ordering, before mapping every zone.
        Collections.sort(zones);
        for (ZoneItem zone : zones) {
            result.add(mapper.apply(zone.rect, zone.weight));
        }
        // An n above the size returns all results; a negative n makes subList throw
        // IndexOutOfBoundsException.
        return result.subList(0, Math.min(n, result.size()));
    }

}
