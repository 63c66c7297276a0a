/*
 * Time helpers built on SimpleDateFormat. isInTimeRange formats the current time and compares
 * strings, so its bounds must use the same fixed-width pattern. formatTime treats short values as
 * seconds.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils2 {
    /**
     * 判断当前时间是否在[startTime, endTime]区间，注意时间格式要一致
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    public static boolean isInTimeRange(String startTime, String endTime) {
        String nowTime = new SimpleDateFormat(StringDecoder.decode("")).format(new Date());
        // Lexicographic comparison with both ends inclusive.
        return nowTime.compareTo(startTime) >= 0 && nowTime.compareTo(endTime) <= 0;
    }

    public static String formatNow() {
        return formatTime(System.currentTimeMillis(), StringDecoder.decode(""));
    }

    public static String formatTime(long millis, String format) {
        // 不足13位视为秒级时间戳，转化为毫秒
        if (String.valueOf(millis).length() < 13) {
            millis = millis * 1000;
        }

        return new SimpleDateFormat(format).format(new Date(millis));
    }


}
