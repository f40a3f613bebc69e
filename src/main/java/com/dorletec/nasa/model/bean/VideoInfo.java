package com.dorletec.nasa.model.bean;

import java.io.Serializable;

/**
 * A video to play (passed to VideoInfoActivity); keeps the accessor names of the Realm model.
 */
public class VideoInfo implements Serializable {
    private String title;
    private String pic;
    private String dataId;
    private String moreURL;
    private String airTime;
    private String score;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMoreURL(String moreURL) {
        this.moreURL = moreURL;
    }

    public String realmGet$title() {
        return title;
    }

    public String realmGet$pic() {
        return pic;
    }

    public void realmSet$pic(String pic) {
        this.pic = pic;
    }

    public String realmGet$dataId() {
        return dataId;
    }

    public void realmSet$dataId(String dataId) {
        this.dataId = dataId;
    }

    public String realmGet$moreURL() {
        return moreURL;
    }

    public String realmGet$airTime() {
        return airTime;
    }

    public void realmSet$airTime(String airTime) {
        this.airTime = airTime;
    }

    public String realmGet$score() {
        return score;
    }

    public void realmSet$score(String score) {
        this.score = score;
    }
}
