// Stands in for SiliCompressor (video compressor, not served here): no video encoder here, so
// compressVideo writes the source video unchanged into the target folder and returns that file's path.
package com.iceteck.silicompressorr;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;

public class SiliCompressor {
    private final Context context;

    private SiliCompressor(Context context) {
        this.context = context;
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor(context);
    }

    /** Writes the video at sourceUri (a Uri string) into destinationDir; the new file's path, or null on a read/write error. */
    public String compressVideo(String sourceUri, String destinationDir) throws URISyntaxException {
        new URI(sourceUri);
        File dir = new File(destinationDir);
        dir.mkdirs();
        File out = new File(dir, "VIDEO_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(sourceUri));
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) os.write(buffer, 0, n);
        } catch (IOException e) {
            return null;
        }
        return out.getAbsolutePath();
    }
}
