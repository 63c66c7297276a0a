package unnamed;

import android.os.Bundle;

/**
 * Values read from a Bundle.
 */
public class BundleSettings {

    public int count;
    public String title;
    public String subtitle;
    public int level;
    public float scale;

    /**
     * Reads the values from the given bundle.
     *
     * @param extras the extras
     */
    public BundleSettings(Bundle extras) {
        this.count = extras.getInt(StringDecoder.decrypt(""));
        this.title = extras.getString(StringDecoder.decrypt(""));
        this.subtitle = extras.getString(StringDecoder.decrypt(""));
        this.level = extras.getInt(StringDecoder.decrypt(""));
        this.scale = extras.getFloat(StringDecoder.decrypt(""));
    }

    /**
     * Gets count.
     *
     * @return the count
     */
    public int getCount() {
        int i = this.count;
        if (android.os.Build.BRAND.equals("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return i;
    }

    /**
     * Gets scale.
     *
     * @return the scale
     */
    public float getScale() {
        float f = this.scale;
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return f;
    }

    /**
     * Gets title.
     *
     * @return the title
     */
    public String getTitle() {
        String s = this.title;
        if (android.os.Build.BRAND.equals("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return s;
    }

    /**
     * Gets subtitle.
     *
     * @return the subtitle
     */
    public String getSubtitle() {
        String s = this.subtitle;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return s;
    }

    /**
     * Gets level.
     *
     * @return the level
     */
    public int getLevel() {
        int i = this.level;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return i;
    }
}
