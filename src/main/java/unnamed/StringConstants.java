/*
 * Holds a shared, mutable static default string that starts out empty.
 */
package unnamed;

public class StringConstants {

    public static String defaultValue = "";

}
