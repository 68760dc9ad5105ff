package com.galtavia.yingpu.activity.home.file;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，用于把文件地址变成缓存文件名。
 */
public class Md5Tool {

    /**
     * 返回 key 的 MD5，32 位小写十六进制
     */
    public static String hashKey(String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(key.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform provides MD5; fall back to the hash code if it is ever missing.
            return String.valueOf(key.hashCode());
        }
    }
}
