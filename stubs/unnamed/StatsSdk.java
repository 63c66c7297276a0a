// Stand-in for the UROI ad-stats SDK's event entry: events are accepted and dropped.
package unnamed;

public class StatsSdk {
    public static void trackAdEvent(UroiSdkHolder holder) {
    }
}
