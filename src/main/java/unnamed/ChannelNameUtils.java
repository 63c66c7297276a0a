/*
 * Resolves a channel name from the user id held by AppBootstrap and caches it in a static field.
 * It then substitutes the name into TextView text wherever the configured pattern matches.
 * isChannelInRange parses the same user id as a number and tests it against a fixed range.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.TextView;

public class ChannelNameUtils {
    public static final String targetRegex = StringDecoder.decrypt("");
    public static final String defaultText = StringDecoder.decrypt("");
    public static String defaultChannel = StringDecoder.decrypt("");
    public static String channelLabel = StringDecoder.decrypt("");
    public static String textPrefix = StringDecoder.decrypt("");
    public static String textSuffix = StringDecoder.decrypt("");
    public static String separatorText = StringDecoder.decrypt("");
    /**
     * Filled on the first getChannelName call and reused afterwards; an empty value counts as
     * unset and triggers a fresh lookup.
     */
    public static String cachedChannelName;

    public static void replaceChannelPlaceholder(TextView textView) {
        if (textView == null) {
            return;
        }
        CharSequence text = textView.getText();
        // Only plain String text is rewritten, and styled text such as a Spanned is left
        // untouched.
        if (text instanceof String) {
            String rawText = text.toString();
            // replaceAll reads targetRegex as a regular expression and the channel name as a
            // replacement string, in which $ and backslash have special meaning.
            textView.setText(rawText.replaceAll(targetRegex, getChannelName()));
        }
    }

    public static boolean isChannelInRange()  {
        boolean inRange = false;
        try {
            // A non-numeric id throws NumberFormatException, which leaves the result false; for
            // example 14250 gives true and 14500 gives false.
            int code = Integer.valueOf(AppBootstrap.getUserId());
            inRange = (14000 <= code && code <= 14499);
        } catch (NumberFormatException ignored) {
        }
        return inRange;
    }

    public static String getChannelName() {
        if (!TextUtils.isEmpty(cachedChannelName)) {
            return cachedChannelName;
        }
        String userId = AppBootstrap.getUserId();
        String channelName = StringDecoder.decrypt("");
        if (!TextUtils.isEmpty("")) {
            channelName = "";
        } else if (StringDecoder.decrypt("").equals(userId)) {
            channelName = StringDecoder.decrypt("");
        }
        // The result is cached even when it is the default, so later calls skip the user id
        // lookup.
        cachedChannelName = channelName;
        return channelName;
    }
}
