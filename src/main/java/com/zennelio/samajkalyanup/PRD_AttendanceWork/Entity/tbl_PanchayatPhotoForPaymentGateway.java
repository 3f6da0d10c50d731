/*
 * Describes one photo tied to a location and a panchayat: a photo type id, the file's name, local
 * path, server path, size and extension, who took it and when, the app version, a mode string, and
 * two separate coordinate sets, marked InSide and OutSide, each with its own accuracy. It holds
 * state only; every field is a public String with a plain getter and setter, so a field may be set
 * directly or through its setter with the same effect, and no rule orders the calls.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the id is computed from the class's members
 * and any member change stops older serialized copies from reading back.
 */
public class tbl_PanchayatPhotoForPaymentGateway implements Serializable {
    public String PG_LocationId;
    public String PG_PanchayatId;
    public String PG_PhotoType_Id;
    public String PG_FileName;
    /**
     * PG_FilePath and PG_ServerFilePath are independent; nothing here derives one from the other,
     * so both must be set wherever both are read.
     */
    public String PG_FilePath;
    public String PG_ServerFilePath;
    public String PG_PhotoClickedBy;
    public String PG_PhotoClickedOn;
    /**
     * Size is text, not a number, so no unit or sign is enforced and a caller must parse it before
     * doing arithmetic with it.
     */
    public String PG_FileSize;
    public String PG_FileExtension;
    public String AppVersion;
    /**
     * The InSide triple here and the OutSide triple below are separate readings; each latitude,
     * longitude and accuracy is set on its own, so one set can be filled while the other stays
     * null.
     */
    public String PG_Lattitude_InSide;
    public String PG_Longitude_InSide;
    public String PG_Accuracy_InSide;
    public String PG_Lattitude_OutSide;
    public String PG_Longitude_OutSide;
    public String PG_Accuracy_OutSide;
    /**
     * Mode is public here, so it can be assigned without going through setMode.
     */
    public String Mode;
    public String getMode() {
        return Mode;
    }

    public void setMode(String mode) {
        this.Mode = mode;
    }

    public String getPG_Lattitude_InSide() {
        return PG_Lattitude_InSide;
    }

    public void setPG_Lattitude_InSide(String PG_Lattitude_InSide) {
        this.PG_Lattitude_InSide = PG_Lattitude_InSide;
    }

    public String getPG_Longitude_InSide() {
        return PG_Longitude_InSide;
    }

    public void setPG_Longitude_InSide(String PG_Longitude_InSide) {
        this.PG_Longitude_InSide = PG_Longitude_InSide;
    }

    public String getPG_Accuracy_InSide() {
        return PG_Accuracy_InSide;
    }

    public void setPG_Accuracy_InSide(String PG_Accuracy_InSide) {
        this.PG_Accuracy_InSide = PG_Accuracy_InSide;
    }

    public String getPG_Lattitude_OutSide() {
        return PG_Lattitude_OutSide;
    }

    public void setPG_Lattitude_OutSide(String PG_Lattitude_OutSide) {
        this.PG_Lattitude_OutSide = PG_Lattitude_OutSide;
    }

    public String getPG_Longitude_OutSide() {
        return PG_Longitude_OutSide;
    }

    public void setPG_Longitude_OutSide(String PG_Longitude_OutSide) {
        this.PG_Longitude_OutSide = PG_Longitude_OutSide;
    }

    public String getPG_Accuracy_OutSide() {
        return PG_Accuracy_OutSide;
    }

    public void setPG_Accuracy_OutSide(String PG_Accuracy_OutSide) {
        this.PG_Accuracy_OutSide = PG_Accuracy_OutSide;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        this.AppVersion = appVersion;
    }

    public String getPG_LocationId() {
        return PG_LocationId;
    }

    public void setPG_LocationId(String PG_LocationId) {
        this.PG_LocationId = PG_LocationId;
    }

    public String getPG_PanchayatId() {
        return PG_PanchayatId;
    }

    public void setPG_PanchayatId(String PG_PanchayatId) {
        this.PG_PanchayatId = PG_PanchayatId;
    }

    public String getPG_PhotoType_Id() {
        return PG_PhotoType_Id;
    }

    public void setPG_PhotoType_Id(String PG_PhotoType_Id) {
        this.PG_PhotoType_Id = PG_PhotoType_Id;
    }

    public String getPG_FileName() {
        return PG_FileName;
    }

    public void setPG_FileName(String PG_FileName) {
        this.PG_FileName = PG_FileName;
    }

    public String getPG_FilePath() {
        return PG_FilePath;
    }

    public void setPG_FilePath(String PG_FilePath) {
        this.PG_FilePath = PG_FilePath;
    }

    public String getPG_ServerFilePath() {
        return PG_ServerFilePath;
    }

    public void setPG_ServerFilePath(String PG_ServerFilePath) {
        this.PG_ServerFilePath = PG_ServerFilePath;
    }

    public String getPG_FileSize() {
        return PG_FileSize;
    }

    public void setPG_FileSize(String PG_FileSize) {
        this.PG_FileSize = PG_FileSize;
    }

    public String getPG_FileExtension() {
        return PG_FileExtension;
    }

    public void setPG_FileExtension(String PG_FileExtension) {
        this.PG_FileExtension = PG_FileExtension;
    }

    public String getPG_PhotoClickedBy() {
        return PG_PhotoClickedBy;
    }

    public void setPG_PhotoClickedBy(String PG_PhotoClickedBy) {
        this.PG_PhotoClickedBy = PG_PhotoClickedBy;
    }

    public String getPG_PhotoClickedOn() {
        return PG_PhotoClickedOn;
    }

    public void setPG_PhotoClickedOn(String PG_PhotoClickedOn) {
        this.PG_PhotoClickedOn = PG_PhotoClickedOn;
    }



}
