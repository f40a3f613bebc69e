/*
 * Serializable data holder for a video to play, with getters and setters for its text fields;
 * being Serializable lets it be passed in an Intent or Bundle as one object. Every field is a
 * String, so default Java serialization covers the whole object.
 */
package com.dorletec.nasa.model.bean;

import java.io.Serializable;

/**
 * A video to play (passed to VideoInfoActivity).
 */
public class VideoInfo implements Serializable {
    private String title;
    private String pic;
    private String dataId;
    /**
     * Spelled moreURL here, where Collection and Record use moreUrl.
     */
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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getMoreURL() {
        return moreURL;
    }

    public String getAirTime() {
        return airTime;
    }

    public void setAirTime(String airTime) {
        this.airTime = airTime;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
