/*
 * Fills a book form from the book passed for editing or from an empty one, loads the library
 * master data from the server to populate six dropdowns, and on save copies the fields and the
 * chosen master-data ids back into the book and posts it. The edit-or-add choice is read from the
 * "obj" extra both on start and on save, which picks the update or the add call and whether the
 * trainee is stored as updater or adder. Saving waits for the master data, because each dropdown
 * position is turned back into an id by indexing the same master-data list it was built from.
 * Success and back both lead to the barcode screen.
 */
package com.zennelio.samajkalyanup.Library;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.Library.Entity.AddBook;
import com.zennelio.samajkalyanup.Library.Entity.BookFormat;
import com.zennelio.samajkalyanup.Library.Entity.Book_Author;
import com.zennelio.samajkalyanup.Library.Entity.Book_Category;
import com.zennelio.samajkalyanup.Library.Entity.Book_Publisher;
import com.zennelio.samajkalyanup.Library.Entity.Book_Type;
import com.zennelio.samajkalyanup.Library.Entity.Languages;
import com.zennelio.samajkalyanup.Library.Entity.MasterData_Library;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import java.util.ArrayList;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form that adds a new book ("NewBook" extra) or edits the book handed in under "obj", with its
 * type, category, publisher, author, format and language chosen from the library master data,
 * and saves it to the server.
 */
public class AddNewBook extends AppCompatActivity {

