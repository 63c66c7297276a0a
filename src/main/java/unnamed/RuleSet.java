package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The permission rules of the device's ROM. */
public class RuleSet {

    private final List<PermissionItem> items = new ArrayList<>();

    public List<PermissionItem> getItems() {
        return items;
    }
}
