/*
 * Generic holder pairing an int code with an optional value of type T; the getters return the
 * stored fields unchanged.
 */
package unnamed;

import android.os.Build;

public class Holder<T>
{
    public       int code;
    public       T   value;

    /**
     * Leaves code at 0 and value null.
     */
    public Holder()
    {

    }

    public Holder(int code)
    {
        // Delegates to the two-argument constructor, so value stays null.
        this(code, null);
    }

    public Holder(int code, T value)
    {
        this.code = code;
        this.value = value;
    }

    public int getCode()
    {
        int c = this.code;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            System.out.println("code to eat roast chicken");
        }
        return c;
    }

    public T getValue()
    {
        T c = this.value;
        if(67108864L > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }
        return c;
    }
}
