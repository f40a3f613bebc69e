package com.dorletec.nasa.model.bean;

/**
 * An entry of a DropdownButton: the name shown and the value it stands for.
 */
public class DropBean {
    private String name;
    private int type;
    private String subject;

    public DropBean(String name, int type, String subject) {
        this.name = name;
        this.type = type;
        this.subject = subject;
    }

    public String getName() {
        return name;
    }

    public String getSubject() {
        return subject;
    }
}
