/*
 * Holds one polygon record: its location source, result text, area and person ids, accuracy,
 * sender post, a mutable list of vertex details and attached photos.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Entity

data class GISPolygon(
    var LocationReceivedFrom: String,
    var ResultString: String,
    var DistrictId: String= "",
    var BlockId:String= "",
    var PanchayatId:String= "",
    var P02_PersonId:String= "",
    var O12_AddedBy:String= "",
    var Accuracy:String= "",
    val ID:String="",
    val SenderPost_Id: String,
    var objPolygon: MutableList<tbl_PolygonLatLogAndOrderIdDetails> = mutableListOf(),
    val objPhoto: List<tbl_PolygonPhoto> = mutableListOf()
)
