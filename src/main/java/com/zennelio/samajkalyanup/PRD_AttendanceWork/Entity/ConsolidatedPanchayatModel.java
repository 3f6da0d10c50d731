/*
 * Serializable data holder that Gson maps to and from JSON, one String per key, for a record of
 * photos, an email, yes/no and completed/not-completed status flags, certificate numbers, an
 * operational-since date, PDF URIs, an added-by value and a result string. Every field carries a
 * @SerializedName equal to its own name, and each has a plain getter and setter with no
 * validation.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the Java serial form is tied to the current set of members;
 * Gson ignores that and works from the field names and annotations.
 */
public class ConsolidatedPanchayatModel implements Serializable {

    @SerializedName("OperationID")
    private String OperationID;

    @SerializedName("StationID")
    private String StationID;

    /**
     * Photo1 and Photo2 are plain strings; this class does not define whether they hold encoded
     * image data, a path or a URL.
     */
    @SerializedName("Photo1")
    private String Photo1;

    @SerializedName("Photo2")
    private String Photo2;

    @SerializedName("Email")
    private String Email;

    @SerializedName("G06_Panchayat_Id")
    private String G06_Panchayat_Id;

    /**
     * The _YesNo and _CompletedNotCompleted fields are free text, and no check restricts them to
     * two values, so code comparing them must agree on exact spelling and case.
     */
    @SerializedName("RegistrationOnLMSDone_YesNo")
    private String RegistrationOnLMSDone_YesNo;

    @SerializedName("CertificateOnCompletionOfLMSPortal_YesNo")
    private String CertificateOnCompletionOfLMSPortal_YesNo;

    /**
     * Certificate numbers are kept as String, so leading zeros and non-digit characters survive a
     * JSON round trip.
     */
    @SerializedName("LMSCertificateNumber8")
    private String LMSCertificateNumber8;

    @SerializedName("SlotOfOnlineExamTaken_YesNo")
    private String SlotOfOnlineExamTaken_YesNo;

    @SerializedName("NESITCertificateNumber")
    private String NESITCertificateNumber;

    @SerializedName("OperatorIdActivationStatus_YesNo")
    private String OperatorIdActivationStatus_YesNo;

    @SerializedName("StationId_YesNo")
    private String StationId_YesNo;

    @SerializedName("L1Process_CompletedNotCompleted")
    private String L1Process_CompletedNotCompleted;

    @SerializedName("L2Process_CompletedNotCompleted")
    private String L2Process_CompletedNotCompleted;

    @SerializedName("AdhaarDeviceGiven_YesNo")
    private String AdhaarDeviceGiven_YesNo;

    @SerializedName("FinalOnboardingCompleted_YesNo")
    private String FinalOnboardingCompleted_YesNo;

    @SerializedName("AdhaarKendraOperational_YesNo")
    private String AdhaarKendraOperational_YesNo;

    /**
     * The date is a String with no format enforced here, and Gson copies it as is.
     */
    @SerializedName("OperationalSince_Date")
    private String OperationalSince_Date;

    @SerializedName("P02_AddedBy")
    private String P02_AddedBy;


    /**
     * When Gson reads JSON, a key missing from the input leaves its field null; with Gson's
     * default settings, null fields are also left out when writing.
     */
    @SerializedName("ResultString")
    private String ResultString;

    /**
     * These accessors appear before the field they use, and Java resolves members regardless of
     * declaration order, so moving them changes nothing.
     */
    public String getConsentFormPdfUri() {
        return ConsentFormPdfUri;
    }

    public void setConsentFormPdfUri(String consentFormPdfUri) {
        ConsentFormPdfUri = consentFormPdfUri;
    }

    @SerializedName("ConsentFormPdfUri")
    private String ConsentFormPdfUri;


    /**
     * Gson fills and reads fields directly through reflection, so any logic added to these getters
     * and setters is skipped during JSON conversion.
     */
    public String getOperationID() {
        return OperationID;
    }

    public void setOperationID(String operationID) {
        // Most setters take a lower-case parameter, which does not shadow the capitalized field,
        // so the bare field name is assigned.
        OperationID = operationID;
    }

    public String getStationID() {
        return StationID;
    }

    public void setStationID(String stationID) {
        StationID = stationID;
    }

    public String getNESITPdfUri() {
        return NESITPdfUri;
    }

    /**
     * The parameter shares the field's name, so this. is required; without it the assignment would
     * set the parameter to itself and leave the field unchanged.
     */
    public void setNESITPdfUri(String NESITPdfUri) {
        this.NESITPdfUri = NESITPdfUri;
    }

    @SerializedName("NESITPdfUri")
    private String NESITPdfUri;


    public String getPhoto1() {
        return Photo1;
    }

    public void setPhoto1(String photo1) {
        Photo1 = photo1;
    }

    public String getPhoto2() {
        return Photo2;
    }

