// Stand-in for the maker push SDK's push interval bean.
package com.xm.push.bean;

public class PushInterval {
    public long timestamp;
}
