/*
 * The tab calls onSetBlockFilterHashMap with two maps of string keys and arbitrary values plus its
 * type. It calls isShowFilterButton separately, so the host can hide or show the button without
 * receiving new maps.
 */
package com.solvilin.client.view.callbacks;

import java.util.HashMap;

/**
 * A Block tab tells its host the filter options its content offers, the member's choice and the
 * tab (a BlockFeature value), and whether the filter button is shown. Written in Java so the tabs
 * may pass maps of non-null values and the host keep maps of nullable ones.
 */
public interface BlockFilterHashMapListener {
    void onSetBlockFilterHashMap(HashMap<String, Object> filtersMap, HashMap<String, Object> userSelectedFilter, String fragType);

    void isShowFilterButton(boolean isFilterButtonShown);
}
