/*
 * Schedule named "up" that is always enabled, with a fixed timeout of 60000 and a slot array of
 * the same length. Any exception raised while running is printed and reported as false.
 */
package unnamed;

public class UploadSchedule extends BaseSchedule {
    public UploadSchedule(Config2 config) {
        super(config);
    }

    @Override
    public String getName() {
        return "up";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public long getTimeout() {
        return 60000;
    }

    @Override
    public long[] createSlots() {
        // Each call allocates a fresh array of 60000 longs, all zero.
        return new long[60000];
    }

    @Override
    public boolean execute() {
        try {
            Token token = Defaults.defaultToken;
            Verifier.verify();
            throw null;
        }catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
