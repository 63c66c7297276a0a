/*
 * Holds eight public settings fields, filled by a nested builder whose build() copies each builder
 * field onto a new instance through static setters. The builder's alias setters route request
 * names onto the generic fields: slot id to label, handler key to title, cached price to weight,
 * bid type to count, price map to options and listener to marker. Callers read values back through
 * getters, and isValid() accepts an instance only when count is 1 and options holds at least one
 * entry. Clock, brand and arithmetic checks beside most assignments and returns never change what
 * is stored or returned.
 */
package unnamed;

import android.os.Build;

import java.util.Map;

/**
 * 配置信息
 */
public class Settings2 {
    /**
     * Public fields, so callers can also write them directly; values a builder never set stay null
     * or 0.
     */
    public String label;
    public Map<String, Double> options;
    public AdStateListener marker;
    public String name;
    public String title;
    public Double weight;
    public int level;
    public int count;

    /**
     * Returns a new empty Builder on each call; the ten-pass loop has an empty body and changes
     * nothing.
     */
    public static Builder newBuilder() {
        Builder builder = new Builder();
        for (int i=0;i<0xA;i++) {}
        return builder;
    }

    /**
     * Mutable staging copy of the eight settings; build() reads but never clears these fields, so
     * one builder can produce several instances.
     */
    public static final class Builder {
        public String label;
        public Map<String, Double> options;
        public AdStateListener marker;
        public String name;
        public String title;
        public Double weight;
        public int level;
        public int count;

        public Builder() {
        }

        public Builder setLabel(String label) {
            this.label = label;
            for (int i=0;i<0xA;i++) {}
            return this;
        }
        public Builder setOptions(Map<String, Double> values) {
            this.options = values;
            // Prints only when the clock reads fewer milliseconds than the API level number, e.g.
            // below 34 on API 34, so in practice the setter just stores the map.
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }
        public Builder setMarker(AdStateListener marker) {
            this.marker = marker;
            // 67108864 ms is about 18.6 hours after the epoch, so this print needs a clock set
            // back to the first day of 1970.
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }
        public Builder setName(String name) {
            this.name = name;
            // The nested test needs both a matching brand and a clock below the API level number
            // before printing; the field is already stored either way.
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return this;
        }
        public Builder setTitle(String title) {
            this.title = title;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }
        public Builder setWeight(Double weight) {
            this.weight = weight;
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return this;
        }
        public Builder setLevel(int level) {
            this.level = level;
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return this;
        }
        public Builder setCount(int count) {
            this.count = count;
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return this;
        }
        // The names the bid worker (AdRequestController) builds a request with.
        public Builder setAdHandler(String sessionKey) { return setTitle(sessionKey); }
        /**
         * The slot id lands in label, the value getLabel() later returns.
         */
        public Builder setAdSlotId(String position) { return setLabel(position); }
        /**
         * The cached price becomes weight; a null Double is stored as null.
         */
        public Builder setBidPrice(Double cachePrice) { return setWeight(cachePrice); }
        /**
         * The bid type goes into count, which isValid() checks: only 1 passes.
         */
        public Builder setPriority(int realtimeBidType) { return setCount(realtimeBidType); }
        /**
         * The map is kept by reference, not copied, so later edits to the caller's map show
         * through getOptions() on the built instance.
         */
        public Builder setBidPrices(Map<String, Double> maxBidEcpms) { return setOptions(maxBidEcpms); }
        /**
         * The listener is held as marker.
         */
        public Builder setListener(AdStateListener listener) { return setMarker(listener); }
        /**
         * Accepts the time and discards it; no field records it, and the builder is returned for
         * chaining.
         */
        public Builder setLastRequestTime(long time) { return this; }

