/*
 * Handles returning a borrowed library book. It reads the stored trainee's office id and school
 * name from the local database, lets the user search by card number, shows the matching issue
 * details, and sends a return request. The search result is kept in the libraryMember field, which
 * the Return button later reads to fill the AddBook request, so a search is expected before a
 * return. Both network calls run asynchronously through Retrofit behind a progress dialog that
 * cannot be cancelled. A successful return goes back to the library dashboard.
 */
package com.zennelio.samajkalyanup.Library;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.Library.Entity.AddBook;
import com.zennelio.samajkalyanup.Library.Entity.LibraryMember;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReturnBook extends AppCompatActivity {
    /**
     * Set in onCreate from the trainee's office id and sent with both the search and the return.
     */
    String officeId="";
    Button btn_Return;
    TextInputEditText ed_SchoolName,ed_SerialNumber;
    ImageView img_search;
    TextView tv_Name,tv_BookTitle,tv_CardNumber,tv_IssueDate,tv_TillDate;
    LinearLayout ll_BookDetails;
    /**
     * Result of the last search. It is replaced when a search succeeds and set to null when a
     * search fails or returns a non-200 code, so the Return button does not use details from an
     * earlier card.
     */
    LibraryMember libraryMember;
    /**
     * Filled by getAppVersion and sent with the search request.
     */
    String versionName="";
    Trainee trainee;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_book);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("पुस्तक वापसी");
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        findViewByIds();
        getAppVersion();
        // The database is opened only long enough to read the trainee record and is closed before
        // any view is filled.
        DataSources dataSource= new DataSources(this);
        dataSource.open();
        trainee=dataSource.getTraineeDetails();
        dataSource.close();
        officeId=trainee.getOffice_ID().toString();
        ed_SchoolName.setText(trainee.getSchoolName()!=null ? trainee.getSchoolName() : "N/A");
        // The school name is shown for display only; the value actually sent is officeId.
        ed_SchoolName.setEnabled(false);
        clickListeners();
    }

    private void getAppVersion() {

        PackageInfo pInfo = null;
        try {
            // Flags 0 request only the basic package info, which is enough for versionName.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionName = pInfo.versionName;
    }

    private void clickListeners() {
        img_search.setOnClickListener(v -> {
            if(officeId!=null)
            {
                // Blank input is stopped before any network call: an empty field shows a toast,
                // and neither the progress dialog nor the request is started.
                if(ed_SerialNumber!=null && !ed_SerialNumber.getText().toString().equalsIgnoreCase(""))
                {
                    getBookData(ed_SerialNumber.getText().toString(),versionName,officeId);
                }
                else
                {
                    Toast.makeText(this,"Please Enter Card Number",Toast.LENGTH_SHORT).show();
                }
            }
        });
        btn_Return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddBook addBook= new AddBook();
                // Fields are set only when a member was loaded and has a post name. Otherwise the
                // AddBook is still sent, but none of these three setters have been called on it.
                if(libraryMember!=null)
                {
                    if(libraryMember.getPost_Name()!=null)
                    {
                        // Office id, card number and book serial number are the values that
                        // identify which issued book is being returned.
                        addBook.setO05_OrgUnitId(officeId);
                        addBook.setLibraryCardNumber(libraryMember.getLibrary_Card_Number());
                        addBook.setBookSerial_No(libraryMember.getB23_BookSerialNo());
                    }
                }
                returnBookSaving(addBook);
            }
        });
    }

    private void returnBookSaving(AddBook addBook) {
        SweetAlertDialog progressDialog;
        progressDialog = new SweetAlertDialog(this);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitle("" + getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        SharedPreferences prefs = getSharedPreferences("DeviceID", MODE_PRIVATE);
        // The value read from DeviceID is discarded; only the access token from the same
        // preferences file is used below.
        prefs.getString("DeviceID", "-1");
        // Falls back to "0" when no token has been saved, and is passed as the first argument of
        // returnBook.
        String AccessToken = prefs.getString("AccessToken", "0");
        SharedPreferences prefs1 = getSharedPreferences("ApiURL", MODE_PRIVATE);
        // The stored URL is assigned to the static field before the Retrofit client is created on
        // the next line.
        CallWebApi.url = prefs1.getString("URL", null);
        RetrofitInterface uploadAPIs = ApiClass.getClient(this).create(RetrofitInterface.class);
        Call<AddBook> call = uploadAPIs.returnBook(AccessToken,addBook);
        call.enqueue(new Callback<AddBook>() {
            @Override
            public void onResponse(Call<AddBook> call, Response<AddBook> response) {
                // Both a 200 code and a non-null body are required. Any other response only closes
                // the dialog and shows no message.
                if (response.code() == 200 && response.body() != null) {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                    AddBook members = response.body();
                    if(members!=null)
                    {
                        if(members.getResult_String()!=null)
                        {
                            // Only a result of "Success", matched ignoring case, leaves the
                            // screen. Any other result just closes the dialog and keeps the
                            // entered data.
                            if(members.getResult_String().equalsIgnoreCase("Success"))
                            {
                                Toast.makeText(ReturnBook.this,"Save Successfully", Toast.LENGTH_SHORT).show();
                                Intent intent= new Intent(ReturnBook.this,LibraryDashboard.class);
                                // CLEAR_TOP removes any activities above an existing dashboard in
                                // the task, and finish() then removes this screen, so Back from
                                // the dashboard does not return here.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                overridePendingTransition(R.anim.fade_in , R.anim.slide_down);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                }
            }

            @Override
            public void onFailure(Call<AddBook> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                // A network or conversion failure shows the throwable's message and keeps the
                // screen as it is.
                Toast.makeText(ReturnBook.this,"Error: " + t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getBookData(String cardNumber, String verion,String officeId) {
        SweetAlertDialog progressDialog;
        progressDialog = new SweetAlertDialog(this);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitle("" + getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        RetrofitInterface uploadAPIs = ApiClass.getClient(this).create(RetrofitInterface.class);
        // The text from the serial-number field is sent as the card number, together with the app
        // version and office id.
        Call<LibraryMember> call = uploadAPIs.getBookDetailsForReturns(cardNumber,verion,officeId);
        call.enqueue(new Callback<LibraryMember>() {
            @Override
            public void onResponse(Call<LibraryMember> call, Response<LibraryMember> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                    // Stored in the field, not just displayed, because the Return button's
                    // listener reads it later.
                    libraryMember = response.body();
                    if(libraryMember!=null)
                    {
                      setData(libraryMember);
                      // The details panel is shown only after setData has filled it, and it is
                      // hidden again on every failure path below.
                      ll_BookDetails.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        ll_BookDetails.setVisibility(View.GONE);
                        Toast.makeText(ReturnBook.this,"Data not Found..!!",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                    libraryMember = null;
                    ll_BookDetails.setVisibility(View.GONE);
                    Toast.makeText(ReturnBook.this,"Error: " + response.code(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LibraryMember> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                libraryMember = null;
                ll_BookDetails.setVisibility(View.GONE);
                Toast.makeText(ReturnBook.this,"Error: " + t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Null fields are skipped rather than cleared, so a view keeps the text from an earlier
     * search. For example, if card A shows a title and card B comes back with a null title, A's
     * title stays visible.
     */
    private void setData(LibraryMember libraryMember) {
        if(libraryMember.getPerson_Name()!=null)
        {
           tv_Name.setText(libraryMember.getPerson_Name());
        }
        if(libraryMember.getBook_BookTitle()!=null)
        {
           tv_BookTitle.setText(libraryMember.getBook_BookTitle());
        }
        if(libraryMember.getLibrary_Card_Number()!=null)
        {
            tv_CardNumber.setText(libraryMember.getLibrary_Card_Number());
        }
        if(libraryMember.getBookIssue_IssueDate()!=null)
        {
           tv_IssueDate.setText(libraryMember.getBookIssue_IssueDate());
        }
        if(libraryMember.getBookIssue_IssueTill()!=null)
        {
          tv_TillDate.setText(libraryMember.getBookIssue_IssueTill());
        }
    }

    private void findViewByIds() {
        ed_SchoolName=findViewById(R.id.ed_SchoolName);
        ed_SerialNumber=findViewById(R.id.ed_SerialNumber);
        img_search=findViewById(R.id.img_search);
        tv_Name=findViewById(R.id.tv_Name);
        tv_BookTitle=findViewById(R.id.tv_BookTitle);
        tv_CardNumber=findViewById(R.id.tv_CardNumber);
        tv_IssueDate=findViewById(R.id.tv_IssueDate);
        tv_TillDate=findViewById(R.id.tv_TillDate);
        btn_Return=findViewById(R.id.btn_Return);
        ll_BookDetails=findViewById(R.id.ll_BookDetails);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's Up arrow takes the same route as the Back key; super is still called
        // afterwards.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts a new dashboard and finishes this screen, instead of popping back to whatever opened
     * it. Unlike the success path, no intent flags are added here.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(ReturnBook.this, LibraryDashboard.class);
        startActivity(intent);
        finish();
    }
}
