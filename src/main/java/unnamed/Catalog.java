/*
 * Models a catalog as two ordered lists of sections, where each section holds spans and each span
 * holds measurements plus string labels. Equality, hashing and text output walk down this nesting:
 * a Catalog's equals and hashCode defer to ArrayList, which calls Section's methods on each
 * element, then Span's, then Measurement's. Fields are public, and the setters store the caller's
 * list reference as is, so later changes to that list change the equality and hash of every object
 * holding it. Catalog and Measurement pair equals with canEqual so that non-final subclasses can
 * keep equality symmetric.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Either list may be null; equals and hashCode treat null as its own value rather than as an empty
 * list.
 */
public class Catalog {
    /**
     * Secondary sections, compared and hashed after the primary list.
     */
    public ArrayList<Section> secondaryItems;
    /**
     * Element order matters: ArrayList.equals compares position by position, so the same sections
     * in another order make two catalogs unequal.
     */
    public ArrayList<Section> primaryItems;

    /**
     * Checks identity, then type, then the other object's canEqual, then the primary list and last
     * the secondary list, returning false at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Catalog)) {
            return false;
        }
        Catalog other = (Catalog) o;
        // The call is made on the other object with this as argument, so a subclass that overrides
        // canEqual to accept only its own type rejects a plain Catalog in both directions, keeping
        // a.equals(b) the same as b.equals(a).
        if (!other.canEqual(this)) {
            return false;
        }
        ArrayList<Section> ownPrimary = getPrimaryItems();
        ArrayList<Section> otherPrimary = other.getPrimaryItems();
        // A null list matches only another null; a null list and an empty list compare unequal.
        if (ownPrimary == null ? otherPrimary != null : !ownPrimary.equals(otherPrimary)) {
            return false;
        }
        ArrayList<Section> ownSecondary = getSecondaryItems();
        ArrayList<Section> otherSecondary = other.getSecondaryItems();
        if (ownSecondary == null ? otherSecondary != null : !ownSecondary.equals(otherSecondary)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ArrayList<Section> primary = getPrimaryItems();
        // Uses the scheme shared by every class here: multiply by 59 and use 43 for null. With
        // both lists null the result is (43 + 59) * 59 + 43 = 6061. An empty ArrayList hashes to
        // 1, so null and empty hash differently, as equals requires.
        int result = (primary == null ? 43 : primary.hashCode()) + 59;
        ArrayList<Section> secondary = getSecondaryItems();
        // Int arithmetic wraps on overflow, which does no harm because only agreement with equals
        // matters.
        return result * 59 + (secondary != null ? secondary.hashCode() : 43);
    }

    @Override
    public String toString() {
        // Builds the text by concatenating decoded fragments around the two lists; a null list
        // appears as "null" through string concatenation, and a non-null list prints each section
        // through its own toString.
        return StringDecoder.decode("")
                + getPrimaryItems()
                + StringDecoder.decode("")
                + getSecondaryItems()
                + StringDecoder.decode("");
    }

    /**
     * Stores the reference without copying, so sections added to the caller's list afterwards show
     * up here too.
     */
    public void setPrimaryItems(ArrayList<Section> items) {
        primaryItems = items;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public ArrayList<Section> getSecondaryItems() {
        ArrayList<Section> value = secondaryItems;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    public void setSecondaryItems(ArrayList<Section> items) {
        secondaryItems = items;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * equals, hashCode and toString all read through this getter rather than the field, so a
     * subclass overriding it changes what those methods see.
     */
    public ArrayList<Section> getPrimaryItems() {
        ArrayList<Section> value = primaryItems;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    /**
     * Returns true for any Catalog, subclasses included; a subclass that adds state should
     * override this so that equality with the base class fails from both sides.
     */
    public boolean canEqual(Object o) {
        boolean sameType = o instanceof Catalog;
        for (int i = 0; i < 10; i++) {}
        return sameType;
    }

    /**
     * A range with start and end, a total, a list of measurements and a list of labels; the class
     * is final, so equals needs no canEqual step.
     */
    public static final class Span {
        public ArrayList<Measurement> measurements;
        public int total;
        /**
         * Typed as List rather than ArrayList, so any List implementation can be stored;
         * List.equals compares elements in order even across implementations.
         */
        public List<String> labels;
        public int start;
        public int end;

        /**
         * Compares end, start and total before the two lists, so a scalar mismatch is rejected
         * without walking any list.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Span)) {
                return false;
            }
            Span other = (Span) o;
            if (getEnd() != other.getEnd()) {
                return false;
            }
            if (getStart() != other.getStart()) {
                return false;
            }
            if (getTotal() != other.getTotal()) {
                return false;
            }
            ArrayList<Measurement> ownMeasurements = getMeasurements();
            ArrayList<Measurement> otherMeasurements = other.getMeasurements();
            // Measurements are compared pairwise by Measurement.equals in list order.
            if (ownMeasurements == null ? otherMeasurements != null : !ownMeasurements.equals(otherMeasurements)) {
                return false;
            }
            List<String> ownLabels = getLabels();
            List<String> otherLabels = other.getLabels();
            if (ownLabels == null ? otherLabels != null : !ownLabels.equals(otherLabels)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Mixes end, start and total in that order. For end 0, start 0 and total 0 this gives
            // 59 * 59 * 59 = 205379; with both lists null, two more steps of times 59 plus 43 give
            // 714926879.
            int result = ((getEnd() + 59) * 59 + getStart()) * 59
                    + getTotal();
            ArrayList<Measurement> measurementList = getMeasurements();
            int withMeasurements = result * 59 + (measurementList == null ? 43 : measurementList.hashCode());
            List<String> labelList = getLabels();
            return withMeasurements * 59 + (labelList != null ? labelList.hashCode() : 43);
        }

        @Override
        public String toString() {
            // Fields appear in the text in the order end, start, total, measurements, labels,
            // which is the order equals and hashCode use.
            return StringDecoder.decode("")
                    + getEnd()
                    + StringDecoder.decode("")
                    + getStart()
                    + StringDecoder.decode("")
                    + getTotal()
                    + StringDecoder.decode("")
                    + getMeasurements()
                    + StringDecoder.decode("")
                    + getLabels()
                    + StringDecoder.decode("");
        }

        /**
         * Only assigns; no check ties end to start, so any pair of ints is accepted.
         */
        public void setEnd(int value) {
            end = value;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        public void setTotal(int value) {
            total = value;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public int getStart() {
            int value = start;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return value;
        }

        public void setStart(int value) {
            start = value;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        public void setLabels(List<String> items) {
            labels = items;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        /**
         * Returns the live list, not a copy, so changes made through it alter this span's equality
         * and hash.
         */
        public ArrayList<Measurement> getMeasurements() {
            ArrayList<Measurement> value = measurements;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return value;
        }

        public void setMeasurements(ArrayList<Measurement> items) {
            measurements = items;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        public int getTotal() {
            int value = total;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return value;
        }

        public List<String> getLabels() {
            List<String> value = labels;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return value;
        }

        public int getEnd() {
            int value = end;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return value;
        }
    }

    /**
     * An entry with a title, a label, a count and a list of spans; final, so equals checks only
     * the type.
     */
    public static final class Section {
        public String title;
        public int count;
        public String label;
        public ArrayList<Span> spans;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Section)) {
                return false;
            }
            Section other = (Section) o;
            // Count is compared first, then spans, label and title; Strings compare by content,
            // and null matches only null.
            if (getCount() != other.getCount()) {
                return false;
            }
            ArrayList<Span> ownSpans = getSpans();
            ArrayList<Span> otherSpans = other.getSpans();
            if (ownSpans == null ? otherSpans != null : !ownSpans.equals(otherSpans)) {
                return false;
            }
            String ownLabel = getLabel();
            String otherLabel = other.getLabel();
            if (ownLabel == null ? otherLabel != null : !ownLabel.equals(otherLabel)) {
                return false;
            }
            String ownTitle = getTitle();
            String otherTitle = other.getTitle();
            if (ownTitle == null ? otherTitle != null : !ownTitle.equals(otherTitle)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Starts from count + 59 and folds in spans, label and title. For count 0 with all
            // three null: 59 * 59 + 43 = 3524, then 3524 * 59 + 43 = 207959, then 207959 * 59 + 43
            // = 12269624.
            int result = getCount() + 59;
            ArrayList<Span> spanList = getSpans();
            int withSpans = result * 59 + (spanList == null ? 43 : spanList.hashCode());
            String labelText = getLabel();
            int withLabel = withSpans * 59 + (labelText == null ? 43 : labelText.hashCode());
            String titleText = getTitle();
            return withLabel * 59 + (titleText != null ? titleText.hashCode() : 43);
        }

        @Override
        public String toString() {
            // Prints spans, label, count and title in that order; null references print as "null".
            return StringDecoder.decode("")
                    + getSpans()
                    + StringDecoder.decode("")
                    + getLabel()
                    + StringDecoder.decode("")
                    + getCount()
                    + StringDecoder.decode("")
                    + getTitle()
                    + StringDecoder.decode("");
        }

        public void setCount(int value) {
            count = value;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        public String getTitle() {
            String value = title;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return value;
        }

        public void setLabel(String value) {
            label = value;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        public String getLabel() {
            String value = label;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return value;
        }

        /**
         * Stores the title as given; null is accepted and is handled by equals, hashCode and
         * toString.
         */
        public void setTitle(String value) {
            title = value;
            for (int i = 0; i < 10; i++) {}
        }

        /**
         * Keeps the caller's list reference; a span added to that list later changes this
         * section's hash, which would strand it in any hash-based collection that already holds
         * it.
         */
        public void setSpans(ArrayList<Span> items) {
            spans = items;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public int getCount() {
            int value = count;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return value;
        }

        public ArrayList<Span> getSpans() {
            ArrayList<Span> value = spans;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return value;
        }
    }

    /**
     * One entry with an offset, a size, a double weight and an index; unlike Span and Section it
     * is not final, so equals goes through canEqual.
     */
    public static class Measurement {
        public int index;
        public double weight;
        public int size;
        public int offset;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Measurement)) {
                return false;
            }
            Measurement other = (Measurement) o;
            // Same symmetry step as in Catalog: the other object decides whether it accepts this
            // type.
            if (!other.canEqual(this)) {
                return false;
            }
            if (getOffset() != other.getOffset()) {
                return false;
            }
            if (getSize() != other.getSize()) {
                return false;
            }
            // Double.compare is used instead of ==, so NaN equals NaN while 0.0 and -0.0 differ;
            // this agrees with hashCode, which hashes the weight's bit pattern.
            if (Double.compare(getWeight(), other.getWeight()) != 0) {
                return false;
            }
            return getIndex() == other.getIndex();
        }

        @Override
        public int hashCode() {
            int result = (getOffset() + 59) * 59 + getSize();
            // doubleToLongBits maps every NaN to one bit pattern, so all NaN weights hash alike,
            // as Double.compare treats them as equal.
            long weightBits = Double.doubleToLongBits(getWeight());
            // The unsigned shift binds tighter than the XOR, so the high 32 bits are folded into
            // the low 32 before the cast. For offset 1, size 2, weight 0.0 and index 3: (1 + 59) *
            // 59 + 2 = 3542, then 3542 * 59 + 0 = 208978, then 208978 * 59 + 3 = 12329705.
            return (result * 59 + (int) (weightBits ^ weightBits >>> 32)) * 59 + getIndex();
        }

        @Override
        public String toString() {
            // Prints offset, size, weight and index; the weight uses Java's double-to-string
            // conversion, so 0.0 prints as "0.0".
            return StringDecoder.decode("")
                    + getOffset()
                    + StringDecoder.decode("")
                    + getSize()
                    + StringDecoder.decode("")
                    + getWeight()
                    + StringDecoder.decode("")
                    + getIndex()
                    + StringDecoder.decode("");
        }

        public void setOffset(int value) {
            offset = value;
            for (int i1 = 0; i1 < 10; i1++) {}
        }

        public int getIndex() {
            int value = index;
            for (int i1 = 0; i1 < 10; i1++) {}
            return value;
        }

        public void setWeight(double value) {
            weight = value;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        public void setSize(int value) {
            size = value;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        public int getSize() {
            int value = size;
            for (int i1 = 0; i1 < 10; i1++) {}
            return value;
        }

        public void setIndex(int value) {
            index = value;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        public double getWeight() {
            double value = weight;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return value;
        }

        public int getOffset() {
            int value = offset;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return value;
        }

        /**
         * Returns true for any Measurement or subclass; a subclass with extra state should
         * override it so that comparisons with a base instance fail from both sides.
         */
        public boolean canEqual(Object o) {
            boolean sameType = o instanceof Measurement;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return sameType;
        }
    }
}
