/*
 * A paper or exam entry with an id, name, status and time. The no-argument constructor leaves
 * every field at its default. The two-argument constructor sets id and name and leaves status and
 * time at 0.
 */
package com.dc.study.modle;

/**
 * Paper / exam list item; also client-built with (id, name).
 */
public class PaperPage {
    private String id;
    private String name;
    private int status;
    private int time;

    public PaperPage() {
    }

    public PaperPage(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public int getTime() {
        return time;
    }
}
