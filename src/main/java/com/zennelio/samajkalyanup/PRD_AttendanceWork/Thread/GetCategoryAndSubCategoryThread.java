/*
 * Fetches either the category list or the subcategory list for one category from the "Grievance"
 * web API on a background thread, then fills a searchable spinner with the names. onPreExecute
 * shows a blocking progress dialog, doInBackground reads the stored access token, points
 * CallWebApi's static URLs at the attendance server and makes one call chosen by mode, and
 * onPostExecute closes the dialog and handles the reply on the UI thread. A good reply replaces
 * the matching cached database table and the shared GlobalData name-to-ID map, so later screens
 * can look up an ID from the chosen text. Any failure or empty reply ends with a toast instead.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Thread;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Category;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_SubCategory;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Interface.GlobalData;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SearchableSpinner;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.client.ClientProtocolException;

public class GetCategoryAndSubCategoryThread extends AsyncTask<Void, Long, Object> {
    Context context;
    SweetAlertDialog progressDialog;
    SearchableSpinner spinner;
    /**
     * Spinner labels: index 0 holds the "select" prompt, so label i+1 belongs to list item i.
     */
    String[] arrSubCategory, arrCategoryType;

    List<tbl_SubCategory> subCategoryList = new ArrayList<>();
    List<tbl_Category> categoryTypeList = new ArrayList<>();
    String mode, category_Id;
    /**
     * Set in doInBackground and read in onPostExecute; once it is true the reply is ignored and
     * only the "not found" toast shows.
     */
    boolean isServerConnectionFailed = false;

    /**
     * Suited to mode "GetCategory"; category_Id stays null here, and for "GetSubCategory" it would
     * be concatenated into the query as the text "null".
     */
    public GetCategoryAndSubCategoryThread(Context context, SearchableSpinner spinner, String mode) {
        this.context = context;
        this.spinner = spinner;
        this.mode = mode;
    }

    public GetCategoryAndSubCategoryThread(Context context, SearchableSpinner spinner, String mode, String category_Id) {
        this.context = context;
        this.spinner = spinner;
        this.mode = mode;
        this.category_Id = category_Id;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog cannot be cancelled by touch or back, so it stays up until onPostExecute
        // dismisses it.
        progressDialog = new SweetAlertDialog(context);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitle(context.getResources().getString(R.string.please_wait) + "");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }


    @Override
    protected Object doInBackground(Void... voids) {
        // Stays the result when a protocol, IO or other exception leaves response unassigned.
        Object response = "ServerSideException";
        SharedPreferences share = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        // An empty token is sent as is if none was stored under the "DeviceID" preferences.
        String AccessToken = share.getString("AccessToken", "");
        DataSources ds = new DataSources(context);
        ds.open();
        User user = ds.getSA05Details();
        String Person_Id = "";
        if (user != null) {
            Person_Id = String.valueOf(user.getPerson_Id());
        }
        ds.close();
        try
        {
            // These are static fields, so this call changes the base URLs for every later
            // CallWebApi request in the process.
            CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
            CallWebApi.url = CallWebApi.server("https://attendance.example/api/");

            if (mode != null && mode.equalsIgnoreCase("GetCategory")) {
                response = CallWebApi.callWebApiWihQueryStringPRD("Grievance", "mode=" + mode, AccessToken);
            }
            else if (mode != null && mode.equalsIgnoreCase("GetSubCategory")) {
                response = CallWebApi.callWebApiWihQueryStringPRD("Grievance", "mode=" + mode + "&Category_ID=" + category_Id, AccessToken);
            }
            else {
                // An unknown or null mode makes no call; the null result leads onPostExecute to
                // the "category data not found" toast.
                response = null;
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            isServerConnectionFailed = true;
        } catch (UnknownHostException | SocketException|SocketTimeoutException te) {
            te.printStackTrace();
            isServerConnectionFailed = true;
            if(AndroidUtils.checkYourMobileDataConnection(context))
                response = "Request send not Properly";
            else
                response="No Internet Connectivity";
        } catch (IOException e) {
            isServerConnectionFailed = true;
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
            isServerConnectionFailed = true;
        }
        return response;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        try
        {
            // Dismissed first so the dialog closes on every path, including the catch block below.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // A reply counts as usable only if it is non-null, the call did not fail, it is not an
            // empty JSON array and it holds no "ResponseError" text.
            if (o != null && !(isServerConnectionFailed) && !(o.toString().equalsIgnoreCase("[]")) && !o.toString().contains("ResponseError")) {
                if (mode != null && mode.equalsIgnoreCase("GetSubCategory")) {
                    // An existing map with entries is cleared in place; an existing empty map is
                    // replaced with a new one, which drops any other reference to it.
                    if (GlobalData.SCHEMEDATA != null && GlobalData.SCHEMEDATA.size() > 0) {
                        GlobalData.SCHEMEDATA.clear();
                    } else {
                        GlobalData.SCHEMEDATA = new HashMap<>();
                    }
                    subCategoryList = tbl_SubCategory.getlistobjFromServerJson(o.toString());
                    if (subCategoryList != null && subCategoryList.size() > 0) {
                        // first entry is the "select" prompt
                        arrSubCategory = new String[subCategoryList.size() + 1];
                        arrSubCategory[0] = context.getResources().getString(R.string.select);
                        DataSources ds = new DataSources(context);
                        ds.open();
                        // Deleting first makes the table hold only this reply's rows instead of
                        // adding them to older ones.
                        ds.delete_tbl_SubCategory();
                        for (int i = 0; i < subCategoryList.size(); i++) {
                            arrSubCategory[i + 1] = subCategoryList.get(i).getSubCategory_Text();
                            // The key is the display text, so two subcategories with the same text
                            // leave only the later ID in the map.
                            GlobalData.SCHEMEDATA.put(subCategoryList.get(i).getSubCategory_Text(), subCategoryList.get(i).getSubCategory_ID());
                            ds.insert_tbl_SubCategoryData(subCategoryList.get(i));
                        }
                        ds.close();
                        ArrayAdapter arrayAdapter = new ArrayAdapter(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrSubCategory);
                        spinner.setAdapter(arrayAdapter);
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    }
                }else if (mode != null && mode.equalsIgnoreCase("GetCategory")) {
                    // Same reset rule as for SCHEMEDATA above, applied to the category map.
                    if (GlobalData.SCHEMETYPEDATA != null && GlobalData.SCHEMETYPEDATA.size() > 0) {
                        GlobalData.SCHEMETYPEDATA.clear();
                    } else {
                        GlobalData.SCHEMETYPEDATA = new HashMap<>();
                    }
                    categoryTypeList = tbl_Category.getlistobjFromServerJson(o.toString());
                    if (categoryTypeList != null && categoryTypeList.size() > 0) {
                        // first entry is the "select" prompt
                        arrCategoryType = new String[categoryTypeList.size() + 1];
                        arrCategoryType[0] = context.getResources().getString(R.string.select);
                        DataSources ds = new DataSources(context);
                        ds.open();
                        // The category table is emptied before the loop so it ends up holding
                        // exactly the rows from this reply.
                        ds.delete_tbl_Category();
                        for (int i = 0; i < categoryTypeList.size(); i++) {
                            arrCategoryType[i + 1] = categoryTypeList.get(i).getCategory_Text();
                            // As with subcategories, duplicate category texts keep only the last
                            // ID.
                            GlobalData.SCHEMETYPEDATA.put(categoryTypeList.get(i).getCategory_Text(), categoryTypeList.get(i).getCategory_ID());
                            ds.insert_tbl_CategoryData(categoryTypeList.get(i));
                        }
                        ds.close();
                        ArrayAdapter arrayAdapter = new ArrayAdapter(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrCategoryType);
                        spinner.setAdapter(arrayAdapter);
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // Covers both failed calls and empty or error replies, so the user sees the same
                // message in each case.
                Toast.makeText(context, context.getResources().getString(R.string.category_data_not_found), Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e)
        {
            // Any exception from parsing or the database ends the update with a toast; the
            // dialog is already closed.
            e.printStackTrace();
            Toast.makeText(context, context.getResources().getString(R.string.category_data_not_found), Toast.LENGTH_SHORT).show();
        }
    }
}
