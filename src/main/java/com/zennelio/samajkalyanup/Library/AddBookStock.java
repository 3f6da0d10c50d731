/*
 * Lets a user look up a book by serial number for the office loaded from the local trainee record,
 * and then add it to that office's stock. onCreate reads the trainee and the app version once, and
 * the click listeners use them later. A tap on the search icon calls getBookStock, which stores
 * the server's AddBook in the shared addBook field and fills the detail views through setData. The
 * add button only acts once that field is set: it stamps the office, trainee and version onto the
 * same object and posts it through bookSaving. A saved result returns to LibraryDashboard.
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
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddBookStock extends AppCompatActivity {

    /**
     * ed_SchoolName is shown read-only; ed_SerialNumber is the search key.
     */
    TextInputEditText ed_SchoolName,ed_SerialNumber;
    ImageView img_search;
    Trainee trainee;
    /**
     * officeId and versionName are filled in onCreate and read by both click listeners.
     */
    String officeId="",versionName = "";
    TextView tv_BookISBN,tv_SerialNumber,tv_bookName,tv_PUblicationName,tv_Author,tv_PublicationYear,tv_already;
    /**
     * Holds the last AddBook returned by the search; it stays null until a search gets a 200
     * response with a body, so the add button does nothing before that.
     */
    AddBook addBook;
    Button btn_addBookData;
    /**
     * Holds the book detail views; it is hidden when the search reports the stock already exists.
     */
    LinearLayout llforbookdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_book_stock);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("पुस्तक स्टॉक जोड़ें");
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        // Views must be bound before the trainee's school name is written into ed_SchoolName
        // below.
        findViewByIds();
        getAppVersion();
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        // The trainee is opened and closed in one step; only the returned object is kept for the
        // listeners.
        trainee = dataSources.getTraineeDetails();
        dataSources.close();
        officeId = trainee.getOffice_ID().toString();
        ed_SchoolName.setText(trainee.getSchoolName() != null ? trainee.getSchoolName() : "N/A");
        // Disabled so the school always matches the trainee's office, which is the officeId sent
        // to the server.
        ed_SchoolName.setEnabled(false);
        clickListeners();
    }

    /**
     * Reads versionName from the package manager; the value goes with both the lookup and the save
     * request.
     */
    private void getAppVersion() {
        PackageInfo pInfo = null;
        try {
            pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionName = pInfo.versionName;

    }
    private void clickListeners() {

        img_search.setOnClickListener(view -> {
            // The search runs only for a non-blank serial number; blank input shows a toast and
            // sends no request.
            if(officeId!=null){
                if (ed_SerialNumber != null && !ed_SerialNumber.getText().toString().equalsIgnoreCase("")) {
                    getBookStock(ed_SerialNumber.getText().toString(),versionName,officeId);
                }else{
                    Toast.makeText(this, "Please Enter Serial Number", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btn_addBookData.setOnClickListener(view -> {
            if(addBook!=null){
                // The looked-up object is reused as the save payload, so the serial and book
                // fields come back to the server exactly as it sent them.
                addBook.setO05_OrgUnitId(officeId);
                addBook.setP02_AddedBy(trainee.getTraineeID());
                addBook.setApp_Version(versionName);
               bookSaving(addBook);
            }
        });
    }

    /**
     * Posts the book with the access token from the "DeviceID" preferences, which defaults to "0"
     * when none is saved, while a non-cancellable progress dialog blocks the screen.
     */
    private void bookSaving(AddBook addBook) {
        SweetAlertDialog pd = new SweetAlertDialog(this);
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitle("" + getResources().getString(R.string.please_wait));
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        SharedPreferences sp1 = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String deviceID = sp1.getString("DeviceID", "-1");
        String accessToken = sp1.getString("AccessToken", "0");
        SharedPreferences sp = getSharedPreferences("ApiURL", MODE_PRIVATE);
        // Copies the saved base URL into the shared static CallWebApi.url before the Retrofit
        // client is built.
        CallWebApi.url = sp.getString("URL", null);
        RetrofitInterface apiinterface = ApiClass.getClient(this).create(RetrofitInterface.class);
        Call<AddBook> call = apiinterface.bookSaving(accessToken,addBook);
        call.enqueue(new Callback<AddBook>() {
            @Override
            public void onResponse(Call<AddBook> call, Response<AddBook> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (pd != null) {
                            pd.dismissWithAnimation();
                        }
                        // Only a result string equal to "Success" (case ignored) gives feedback
                        // and leaves the screen. Any other result, a non-200 code or an empty body
                        // only closes the dialog and shows no message.
                        if (response.body().getResult_String().equalsIgnoreCase("Success")) {
                            Toast.makeText(AddBookStock.this, "Added Successfully", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(AddBookStock.this, LibraryDashboard.class);
                            // CLEAR_TOP with NEW_TASK reuses an existing dashboard in the stack
                            // instead of stacking a new one on top of this screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            AddBookStock.this.overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        if (pd != null) {
                            pd.dismissWithAnimation();
                        }
                    }
                } else {
                    if (pd != null) {
                        pd.dismissWithAnimation();
                    }
                }
            }
            @Override
            public void onFailure(Call<AddBook> call, Throwable t) {
                if (pd != null) {
                    pd.dismissWithAnimation();
                }
                String s = t.getMessage();
                Toast.makeText(AddBookStock.this, "Error: " + s, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Asks the server for the book with this serial number in this office and shows the result.
     * Every path closes the progress dialog first.
     */
    private void getBookStock(String serialNumber, String versionName, String officeId) {
        SweetAlertDialog pd = new SweetAlertDialog(this);
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitle("" + getResources().getString(R.string.please_wait));
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        RetrofitInterface apiinterface = ApiClass.getClient(this).create(RetrofitInterface.class);
        Call<AddBook> call = apiinterface.getBookAccToSerialNumber(serialNumber,versionName,officeId);
        call.enqueue(new Callback<AddBook>() {
            @Override
            public void onResponse(Call<AddBook> call, Response<AddBook> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (pd != null) {
                            pd.dismissWithAnimation();
                        }
                        // Stored in the field so the add button can save this same object later.
                        addBook = response.body();
                        if (addBook != null) {
                            setData(addBook);
                            // A response whose title equals this text (case ignored) means the
                            // stock exists, so the details are hidden and the tv_already notice is
                            // shown. Any other title shows the details and the add button.
                            if("Stock already has been created".equalsIgnoreCase(addBook.getBookTitle())){
                                tv_already.setVisibility(View.VISIBLE);
                                llforbookdata.setVisibility(View.GONE);
                            }else{
                                llforbookdata.setVisibility(View.VISIBLE);
                                tv_already.setVisibility(View.GONE);
                            }

                        } else {
                            Toast.makeText(AddBookStock.this, "Data not Found..!!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (pd != null) {
                            pd.dismissWithAnimation();
                        }
                        Toast.makeText(AddBookStock.this, "Error: " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (pd != null) {
                        pd.dismissWithAnimation();
                    }
                    Toast.makeText(AddBookStock.this, "Error: " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddBook> call, Throwable t) {
                if (pd != null) {
                    pd.dismissWithAnimation();
                }
                String s = t.getMessage();
                Toast.makeText(AddBookStock.this, "Error: " + s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Copies six AddBook fields into their TextViews one-to-one; a null book leaves the views
     * unchanged.
     */
    private void setData(AddBook addBook) {
        if(addBook!=null){
            tv_BookISBN.setText(addBook.getBookISBNNumber());
            tv_bookName.setText(addBook.getBookTitle());
            tv_SerialNumber.setText(addBook.getBookSerial_No());
            tv_PUblicationName.setText(addBook.getPublication_Title());
            tv_Author.setText(addBook.getBookAuthor_Name());
            tv_PublicationYear.setText(addBook.getPublicationYear());
        }

    }

    private void findViewByIds() {
      ed_SchoolName = findViewById(R.id.ed_SchoolName);
      ed_SerialNumber = findViewById(R.id.ed_SerialNumber);
      img_search = findViewById(R.id.img_search);
      tv_BookISBN = findViewById(R.id.tv_BookISBN);
      tv_bookName = findViewById(R.id.tv_bookName);
      tv_SerialNumber = findViewById(R.id.tv_SerialNumber);
      tv_PUblicationName = findViewById(R.id.tv_PUblicationName);
      tv_Author = findViewById(R.id.tv_Author);
      tv_PublicationYear = findViewById(R.id.tv_PublicationYear);
      btn_addBookData = findViewById(R.id.btn_addBookData);
      llforbookdata = findViewById(R.id.llforbookdata);
      tv_already = findViewById(R.id.tv_already);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow follows the same path as Back, to a new dashboard.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back always opens LibraryDashboard and closes this screen, instead of returning to
        // whatever screen came before it.
        Intent intent = new Intent(this, LibraryDashboard.class);
        startActivity(intent);
        finish();
    }
}
