package unnamed;

import android.os.Build;

import java.util.Arrays;
import java.util.List;

/** The names the device gives for itself (brand, maker), in lower case. */
public class RomNameList {

    public static List<String> getNames() {
        return Arrays.asList(Build.BRAND.toLowerCase(), Build.MANUFACTURER.toLowerCase());
    }
}
