/*
 * Wraps a single text message in one Msg String property, which is null until set.
 */
package com.zennelio.samajkalyanup.Entity;

import java.io.Serializable;

public class Message implements Serializable {

    private String Msg;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }
}
