package unnamed;

/** What CameraCaptureCallback is told when a capture session fails or closes; it reads nothing from it. */
public class CaptureFailureInfo {
}
