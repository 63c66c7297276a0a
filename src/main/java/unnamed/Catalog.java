package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class Catalog {
    public ArrayList<Section> secondaryItems;
    public ArrayList<Section> primaryItems;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Catalog)) {
            return false;
        }
        Catalog other = (Catalog) o;
        if (!other.canEqual(this)) {
            return false;
        }
        ArrayList<Section> list = getPrimaryItems();
        ArrayList<Section> list1 = other.getPrimaryItems();
        if (list == null ? list1 != null : !list.equals(list1)) {
            return false;
        }
        ArrayList<Section> list2 = getSecondaryItems();
        ArrayList<Section> list3 = other.getSecondaryItems();
        if (list2 == null ? list3 != null : !list2.equals(list3)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ArrayList<Section> list = getPrimaryItems();
        int i = (list == null ? 43 : list.hashCode()) + 59;
        ArrayList<Section> list1 = getSecondaryItems();
        return i * 59 + (list1 != null ? list1.hashCode() : 43);
    }

    @Override
    public String toString() {
        return StringDecoder.decode("")
                + getPrimaryItems()
                + StringDecoder.decode("")
                + getSecondaryItems()
                + StringDecoder.decode("");
    }

    public void setPrimaryItems(ArrayList<Section> list) {
        primaryItems = list;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public ArrayList<Section> getSecondaryItems() {
        ArrayList<Section> list = secondaryItems;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return list;
    }

    public void setSecondaryItems(ArrayList<Section> list) {
        secondaryItems = list;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public ArrayList<Section> getPrimaryItems() {
        ArrayList<Section> list = primaryItems;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return list;
    }

    public boolean canEqual(Object o) {
        boolean z = o instanceof Catalog;
        for (int i = 0; i < 10; i++) {}
        return z;
    }

    public static final class Span {
        public ArrayList<Measurement> measurements;
        public int total;
        public List<String> labels;
        public int start;
        public int end;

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
            ArrayList<Measurement> list = getMeasurements();
            ArrayList<Measurement> list1 = other.getMeasurements();
            if (list == null ? list1 != null : !list.equals(list1)) {
                return false;
            }
            List<String> list2 = getLabels();
            List<String> list3 = other.getLabels();
            if (list2 == null ? list3 != null : !list2.equals(list3)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int i = ((getEnd() + 59) * 59 + getStart()) * 59
                    + getTotal();
            ArrayList<Measurement> list = getMeasurements();
            int i1 = i * 59 + (list == null ? 43 : list.hashCode());
            List<String> list1 = getLabels();
            return i1 * 59 + (list1 != null ? list1.hashCode() : 43);
        }

        @Override
        public String toString() {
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

        public void setEnd(int i) {
            end = i;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        public void setTotal(int i) {
            total = i;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public int getStart() {
            int i = start;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return i;
        }

        public void setStart(int i) {
            start = i;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        public void setLabels(List<String> list) {
            labels = list;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public ArrayList<Measurement> getMeasurements() {
            ArrayList<Measurement> list = measurements;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return list;
        }

        public void setMeasurements(ArrayList<Measurement> list) {
            measurements = list;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        public int getTotal() {
            int i = total;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return i;
        }

        public List<String> getLabels() {
            List<String> list = labels;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return list;
        }

        public int getEnd() {
            int i = end;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return i;
        }
    }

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
            if (getCount() != other.getCount()) {
                return false;
            }
            ArrayList<Span> list = getSpans();
            ArrayList<Span> list1 = other.getSpans();
            if (list == null ? list1 != null : !list.equals(list1)) {
                return false;
            }
            String s = getLabel();
            String s1 = other.getLabel();
            if (s == null ? s1 != null : !s.equals(s1)) {
                return false;
            }
            String s2 = getTitle();
            String s3 = other.getTitle();
            if (s2 == null ? s3 != null : !s2.equals(s3)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int i = getCount() + 59;
            ArrayList<Span> list = getSpans();
            int i1 = i * 59 + (list == null ? 43 : list.hashCode());
            String s = getLabel();
            int i2 = i1 * 59 + (s == null ? 43 : s.hashCode());
            String s1 = getTitle();
            return i2 * 59 + (s1 != null ? s1.hashCode() : 43);
        }

        @Override
        public String toString() {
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

        public void setCount(int i) {
            count = i;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        public String getTitle() {
            String s = title;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return s;
        }

        public void setLabel(String s) {
            label = s;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        public String getLabel() {
            String s = label;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return s;
        }

        public void setTitle(String s) {
            title = s;
            for (int i = 0; i < 10; i++) {}
        }

        public void setSpans(ArrayList<Span> list) {
            spans = list;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public int getCount() {
            int i = count;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return i;
        }

        public ArrayList<Span> getSpans() {
            ArrayList<Span> list = spans;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return list;
        }
    }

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
            if (!other.canEqual(this)) {
                return false;
            }
            if (getOffset() != other.getOffset()) {
                return false;
            }
            if (getSize() != other.getSize()) {
                return false;
            }
            if (Double.compare(getWeight(), other.getWeight()) != 0) {
                return false;
            }
            return getIndex() == other.getIndex();
        }

        @Override
        public int hashCode() {
            int i = (getOffset() + 59) * 59 + getSize();
            long doubleToLongBits = Double.doubleToLongBits(getWeight());
            return (i * 59 + (int) (doubleToLongBits ^ doubleToLongBits >>> 32)) * 59 + getIndex();
        }

        @Override
        public String toString() {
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

        public void setOffset(int i) {
            offset = i;
            for (int i1 = 0; i1 < 10; i1++) {}
        }

        public int getIndex() {
            int i = index;
            for (int i1 = 0; i1 < 10; i1++) {}
            return i;
        }

        public void setWeight(double d) {
            weight = d;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        public void setSize(int i) {
            size = i;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        public int getSize() {
            int i = size;
            for (int i1 = 0; i1 < 10; i1++) {}
            return i;
        }

        public void setIndex(int i) {
            index = i;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        public double getWeight() {
            double d = weight;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return d;
        }

        public int getOffset() {
            int i = offset;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return i;
        }

        public boolean canEqual(Object o) {
            boolean z = o instanceof Measurement;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return z;
        }
    }
}
