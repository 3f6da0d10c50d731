/*
 * Runs a two-step book issue screen: find a library member by card number, then a book by serial
 * number, then post the issue with a due date. onCreate reads the trainee record from the local
 * database for the office id and school name, and reads the app version; both are sent with every
 * lookup. Each lookup runs asynchronously through Retrofit behind a non-cancellable progress
 * dialog, stores its result in libraryMemberData or addBookData, and shows the next layout
 * section. Save copies the due date, office, version and member ids into the fetched book record,
 * posts it, and returns to LibraryDashboard when the server replies "Success".
 */
package com.zennelio.samajkalyanup.Library;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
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
import com.zennelio.samajkalyanup.utility.DateTimeNormalization;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IssueBook extends AppCompatActivity {
    /**
     * Filled once in onCreate and passed unchanged to every server call on this screen.
     */
    String officeId = "", versionName = "";
    Trainee trainee;
    TextView tv_Name, tv_Contact, tv_IssuedBook, tv_RemainBook, tv_OverDue, tv_BookTittle, tv_ISBN, tv_Subject;
    TextView tv_Publisher, tv_Author, tv_Language, tv_BookTitle, tv_Publication, tv_BookAuthor, tv_BookSerialNumber, tv_TillDate;
    TextView tv_MemberType, tv_alreadyIssued;
    Button btn_Save, btn_Reset;
    TextInputEditText ed_SchoolName, ed_CardNumber, ed_SerialNumber;
    ImageView img_SearchCardNumber, img_searchSerialNumber;
    LinearLayout ll_step1, ll_step2, llSearchSerialNumber, ll_BookDetails;
    /**
     * Set by the card-number lookup. Save reads its card id and person id, so a member must have
     * been fetched before Save is pressed.
     */
    LibraryMember libraryMemberData;
    /**
     * Set by the serial-number lookup and reused as the request body on Save, which does nothing
     * while this is still null.
     */
    AddBook addBookData;
    String startDate1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_book);
        // The action bar may be absent depending on the theme, so it is configured only when
        // present.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("पुस्तक जारी करें");
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        findViewByIds();
        getAppVersion();
        // The database is opened, read once and closed before any other step, because officeId and
        // the school name both come from this trainee record.
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        trainee = dataSources.getTraineeDetails();
        dataSources.close();
        // Converted to a string here because every API call on this screen takes the office id as
        // a string.
        officeId = trainee.getOffice_ID().toString();
        ed_SchoolName.setText(trainee.getSchoolName() != null ? trainee.getSchoolName() : "N/A");
        // The school is shown for reference only; the user cannot edit it, and it is never sent to
        // the server.
        ed_SchoolName.setEnabled(false);
        // Listeners are attached last because their handlers read the bound views, officeId and
        // versionName set by the steps above.
        clickListeners();
    }

    /**
     * Reads the installed version name of this package from PackageManager; it goes into each
     * lookup and into the saved issue record.
     */
    private void getAppVersion() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionName = packageInfo.versionName;
    }

    private void clickListeners() {
        // Opens a date picker set to today; the chosen date becomes the due date shown in
        // tv_TillDate.
        tv_TillDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(IssueBook.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker months are zero-based, so one is added: day 5 with
                                // monthOfYear 2 and year Y gives "5/3/Y" before
                                // DateTimeNormalization reformats it.
                                String filedate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                                startDate1 = (monthOfYear + 1) + "/" + (dayOfMonth + 1) + "/" + year;
                                filedate = DateTimeNormalization.changeDateFormat(filedate);
                                tv_TillDate.setText(filedate);
                            }
                        }, mYear, mMonth, mDay);
                // Stops the user from picking a date before today; the minimum is set one second
                // before the current time.
                datePickerDialog.getDatePicker().setMinDate(new Date().getTime() - 1000);
                datePickerDialog.show();
            }
        });

        // Looks up the member only when the card field has text; an empty field just shows a toast
        // and makes no request.
        img_SearchCardNumber.setOnClickListener(view -> {
            if (officeId != null) {
                if (ed_CardNumber != null && !ed_CardNumber.getText().toString().equalsIgnoreCase("")) {
                    getLibraryMemberData(ed_CardNumber.getText().toString(), versionName, officeId);
                } else {
                    Toast.makeText(IssueBook.this, "Please Enter Card Number", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Looks up the book by serial number, with the same empty-field check as the card search.
        img_searchSerialNumber.setOnClickListener(view -> {
            if (officeId != null) {
                if (ed_SerialNumber != null && !ed_SerialNumber.getText().toString().equalsIgnoreCase("")) {
                    getIssueBookData(ed_SerialNumber.getText().toString(), versionName, officeId);
                } else {
                    Toast.makeText(IssueBook.this, "Please Enter Card Number", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btn_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save has no effect until a book lookup has stored addBookData.
                if (addBookData != null) {
                    // The due date is read back from the label, so the server gets the text
                    // produced by DateTimeNormalization, not the raw picker values.
                    if (tv_TillDate != null && !tv_TillDate.getText().toString().equalsIgnoreCase("")) {
                        addBookData.setBookIssue_IssueTill(tv_TillDate.getText().toString());
                        addBookData.setO05_OrgUnitId(officeId);
                        addBookData.setApp_Version(versionName);
                        // Card and person ids come from the member lookup, so the member must be
                        // fetched before Save is pressed.
                        addBookData.setL03_LibraryCard_Id(libraryMemberData.getLibraryCard_Id());
                        addBookData.setP02_AddedBy(libraryMemberData.getPerson_Id());
                        issueBookSaving(addBookData);
                    } else {
                        Toast.makeText(IssueBook.this, "choose till date ", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Posts the filled book record. A blocking progress dialog stays up until the call returns,
     * and the access token comes from the "DeviceID" preferences, defaulting to "0".
     */
    private void issueBookSaving(AddBook addBookData) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setTitle("" + getResources().getString(R.string.please_wait));
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();
        SharedPreferences preferences_DeviceID = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        preferences_DeviceID.getString("DeviceID", "-1");
        String accessToken = preferences_DeviceID.getString("AccessToken", "0");
        // Stores the saved API base URL in the static CallWebApi.url before the Retrofit client is
        // obtained.
        CallWebApi.url = getSharedPreferences("ApiURL", Context.MODE_PRIVATE).getString("URL", null);

        final RetrofitInterface apiInterface = ApiClass.getClient(this).create(RetrofitInterface.class);

        // The access token is sent with the record; Retrofit delivers the callbacks below on the
        // main thread, so they can update views directly.
        Call<AddBook> call = apiInterface.IssueBook(accessToken, addBookData);
        call.enqueue(new Callback<AddBook>() {
            @Override
            public void onResponse(Call<AddBook> call, Response<AddBook> response) {
                // Only HTTP 200 with a body counts as a reply; any other status just closes the
                // dialog, with no message shown.
                if (response.code() == 200 && response.body() != null) {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    // The result string is compared to "Success" ignoring case; any other result
                    // leaves the screen unchanged.
                    if (response.body().getResult_String().equalsIgnoreCase("Success")) {
                        Toast.makeText(IssueBook.this, "Book Issued Successfully", Toast.LENGTH_SHORT).show();
                        // On success the dashboard is opened with CLEAR_TOP and NEW_TASK, and this
                        // screen finishes.
                        Intent intent = new Intent(IssueBook.this, LibraryDashboard.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                }
            }

            @Override
            public void onFailure(Call<AddBook> call, Throwable t) {
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                Toast.makeText(IssueBook.this, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the member for a card number and, on a 200 reply, fills the member labels and shows
     * the serial-number search.
     */
    private void getLibraryMemberData(String cardNumber, String versionName, String officeId) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setTitle("" + getResources().getString(R.string.please_wait));
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();

        final RetrofitInterface apiInterface = ApiClass.getClient(this).create(RetrofitInterface.class);

        Call<LibraryMember> call = apiInterface.getLibraryData(cardNumber, versionName, officeId);
        call.enqueue(new Callback<LibraryMember>() {
            @Override
            public void onResponse(Call<LibraryMember> call, Response<LibraryMember> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    // The fetched member is kept in the field so Save can read its ids later.
                    libraryMemberData = response.body();
                    if (libraryMemberData != null) {
                        setLibraryData(libraryMemberData);
                        // Showing the serial search only after a member is found keeps the order:
                        // member first, then book.
                        ll_step1.setVisibility(View.VISIBLE);
                        llSearchSerialNumber.setVisibility(View.VISIBLE);
                    } else {
                        ll_step1.setVisibility(View.GONE);
                        llSearchSerialNumber.setVisibility(View.GONE);
                        Toast.makeText(IssueBook.this, "Data not Found..!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    // A non-200 status is shown to the user as its numeric code.
                    Toast.makeText(IssueBook.this, "Error: " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LibraryMember> call, Throwable t) {
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                Toast.makeText(IssueBook.this, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Copies each member field into its label, using "-" when the field is null.
     */
    private void setLibraryData(LibraryMember libraryMemberData) {
        if (libraryMemberData.getPerson_Name() != null) {
            tv_Name.setText(libraryMemberData.getPerson_Name());
        } else {
            tv_Name.setText("-");
        }
        if (libraryMemberData.getPost_Name() != null) {
            tv_MemberType.setText(libraryMemberData.getPost_Name());
        } else {
            tv_MemberType.setText("-");
        }
        if (libraryMemberData.getPerson_Mobile1() != null) {
            tv_Contact.setText(libraryMemberData.getPerson_Mobile1());
        } else {
            tv_Contact.setText("-");
        }
        if (libraryMemberData.getTotalIssue() != null) {
            tv_IssuedBook.setText(libraryMemberData.getTotalIssue());
        } else {
            tv_IssuedBook.setText("-");
        }
        if (libraryMemberData.getRemain() != null) {
            tv_RemainBook.setText(libraryMemberData.getRemain());
        } else {
            tv_RemainBook.setText("-");
        }
        // Overdue fine has no "-" fallback, so when it is null the label keeps whatever text it
        // had before.
        if (libraryMemberData.getOverdueFine() != null) {
            tv_OverDue.setText(libraryMemberData.getOverdueFine());
        }

    }

    /**
     * Fetches the book for a serial number. The reply either fills the book section or marks the
     * book as already issued.
     */
    private void getIssueBookData(String serialNumber, String versionName, String officeId){
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setTitle("" + getResources().getString(R.string.please_wait));
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();

        final RetrofitInterface apiInterface = ApiClass.getClient(this).create(RetrofitInterface.class);

        Call<AddBook> call = apiInterface.getIssueBookData(serialNumber, versionName, officeId);
        call.enqueue(new Callback<AddBook>() {
            @Override
            public void onResponse(Call<AddBook> call, Response<AddBook> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    addBookData = response.body();
                    if (addBookData != null) {
                        // The server reports an already-issued book by putting this exact sentence
                        // in BookTitle; it is matched ignoring case, and the step-two and details
                        // sections are hidden.
                        if("Book already has been Issued".equalsIgnoreCase(addBookData.getBookTitle())){
                            tv_alreadyIssued.setVisibility(View.VISIBLE);
                            ll_step2.setVisibility(View.GONE);
                            ll_BookDetails.setVisibility(View.GONE);
                        }else {
                            // Otherwise the details are filled and the due-date and save section
                            // is shown, and any earlier already-issued notice is hidden.
                            setIssueBookData(addBookData);
                            ll_step2.setVisibility(View.VISIBLE);
                            ll_BookDetails.setVisibility(View.VISIBLE);
                            tv_alreadyIssued.setVisibility(View.GONE);
                        }
                    } else {
                        ll_step2.setVisibility(View.GONE);
                        ll_BookDetails.setVisibility(View.GONE);
                        tv_alreadyIssued.setVisibility(View.GONE);
                        Toast.makeText(IssueBook.this, "Data not Found..!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    Toast.makeText(IssueBook.this, "Error: " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddBook> call, Throwable t) {
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                Toast.makeText(IssueBook.this, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fills both book panels. Title, publisher and author each go into two labels, and "-" is used
     * for any null field.
     */
    private void setIssueBookData(AddBook addBookData) {
        if (addBookData.getBookTitle() != null) {
            tv_BookTittle.setText(addBookData.getBookTitle());
        } else {
            tv_BookTittle.setText("-");
        }
        if (addBookData.getBookISBNNumber() != null) {
            tv_ISBN.setText(addBookData.getBookISBNNumber());
        } else {
            tv_ISBN.setText("-");
        }
        if (addBookData.getSubject_Name() != null) {
            tv_Subject.setText(addBookData.getSubject_Name());
        } else {
            tv_Subject.setText("-");
        }
        if (addBookData.getPublication_Title() != null) {
            tv_Publisher.setText(addBookData.getPublication_Title());
        } else {
            tv_Publisher.setText("-");
        }
        if (addBookData.getBookAuthor_Name() != null) {
            tv_Author.setText(addBookData.getBookAuthor_Name());
        } else {
            tv_Author.setText("-");
        }
        if (addBookData.getLanguage_Name() != null) {
            tv_Language.setText(addBookData.getLanguage_Name());
        } else {
            tv_Language.setText("-");
        }
        if (addBookData.getBookTitle() != null) {
            tv_BookTitle.setText(addBookData.getBookTitle());
        } else {
            tv_BookTitle.setText("-");
        }
        if (addBookData.getPublication_Title() != null) {
            tv_Publication.setText(addBookData.getPublication_Title());
        } else {
            tv_Publication.setText("-");
        }
        if (addBookData.getBookAuthor_Name() != null) {
            tv_BookAuthor.setText(addBookData.getBookAuthor_Name());
        } else {
            tv_BookAuthor.setText("-");
        }
        if (addBookData.getBookSerial_No() != null) {
            tv_BookSerialNumber.setText(addBookData.getBookSerial_No());
        } else {
            tv_BookSerialNumber.setText("-");
        }
    }

    /**
     * Binds every view used by the screen; it must run before clickListeners and before either
     * setter touches a label.
     */
    private void findViewByIds() {
        tv_Name = findViewById(R.id.tv_Name);
        tv_MemberType = findViewById(R.id.tv_MemberType);
        tv_Contact = findViewById(R.id.tv_Contact);
        tv_IssuedBook = findViewById(R.id.tv_IssuedBook);
        tv_RemainBook = findViewById(R.id.tv_RemainBook);
        tv_OverDue = findViewById(R.id.tv_OverDue);
        tv_BookTittle = findViewById(R.id.tv_BookTittle);
        tv_ISBN = findViewById(R.id.tv_ISBN);
        tv_Subject = findViewById(R.id.tv_Subject);
        tv_Publisher = findViewById(R.id.tv_Publisher);
        tv_Author = findViewById(R.id.tv_Author);
        tv_Language = findViewById(R.id.tv_Language);
        ed_SchoolName = findViewById(R.id.ed_SchoolName);
        ed_CardNumber = findViewById(R.id.ed_CardNumber);
        img_SearchCardNumber = findViewById(R.id.img_SearchCardNumber);
        ll_step1 = findViewById(R.id.ll_step1);
        ll_step2 = findViewById(R.id.ll_step2);
        llSearchSerialNumber = findViewById(R.id.llSearchSerialNumber);
        ll_BookDetails = findViewById(R.id.ll_BookDetails);
        tv_BookTitle = findViewById(R.id.tv_BookTitle);
        tv_Publication = findViewById(R.id.tv_Publication);
        tv_BookAuthor = findViewById(R.id.tv_BookAuthor);
        tv_BookSerialNumber = findViewById(R.id.tv_BookSerialNumber);
        tv_TillDate = findViewById(R.id.tv_TillDate);
        btn_Save = findViewById(R.id.btn_Save);
        btn_Reset = findViewById(R.id.btn_Reset);
        ed_SerialNumber = findViewById(R.id.ed_SerialNumber);
        img_searchSerialNumber = findViewById(R.id.img_searchSerialNumber);
        tv_alreadyIssued = findViewById(R.id.tv_alreadyIssued);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow goes through onBackPressed, so it leads to the same place as the Back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(IssueBook.this, LibraryDashboard.class);
        startActivity(intent);
        finish();
    }
}
