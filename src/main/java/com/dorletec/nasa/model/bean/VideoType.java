package com.dorletec.nasa.model.bean;

import java.io.Serializable;

/**
 * A list item: a video, a comment or a composition, as each list fills it.
 */
public class VideoType implements Serializable {
    public String title;
    public String msg;
    public String moreURL;
    public String description;
    public String dataId;
    public String likeNum;
    public String score;
    public String airTime;
    public String userPic;
}
