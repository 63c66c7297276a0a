package com.test.rommatch.entity;

import java.util.ArrayList;
import java.util.List;

/** A ROM match of the permission config: its conditions and the permission ids it asks for. */
public class MatchItem {

    private List<FeatureItem> feature_items = new ArrayList<>();
    private List<Integer> permissions = new ArrayList<>();
    private List<Integer> allpermissions = new ArrayList<>();

    public List<FeatureItem> getFeature_items() {
        return feature_items;
    }

    public List<Integer> getPermissions() {
        return permissions;
    }

    public List<Integer> getAllpermissions() {
        return allpermissions;
    }
}
