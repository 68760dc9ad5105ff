/*
 * A fixed snapshot of an audio item: all fields are set once by the seven-argument constructor and
 * only read afterwards.
 */
package com.galtavia.yingpu.fragment.event;

/**
 * 正在播放的音频，由播放列表页发出；无参构造表示播放已停止
 */
public class MusicPlayerEvent {
    private String id;
    private String url;
    private String userPic;
    private String pic;
    private String title;
    private String collection;
    private boolean playing;

    /**
     * Every field here stays null, and playing stays false.
     */
    public MusicPlayerEvent() {
    }

    /**
     * All six leading parameters are Strings, so swapped arguments such as url and id still
     * compile.
     */
    public MusicPlayerEvent(String id, String url, String userPic, String pic, String title, String collection, boolean playing) {
        this.id = id;
        this.url = url;
        this.userPic = userPic;
        this.pic = pic;
        this.title = title;
        this.collection = collection;
        this.playing = playing;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getCollection() {
        return collection;
    }
}
