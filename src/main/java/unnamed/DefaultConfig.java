/*
 * Implements BaseConfig without declaring any members of its own.
 */
package unnamed;

public class DefaultConfig implements BaseConfig {
}
