package unnamed;

/** Another name of {@link ReflectUtils2}. */
public class ReflectUtil extends ReflectUtils2 {
    public static Object getField(Object target, Class<?> type, String name) throws Throwable {
        return getFieldValue(target, type, name);
    }
}
