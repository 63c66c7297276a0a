/*
 * Mutable holder for one ad slot: its handler, context, optional listener and display fields, plus
 * a nested record of request state. Lombok's @Data generates accessors, equals, hashCode and
 * toString for both classes.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import lombok.Data;

@Data
public class AdSlot2 {
    public XYAdHandler handler;
    public int priority;
    public String url;
    public String description;
    /**
     * May be null, so check it before dispatching events to it.
     */
    @Nullable
    public AdEventListener2 listener;
    public Context context;
    public AdConfigStatus params;
    public String label;
    public int index;
    public String title;
    public boolean enabled;
    public String content;
    public int duration;
    public boolean visible;
    public int order;
    public AdRequestParams state;
    // Where the chain's ads go (AdLoadManager sets it; AdLoaderChain keeps it).
    public AdContainer container;

    @Data
    public static class AdRequestParams {
        /**
         * Volatile, so a write on one thread is seen by reads on others; count, request and
         * timestamp get no such guarantee.
         */
        public volatile int flag;
        public int count;
        public XYAdRequest request;
        public long timestamp;
    }
}