        /**
         * Copies all eight fields; each static setter writes a distinct field, so the order of
         * these calls does not affect the result.
         */
        public Settings2 build() {
            Settings2 builder = new Settings2();
            Settings2.setMarker(builder, marker);
            Settings2.setWeight(builder, weight);
            Settings2.setOptions(builder, options);
            Settings2.setLevel(builder, level);
            Settings2.setTitle(builder, title);
            Settings2.setName(builder, name);
            Settings2.setLabel(builder, label);
            Settings2.setCount(builder, count);
            // Runs only for a clock under 67108864 ms and leaves the filled instance unchanged.
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return builder;
        }
    }

    public String getTitle() {
        String title = this.title;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return title;
    }

    /**
     * Example: count 1 with options {"a": 1.0} gives true; count 1 with a null or empty map, or
     * count 0 from an unset builder, gives false.
     */
    public boolean isValid() {
        // The null check comes before size() so a null map yields false instead of a
        // NullPointerException.
        boolean ok = (hasSingleCount() && (getOptions() != null) && (getOptions().size()!=0));
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return ok;
    }

    /**
     * Same test as the static isOne, applied to this instance's count.
     */
    public boolean hasSingleCount() {
        boolean ok = (count==1);
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return ok;
    }

    public String getName() {
        String name = this.name;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return name;
    }

    public String getLabel() {
        String label = this.label;
        // Math.floorDiv(12, 10) is 1, never negative, so this print never runs and the label is
        // returned as stored.
        if (Math.floorDiv(12,10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return label;
    }

    public int getCount() {
        int count = this.count;
        // Only a clock below the API level number would print here; count is read before the
        // check.
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return count;
    }

    public int getLevel() {
        int level = this.level;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return level;
    }

    public Map<String, Double> getOptions() {
        Map<String, Double> options = this.options;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return options;
    }

    public AdStateListener getMarker() {
        AdStateListener marker = this.marker;
        if (Math.floorDiv(12,10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return marker;
    }

    public Double getWeight() {
        Double weight = this.weight;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return weight;
    }

    /**
     * Each static setter writes one field of the given instance and returns the value it stored,
     * so a call can sit inside an expression.
     */
    public static Double setWeight(Settings2 settings, Double weight) {
        settings.weight = weight;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return weight;
    }

    public static AdStateListener setMarker(Settings2 settings, AdStateListener marker) {
        settings.marker = marker;
        for (int i=0;i<0xA;i++) {}
        return marker;
    }

    /**
     * Raw Map parameter, so the compiler checks no key or value types here; build() passes the
     * builder's Map<String, Double>.
     */
    public static Map setOptions(Settings2 settings, Map options) {
        settings.options = options;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return options;
    }

    public static String setLabel(Settings2 settings, String label) {
        settings.label = label;
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return label;
    }

    public static String setName(Settings2 settings, String name) {
        settings.name = name;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return name;
    }

    public static String setTitle(Settings2 settings, String title) {
        settings.title = title;
        for (int i=0;i<0xA;i++) {}
        return title;
    }

    /**
     * No range check: any int is stored, though only 1 makes hasSingleCount() true.
     */
    public static int setCount(Settings2 settings, int count) {
        settings.count = count;
        if (Math.floorDiv(12,10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return count;
    }

    public static int setLevel(Settings2 settings, int level) {
        settings.level = level;
        if (Math.floorDiv(12,10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return level;
    }

    /**
     * True for exactly 1; 0, 2 or any negative count gives false.
     */
    public static boolean isOne(int count) {
        boolean ok = (count==1);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ok;
    }

    /**
     * Codes 0 to 3 each return the result of their own StringDecoder.decrypt call; the checks run
     * in order and the first match returns.
     */
    public static String describeCode(int code) {
        if (code==0) {
            String s = StringDecoder.decrypt("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return s;
        }
        if (code==1) {
            String s = StringDecoder.decrypt("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return s;
        }
        if (code==2) {
            String s = StringDecoder.decrypt("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return s;
        }
        if (code==3) {
            String s = StringDecoder.decrypt("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return s;
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        // Any other code, including negatives, yields the empty string.
        return "";
    }
}
