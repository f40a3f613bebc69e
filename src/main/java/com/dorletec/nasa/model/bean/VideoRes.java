package com.dorletec.nasa.model.bean;

import java.util.List;

/**
 * The videos a search found.
 */
public class VideoRes {
    public List<VideoInfo> list;
}
