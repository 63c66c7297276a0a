/*
 * Immutable holder pairing a list of Lottie ShapeGroup items with a char code, two doubles and two
 * strings; hashCode mixes only the char and the two strings.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import com.airbnb.lottie.model.content.ShapeGroup;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class Measurement {
    public final List<ShapeGroup> items;
    public final char code;
    public final double weight;
    public final double ratio;
    public final String label;
    public final String tag;

    public Measurement(List<ShapeGroup> items, char channel, double stringTableRatio, double time, String eventType1, String eventType2) {
        this.items = items;
        this.code = channel;
        this.weight = stringTableRatio;
        this.ratio = time;
        this.label = eventType1;
        this.tag = eventType2;
    }

    public static int computeHash(char type, String eventType1, String eventType2) {
        int tag = 0;
        // Uses the usual multiply-by-31 mix: for type 'A' (65) it yields 65*961 +
        // eventType1.hashCode()*31 + eventType2.hashCode(); a null string throws
        // NullPointerException.
        tag = tag * 31 + type;
        tag = tag * 31 + eventType1.hashCode();
        return tag * 31 + eventType2.hashCode();
    }

    @Override
    public int hashCode() {
        // Passes tag before label, so the result equals computeHash(code, tag, label), not the
        // constructor's argument order.
        return computeHash(this.code, this.tag, this.label);
    }

    public double getRatio() {
        return this.ratio;
    }

    public List<ShapeGroup> getItems() {
        return this.items;
    }
}
