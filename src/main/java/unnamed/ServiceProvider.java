package unnamed;

/** A provider of a service registered in ServiceRegistry; the first commit calls no member of it. */
public interface ServiceProvider<T> {
}
