package unnamed;

/** ObjectHelper's base; the first commit calls no member of it. */
public class ObjectBase {
}
