package unnamed;

/** A LoaderFactory factory: the pool weight (price) its source type's channel gets from the config. */
public interface Loadable {
    int getPrice(String sourceType);
}
