package com.zx.network;

/** A service over one of the SDK's databases (ComponentManager links it to its BaseDatabase). */
public abstract class BaseStore {
    public BaseDatabase holder;
}
