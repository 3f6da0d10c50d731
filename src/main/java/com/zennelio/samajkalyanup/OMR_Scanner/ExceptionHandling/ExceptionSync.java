/*
 * A background task that sends every unsent error record to the server, then marks as sent each
 * one the server accepts. doInBackground reads the pending list from DataSource and serializes it.
 * It points the shared static CallWebApi.url at the address saved under "URL" in the "ApiURL"
 * preferences, then posts to "SyncingOfErrorLog". It returns the reply, "no_data" when nothing is
 * pending, or null if the call threw first. onPostExecute runs on the UI thread and either shows
 * the reply as a toast or parses it as a list of records to update. The dialog passed in is
 * dismissed on every path, so it must not be null.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.ExceptionHandling;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.zennelio.samajkalyanup.OMR_Scanner.DataBase.DataSource;
import com.zennelio.samajkalyanup.webApi.CallWebApi;
import com.zennelio.samajkalyanup.SplashActivity;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class ExceptionSync extends AsyncTask<String, Long, Object> {
    SplashActivity context;
    AlertDialog dialog;
    /**
     * Written in the background step and only read there, so the UI step works from the server's
     * reply rather than from this list.
     */
    List<EL03_ErrorLog> Exceptionlist;
    boolean isServerConnectionFailed = false;

    public ExceptionSync(SplashActivity context, AlertDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    protected Object doInBackground(String... strings) {

        // The database is opened and closed inside this step, so no connection stays open across
        // the network call.
        DataSource dataSource =new DataSource(context);
        dataSource.open();
        Exceptionlist = dataSource.getAllNotTransferredException();
        dataSource.close();

        Object outputExceptionsync = null;
        String jsonlist = null;
        // With nothing pending the task skips the network and returns the marker "no_data".
        if (Exceptionlist.size() > 0) {

            jsonlist = EL03_ErrorLog.getJsonFromDeviceExceptionDataList(Exceptionlist);
            try {
                SharedPreferences sharedPreferences = context.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
                // This sets a static field, so it changes the address for every later CallWebApi
                // call. It is null if no URL was ever saved.
                CallWebApi.url=sharedPreferences.getString("URL",null);
                outputExceptionsync = CallWebApi.callWebApiPostMethod("SyncingOfErrorLog", jsonlist, "");
                boolean isUnauthorized= outputExceptionsync.toString().contains("Unauthorized from server");
            } catch (IOException e) {
                e.printStackTrace();
            } catch (KeyManagementException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            catch(Exception e){
                String msg=e.getMessage();
            }
        } else {
            outputExceptionsync = "no_data";
        }

        return outputExceptionsync;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);

        // Null, a bare "[]" or a reply containing "ResponseError" only shows a toast with that
        // text. A null reply shows "null".
        if(o==null || isServerConnectionFailed||o.toString().equalsIgnoreCase("[]")||o.toString().contains("ResponseError")){
            Toast.makeText(context, o+"", Toast.LENGTH_SHORT).show();
        }
        else {
            // The "no_data" marker means nothing was sent, so nothing is parsed or updated.
            if(!o.toString().contains("no_data")){
                // Any other reply must be a JSON array of records that carry ErrorLogID and
                // ResultString.
                List<EL03_ErrorLog> devicelist = EL03_ErrorLog.getDeviceExceptionDataListFromJson(o.toString());
                DataSource dataSource =new DataSource(context);
                dataSource.open();

            for(EL03_ErrorLog device: devicelist){
            // Shows one toast per failed record, so several failures give several toasts. A
            // record the server took is marked sent.
            if(device.getResultString()==null || !device.getResultString().equalsIgnoreCase("Success")){
                Toast.makeText(context, "Problem occured During Exception Syncing", Toast.LENGTH_SHORT).show();
            } else {
                dataSource.update_tbl_ErrorLogSynced(device.ErrorLogID);
            }}
            dataSource.close();
            }
        }
        dialog.dismiss();

    }
}
