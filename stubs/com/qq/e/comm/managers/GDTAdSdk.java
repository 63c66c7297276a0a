// Stand-in for the GDT ad SDK (com.qq.e): only the members the loaders call; ads come from standin.ads.StandInAd.
package com.qq.e.comm.managers;

import java.util.Map;

public class GDTAdSdk {
    private static final Manager MANAGER = new Manager();

    public static Manager getGDTAdManger() {
        return MANAGER;
    }

    public static class Manager {
        /** The buyer id a server-side bid request carries. */
        public String getBuyerId(Map<String, Object> params) {
            return "gdt-buyer";
        }
    }
}
