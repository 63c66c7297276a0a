package unnamed;

import com.test.rommatch.entity.AutoPermission;

import java.util.Map;

/** The permission module's settings, given to PermissionManager.initialize. */
public class PermissionConfig2 {

    private int code;
    private Map<Integer, AutoPermission> permissionMap;
    private String actionName = "";
    private String packageName = "";
    private boolean enabled;
    private String value = "";
    private boolean ready = true;
    private boolean excluded;

    public int getCode() {
        return code;
    }

    public Map<Integer, AutoPermission> getPermissionMap() {
        return permissionMap;
    }

    public String getActionName() {
        return actionName;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getValue() {
        return value;
    }

    public boolean isReady() {
        return ready;
    }

    /** Builds the settings: the prompt switch, cancel rule, retries, device key and the permissions to ask for. */
    public static class PermissionRequestBuilder {
        private final PermissionConfig2 config = new PermissionConfig2();

        public PermissionRequestBuilder setShowDialog(boolean showDialog) {
            config.enabled = showDialog;
            return this;
        }

        public PermissionRequestBuilder setCancelable(boolean cancelable) {
            config.ready = cancelable;
            return this;
        }

        public PermissionRequestBuilder setExclusion(boolean excluded) {
            config.excluded = excluded;
            return this;
        }

        public PermissionRequestBuilder setSession(String session) {
            config.actionName = session;
            return this;
        }

        public PermissionRequestBuilder setKey(String key) {
            config.value = key;
            return this;
        }

        public PermissionRequestBuilder setRetry(int retry) {
            config.code = retry;
            return this;
        }

        public PermissionRequestBuilder setPermissionMap(Map<Integer, AutoPermission> permissionMap) {
            config.permissionMap = permissionMap;
            return this;
        }

        public PermissionConfig2 build() {
            return config;
        }
    }
}
