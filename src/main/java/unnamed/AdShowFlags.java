package unnamed;

/** The splash request's flags: whether it may ask the server outside the splash page, and the debug answer path. */
public final class AdShowFlags {
    private AdShowFlags() {
    }

    public static final class Flags {
        private Flags() {
        }

        public static boolean isEnabled() {
            return false;
        }

        public static boolean isDebug() {
            return AppBootstrap.isUserEnabled();
        }
    }
}
