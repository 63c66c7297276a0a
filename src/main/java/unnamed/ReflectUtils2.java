package unnamed;

import java.lang.reflect.Field;

/** Reads a declared field of an object by reflection (the loaders reach an SDK's inner objects this way). */
public class ReflectUtils2 {
    public static Object getFieldValue(Object target, Class<?> type, String name) throws Throwable {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
