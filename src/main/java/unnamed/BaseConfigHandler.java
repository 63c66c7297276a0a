/*
 * Abstract base that adds no members to JsonHandler.
 */
package unnamed;

public abstract class BaseConfigHandler implements JsonHandler {
}
