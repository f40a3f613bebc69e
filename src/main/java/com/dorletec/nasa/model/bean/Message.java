/*
 * Mutable holder for one piece of text content: content, note, picture and title are strings
 * behind plain getters and setters with no checks, so each reads as null until set and can be
 * overwritten at any time.
 */
package com.dorletec.nasa.model.bean;

/**
 * One piece of text content handed from a worker thread to the screen.
 */
public class Message {

    private String content;
    private String note;
    private String picture;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
