/*
 * Holds seventeen timestamps, and each markStampN method sets only its own field to
 * SystemClock.elapsedRealtime(), the milliseconds since boot including deep sleep. That clock
 * keeps counting upward and does not follow wall-clock changes, so subtracting two stamps gives
 * the time between two marks. For example, stamp1 = 10000 and stamp2 = 11500 means 1.5 seconds
 * passed. Calling a mark again overwrites its earlier value. The fields are public and have no
 * synchronization, so marks and reads from different threads have no ordering guarantee.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;

public class TimestampRecorder {
    /**
     * Values are raw readings, not durations, and 0 means the matching mark method has not run on
     * this object yet.
     */
    public long stamp1;
    public long stamp2;
    public long stamp3;
    public long stamp4;
    public long stamp5;
    public long stamp6;
    public long stamp7;
    public long stamp8;
    public long stamp9;
    public long stamp10;
    public long stamp11;
    public long stamp12;
    public long stamp13;
    public long stamp14;
    public long stamp15;
    public long stamp16;
    /**
     * Subtracting an unmarked stamp, which is still 0, returns the time since boot instead of a
     * duration, so check for 0 before using a difference.
     */
    public long stamp17;

    /**
     * Sets stamp1 only; usually compared against later stamps to measure how long the following
     * steps took.
     */
    public void markStamp1() {
        stamp1 = SystemClock.elapsedRealtime();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void markStamp2() {
        stamp2 = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void markStamp3() {
        stamp3 = SystemClock.elapsedRealtime();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void markStamp4() {
        stamp4 = SystemClock.elapsedRealtime();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void markStamp5() {
        stamp5 = SystemClock.elapsedRealtime();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void markStamp6() {
        stamp6 = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void markStamp7() {
        stamp7 = SystemClock.elapsedRealtime();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Sets stamp8 only, with the same clock as every other mark, so it can be compared directly
     * against any of them.
     */
    public void markStamp8() {
        stamp8 = SystemClock.elapsedRealtime();
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void markStamp9() {
        stamp9 = SystemClock.elapsedRealtime();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void markStamp10() {
        stamp10 = SystemClock.elapsedRealtime();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void markStamp11() {
        stamp11 = SystemClock.elapsedRealtime();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void markStamp12() {
        stamp12 = SystemClock.elapsedRealtime();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void markStamp13() {
        stamp13 = SystemClock.elapsedRealtime();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void markStamp14() {
        stamp14 = SystemClock.elapsedRealtime();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void markStamp15() {
        stamp15 = SystemClock.elapsedRealtime();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void markStamp16() {
        stamp16 = SystemClock.elapsedRealtime();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Sets the last of the seventeen stamps; subtracting an earlier non-zero stamp from it gives
     * the total time between those two marks.
     */
    public void markStamp17() {
        stamp17 = SystemClock.elapsedRealtime();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
