/*
 * Holds one stream entry, a Stream_Id and a Stream_Name. Both are stored and returned unchanged by
 * plain accessors.
 */
package com.zennelio.samajkalyanup.Entity;

import java.io.Serializable;

public class lstStream implements Serializable {

    private String Stream_Id;

    public String getStream_Id() {
        return Stream_Id;
    }

    public void setStream_Id(String Stream_Id) {
        this.Stream_Id = Stream_Id;
    }

    private String Stream_Name;

    public String getStream_Name() {
        return Stream_Name;
    }

    public void setStream_Name(String Stream_Name) {
        this.Stream_Name = Stream_Name;
    }
}
