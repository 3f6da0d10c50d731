/*
 * Holds one block record with a local ID, a server ID, names, a code and a G04_District_Id link.
 * The accessors store and return values unchanged and do no checks, so every field may be null or
 * empty.
 */
package com.zennelio.samajkalyanup.Entity;

import java.io.Serializable;

public class lstBlocks implements Serializable {
    /**
     * Five fields share this one declaration, while Block_Code is declared further down but
     * behaves the same way. Block_Id and Block_ServerId are independent, so setting one never
     * updates the other.
     */
    private String Block_Id, Block_ServerId, Block_Name, G04_District_Id, Block_HName;

    public String getBlock_Id() {
        return Block_Id;
    }

    public void setBlock_Id(String Block_Id) {
        this.Block_Id = Block_Id;
    }

    public String getBlock_ServerId() {
        return Block_ServerId;
    }

    public void setBlock_ServerId(String Block_ServerId) {
        this.Block_ServerId = Block_ServerId;
    }

    public String getBlock_Name() {
        return Block_Name;
    }

    public void setBlock_Name(String Block_Name) {
        this.Block_Name = Block_Name;
    }

    public String getG04_District_Id() {
        return G04_District_Id;
    }

    public void setG04_District_Id(String G04_District_Id) {
        this.G04_District_Id = G04_District_Id;
    }

    public String getBlock_HName() {
        return Block_HName;
    }

    public void setBlock_HName(String Block_HName) {
        this.Block_HName = Block_HName;
    }

    private String Block_Code;

    public String getBlock_Code() {
        return Block_Code;
    }

    public void setBlock_Code(String Block_Code) {
        this.Block_Code = Block_Code;
    }


}
