/*
 * API client whose base URL and text constant come from StringDecoder. format joins a network-mode
 * label with two caller strings through AdDeviceInfoUtils.
 */
package unnamed;

import android.content.Context;

public class TextFormatter extends BaseApiClient {
    public static final String DECODED_TEXT = StringDecoder.s("");

    public TextFormatter(Context context) {
        super(context);
    }

    public String format(String city, String replacement) {
        // joinWithTimestamp receives the selected network-mode text first, then city, then
        // replacement.
        String result = AdDeviceInfoUtils.joinWithTimestamp(AdDeviceInfoUtils.selectNetModeText(), city, replacement);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    @Override
    public String getBaseUrl() {
        String value = StringDecoder.s("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }
}
