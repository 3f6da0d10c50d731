/*
 * Retrofit callback for a polygon-coordinates request that always dismisses the loading dialog
 * first and then calls the caller's lambda exactly once. The lambda gets the list only when it is
 * non-empty; an empty body, an HTTP error or a network failure all give it null.
 */
package com.zennelio.prdgisdraw.GIS_DrawWork

import android.widget.Toast

import cn.pedant.SweetAlert.SweetAlertDialog

import com.devs.mdmanager.tbl_PolygonLatLogAndOrderIdDetails

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PolygonCoordinatesCallback(
        private val sweetAlertDialog: SweetAlertDialog,
        private val callback: (List<tbl_PolygonLatLogAndOrderIdDetails?>?) -> Unit,
        private val fragMap: FragMap,
) : Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        sweetAlertDialog.dismissWithAnimation()
        if (response.isSuccessful && response.body() != null) {
            // The body is typed Any?, so it is cast to the row list here; list element types are
            // not checked at runtime.
            val polyCoordinates = response.body() as List<tbl_PolygonLatLogAndOrderIdDetails?>?
            if (polyCoordinates != null && polyCoordinates.isNotEmpty()) {
                callback.invoke(polyCoordinates)
            } else {
                // An empty list is passed on as null, so callers only need to test for null.
                callback.invoke(null )
            }
        } else {
            // Only the HTTP error path shows a toast, with the status code, before reporting null.
            Toast.makeText(fragMap.context, "Map Boundry not found..!!: ${response.code()}", Toast.LENGTH_SHORT).show()
            callback.invoke(null)
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        sweetAlertDialog.dismissWithAnimation()
        callback.invoke(null)
    }
}
