package unnamed;

/** The camera filter a ValueHolder keeps; the first commit calls no member of it. */
public interface CameraFilter2 {
}
