/*
 * Holds a package name fixed at construction, plus mutable options and ratio fields. Three shared
 * string constants are decoded once, when the class loads.
 */
package unnamed;

public class ServiceRequest{

    public static final String FIRST_VALUE;
    public static final String SECOND_VALUE;
    public static final String THIRD_VALUE;
    public AdLoadController2 options;
    public double ratio;
    public final String packageName;
    static {
        FIRST_VALUE=StringDecoder.decrypt("");
        SECOND_VALUE=StringDecoder.decrypt("");
        THIRD_VALUE=StringDecoder.decrypt("");
    }

    public ServiceRequest(String service){
        this.packageName=service;
    }
}
