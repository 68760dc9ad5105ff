/*
 * Holds one photo's file path, set at construction and read back through getPath.
 */
package com.galtavia.yingpu.view.PhotoPicker.entity;

/**
 * 一张可选的图片，以文件路径标识。
 */
public class Photo {

    private String path;

    public Photo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
