/*
 * Mutable data holder for a collected video, pairing the video's text fields with a long time
 * value; each field has a plain getter and setter with no checks, so unset strings read as null
 * and time as 0.
 */
package com.dorletec.nasa.model.bean;

/**
 * A collected video (stored by RealmHelper).
 */
public class Collection {

    private String id;
    private String pic;
    private String title;
    private String airTime;
    private String moreUrl;
    /**
     * Kept as text, not a number, so no parsing happens here.
     */
    private String score;
    /**
     * The only numeric field; it stays 0 until setTime is called.
     */
    private long time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAirTime() {
        return airTime;
    }

    public void setAirTime(String airTime) {
        this.airTime = airTime;
    }

    public String getMoreUrl() {
        return moreUrl;
    }

    public void setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
