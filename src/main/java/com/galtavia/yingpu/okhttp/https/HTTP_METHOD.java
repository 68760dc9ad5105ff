/*
 * Lists the two HTTP methods, GET and POST, as enum constants.
 */
package com.galtavia.yingpu.okhttp.https;

public enum  HTTP_METHOD
{
    GET,
    POST
}
