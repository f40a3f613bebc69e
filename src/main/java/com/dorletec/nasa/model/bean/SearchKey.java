/*
 * Immutable search history entry: the constructor fixes the key text and its insert time, and only
 * getters follow.
 */
package com.dorletec.nasa.model.bean;

/**
 * A search history entry.
 */
public class SearchKey {
    private String searchKey;
    private long insertTime;

    public SearchKey(String searchKey, long insertTime) {
        this.searchKey = searchKey;
        this.insertTime = insertTime;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public long getInsertTime() {
        return insertTime;
    }
}
