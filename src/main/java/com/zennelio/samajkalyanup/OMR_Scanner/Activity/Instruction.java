/*
 * Shows a PDF bundled in the app's assets one page at a time, with previous and next buttons. On
 * create, a background task copies the asset into a fixed file in the cache directory. When the
 * task finishes, the file is opened with PdfRenderer, the saved or first page is drawn as a bitmap
 * in the zoomable image view, and only then are the page buttons wired. The renderer, its file
 * descriptor and the open page are shared fields released in onDestroy, which also deletes the
 * cached copy.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.PowerManager;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.zennelio.samajkalyanup.utility.TouchImageView;
import com.zennelio.samajkalyanup.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Instruction extends AppCompatActivity {
    TouchImageView pdf_image_view;
    ImageView btnrotate, btn_previous, btn_next;
    private Uri fileUri;
    private PdfRenderer pdfRenderer;
    private PdfRenderer.Page currentPage;
    /**
     * Zero-based current page, kept across recreation through onSaveInstanceState under the key
     * pageIndex.
     */
    private int pageIndex = 0;
    public String Cachepath = "";
    private ParcelFileDescriptor parcelFileDescriptor;
    private boolean rotate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.omrinstruction);
        pdf_image_view = findViewById(R.id.pdf_image_view);

        btnrotate = findViewById(R.id.rotate);
        btn_previous= findViewById(R.id.btn_previous);
        btn_next=findViewById(R.id.btn_next);

        // Keeps the display on while the instructions are open.
        getWindow()
                .addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyApp::MyWakelockTag");
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // A restored index is shown once loading finishes; if it lies past the last page, showPage
        // draws nothing.
        if (savedInstanceState != null) {
            pageIndex = savedInstanceState.getInt("pageIndex", 0);
        }

// Launch AsyncTask to copy the PDF to cache directory
        new CopyPdfTask().execute(fileUri);
    }

    private class CopyPdfTask extends AsyncTask<Uri, Void, File> {
        @Override
        protected File doInBackground(Uri... uris) {
            // The passed Uri is not read; the source is the assets file, and a null return signals
            // that the copy failed.
            return loadPdfFromAssets();
        }

        @Override
        protected void onPostExecute(File file) {
            // Runs on the main thread, so the renderer is created and the first page drawn here,
            // and before this point the buttons have no listeners.
            if (file != null) {
                // File copied successfully
                try {
                    openPdf(file);
                    showPage(pageIndex);

                    // Set button click listeners to switch pages
                    btn_next.setOnClickListener(v -> {
                        // Advances only below the last index: with 3 pages the indices run 0 to 2,
                        // and a tap at 2 does nothing.
                        if (pageIndex < pdfRenderer.getPageCount() - 1) {
                            showPage(++pageIndex);
                        }
                    });

                    btn_previous.setOnClickListener(v -> {
                        // Stops at page 0 so pageIndex never goes negative.
                        if (pageIndex > 0) {
                            showPage(--pageIndex);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(Instruction.this, "Error opening PDF", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Failed to copy the PDF
                Toast.makeText(Instruction.this, "Failed to copy PDF", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @SuppressLint("Recycle")
    private boolean copyUriToFile(Uri uri, File file) {
        try {
            InputStream inputStream = getContentResolver().openInputStream(uri);
            if (inputStream != null) {
                try (FileOutputStream outputStream = new FileOutputStream(file)) {
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, length);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void openPdf(File file) throws IOException {
        // The descriptor is kept in a field so onDestroy can close it after the renderer.
        parcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        pdfRenderer = new PdfRenderer(parcelFileDescriptor);
    }

    private void showPage(int index) {
        // The previous page is closed first because PdfRenderer allows only one open page at a
        // time.
        if (currentPage != null) {
            currentPage.close();
        }
        if (index >= 0 && index < pdfRenderer.getPageCount()) {
            currentPage = pdfRenderer.openPage(index);
            // The bitmap matches the page size in points, so a 595 by 842 page takes 595×842×4 =
            // 2,003,960 bytes at ARGB_8888; each page shown gets a fresh bitmap.
            Bitmap bitmap = Bitmap.createBitmap(currentPage.getWidth(), currentPage.getHeight(), Bitmap.Config.ARGB_8888);
            currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            pdf_image_view.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("pageIndex", pageIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases in reverse order of opening: page, then renderer, then descriptor.
        if (currentPage != null) {
            currentPage.close();
        }
        if (pdfRenderer != null) {
            pdfRenderer.close();
        }
        try {
            if (parcelFileDescriptor != null) {
                parcelFileDescriptor.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Delete the temporary file to free up cache space
        File cacheFile = new File(getCacheDir(), "temp_pdf_file.pdf");
        // Same fixed name that loadPdfFromAssets writes, so the copy made on creation is removed
        // when the screen is destroyed.
        if (cacheFile.exists()) {
            cacheFile.delete();
        }
    }

    // This is for getting pdf from asset folder

    private File loadPdfFromAssets() {
        AssetManager assets = getAssets();
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        File cacheFile = null;

        try {
            // Each call overwrites the cached file with a fresh copy of adobe.pdf.
            inputStream = assets.open("adobe.pdf");
            cacheFile = new File(getCacheDir(), "temp_pdf_file.pdf");
            fileOutputStream = new FileOutputStream(cacheFile);

            byte[] buffer = new byte[1024];
            int size;
            while ((size = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, size);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A null result makes onPostExecute show the copy-failed message instead of opening
            // anything.
            cacheFile = null;  // Return null in case of an error
        } finally {
            // Each stream is closed in its own try, so a failure closing the input still lets the
            // output close.
            try {
                if (inputStream != null) inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (fileOutputStream != null) fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return cacheFile;
    }

    @Override
    public void onBackPressed() {

        // Back always goes to the main dashboard and finishes this screen rather than returning to
        // the caller.
        Intent intent=new Intent(Instruction.this, DashBoard.class);
        startActivity(intent);
        finish();
    }
}
