/*
 * Common reply envelope whose typed payload sits in data. The getters read the code and message.
 */
package com.elsania.common.http;

/**
 * The server's reply: resultCode 0 is success, any other code comes with a message.
 */
public class BaseResponse<T> {
    public int resultCode;
    public String message;
    public T data;

    public boolean succeed() {
        // Any code other than 0, including negative ones, counts as failure.
        return resultCode == 0;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}
