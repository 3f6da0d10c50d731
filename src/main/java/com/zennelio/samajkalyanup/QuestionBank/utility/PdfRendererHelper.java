package com.zennelio.samajkalyanup.QuestionBank.utility;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Renders at most the first three pages of an in-memory PDF into bitmaps on a newly started
 * thread.
 */
public class PdfRendererHelper {

    /**
     * Every callback runs on the worker thread, not the UI thread, so receivers must post to the
     * main thread before touching views.
     */
    public interface PdfRenderCallback {
        void onPageRendered(int pageNumber, Bitmap bitmap);
        void onComplete();
        void onError(String message);
    }

    public static void renderPdfFromBytes(byte[] pdfBytes, PdfRenderCallback callback) {
        new Thread(() -> {
            File tempFile = null;
            ParcelFileDescriptor fileDescriptor = null;
            try {
                // Create temporary file to store PDF
                tempFile = File.createTempFile("temp_pdf", ".pdf");
                // PdfRenderer needs a seekable file descriptor, so the bytes are written to a
                // temporary file first.
                try (FileOutputStream fos = new FileOutputStream(tempFile)) {
                    fos.write(pdfBytes);
                }

                // Open PDF
                fileDescriptor = ParcelFileDescriptor.open(
                        tempFile, ParcelFileDescriptor.MODE_READ_ONLY);
                PdfRenderer pdfRenderer = new PdfRenderer(fileDescriptor);

                // Only the first 3 pages are rendered
                int pageCount = Math.min(pdfRenderer.getPageCount(), 3);

                for (int i = 0; i < pageCount; i++) {
                    // PdfRenderer allows only one open page at a time, so each page must be closed
                    // before the next openPage.
                    PdfRenderer.Page page = pdfRenderer.openPage(i);

                    // Create bitmap with smaller size
                    Bitmap bitmap = Bitmap.createBitmap(
                            page.getWidth() / 2, // Reduce size by half
                            page.getHeight() / 2, // Reduce size by half
                            Bitmap.Config.ARGB_8888);

                    // Render PDF page to bitmap
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

                    // Notify callback
                    callback.onPageRendered(i + 1, bitmap);

                    // Close page
                    page.close();
                }

                // Close renderer
                pdfRenderer.close();
                // Closed after the renderer that reads through it.
                fileDescriptor.close();

                // Delete temp file
                tempFile.delete();

                // Complete
                callback.onComplete();

            } catch (IOException | RuntimeException e) {
                // A failure reaches onError, and onComplete is not called in that case.
                cleanUp(fileDescriptor, tempFile);
                callback.onError("Error rendering PDF: " + e.getMessage());
            }
        }).start();
    }

    /**
     * Alternative method to render PDF at optimal quality/size balance
     */
    public static void renderPdfWithOptimalQuality(byte[] pdfBytes, int maxImageWidth, int maxImageHeight,
                                                   PdfRenderCallback callback) {
        new Thread(() -> {
            File tempFile = null;
            ParcelFileDescriptor fileDescriptor = null;
            try {
                // Create temporary file to store PDF
                tempFile = File.createTempFile("temp_pdf", ".pdf");
                try (FileOutputStream fos = new FileOutputStream(tempFile)) {
                    fos.write(pdfBytes);
                }

                // Open PDF
                fileDescriptor = ParcelFileDescriptor.open(
                        tempFile, ParcelFileDescriptor.MODE_READ_ONLY);
                PdfRenderer pdfRenderer = new PdfRenderer(fileDescriptor);

                int pageCount = Math.min(pdfRenderer.getPageCount(), 3); // Limit to 3 pages

                for (int i = 0; i < pageCount; i++) {
                    PdfRenderer.Page page = pdfRenderer.openPage(i);

                    // Calculate scale to fit within max dimensions
                    float scaleWidth = (float) maxImageWidth / page.getWidth();
                    float scaleHeight = (float) maxImageHeight / page.getHeight();
                    // Example: with max 800x600 and a 1200x1600 page, scaleWidth is about 0.667
                    // and scaleHeight is 0.375. The minimum, 0.375, is raised to the 0.5 floor,
                    // which gives a 600x800 bitmap. The floor can therefore exceed maxImageHeight.
                    float scale = Math.min(scaleWidth, scaleHeight);

                    // Don't upscale
                    scale = Math.min(scale, 1.0f);

                    // Don't go too small
                    scale = Math.max(scale, 0.5f);

                    // Create optimal-sized bitmap
                    int bitmapWidth = (int)(page.getWidth() * scale);
                    // The int cast truncates, so 0.5 * 1001 gives 500.
                    int bitmapHeight = (int)(page.getHeight() * scale);

                    Bitmap bitmap = Bitmap.createBitmap(
                            bitmapWidth,
                            bitmapHeight,
                            Bitmap.Config.ARGB_8888);

                    // Render PDF page to bitmap
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

                    // Notify callback
                    callback.onPageRendered(i + 1, bitmap);

                    // Close page
                    page.close();
                }

                // Close renderer
                pdfRenderer.close();
                fileDescriptor.close();

                // Delete temp file
                tempFile.delete();

                // Complete
                callback.onComplete();

            } catch (IOException | RuntimeException e) {
                cleanUp(fileDescriptor, tempFile);
                callback.onError("Error rendering PDF: " + e.getMessage());
            }
        }).start();
    }

    private static void cleanUp(ParcelFileDescriptor fileDescriptor, File tempFile) {
        if (fileDescriptor != null) {
            try {
                fileDescriptor.close();
            } catch (IOException ignored) {
            }
        }
        if (tempFile != null) {
            tempFile.delete();
        }
    }

    // Helper method to get file size
    public static String getFileSizeString(long bytes) {
        // Values below 1024, including negatives, return plain bytes, e.g. 512 gives "512 B".
        if (bytes < 1024) return bytes + " B";
        // exp counts whole powers of 1024: 1536 gives 1 ("1.5 KB") and 1048576 gives 2 ("1.0 MB").
        int exp = (int) (Math.log(bytes) / Math.log(1024));
        String pre = ("KMGTPE").charAt(exp-1) + "";
        // String.format uses the default locale, so the decimal separator can be a comma.
        return String.format("%.1f %sB", bytes / Math.pow(1024, exp), pre);
    }
}
