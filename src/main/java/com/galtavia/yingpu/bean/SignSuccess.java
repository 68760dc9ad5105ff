package com.galtavia.yingpu.bean;

/**
 * 用户签到报名数据返回
 */

public class SignSuccess {

}
