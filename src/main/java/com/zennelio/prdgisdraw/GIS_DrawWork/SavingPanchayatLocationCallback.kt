/*
 * Handles the server's reply after a panchayat polygon is saved as a GISPolygon. When the reply is
 * HTTP 200 with a body whose ResultString is "Success", it shows a success toast and flags the
 * returned PanchayatId in the local database through DataSources. It then opens a dashboard chosen
 * from threadPhotoUploading's VBDO, ForWhat and GPSachiv values. Any other ResultString is shown
 * as a toast. A non-200 code, an empty body or a network failure shows the not-saved message; a
 * network failure first shows a warning dialog. The progress dialog is dismissed on every path.
 */
package com.zennelio.prdgisdraw.GIS_DrawWork

import android.content.Intent
import android.widget.Toast

import cn.pedant.SweetAlert.SweetAlertDialog

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources
import com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Activity.BlockGPDashboardPageActivity
import com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Activity.DistrictDashboardPageActivity
import com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Activity.GPSelectedByBlockLevelActivity
import com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Activity.StateDashboardPageActivity
import com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Entity.GISPolygon
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.SachivCommonDashboardActivity
import com.zennelio.samajkalyanup.R
import com.zennelio.samajkalyanup.VBDO.GPSelectedByVDOActivity
import com.zennelio.samajkalyanup.VBDO.VBDODashboardActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * progressDialog may be null, so each dismissal uses a safe call. threadPhotoUploading supplies
 * the context for toasts, database access and navigation.
 */
class SavingPanchayatLocationCallback(
        private val progressDialog: SweetAlertDialog?,
        private val threadPhotoUploading: FragMap.threadPhotoUploading
) : Callback<GISPolygon> {
    override fun onResponse(call: Call<GISPolygon>, response: Response<GISPolygon>) {
        // Only an exact 200 counts as success; a 201, for example, takes the not-saved branch.
        if (response.code() == 200) {
            if (response.body() != null) {
                val res: GISPolygon = response.body()!!
                progressDialog?.dismissWithAnimation()
                if (res != null) {
                    // The match is case-sensitive, so "success" falls to the else branch and is
                    // toasted as it stands, with no navigation.
                    if (res.ResultString == "Success") {
                        Toast.makeText(threadPhotoUploading.context, threadPhotoUploading.context!!.getString(R.string.save_succesfully1), Toast.LENGTH_SHORT).show()
                        // A null or empty PanchayatId skips the database update, but navigation
                        // below still happens.
                        if (res.PanchayatId != null) {
                            if (res.PanchayatId!!.length > 0) {
                                val dataSources = DataSources(threadPhotoUploading.context)
                                // The DataSources instance is opened before both updates and
                                // closed after them, so the two flags are set on the same open
                                // connection.
                                dataSources.open()
                                dataSources.update_tbl_G06_GramPanchayatIsStatusTrue(res.PanchayatId!!)
                                dataSources.update_tbl_G06_GramPanchayatIsSelectedTrue(res.PanchayatId!!)
                                dataSources.close()
                            }
                        }
                        // VBDO is checked before ForWhat, so "BDO" or "VDO" picks the screen
                        // whatever ForWhat holds.
                        if (threadPhotoUploading.VBDO != null && threadPhotoUploading.VBDO!!.equals("BDO")) {
                            val intent = Intent(threadPhotoUploading.context, VBDODashboardActivity::class.java)
                            // CLEAR_TOP finishes any activities above an existing instance of the
                            // target in the task. NEW_TASK lets startActivity run from a context
                            // that is not an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                            threadPhotoUploading.context!!.startActivity(intent)
                        } else if (threadPhotoUploading.VBDO != null && threadPhotoUploading.VBDO!!.equals("VDO")) {
                            val intent = Intent(threadPhotoUploading.context, GPSelectedByVDOActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                            threadPhotoUploading.context!!.startActivity(intent)
                        } else {
                            // Kotlin's String?.equals accepts a null receiver, so a null ForWhat
                            // matches none of these values and reaches the final else.
                            if (threadPhotoUploading.ForWhat.equals("GP")) {
                                // At GP level, GPSachiv equal to "GPSachiv" opens the Sachiv
                                // dashboard; any other value, including null, opens the
                                // block-level GP list.
                                if (threadPhotoUploading.GPSachiv != null && threadPhotoUploading.GPSachiv.equals("GPSachiv")) {
                                    val intent = Intent(threadPhotoUploading.context, SachivCommonDashboardActivity::class.java)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                                    threadPhotoUploading.context!!.startActivity(intent)
                                } else {
                                    val intent = Intent(threadPhotoUploading.context, GPSelectedByBlockLevelActivity::class.java)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                                    threadPhotoUploading.context!!.startActivity(intent)
                                }
                            } else if (threadPhotoUploading.ForWhat.equals("Block")) {
                                val intent = Intent(threadPhotoUploading.context, BlockGPDashboardPageActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                                threadPhotoUploading.context!!.startActivity(intent)
                            } else if (threadPhotoUploading.ForWhat.equals("District")) {
                                val intent = Intent(threadPhotoUploading.context, DistrictDashboardPageActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                                threadPhotoUploading.context!!.startActivity(intent)
                            } else if (threadPhotoUploading.ForWhat.equals("State")) {
                                val intent = Intent(threadPhotoUploading.context, StateDashboardPageActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                                threadPhotoUploading.context!!.startActivity(intent)
                            } else {
                                // Any unmatched ForWhat, including null, goes to the same Block
                                // dashboard as "Block".
                                val intent = Intent(threadPhotoUploading.context, BlockGPDashboardPageActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                                threadPhotoUploading.context!!.startActivity(intent)
                            }
                        }
                    } else {
                        // The server's own ResultString becomes the message; the progress dialog
                        // was already dismissed above.
                        Toast.makeText(threadPhotoUploading.context, res.ResultString, Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                progressDialog?.dismissWithAnimation()
                Toast.makeText(threadPhotoUploading.context, threadPhotoUploading.context!!.getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show()
            }
        } else {
            progressDialog?.dismissWithAnimation()
            Toast.makeText(threadPhotoUploading.context, threadPhotoUploading.context!!.getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(call: Call<GISPolygon>, t: Throwable) {
        progressDialog?.dismissWithAnimation()
        t.message
        // The title uses string concatenation, so a null exception message appears as the text
        // "null".
        val pdialog = SweetAlertDialog(threadPhotoUploading.context, SweetAlertDialog.WARNING_TYPE)
        pdialog.setTitle("" + t.message)
        // Outside touches do not close the dialog, so it stays until the user presses the confirm
        // button.
        pdialog.setCanceledOnTouchOutside(false)
        // Confirming dismisses the dialog and then shows the not-saved toast; any exception thrown
        // there is caught and ignored.
        pdialog.setConfirmButton(threadPhotoUploading.context!!.getString(R.string.ok)) { pDialog: SweetAlertDialog ->
            try {
                pDialog.dismissWithAnimation()
                Toast.makeText(threadPhotoUploading.context, threadPhotoUploading.context!!.getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show()
            } catch (ee: java.lang.Exception) {
                ee.message
            }
        }
        pdialog.show()
    }
}
