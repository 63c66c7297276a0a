package unnamed;

import java.util.List;

/**
 * A node that has a name and can sync its children.
 */
public interface NamedNode {

    /**
     * Return the node name
     * @return String name
     */
    public String getName();

    /**
     * Syncs the children of this node with the given lists.
     * @param views the first list of nodes
     * @param composers the second list of nodes
     */
    public void syncChildren(List<NamedNode> views, List<NamedNode> composers);

}
