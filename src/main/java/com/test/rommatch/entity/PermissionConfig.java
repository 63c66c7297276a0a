package com.test.rommatch.entity;

import java.util.ArrayList;
import java.util.List;

/** The permission config file: ROM matches in order. */
public class PermissionConfig {

    private List<MatchItem> match_items = new ArrayList<>();

    public List<MatchItem> getMatch_items() {
        return match_items;
    }
}
