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
}
