/*
 * Bean for one word, used both for a looked-up card and for a word-book entry. RealmHelper saves
 * only id, word, means, json and time, so key, isRecommend and mp3 are lost when a word goes
 * through the word book.
 */
package com.dorletec.nasa.model.bean;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * A card of a word lookup, and a word of the word book (indexed by the word).
 */
public class Word implements IndexableEntity {
    private String id;
    private String key;
    private String isRecommend;
    private String means;
    private String mp3;
    private String word;
    private String json;
    /**
     * Saved in the word table's time column; the word book is read back sorted by it, newest
     * first.
     */
    private long time;

    public void setKey(String key) {
        this.key = key;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setMp3(String mp3) {
        this.mp3 = mp3;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public String getMeans() {
        return means;
    }

    public void setMeans(String means) {
        this.means = means;
    }

    public String getMp3() {
        return mp3;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * The indexable list groups and sorts entries by the string returned here, so each entry is
     * filed under its own word text.
     */
    @Override
    public String getFieldIndexBy() {
        return word;
    }
}
