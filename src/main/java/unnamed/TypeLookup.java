package unnamed;

public interface TypeLookup {
    TypeInfo lookup(Class<?> type);
}
