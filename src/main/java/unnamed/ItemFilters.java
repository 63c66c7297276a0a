package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collection of built-in {@link Filter} classes.
 *
 * This class is used to filter and sort collections of {@link Dimensions}s.
 *
 * Filters can be combined using {@link #chain}.
 */
public class ItemFilters {

    @NonNull
    public static Filter fromPredicate(@NonNull Predicate predicate) {
        return new PredicateFilter(predicate);
    }

    @NonNull
    public static Filter chain(Filter... filters) {
        return new ChainFilter(filters);
    }

    @NonNull
    public static Filter firstNonEmpty(Filter... filters) {
        return new FirstNonEmptyFilter(filters);
    }

    /**
     * Retains {@link Dimensions}s whose width is greater than or equal to `width`.
     */
    @NonNull
    public static Filter widthAtLeast(final int width) {
        return fromPredicate(item -> item.width() >= width);
    }

    /**
     * Retains {@link Dimensions}s whose width is less than or equal to `width`.
     */
    @NonNull
    public static Filter widthAtMost(final int width) {
        return fromPredicate(item -> item.width() <= width);
    }

    /**
     * Retains {@link Dimensions}s whose height is greater than or equal to `height`.
     */
    @NonNull
    public static Filter heightAtLeast(final int height) {
        return fromPredicate(item -> item.height() >= height);
    }

    /**
     * Retains {@link Dimensions}s whose height is less than or equal to `height`.
     */
    @NonNull
    public static Filter heightAtMost(final int height) {
        return fromPredicate(item -> item.height() <= height);
    }

    /**
     * Retains {@link Dimensions}s whose width multiplied by height is greater than or equal to `area`.
     */
    @NonNull
    public static Filter areaAtLeast(final int area) {
        return fromPredicate(item -> item.width() * item.height() >= area);
    }

    /**
     * Retains {@link Dimensions}s whose aspectratio is within `tolerance` of `rule`'s aspect ratio.
     */
    @NonNull
    public static Filter aspectRatioWithin(
            ScaleRuleFactory rule,
            float tolerance) {
        final float target = rule.ratio();
        return fromPredicate(item -> {
            float rule1 = ScaleRuleFactory.of(item.width(), item.height()).ratio();
            return rule1 >= target - tolerance && rule1 <= target + tolerance;
        });
    }

    /**
     * Retains {@link Dimensions}s whose width multiplied by height is less than or equal to `area`.
     */
    @NonNull
    public static Filter areaAtMost(final int area) {
        return fromPredicate(item -> item.width() * item.height() <= area);
    }

    /**
     * Sorts the collection in ascending natural order.
     *
     * Note that the list is sorted in place.
     */
    @NonNull
    public static Filter sortAscending() {
        return new Filter() {
            @Override
            @NonNull
            public List<Dimensions> filter(@NonNull List<Dimensions> items) {
                Collections.sort(items);
                return items;
            }
        };
    }

    /**
     * Sorts the collection in descending natural order.
     *
     * Note that the list is sorted in place.
     */
    @NonNull
    public static Filter sortDescending() {
        return new Filter() {
            @Override
            @NonNull
            public List<Dimensions> filter(@NonNull List<Dimensions> items) {
                Collections.sort(items);
                Collections.reverse(items);
                return items;
            }
        };
    }

    public static class PredicateFilter implements Filter {
        public Predicate predicate;

        public PredicateFilter(@NonNull Predicate predicate) {
            this.predicate = predicate;
        }

        @Override
        @NonNull
        public List<Dimensions> filter(@NonNull List<Dimensions> items) {
            List<Dimensions> result = new ArrayList<>();
            for (Dimensions item : items) {
                if (predicate.matches(item)) {
                    result.add(item);
                }
            }
            return result;
        }
    }

    public static class ChainFilter implements Filter {
        public Filter[] filters;

        public ChainFilter(@NonNull Filter... filters) {
            this.filters = filters;
        }

        @Override
        @NonNull
        public List<Dimensions> filter(@NonNull List<Dimensions> items) {
            for (Filter filter : filters) {
                items = filter.filter(items);
            }
            return items;
        }
    }

    public static class FirstNonEmptyFilter implements Filter {
        public Filter[] filters;

        public FirstNonEmptyFilter(@NonNull Filter... filters) {
            this.filters = filters;
        }

        @Override
        @NonNull
        public List<Dimensions> filter(@NonNull List<Dimensions> items) {
            List<Dimensions> filteredList = null;
            for (Filter filter : filters) {
                filteredList = filter.filter(items);
                if (!filteredList.isEmpty()) break;
            }
            return filteredList == null ? new ArrayList<Dimensions>() : filteredList;
        }
    }

    public interface Predicate {
        boolean matches(@NonNull Dimensions item);
    }
}
