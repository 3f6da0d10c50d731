/*
 * Carries a panchayat location as a Serializable bean of public String fields, each also reachable
 * through an accessor on the same field. It holds two pairs of district/block ids, one panchayat
 * id, inside and outside coordinate sets, sender post and added-by ids, completion, verification,
 * sync and status flags, a result string and a list of photos. Unlike tbl_PanchayatLocation it has
 * no JSON helper methods, and its accessors only store and return values without checks.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity;

import java.io.Serializable;
import java.util.List;

public class tbl_PanchayatLocationForPaymentGateway implements Serializable {

    /**
     * PLocation_DistrictID/BlockID and PG_DistrictId/PG_BlockId are separate fields. Setting one
     * pair leaves the other unchanged, so the two pairs can hold different values.
     */
    public String PLocation_DistrictID;
    public String PLocation_BlockID;
    public String Location_Complete;
    public String Profile_Complete;
    public String PLocation_IsSync;

    public String PLocation_Address;
    public String PLocation_AddedON;
    public String AppVersion;
    public String IsVerified;
    public String Mode;
    /**
     * Status is a free-form string kept beside the completion and verification flags. Nothing here
     * derives one from the others.
     */
    public String Status;

    /**
     * PG_PanchayatId has no PLocation_ counterpart in this class, so it is the only panchayat id
     * the object holds.
     */
    public String PG_PanchayatId;
    public String PG_BlockId;
    public String PG_DistrictId;
    public String PG_AddedBy;
    /**
     * The sender post id and added-by id are independent strings, and nothing links them to each
     * other or to any other field.
     */
    public String PG_SenderPost_Id;

    /**
     * Inside and outside coordinates are six independent strings. Nothing here parses them or
     * checks that a latitude has a matching longitude and accuracy.
     */
    public String PG_Lattitude_InSide;
    public String PG_Longitude_InSide;
    public String PG_Accuracy_InSide;

    public String PG_Lattitude_OutSide;
    public String PG_Longitude_OutSide;
    public String PG_Accuracy_OutSide;

    public String getPLocation_DistrictID() {
        return PLocation_DistrictID;
    }

    public void setPLocation_DistrictID(String PLocation_DistrictID) {
        this.PLocation_DistrictID = PLocation_DistrictID;
    }

    public String getPLocation_BlockID() {
        return PLocation_BlockID;
    }

    public void setPLocation_BlockID(String PLocation_BlockID) {
        this.PLocation_BlockID = PLocation_BlockID;
    }

    public String getIsVerified() {
        return IsVerified;
    }

    /**
     * The parameter starts with a lowercase letter and so does not shadow IsVerified, which is why
     * the bare assignment reaches the field.
     */
    public void setIsVerified(String isVerified) {
        IsVerified = isVerified;
    }

    public String getMode() {
        return Mode;
    }

    public void setMode(String mode) {
        Mode = mode;
    }

    public String getLocation_Complete() {
        return Location_Complete;
    }

    public void setLocation_Complete(String location_Complete) {
        Location_Complete = location_Complete;
    }

    public String getProfile_Complete() {
        return Profile_Complete;
    }

    public void setProfile_Complete(String profile_Complete) {
        Profile_Complete = profile_Complete;
    }

    public String getPLocation_IsSync() {
        return PLocation_IsSync;
    }

    public void setPLocation_IsSync(String PLocation_IsSync) {
        this.PLocation_IsSync = PLocation_IsSync;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getPLocation_Address() {
        return PLocation_Address;
    }

    public void setPLocation_Address(String PLocation_Address) {
        this.PLocation_Address = PLocation_Address;
    }

    public String getPLocation_AddedON() {
        return PLocation_AddedON;
    }

    public void setPLocation_AddedON(String PLocation_AddedON) {
        this.PLocation_AddedON = PLocation_AddedON;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    /**
     * PG_LocationId is declared between methods but is an ordinary public field. Its accessors
     * come at the end of the class.
     */
    public String PG_LocationId;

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

    public String getPG_SenderPost_Id() {
        return PG_SenderPost_Id;
    }

    public void setPG_SenderPost_Id(String PG_SenderPost_Id) {
        this.PG_SenderPost_Id = PG_SenderPost_Id;
    }

    public String getPG_AddedBy() {
        return PG_AddedBy;
    }

    public void setPG_AddedBy(String PG_AddedBy) {
        this.PG_AddedBy = PG_AddedBy;
    }

    public String getPG_DistrictId() {
        return PG_DistrictId;
    }

    public void setPG_DistrictId(String PG_DistrictId) {
        this.PG_DistrictId = PG_DistrictId;
    }

    public String getPG_BlockId() {
        return PG_BlockId;
    }

    public void setPG_BlockId(String PG_BlockId) {
        this.PG_BlockId = PG_BlockId;
    }

    public String getPG_PanchayatId() {
        return PG_PanchayatId;
    }

    public void setPG_PanchayatId(String PG_PanchayatId) {
        this.PG_PanchayatId = PG_PanchayatId;
    }

    /**
     * Photos use tbl_PanchayatPhotoForPaymentGateway. setObjPhoto keeps the caller's list
     * reference, so later changes through that list are visible here, and the field is null until
     * it is set.
     */
    public List<tbl_PanchayatPhotoForPaymentGateway> objPhoto;

    public List<tbl_PanchayatPhotoForPaymentGateway> getObjPhoto() {
        return objPhoto;
    }

    public void setObjPhoto(List<tbl_PanchayatPhotoForPaymentGateway> objPhoto) {
        this.objPhoto = objPhoto;
    }

    /**
     * ResultString is only stored and returned, and no method in this class fills it in itself.
     */
    public String ResultString;

    public String getResultString() {
        return ResultString;
    }

    public void setResultString(String resultString) {
        ResultString = resultString;
    }
    public String getPG_LocationId() {
        return PG_LocationId;
    }

    public void setPG_LocationId(String PG_LocationId) {
        this.PG_LocationId = PG_LocationId;
    }
}