    TextInputEditText ed_BookTitle, ed_BookISBN, ed_BookEdition, ed_PublicationYear, ed_BookPageNo, ed_Description;
    Spinner sp_BookType, sp_BookCategory, sp_Publisher, sp_Author, sp_BookFormat, sp_Language;
    Button btn_SaveBook;
    /**
     * The book being edited or created; the form reads from it on start and writes into it on
     * save, so values not shown in the form carry over on an edit.
     */
    AddBook addBook;
    /**
     * Stays null until the master-data call succeeds; saving is refused while it is null.
     */
    MasterData_Library masterData;
    Trainee trainee;
    /**
     * Empty unless the package lookup succeeds; sent with the book as its app version.
     */
    String versionName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_book);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("नई पुस्तक जोड़ें");
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        ed_BookTitle = findViewById(R.id.ed_BookTitle);
        ed_BookISBN = findViewById(R.id.ed_BookISBN);
        ed_BookEdition = findViewById(R.id.ed_BookEdition);
        ed_PublicationYear = findViewById(R.id.ed_PublicationYear);
        ed_BookPageNo = findViewById(R.id.ed_BookPageNo);
        ed_Description = findViewById(R.id.ed_Description);
        sp_BookType = findViewById(R.id.sp_BookType);
        sp_BookCategory = findViewById(R.id.sp_BookCategory);
        sp_Publisher = findViewById(R.id.sp_Publisher);
        sp_Author = findViewById(R.id.sp_Author);
        sp_BookFormat = findViewById(R.id.sp_BookFormat);
        sp_Language = findViewById(R.id.sp_Language);
        btn_SaveBook = findViewById(R.id.btn_SaveBook);
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The signed-in trainee supplies the office id and the adder or updater id at save time.
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        trainee = dataSources.getTraineeDetails();
        dataSources.close();
        // An edit starts from the fetched book; a new book starts empty.
        addBook = getIntent().hasExtra("obj") ? (AddBook) getIntent().getSerializableExtra("obj") : new AddBook();
        ed_BookTitle.setText(addBook.getBookTitle());
        ed_BookISBN.setText(addBook.getBookISBNNumber());
        ed_BookEdition.setText(addBook.getBookEdition());
        ed_PublicationYear.setText(addBook.getPublicationYear());
        ed_BookPageNo.setText(addBook.getBookPageNo());
        ed_Description.setText(addBook.getDescription());
        // The request is asynchronous, so the dropdowns are empty and masterData is null until the
        // response arrives.
        getMasterData();
        btn_SaveBook.setOnClickListener(v -> {
            // Title is the only required field; the others may be saved empty.
            if (ed_BookTitle.getText().toString().trim().isEmpty()) {
                ed_BookTitle.setError("Please enter book title");
            } else if (masterData == null) {
                Toast.makeText(this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
            } else {
                saveBook();
            }
        });
    }

    private void getMasterData() {
        RetrofitInterface apiinterface = ApiClass.getClient(this).create(RetrofitInterface.class);
        apiinterface.getMasterData_Library().enqueue(new Callback<MasterData_Library>() {
            @Override
            public void onResponse(Call<MasterData_Library> call, Response<MasterData_Library> response) {
                // Any other status or an empty body leaves masterData null and the dropdowns
                // empty, with no message.
                if (response.code() == 200 && response.body() != null) {
                    masterData = response.body();
                    List<String> names = new ArrayList<>();
                    for (Book_Type x : masterData.getLstBook_Type()) names.add(x.getBookType_Name());
                    fill(sp_BookType, names);
                    // Each dropdown is filled in list order and then set to the entry whose id
                    // equals the book's; both ids go through String.valueOf so a number and its
                    // text form compare equal, for example 7 and "7". With no match, as for a new
                    // book, the spinner keeps its first entry.
                    for (int i = 0; i < masterData.getLstBook_Type().size(); i++) if (String.valueOf(masterData.getLstBook_Type().get(i).getBookType_Id()).equals(String.valueOf(addBook.getBookTypeId()))) sp_BookType.setSelection(i);
                    names = new ArrayList<>();
                    for (Book_Category x : masterData.getLstBook_Category()) names.add(x.getBookCategory_Name());
                    fill(sp_BookCategory, names);
                    for (int i = 0; i < masterData.getLstBook_Category().size(); i++) if (String.valueOf(masterData.getLstBook_Category().get(i).getBookCategory_Id()).equals(String.valueOf(addBook.getBookCategory_Id()))) sp_BookCategory.setSelection(i);
                    names = new ArrayList<>();
                    for (Book_Publisher x : masterData.getLstBook_Publisher()) names.add(x.getPublication_Title());
                    fill(sp_Publisher, names);
                    for (int i = 0; i < masterData.getLstBook_Publisher().size(); i++) if (String.valueOf(masterData.getLstBook_Publisher().get(i).getPublicationId()).equals(String.valueOf(addBook.getPublicationId()))) sp_Publisher.setSelection(i);
                    names = new ArrayList<>();
                    for (Book_Author x : masterData.getLstBook_Author()) names.add(x.getBookAuthor_Name());
                    fill(sp_Author, names);
                    for (int i = 0; i < masterData.getLstBook_Author().size(); i++) if (String.valueOf(masterData.getLstBook_Author().get(i).getBookAuthor_Id()).equals(String.valueOf(addBook.getBookAuthorId()))) sp_Author.setSelection(i);
                    names = new ArrayList<>();
                    for (BookFormat x : masterData.getLstBookFormat()) names.add(x.getBookFormat_Format());
                    fill(sp_BookFormat, names);
                    for (int i = 0; i < masterData.getLstBookFormat().size(); i++) if (String.valueOf(masterData.getLstBookFormat().get(i).getBookFormat_Id()).equals(String.valueOf(addBook.getBookFormat_Id()))) sp_BookFormat.setSelection(i);
                    names = new ArrayList<>();
                    for (Languages x : masterData.getLstLanguages()) names.add(x.getLanguage_Name());
                    fill(sp_Language, names);
                    for (int i = 0; i < masterData.getLstLanguages().size(); i++) if (String.valueOf(masterData.getLstLanguages().get(i).getLanguage_Id()).equals(String.valueOf(addBook.getLanguagesId()))) sp_Language.setSelection(i);
                }
            }

            // A failed call leaves masterData null, so a later save only shows the data-not-found
            // message.
            @Override
            public void onFailure(Call<MasterData_Library> call, Throwable t) {
                Toast.makeText(AddNewBook.this, getResources().getString(R.string.server_connection_failed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The open drop-down list uses a single-line layout while the closed spinner uses the simple
     * item layout.
     */
    private void fill(Spinner spinner, List<String> names) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        spinner.setAdapter(adapter);
    }

    private void saveBook() {
        addBook.setBookTitle(ed_BookTitle.getText().toString().trim());
        addBook.setBookISBNNumber(ed_BookISBN.getText().toString().trim());
        addBook.setBookEdition(ed_BookEdition.getText().toString().trim());
        addBook.setPublicationYear(ed_PublicationYear.getText().toString().trim());
        addBook.setBookPageNo(ed_BookPageNo.getText().toString().trim());
        addBook.setDescription(ed_Description.getText().toString().trim());
        // A spinner with no adapter or no items reports position -1, so the guard keeps the book's
        // existing id rather than indexing the list; otherwise position i maps to list item i
        // because the names were added in list order.
        if (sp_BookType.getSelectedItemPosition() >= 0)
            addBook.setBookTypeId(masterData.getLstBook_Type().get(sp_BookType.getSelectedItemPosition()).getBookType_Id());
        if (sp_BookCategory.getSelectedItemPosition() >= 0)
            addBook.setBookCategory_Id(masterData.getLstBook_Category().get(sp_BookCategory.getSelectedItemPosition()).getBookCategory_Id());
        if (sp_Publisher.getSelectedItemPosition() >= 0)
            addBook.setPublicationId(masterData.getLstBook_Publisher().get(sp_Publisher.getSelectedItemPosition()).getPublicationId());
        if (sp_Author.getSelectedItemPosition() >= 0)
            addBook.setBookAuthorId(masterData.getLstBook_Author().get(sp_Author.getSelectedItemPosition()).getBookAuthor_Id());
        if (sp_BookFormat.getSelectedItemPosition() >= 0)
            addBook.setBookFormat_Id(masterData.getLstBookFormat().get(sp_BookFormat.getSelectedItemPosition()).getBookFormat_Id());
        if (sp_Language.getSelectedItemPosition() >= 0)
            addBook.setLanguagesId(masterData.getLstLanguages().get(sp_Language.getSelectedItemPosition()).getLanguage_Id());
        // The office and app version are set on every save, overwriting what an edited book
        // carried.
        addBook.setO05_OrgUnitId(trainee.getOffice_ID());
        addBook.setApp_Version(versionName);
        // Read again from the intent, so the same extra that filled the form decides update versus
        // add.
        boolean edit = getIntent().hasExtra("obj");
        if (edit) addBook.setP02_UpdatedBy(trainee.getTraineeID()); else addBook.setP02_AddedBy(trainee.getTraineeID());
        // The non-cancelable progress dialog blocks further taps until the call answers either
        // way.
        SweetAlertDialog pd = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitle("" + getResources().getString(R.string.please_wait));
        pd.setCancelable(false);
        pd.show();
        // When no access token has been stored the literal "0" is sent in its place.
        String accessToken = getSharedPreferences("DeviceID", MODE_PRIVATE).getString("AccessToken", "0");
        RetrofitInterface apiinterface = ApiClass.getClient(this).create(RetrofitInterface.class);
        Call<AddBook> call = edit ? apiinterface.updateBookDetails(accessToken, addBook) : apiinterface.addNewBook(accessToken, addBook);
        call.enqueue(new Callback<AddBook>() {
            @Override
            public void onResponse(Call<AddBook> call, Response<AddBook> response) {
                pd.dismissWithAnimation();
                // Success needs a 200 status, a body and a Result_String equal to "Success" in any
                // letter case; anything else keeps the user on the form to try again.
                if (response.code() == 200 && response.body() != null && "Success".equalsIgnoreCase(response.body().getResult_String())) {
                    Toast.makeText(AddNewBook.this, getResources().getString(R.string.save_succesfully), Toast.LENGTH_SHORT).show();
                    // Back leads to the barcode screen, so a successful save ends there.
                    onBackPressed();
                } else {
                    Toast.makeText(AddNewBook.this, getResources().getString(R.string.not_save_data), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddBook> call, Throwable t) {
                pd.dismissWithAnimation();
                Toast.makeText(AddNewBook.this, getResources().getString(R.string.server_connection_failed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Both the up arrow and back open the barcode screen and close this form, instead of
        // returning to whichever screen started it.
        Intent intent = new Intent(this, GenerateBookBarcode.class);
        startActivity(intent);
        finish();
    }
}
