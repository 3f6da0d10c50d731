/*
 * Lets a user search a 13-character ISBN for the trainee's office, then either add a new book,
 * edit the found one, or request a given number of barcodes for it. getBookInfo replaces the
 * shared addBook field and switches which actions are visible. The edit and generate actions both
 * reuse that same object. getBarcodeData receives a PDF URL; previewPDF downloads that file to the
 * cache on a worker thread, and renderPDF draws each page into the container on the UI thread. The
 * download button passes the same URL to the system DownloadManager.
 */
package com.zennelio.samajkalyanup.Library;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.Library.Entity.AddBook;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenerateBookBarcode extends AppCompatActivity {
    TextInputEditText ed_SchoolName, ed_ISBN;
    ImageView btn_Search;
    String officeId = "";
    Trainee trainee;
    LinearLayout llBarcode;
    /**
     * Starts as an empty AddBook rather than null, so edit and generate always have an object. A
     * successful search replaces it.
     */
    AddBook addBook = new AddBook();
    EditText numberOfBarcode;
    AppCompatButton btn_GenerateBarcode;
    TextView addNewBook, editBookDetails;
    LinearLayout pdfContainer,ll_pdfContainer;
    private Button downloadButton;
    private ImageView pdfImageView;
    /**
     * The fields fileDescriptor, pdfRenderer and page are separate from the local resources of the
     * same names that renderPDF opens and closes.
     */
    ParcelFileDescriptor fileDescriptor;
    PdfRenderer pdfRenderer;
    PdfRenderer.Page page;
    /**
     * Starts empty and is set only when a barcode response carries a PDF path. The preview and
     * download both use it.
     */
    private String pdfUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_book_barcode);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("पुस्तक बारकोड बनाएं ");
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        findViewByIds();
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        trainee = dataSources.getTraineeDetails();
        dataSources.close();
        // officeId is kept as text for the non-empty check on search and for the barcode request.
        officeId = trainee.getOffice_ID().toString();
        ed_SchoolName.setText(trainee.getSchoolName() != null ? trainee.getSchoolName() : "N/A");
        ed_SchoolName.setEnabled(false);
        clickListeners();
    }

    /**
     * Network reads are not allowed on the main thread, so the copy runs on a new thread, and
     * rendering is posted back to the UI thread once the file is written. Any failure is only
     * printed, so the preview stays as it was.
     */
    private void previewPDF(String pdfUrl) {
        new Thread(() -> {
            try {
                // Uses a fixed name in the cache directory, so each preview overwrites the last
                // one.
                File pdfFile = new File(getCacheDir(), "preview.pdf");
                try (InputStream inputStream = new URL(pdfUrl).openStream();
                     FileOutputStream outputStream = new FileOutputStream(pdfFile)) {

                    // Copies in 1 KB chunks until read returns -1 at end of stream. The
                    // try-with-resources closes both streams before rendering opens the file.
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, length);
                    }
                }

                runOnUiThread(() -> renderPDF(pdfFile.getAbsolutePath()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Rebuilds the preview from the cached file, one ImageView per page.
     */
    private void renderPDF(String pdfPath) {
        try (ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(new File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer pdfRenderer = new PdfRenderer(fileDescriptor)) {

            // Without this, a second generate would append its pages below the old preview.
            pdfContainer.removeAllViews(); // Clear previous views

            for (int i = 0; i < pdfRenderer.getPageCount(); i++) {
                // PdfRenderer allows only one open page at a time, so each page is closed by its
                // try block before the next openPage.
                try (PdfRenderer.Page page = pdfRenderer.openPage(i)) {

                    int width = getResources().getDisplayMetrics().widthPixels;
                    // Fixed 1.4 aspect ratio at full screen width: on a 1080 px wide screen each
                    // page gets a 1080 × 1512 ARGB_8888 bitmap, 1080 × 1512 × 4 = 6,531,840 bytes,
                    // held for as long as its ImageView lives.
                    int height = (int) (width * 1.4);
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

                    ImageView imageView = new ImageView(this);
                    imageView.setImageBitmap(bitmap);
                    imageView.setAdjustViewBounds(true);
                    imageView.setPadding(0, 16, 0, 16);

                    pdfContainer.addView(imageView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the URL to the system DownloadManager, which saves it in the public Downloads folder
     * and shows a notification when it finishes.
     */
    private void downloadPDF(String pdfUrl, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(pdfUrl));
        request.setTitle(fileName);
        request.setDescription("Downloading PDF...");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }


    private void clickListeners() {

        downloadButton.setOnClickListener(v -> {
            if (pdfUrl != null) {
                downloadPDF(pdfUrl, "barcode.pdf");
            }
        });

        btn_Search.setOnClickListener(view -> {
            // The app version is read on every search tap and sent with the ISBN.
            PackageInfo pInfo = null;
            try {
                pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String appVersion = pInfo.versionName;
            // Nothing happens, and no toast is shown, when officeId is empty or the ISBN field is
            // blank.
            if(officeId!=null && !officeId.equalsIgnoreCase("")){
                if (ed_ISBN != null && ed_ISBN.getText() != null && !ed_ISBN.getText().toString().equalsIgnoreCase("")) {
                    // The length is counted on the untrimmed text, while the trimmed text is sent.
                    // For example, "9781234567890" passes, and any other length shows the
                    // invalid-ISBN toast.
                    if(ed_ISBN.getText().toString().length()==13){
                        getBookInfo(ed_ISBN.getText().toString().trim(),appVersion,trainee.getOffice_ID());
                    }else{
                        Toast.makeText(GenerateBookBarcode.this, "अमान्य ISBN नंबर", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        });
        addNewBook.setOnClickListener(v -> {
            Intent intent = new Intent(GenerateBookBarcode.this, AddNewBook.class);
            // The "NewBook" extra marks a blank entry for AddNewBook, while the edit path sends
            // the found book under "obj" instead.
            intent.putExtra("NewBook", "NewBook");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        });
        editBookDetails.setOnClickListener(view -> {
            Intent intent = new Intent(GenerateBookBarcode.this, AddNewBook.class);
            // Sends whatever addBook holds now: the last search result, or the initial empty
            // object if no search has replaced it.
            intent.putExtra("obj", addBook);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        });
        btn_GenerateBarcode.setOnClickListener(v -> {
            if (addBook != null) {
                // Generation needs a non-blank count; the count is sent as text with no numeric
                // check here.
                if (numberOfBarcode != null && !numberOfBarcode.getText().toString().equalsIgnoreCase("")) {
                    addBook.setO05_OrgUnitId(officeId);
                    addBook.setBarcode_Count(numberOfBarcode.getText().toString());
                    // The office and count are written onto the shared addBook, so a later edit
                    // carries them too.
                    getBarcodeData(addBook);
                }
            }
        });
    }

    /**
     * Requests barcodes for the book and, when the response has a PDF path, shows the PDF
     * container and starts the preview. A 200 response without a path hides the container and
     * shows a not-found toast.
     */
    private void getBarcodeData(AddBook addBook) {

        SweetAlertDialog pd = new SweetAlertDialog(this);
        pd.setTitleText("" + getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.show();
        RetrofitInterface apiinterface = ApiClass.getClient(this).create(RetrofitInterface.class);
        Call<AddBook> call = apiinterface.getBarCodeData(addBook);
        call.enqueue(new Callback<AddBook>() {
            @Override
            public void onResponse(Call<AddBook> call, Response<AddBook> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        // Dismissed only while showing, so a dialog already closed is not
                        // dismissed twice.
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }

                        AddBook obj = response.body();
                        if(obj!=null && obj.getPdfPath()!=null){

                            ll_pdfContainer.setVisibility(View.VISIBLE);
                            pdfUrl = obj.getPdfPath().toString();
                            if(pdfUrl!=null){
                                previewPDF(pdfUrl);
                            }
                        }else{
                            ll_pdfContainer.setVisibility(View.GONE);
                            Toast.makeText(GenerateBookBarcode.this, "बारकोड डेटा नहीं मिला..!!", Toast.LENGTH_SHORT).show();

                        }

                    } else {
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                        Toast.makeText(GenerateBookBarcode.this, "Error : " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                    Toast.makeText(GenerateBookBarcode.this, "Error : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddBook> call, Throwable t) {
                String s = t.getMessage();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                Toast.makeText(GenerateBookBarcode.this, "Error : " + s, Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Looks up the book by ISBN for the office. A found book shows the edit action and barcode
     * section. A non-200 code or an empty body shows the add-new action and hides the barcode
     * section.
     */
    private void getBookInfo(String isbn, String appVersion, String office_id) {
        SweetAlertDialog pd = new SweetAlertDialog(this);
        pd.setTitleText("" + getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.show();
        RetrofitInterface apiinterface = ApiClass.getClient(this).create(RetrofitInterface.class);
        Call<AddBook> call = apiinterface.getBookInfo(isbn, appVersion, office_id);
        call.enqueue(new Callback<AddBook>() {
            @Override
            public void onResponse(Call<AddBook> call, Response<AddBook> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }


                        // The found book replaces the shared field that edit and generate use.
                        addBook = response.body();
                        if (addBook != null) {
                            addNewBook.setVisibility(View.GONE);
                            editBookDetails.setVisibility(View.VISIBLE);
                            llBarcode.setVisibility(View.VISIBLE);
                        } else {
                            addNewBook.setVisibility(View.VISIBLE);
                            editBookDetails.setVisibility(View.GONE);
                            llBarcode.setVisibility(View.GONE);
                        }
                    } else {
                            addNewBook.setVisibility(View.VISIBLE);
                            editBookDetails.setVisibility(View.GONE);
                            llBarcode.setVisibility(View.GONE);
                        Toast.makeText(GenerateBookBarcode.this, "पुस्तक का डाटा उपलब्ध नहीं है ", Toast.LENGTH_SHORT).show();
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                    }
                } else {
                    addNewBook.setVisibility(View.VISIBLE);
                    editBookDetails.setVisibility(View.GONE);
                    llBarcode.setVisibility(View.GONE);
                    Toast.makeText(GenerateBookBarcode.this, "पुस्तक का डाटा उपलब्ध नहीं है ", Toast.LENGTH_SHORT).show();
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<AddBook> call, Throwable t) {
                String s = t.getMessage();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // On network failure only the barcode section is hidden; the add and edit links
                // keep their last visibility.
                llBarcode.setVisibility(View.GONE);
                Toast.makeText(GenerateBookBarcode.this, "Error : " + s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void findViewByIds() {
        ll_pdfContainer = findViewById(R.id.ll_pdfContainer);
        pdfContainer = findViewById(R.id.pdfContainer);
        editBookDetails = findViewById(R.id.editBookDetails);
        addNewBook = findViewById(R.id.addNewBook);
        ed_SchoolName = findViewById(R.id.ed_SchoolName);
        ed_ISBN = findViewById(R.id.ed_ISBN);
        btn_Search = findViewById(R.id.btn_Search);
        numberOfBarcode = findViewById(R.id.numberOfBarcode);
        btn_GenerateBarcode = findViewById(R.id.btn_GenerateBarcode);
        llBarcode = findViewById(R.id.llBarcode);
        downloadButton = findViewById(R.id.downloadButton);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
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
        // Back and the Up arrow both open LibraryDashboard and finish this screen, so it does not
        // stay in the stack.
        Intent intent = new Intent(this, LibraryDashboard.class);
        startActivity(intent);
        finish();
    }
}
