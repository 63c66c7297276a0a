/*
 * Holds one ad click record: the advertised app's package, the click time and a separate package
 * name. Gson writes appPackageName and clickTime under the keys "adAppPackageName" and
 * "clickTime", while packageName has no annotation. isExpired measures the stored click time
 * against the device clock to decide whether the record has aged out.
 */
package unnamed;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

public class AdClickInfo {

    @SerializedName("adAppPackageName")
    public String appPackageName;

    /**
     * Epoch milliseconds, because isExpired subtracts it from System.currentTimeMillis(); a record
     * whose time was never set keeps 0 and counts as expired at once.
     */
    @SerializedName("clickTime")
    public long clickTime;

    public String packageName;

    public void setAppPackageName( String appPackageName ) {
        this.appPackageName = appPackageName;
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    public void setClickTime( long clickTime ) {
        this.clickTime = clickTime;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    // True once three days have passed since the click.
    public boolean isExpired() {
        // 259200000 ms is 3 × 24 × 60 × 60 × 1000; with >= a click exactly three days old is
        // already expired, and a click time in the future gives a negative difference, so it is
        // not.
        boolean expired = System.currentTimeMillis() - this.clickTime >= 259200000L;
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
        return expired;
    }

    @Override
    public String toString() {
        // Fields are concatenated directly, so a null appPackageName prints as "null" rather than
        // failing.
        return StringDecoder.decrypt("") + this.appPackageName + '\'' + StringDecoder.decrypt("") + this.clickTime + '}';
    }

    public void setPackageName( String packageName ) {
        this.packageName = packageName;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
    }

    public String getPackageName() {
        String temp = this.packageName;
        for (int i = 0; i < 10; i++) {
        }
        return temp;
    }
}