    public void setPhoto2(String photo2) {
        Photo2 = photo2;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getG06_Panchayat_Id() {
        return G06_Panchayat_Id;
    }

    public void setG06_Panchayat_Id(String g06_Panchayat_Id) {
        G06_Panchayat_Id = g06_Panchayat_Id;
    }

    public String getRegistrationOnLMSDone_YesNo() {
        return RegistrationOnLMSDone_YesNo;
    }

    public void setRegistrationOnLMSDone_YesNo(String registrationOnLMSDone_YesNo) {
        RegistrationOnLMSDone_YesNo = registrationOnLMSDone_YesNo;
    }

    public String getCertificateOnCompletionOfLMSPortal_YesNo() {
        return CertificateOnCompletionOfLMSPortal_YesNo;
    }

    public void setCertificateOnCompletionOfLMSPortal_YesNo(String certificateOnCompletionOfLMSPortal_YesNo) {
        CertificateOnCompletionOfLMSPortal_YesNo = certificateOnCompletionOfLMSPortal_YesNo;
    }

    public String getLMSCertificateNumber8() {
        return LMSCertificateNumber8;
    }

    /**
     * The parameter shadows the field in the same way as in NESITPdfUri's setter, and this. keeps
     * the write on the field.
     */
    public void setLMSCertificateNumber8(String LMSCertificateNumber8) {
        this.LMSCertificateNumber8 = LMSCertificateNumber8;
    }

    public String getSlotOfOnlineExamTaken_YesNo() {
        return SlotOfOnlineExamTaken_YesNo;
    }

    public void setSlotOfOnlineExamTaken_YesNo(String slotOfOnlineExamTaken_YesNo) {
        SlotOfOnlineExamTaken_YesNo = slotOfOnlineExamTaken_YesNo;
    }

    public String getNESITCertificateNumber() {
        return NESITCertificateNumber;
    }

    /**
     * Here too the parameter shadows the field, so this. is what makes the assignment reach it.
     */
    public void setNESITCertificateNumber(String NESITCertificateNumber) {
        this.NESITCertificateNumber = NESITCertificateNumber;
    }

    public String getOperatorIdActivationStatus_YesNo() {
        return OperatorIdActivationStatus_YesNo;
    }

    public void setOperatorIdActivationStatus_YesNo(String operatorIdActivationStatus_YesNo) {
        OperatorIdActivationStatus_YesNo = operatorIdActivationStatus_YesNo;
    }

    public String getStationId_YesNo() {
        return StationId_YesNo;
    }

    public void setStationId_YesNo(String stationId_YesNo) {
        StationId_YesNo = stationId_YesNo;
    }

    public String getL1Process_CompletedNotCompleted() {
        return L1Process_CompletedNotCompleted;
    }

    public void setL1Process_CompletedNotCompleted(String l1Process_CompletedNotCompleted) {
        L1Process_CompletedNotCompleted = l1Process_CompletedNotCompleted;
    }

    public String getL2Process_CompletedNotCompleted() {
        return L2Process_CompletedNotCompleted;
    }

    public void setL2Process_CompletedNotCompleted(String l2Process_CompletedNotCompleted) {
        L2Process_CompletedNotCompleted = l2Process_CompletedNotCompleted;
    }

    public String getAdhaarDeviceGiven_YesNo() {
        return AdhaarDeviceGiven_YesNo;
    }

    public void setAdhaarDeviceGiven_YesNo(String adhaarDeviceGiven_YesNo) {
        AdhaarDeviceGiven_YesNo = adhaarDeviceGiven_YesNo;
    }

    public String getFinalOnboardingCompleted_YesNo() {
        return FinalOnboardingCompleted_YesNo;
    }

    public void setFinalOnboardingCompleted_YesNo(String finalOnboardingCompleted_YesNo) {
        FinalOnboardingCompleted_YesNo = finalOnboardingCompleted_YesNo;
    }

    public String getAdhaarKendraOperational_YesNo() {
        return AdhaarKendraOperational_YesNo;
    }

    public void setAdhaarKendraOperational_YesNo(String adhaarKendraOperational_YesNo) {
        AdhaarKendraOperational_YesNo = adhaarKendraOperational_YesNo;
    }

    public String getOperationalSince_Date() {
        return OperationalSince_Date;
    }

    public void setOperationalSince_Date(String operationalSince_Date) {
        OperationalSince_Date = operationalSince_Date;
    }

    public String getP02_AddedBy() {
        return P02_AddedBy;
    }

    public void setP02_AddedBy(String p02_AddedBy) {
        P02_AddedBy = p02_AddedBy;
    }


    public String getResultString() {
        return ResultString;
    }

    /**
     * Like every setter here, this stores the value unchecked, so null or an empty string is
     * accepted.
     */
    public void setResultString(String resultString) {
        ResultString = resultString;
    }
}
