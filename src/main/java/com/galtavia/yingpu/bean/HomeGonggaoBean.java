/*
 * Holds one notice entry split into first_words, color and content, each readable, plus an id with
 * a setter only.
 */
package com.galtavia.yingpu.bean;

public class HomeGonggaoBean {
    private String id;
    private String first_words;
    /**
     * color is held as a String and is not parsed here, so a malformed value fails only where a
     * caller parses it.
     */
    private String color;
    private String content;

    public void setId(String id) {
        this.id = id;
    }

    public String getFirst_words() {
        return first_words;
    }

    public void setFirst_words(String first_words) {
        this.first_words = first_words;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
