package unnamed;

/** A named entry the Lottie composition copy (LottieComposition.findFont) looks up by name. */
public interface LineMatcher {
    boolean matches(String name);
}
