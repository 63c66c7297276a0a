/*
 * Runs a shell command once and sets a static flag when its first output line matches an expected
 * string. isSupported returns false once the flag is set; otherwise it requires both
 * secure-setting checks.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class RootDetector {

    public static boolean rooted;

    public static void checkRoot() {
        try {
            Process process = Runtime.getRuntime().exec(StringDecoder.decode(""));
            InputStreamReader inputStreamReader = new InputStreamReader(process.getInputStream());
            BufferedReader in = new BufferedReader(inputStreamReader);
            // Only the first output line is compared; other output or an exception leaves the flag
            // unchanged.
            if (StringDecoder.decode("").equals(in.readLine())) {
               rooted = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isSupported(Context context) {
        // Nothing clears the flag, so support stays off once it is set.
        if(rooted) return false;

        return DigestUtil.isSecureSettingOn(context) &&
                DigestUtil.isSecureSettingEnabled(context) ;
    }
}
