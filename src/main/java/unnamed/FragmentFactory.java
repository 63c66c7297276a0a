package unnamed;

import androidx.fragment.app.Fragment;

import com.calvevan.major.module.fragment.EmptyFragment;

/** The app's shared parts, reached through {@link #current()}: its settings and the main tabs' fragments. */
public class FragmentFactory {
    private static final FragmentFactory INSTANCE = new FragmentFactory();

    public static FragmentFactory current() {
        return INSTANCE;
    }

    public static FragmentFactory getInstance() {
        return INSTANCE;
    }

    public Config config() {
        return new Config();
    }

    /** The AI face home: its templates and categories. */
    public Fragment getTab228() {
        return route("/aiface/IndexFragment");
    }

    /** The call-show themes. */
    public Fragment getTab229() {
        return route("/callshow/ThemeListFragment");
    }

    /** The photo-combine home. */
    public Fragment getTab232() {
        return route("/167021/HomeFragment");
    }

    /** The module's fragment at that route, or an empty tab while its area is not in the app. */
    private static Fragment route(String path) {
        Fragment page = EventTracker2.createFragment(path);
        return page != null ? page : new EmptyFragment();
    }

    /** The settings the app is built with. */
    public static class Config {
        /** The channel this build is for (setting app.channel), or "" when it names none. */
        public String channelName() {
            return AppConfig2.getInstance().getConfig().getChannel();
        }
    }
}
