// Stand-in for the Pangle SDK's value-set builder (its bridge protocol, com.bykv.vk): values by key for a Bridge call.
package unnamed;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

public final class ValueSetBuilder {
    public static final ValueSet emptyValues = new Values(new SparseArray<>());
    /** A bridge that takes every call and answers nothing. */
    public static final Bridge defaultBridge = new Bridge() {
        @Override
        public <T> T call(int id, ValueSet values, Class<T> type) {
            return null;
        }

        @Override
        public ValueSet values() {
            return emptyValues;
        }
    };

    private final SparseArray<Object> values;

    private ValueSetBuilder(int capacity) {
        values = new SparseArray<>(capacity);
    }

    public static ValueSetBuilder obtain(int capacity) {
        return new ValueSetBuilder(capacity);
    }

    public ValueSetBuilder put(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSet build() {
        return new Values(values);
    }

    /** The values of a call, by key. */
    static final class Values implements ValueSet {
        final SparseArray<Object> values;

        Values(SparseArray<Object> values) {
            this.values = values;
        }
    }
}
