/*
 * Mutable value object holding duration, timestamp, index, offset, width, a label, an
 * AdPositionConfig and three flags, with equals, hashCode and toString built from its getters.
 * equals and canEqual follow the symmetric pattern: the other object must accept this one before
 * fields are compared. hashCode mixes the same fields that equals compares, so equal instances
 * hash alike as long as AdPositionConfig keeps that contract too.
 */
package unnamed;

import android.os.Build;

public class RenderState {
    public long duration;
    public long timestamp;
    public int index;
    public int offset;
    /**
     * Volatile, so a value set through setReady on one thread is seen by later reads on other
     * threads; the other fields have no such guarantee.
     */
    public volatile boolean ready;
    public boolean visible;
    public boolean enabled;
    public int width;
    public String label;
    /**
     * Compared and hashed through AdPositionConfig's own equals and hashCode, so that type's
     * contract decides equality here.
     */
    public AdPositionConfig holder;

    /**
     * Checks run in a fixed order: identity, type, canEqual, the eight primitive fields, then the
     * nullable label and holder.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RenderState)) {
            return false;
        }
        RenderState other = (RenderState) o;
        // Asking the other object to accept this one keeps equality symmetric: a subclass that
        // overrides canEqual to demand its own type makes base.equals(sub) false, just as
        // sub.equals(base) would be.
        if (!other.canEqual(this)) {
            return false;
        }
        if (getDuration() != other.getDuration()) {
            return false;
        }
        if (getTimestamp() != other.getTimestamp()) {
            return false;
        }
        if (getIndex() != other.getIndex()) {
            return false;
        }
        if (getOffset() != other.getOffset()) {
            return false;
        }
        if (isReady() != other.isReady()) {
            return false;
        }
        if (isVisible() != other.isVisible()) {
            return false;
        }
        if (isEnabled() != other.isEnabled()) {
            return false;
        }
        if (getWidth() != other.getWidth()) {
            return false;
        }
        String thisLabel = getLabel();
        String otherLabel = other.getLabel();
        // Two null labels count as equal, and a null label never equals a non-null one.
        if (thisLabel == null ? otherLabel != null : !thisLabel.equals(otherLabel)) {
            return false;
        }
        AdPositionConfig thisHolder = getHolder();
        AdPositionConfig otherHolder = other.getHolder();
        if (thisHolder == null ? otherHolder != null : !thisHolder.equals(otherHolder)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long durationValue = getDuration();
        long timestampValue = getTimestamp();
        // Each long is folded to an int by XOR of its high and low halves, so duration 4294967297
        // (high word 1, low word 1) contributes 0. Each flag adds 79 when true and 97 when false;
        // the enabled term is written inverted but maps the same way. Multiplying by 59 at each
        // step overflows and wraps silently, which is harmless for hashing.
        int result = ((((((((int) (durationValue ^ durationValue >>> 32) + 59) * 59
                + (int) (timestampValue >>> 32 ^ timestampValue)) * 59 + getIndex()) * 59
                + getOffset()) * 59 + (isReady() ? 79 : 97)) * 59
                + (isVisible() ? 79 : 97)) * 59
                + (!isEnabled() ? 97 : 79)) * 59 + getWidth();
        String labelValue = getLabel();
        // A null label contributes the fixed value 43 in place of a string hash.
        int withLabel = result * 59 + (labelValue == null ? 43 : labelValue.hashCode());
        AdPositionConfig holderValue = getHolder();
        // A null holder also contributes 43, matching how a null label is treated.
        return withLabel * 59 + (holderValue != null ? holderValue.hashCode() : 43);
    }

    @Override
    public String toString() {
        // Fields print in the order duration, timestamp, index, offset, label, holder, ready,
        // visible, enabled, width, which differs from their declaration order; a null label or
        // holder prints as "null".
        return StringDecoder.decode("")
                + getDuration()
                + StringDecoder.decode("")
                + getTimestamp()
                + StringDecoder.decode("")
                + getIndex()
                + StringDecoder.decode("")
                + getOffset()
                + StringDecoder.decode("")
                + getLabel()
                + StringDecoder.decode("")
                + getHolder()
                + StringDecoder.decode("")
                + isReady()
                + StringDecoder.decode("")
                + isVisible()
                + StringDecoder.decode("")
                + isEnabled()
                + StringDecoder.decode("")
                + getWidth() + StringDecoder.decode("");
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setReady(boolean ready) {
        this.ready = ready;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * equals, hashCode and toString all read fields through getters like this one, so overriding a
     * getter in a subclass changes all three.
     */
    public long getTimestamp() {
        long value = timestamp;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    public void setOffset(int offset) {
        this.offset = offset;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setDuration(long duration) {
        this.duration = duration;
        for (int i = 0; i < 10; i++) {}
    }

    public boolean isReady() {
        boolean value = ready;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    public int getWidth() {
        int value = width;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }

    public boolean isEnabled() {
        boolean value = enabled;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    public void setIndex(int index) {
        this.index = index;
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Stores the reference as given. Because holder takes part in hashCode, changing it or
     * mutating the held object while this instance is a HashMap key or HashSet member leaves it in
     * the wrong bucket; the same applies to every other setter.
     */
    public void setHolder(AdPositionConfig holder) {
        this.holder = holder;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public int getOffset() {
        int value = offset;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }

    public AdPositionConfig getHolder() {
        AdPositionConfig value = holder;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        for (int i = 0; i < 10; i++) {}
    }

    public boolean isVisible() {
        boolean value = visible;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setLabel(String label) {
        this.label = label;
        for (int i = 0; i < 10; i++) {}
    }

    public String getLabel() {
        String value = label;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return value;
    }

    public long getDuration() {
        long value = duration;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    public void setWidth(int width) {
        this.width = width;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public int getIndex() {
        int value = index;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }

    /**
     * Accepts any RenderState, including subclasses; a subclass that adds fields to equals should
     * override this as well so comparisons stay symmetric.
     */
    public boolean canEqual(Object other) {
        boolean result = other instanceof RenderState;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }
}
