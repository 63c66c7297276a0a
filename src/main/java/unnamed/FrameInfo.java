package unnamed;

/** The frame BaseRenderer.onDrawFrame is given; it reads nothing from it. */
public class FrameInfo {
}
