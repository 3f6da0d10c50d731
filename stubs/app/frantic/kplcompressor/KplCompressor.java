// Stands in for KplCompressor (video compressor, not on Maven Central): no video encoder here, so
// compressVideo writes the source video unchanged into the target folder and returns that file's path.
package app.frantic.kplcompressor;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;

public class KplCompressor {
    private final Context context;

    private KplCompressor(Context context) {
        this.context = context;
    }

    public static KplCompressor with(Context context) {
        return new KplCompressor(context);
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
