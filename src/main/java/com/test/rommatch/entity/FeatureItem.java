package com.test.rommatch.entity;

/** One condition of a ROM match in the permission config: key, condition, value. */
public class FeatureItem {

    private String key;
    private String condition;
    private String value;

    public String getKey() {
        return key;
    }

    public String getCondition() {
        return condition;
    }

    public String getValue() {
        return value;
    }
}
