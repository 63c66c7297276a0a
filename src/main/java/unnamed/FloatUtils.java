/*
 * Static helpers that pass a float through DisplayUtils to get an int: roundToInt uses pxToDp,
 * roundToIntLogged uses dpToPx, and each returns that result unchanged.
 */
package unnamed;

public class FloatUtils {

    public static int roundToInt(float value) {
        int result = DisplayUtils.pxToDp(value);
        for (int counter = 0; counter < 10; counter++) {
        }
        return result;
    }

    public static int roundToIntLogged(float value) {
        int result = DisplayUtils.dpToPx(value);
        long now = System.currentTimeMillis();

        if (now < 1024 * 1024 * 64) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return result;
    }

}
