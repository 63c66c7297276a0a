/*
 * Resolves a lookup request to an Entry by reading a Catalog from AdPositionCache, picking one
 * Section, then a Span whose range holds a position, and later a Measurement within that Span. A
 * section is matched either by a numeric count, when type is 5, or by its label otherwise. Any
 * matched section without spans has its label and title stored in the shared AdManager from
 * getCache. findOrCreateEntry builds on findEntry and never returns null, and findSpan reads the
 * Span and base position stored in an Entry.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;

public class LookupUtil {
    public static final String DEFAULT_LABEL = StringDecoder.decrypt("");
    /**
     * Bounds may be given in either order and the range is half-open: for isInRange(5, 10, 2), min
     * is 2 and max is 10, so 5 is inside, 2 is inside and 10 is outside.
     */
    public static boolean isInRange(double size, double target1, double target2) {
        double min = Math.min(target1, target2);
        double max = Math.max(target1, target2);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return size >= min && size < max;
    }
    /**
     * The entry keeps only the section name, code, span and position; rangeStart, rangeEnd, label
     * and keyword stay unset.
     */
    public static Entry newEntry(String sectionLabel, String spanLabel, Catalog.Span span, double offset) {
        Entry entry = new Entry();
        entry.name = sectionLabel;
        // A spanLabel equal to the decoded marker string is replaced by a second decoded string;
        // any other value, including null, is stored as given.
        entry.code = StringDecoder.decrypt("").equals(spanLabel) ? StringDecoder.decrypt("") : spanLabel;
        entry.parent = span;
        entry.position = offset;
        for (int i = 0; i < 10; i++) {
        }
        return entry;
    }
    /**
     * Returns the type unchanged when it is 1 to 6 or 8; any other value, such as 7 or 0, gives
     * -1.
     */
    public static int validateType(int type) {
        if (type == 1 || type == 2 || type == 3 || type == 4 || type == 5
                || type == 6 || type == 8) {
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return type;
        } else {
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return -1;
        }
    }
    /**
     * Loads the catalog again on each call; caching happens before the check, so a matched section
     * with no spans is still stored in AdManager even though the result is false.
     */
    public static boolean hasEntries(int type, String name, int targetId) {
        Catalog data = AdPositionCache.loadAdSourceIdList();
        Catalog.Section group = LookupUtil.findMatchingGroup(type, data, name, targetId);
        if (group != null) {
            LookupUtil.cacheGroup(group);
        }
        boolean hasEntries = LookupUtil.hasItems(group);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return hasEntries;
    }
    /**
     * Returns null when no section matches, the section has no spans, or no suitable span's range
     * holds the position.
     */
    public static Entry findEntry(int type, @Nullable String name, int targetId, double position, String label) {
        Catalog dataSet = AdPositionCache.loadAdSourceIdList();
        Catalog.Section section = LookupUtil.findMatchingGroup(type, dataSet, name, targetId);
        if (section != null) {
            LookupUtil.cacheGroup(section);
        }

        // Spans are matched on matchLabel, but the entry built below keeps the caller's original
        // label as its code.
        String matchLabel = StringDecoder.decrypt("").equals(label) ? DEFAULT_LABEL : label;

        Entry result = null;
        if (LookupUtil.hasItems(section)) {
            boolean hasLabel = false;
            for (Catalog.Span span : section.getSpans()) {
                if (span.getLabels() == null || span.getLabels().size() <= 0
                        || !span.getLabels().contains(matchLabel)) {
                    continue;
                }
                // Set as soon as any span carries the label, even if its range misses the
                // position, so the default-label fallback below is then skipped and the result may
                // stay null.
                hasLabel = true;
                // The bounds come from total and start; isInRange orders them, so either may be
                // the larger.
                if (LookupUtil.isInRange(position, span.getTotal(), span.getStart())) {
                    result = LookupUtil.newEntry(section.getLabel(), label, span, position);
                    break;
                }
            }

            // No span carries the requested label: fall back to spans carrying the default one
            if (!hasLabel) {
                for (Catalog.Span span : section.getSpans()) {
                    if (span.getLabels() != null && span.getLabels().size() > 0
                            && span.getLabels().contains(DEFAULT_LABEL)
                            && LookupUtil.isInRange(position, span.getTotal(), span.getStart())) {
                        result = LookupUtil.newEntry(section.getLabel(), label, span, position);
                        break;
                    }
                }
            }
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }
    @NonNull
    public static Entry findOrCreateEntry(int type, @Nullable String name, int targetId, double position, String label) {
        Entry entry = LookupUtil.findEntry(type, name, targetId, position, label);
        if (entry == null) {
            entry = LookupUtil.newEntry(name, label, null, position);
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return entry;
    }
    @Nullable
    public static Catalog.Measurement findSpan(double position, Entry entry) {
        Catalog.Measurement result = null;
        if (entry != null) {
            Catalog.Span span = entry.parent;
            // Negative positions, entries without a parent and spans without measurements all give
            // null.
            if (span != null && span.getMeasurements() != null && position >= 0.0D) {
                double basePosition = entry.position;
                Iterator<Catalog.Measurement> iterator = entry.parent.getMeasurements().iterator();

                while (iterator.hasNext()) {
                    Catalog.Measurement measurement = iterator.next();
                    // The first measurement whose range holds the position wins, in the list's
                    // order.
                    if (LookupUtil.isInRange(position, measurement.getSize() + basePosition,
                            measurement.getOffset() + basePosition)) {
                        result = measurement;
                        break;
                    }
                }
            }
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }
    @Nullable
    public static Catalog.Section findMatchingGroup(int type, Catalog data,
                                                    @Nullable String sectionLabel, int targetId) {
        // With type 5, an id outside the valid set becomes -1, and that would match a section
        // whose count is -1.
        int targetType = validateType(targetId);
        Catalog.Section result = null;
        Iterator<Catalog.Section> iterator;
        Catalog.Section group;
        // Type 5 matches on count and ignores sectionLabel; every other type needs a non-empty
        // label and matches it exactly.
        if (type == 5) {
            if (data != null && data.getPrimaryItems() != null && data.getPrimaryItems().size() > 0) {
                StringDecoder.decrypt("");
                StringDecoder.decrypt("");

                iterator = data.getPrimaryItems().iterator();

                while (iterator.hasNext()) {
                    group = iterator.next();
                    if (targetType == group.getCount()) {
                        result = group;
                        break;
                    }
                }
            }
        } else if (!TextUtils.isEmpty(sectionLabel) && data != null && data.getPrimaryItems() != null) {
            iterator = data.getPrimaryItems().iterator();

            while (iterator.hasNext()) {
                group = iterator.next();
                if (sectionLabel.equals(group.getLabel())) {
                    result = group;
                    break;
                }
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }
    public static boolean hasItems(Catalog.Section section) {
        boolean hasItems = section != null && section.getSpans() != null && section.getSpans().size() > 0;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return hasItems;
    }
    /**
     * Public and reassignable, so code that writes it directly bypasses the synchronized lazy
     * setup in getCache.
     */
    public static AdManager cache;
    /**
     * Synchronized so that concurrent first calls share one AdManager instance.
     */
    public static synchronized AdManager getCache() {
        if (LookupUtil.cache == null) {
            LookupUtil.cache = AdManager.getInstance();
        }
        AdManager manager = LookupUtil.cache;
        for (int i = 0; i < 10; i++) {
        }
        return manager;
    }
    public static void cacheGroup(Catalog.Section group) {
        // Only sections that have no spans are stored, keyed by label with the title as value.
        if (group != null && (group.getSpans() == null || group.getSpans().size() == 0)) {
            StringDecoder.decrypt("");
            String key = StringDecoder.decrypt("") + group.getLabel() + StringDecoder.decrypt("");
            LookupUtil.getCache().put(group.getLabel(), group.getTitle());
        }
        for (int i = 0; i < 10; i++) {
        }
    }
    /**
     * Mutable result holder shared by lookups; fields left unset stay null or 0.
     */
    public static final class Entry {
        public String name;
        public String code;
        public String label;
        public double position;
        public double rangeStart;
        public double rangeEnd;
        public String keyword;
        public Catalog.Span parent;
        /**
         * Label, code and keyword all take newKeyword, and the position starts at the range start;
         * parent stays null.
         */
        public static Entry create(String newName, double start, double end, String newKeyword) {
            Entry entry = new Entry();
            entry.name = newName;
            entry.rangeStart = start;
            entry.rangeEnd = end;
            entry.keyword = newKeyword;
            entry.label = newKeyword;
            entry.code = newKeyword;
            entry.position = start;
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return entry;
        }

        /**
         * Reads the parent span's total and start, so it needs a non-null parent; entries from
         * create or from the fallback in findOrCreateEntry have none and throw a
         * NullPointerException here.
         */
        public String describe() {
            String description = StringDecoder.decrypt("") + this.position + StringDecoder.decrypt("") +
                    this.parent.getTotal() + StringDecoder.decrypt("") + this.parent.getStart()
                    + StringDecoder.decrypt("") + this.parent;
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return description;
        }
    }
}
