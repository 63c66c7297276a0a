package unnamed;

import android.content.Intent;

/** One rule of a ROM's rule set: a permission id and the settings page that grants it. */
public class PermissionItem {

    private final int id;
    private final Action action;

    public PermissionItem(int id, Intent intent) {
        this.id = id;
        this.action = new Action(intent);
    }

    public int getId() {
        return id;
    }

    public Action getAction() {
        return action;
    }

    public static class Action {
        private final Intent intent;

        public Action(Intent intent) {
            this.intent = intent;
        }

        public Intent getIntent() {
            return intent;
        }
    }
}
