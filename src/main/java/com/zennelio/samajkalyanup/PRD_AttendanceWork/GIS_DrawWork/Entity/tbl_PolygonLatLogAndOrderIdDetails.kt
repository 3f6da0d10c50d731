/*
 * Plain data holder pairing an OrderId with photo latitude, longitude, title and verification
 * status, all stored as strings.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Entity

data class tbl_PolygonLatLogAndOrderIdDetails(
    var OrderId: String,
    var Photo_Lattitude: String,
    var Photo_Longitude: String,
    var Title: String,
    var VerificationStatus: String
)
