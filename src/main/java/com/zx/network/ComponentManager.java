/*
 * Keeps one BaseDatabase per database class in a static map and attaches BaseStore services to it.
 * Each database and each service is created by reflection through its no-argument constructor the
 * first time it is registered. registerComponents must run before getComponent for the same
 * classes, because lookup throws a RuntimeException when either the database or the service is
 * missing. The database helper is built only on the first registration of each database, guarded
 * by its opened flag.
 */
package com.zx.network;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import unnamed.StringDecoder;

/**
 * 组件管理器
 */
public class ComponentManager {
    /**
     * Shared by every caller and keyed by database class; access is not synchronized.
     */
    public static Map<Class<? extends BaseDatabase>, BaseDatabase> components = new HashMap<>();

    public static void registerComponents(Context context, Class<? extends BaseDatabase> opener, Class<? extends BaseStore>... services) throws IllegalAccessException, InstantiationException {
        // Only the application context is passed on to the helper created below.
        context = context.getApplicationContext();
        BaseDatabase comp = components.get(opener);
        if (comp == null) {
            comp = opener.newInstance();
            components.put(opener, comp);
        }
        for (Class<? extends BaseStore> service : services) {
            BaseStore access = comp.services.get(service);
            if (access == null) {
                access = service.newInstance();
                comp.services.put(service, access);
            }
            // holder is set again even for a store that was already registered, so a store points
            // at the database it was last registered under.
            access.holder = comp;
        }
        // getAndSet lets the helper be created once per database even when registration repeats
        // with more services; the name and version read at that moment are the ones the helper
        // keeps.
        if (!comp.opened.getAndSet(true)) {
            comp.database = new DatabaseOpenHelper(comp, context, comp.getName(), null, comp.getVersion());
        }
    }

    /**
     * The unchecked cast holds because each stored value was created by newInstance of its own key
     * class.
     */
    public static <T extends BaseStore> T getComponent(Class<? extends BaseDatabase> opener, Class<T> service) {
        BaseDatabase comp = components.get(opener);
        if (comp == null)
            throw new RuntimeException(StringBuilders.of(StringDecoder.decrypt("")).append(opener.getSimpleName()).append(StringDecoder.decrypt("")).toString());
        BaseStore access = comp.services.get(service);
        if (access == null)
            throw new RuntimeException(StringBuilders.of(StringDecoder.decrypt("")).append(service.getSimpleName()).append(StringDecoder.decrypt("")).append(comp.getName()).toString());
        return (T) access;
    }
}
