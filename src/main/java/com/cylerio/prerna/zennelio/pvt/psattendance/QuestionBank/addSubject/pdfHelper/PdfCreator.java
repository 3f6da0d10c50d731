/*
 * Downloads a file over HTTP GET on a background thread, holds the whole response in memory, and
 * writes it to the public Downloads folder as the given name plus ".pdf". It then shows a toast
 * and opens a PDF viewer on the UI thread. downloadAndSavePdf fetches the data and calls
 * savePdfToDownloads, which hands the written file to openPdfFile through a FileProvider content
 * URI. Failures are logged and reported with toasts, which are always posted back to the
 * activity's UI thread.
 */
package com.cylerio.prerna.zennelio.pvt.psattendance.QuestionBank.addSubject.pdfHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PdfCreator {

    /**
     * Each call starts its own thread and returns at once. The passed activity is kept for the
     * toasts and for the viewer launch that follow.
     */
    public static void downloadAndSavePdf(Activity activity, String urlString, String fileName) {
        new Thread(() -> {
            try {
                URL url = new URL(urlString);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                try {
                    urlConnection.setRequestMethod("GET");
                    urlConnection.setDoInput(true);
                    urlConnection.connect();

                    // Only status 200 is accepted. Any other status, such as 404, ends the
                    // download with a log entry and no toast for the user.
                    if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        Log.e("PDF_DOWNLOAD", "Server returned HTTP " + urlConnection.getResponseCode());
                        return;
                    }

                    byte[] pdfBytes;
                    // The whole body is read into memory, and the stream is closed before the
                    // bytes are saved.
                    try (InputStream is = new BufferedInputStream(urlConnection.getInputStream())) {
                        pdfBytes = readStream(is);
                    }
                    // Saving still runs on the worker thread and happens before disconnect in the
                    // finally block, because the bytes are already fully read.
                    savePdfToDownloads(activity, pdfBytes, fileName);
                } finally {
                    urlConnection.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("PDF_DOWNLOAD", "Error downloading PDF: " + e.getMessage());
                // This code runs on the worker thread, so the toast must be posted to the UI
                // thread.
                activity.runOnUiThread(() ->
                        Toast.makeText(activity, "Failed to download PDF", Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    /**
     * The stream is copied in chunks of up to 1024 bytes until read returns -1. For example, a
     * 2500-byte body may arrive as 1024, 1024 and 452 bytes. An empty body gives a zero-length
     * array.
     */
    private static byte[] readStream(InputStream is) throws Exception {
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int bytesRead;
        while ((bytesRead = is.read(buffer)) != -1) {
            bos.write(buffer, 0, bytesRead);
        }
        return bos.toByteArray();
    }

    /**
     * Runs on the worker thread and appends ".pdf" to the name, so "report" becomes "report.pdf".
     * FileOutputStream truncates any existing file of that name.
     */
    private static void savePdfToDownloads(Activity activity, byte[] data, String fileName) {
        // A zero-length array, which comes from an empty response body, is rejected here before
        // any file is created.
        if (data == null || data.length == 0) {
            activity.runOnUiThread(() ->
                    Toast.makeText(activity, "Invalid PDF data", Toast.LENGTH_SHORT).show());
            return;
        }

        try {
            File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File pdfFile = new File(downloadsDir, fileName + ".pdf");

            try (FileOutputStream fos = new FileOutputStream(pdfFile)) {
                fos.write(data);
            }

            // openPdfFile shows toasts and starts an activity, so it runs inside the same
            // UI-thread block as the success toast.
            activity.runOnUiThread(() -> {
                Toast.makeText(activity, "PDF saved: " + fileName + ".pdf", Toast.LENGTH_LONG).show();
                openPdfFile(activity, pdfFile); // 👉 automatically open PDF
            });

        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(() ->
                    Toast.makeText(activity, "Failed to save PDF", Toast.LENGTH_SHORT).show());
        }
    }

    private static void openPdfFile(Context context, File pdfFile) {
        try {
            // The authority is the package name plus ".provider". getUriForFile throws when no
            // matching provider is declared or its paths do not cover Downloads, and the catch
            // below turns that into a toast.
            Uri pdfUri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".provider",
                    pdfFile
            );

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(pdfUri, "application/pdf");
            // The read grant lets the viewer app open the content URI without storage permission
            // of its own.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // A null result means no installed app handles PDFs. A toast is shown instead of
            // calling startActivity, which would throw.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "No PDF viewer found", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Error opening PDF" +  e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
