package com.dorletec.nasa.model.bean;

/**
 * A listening item or a help request.
 */
public class VideoMp4 extends VideoType {
    public String id;
    public String pic;
    public String restext;
    public String mediaUrl;
    public String summary;
    public long restime;
}
