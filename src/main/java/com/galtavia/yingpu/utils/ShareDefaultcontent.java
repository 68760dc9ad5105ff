package com.galtavia.yingpu.utils;

/**
 * What is shared when a screen has nothing of its own: the invite page (the user's code is
 * appended to url), its title and text.
 */
public class ShareDefaultcontent {

    public static final String url = "https://app.example/Home/Register/index?user_code=";
    public static final String title = "英谱";
    public static final String text = "邀请你一起来学习，好课程、好资源都在这里";
}
