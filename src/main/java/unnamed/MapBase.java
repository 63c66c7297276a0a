package unnamed;

/** The base of the map copy CompatAbstractMap; it calls nothing on it. */
public abstract class MapBase<K, V> {
}
