/*
 * Immutable record of one permission result: its name, whether it was granted, and whether a
 * rationale should be shown, with equality and hashing over all three.
 */
package unnamed;

public class Permission {

    public final String name;
    public final boolean granted;
    public final boolean showRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.showRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a Permission;
        // name must be non-null or equals and hashCode throw.
        if ((other == null) || (Permission.class != other.getClass()))
            return false;
        Permission permission = (Permission)other;
        if (this.granted != permission.granted)
            return false;
        if (this.showRationale != permission.showRationale)
            return false;
        return this.name.equals(permission.name);
    }

    @Override
    public int hashCode() {
        // Example: granted true and showRationale false gives 31 * (31 * name hash + 1) + 0.
        int result = 31 * this.name.hashCode() + (this.granted ? 1 : 0);
        return 31 * result + (this.showRationale ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Permission{name='" + this.name + '\'' + ", granted=" + this.granted + ", shouldShowRequestPermissionRationale=" + this.showRationale + '}';
    }
}
