/*
 * One exercise answer, serialized by toString into the JSON text that is submitted.
 */
package com.galtavia.yingpu.fragment.live.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * 一道练习题的作答，toString 给出提交用的 JSON 文本 {"e_id":…,"content":…}
 */
public class TaskAnsInfo {
    private String e_id;
    private String content;

    public void setE_id(String e_id) {
        this.e_id = e_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // The ordered flag keeps insertion order, so "e_id" always precedes "content" in the
        // output.
        JSONObject object = new JSONObject(true);
        object.put("e_id", e_id);
        object.put("content", content);
        return object.toJSONString();
    }
}
