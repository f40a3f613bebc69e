/*
 * Mutable data holder for a watched video: it carries the same fields as Collection minus air time
 * and score, each with a plain getter and setter and no validation, so strings read null and time
 * 0 until set.
 */
package com.dorletec.nasa.model.bean;

/**
 * A watched video in the history (stored by RealmHelper).
 */
public class Record {

    private String id;
    private String pic;
    private String title;
    private String moreUrl;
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

    public String getMoreUrl() {
        return moreUrl;
    }

    public void setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
