/*
 * Subclass of StrokeParserBase that only forwards its two constructors and adds no state or
 * behaviour.
 */
package unnamed;

public class IntObjectHolder extends StrokeParserBase{

    public IntObjectHolder(int n){
        super(n);
    }

    public IntObjectHolder(int count,Object data){
        super(count,data);
    }
}
