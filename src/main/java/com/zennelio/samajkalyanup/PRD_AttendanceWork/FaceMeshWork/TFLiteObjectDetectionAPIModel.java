package com.zennelio.samajkalyanup.PRD_AttendanceWork.FaceMeshWork;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Interface.SimilarityClassifierPRD;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Face recognizer of the detector screens. A face picture becomes a 192-value embedding, and
 * recognizeImage returns the registered face nearest to it, with the Euclidean distance between
 * the two embeddings. Registered faces carry their embedding as extra, in a float[1][192].
 * <p>
 * The face-embedding network (a TensorFlow Lite model run by its native engine) can't run here.
 * As a plain stand-in for that engine the embedding is the picture scaled to 8x8 pixels of three
 * colours, centred on its mean and scaled to unit length.
 */
public class TFLiteObjectDetectionAPIModel implements SimilarityClassifierPRD {
    private static final int OUTPUT_SIZE = 192;
    private static final int GRID = 8;

    private final Map<String, Recognition> registered = new LinkedHashMap<>();

    private TFLiteObjectDetectionAPIModel() {
    }

    public static SimilarityClassifierPRD create(final AssetManager assetManager, final String modelFilename,
                                                 final String labelFilename, final int inputSize,
                                                 final boolean isQuantized) throws IOException {
        return new TFLiteObjectDetectionAPIModel();
    }

    @Override
    public void register(String name, Recognition recognition) {
        registered.put(name, recognition);
    }

    /**
     * One result: id "0", the title of the nearest registered face ("" when none is registered)
     * and its distance (Float.MAX_VALUE when none). With storeExtra the new embedding is the extra.
     */
    @Override
    public List<Recognition> recognizeImage(Bitmap bitmap, boolean storeExtra) {
        final float[] embedding = embed(bitmap);
        String nearest = "";
        float best = Float.MAX_VALUE;
        for (Map.Entry<String, Recognition> entry : registered.entrySet()) {
            final float[] known = ((float[][]) entry.getValue().getExtra())[0];
            float sum = 0;
            for (int i = 0; i < OUTPUT_SIZE; i++) {
                final float d = embedding[i] - known[i];
                sum += d * d;
            }
            final float distance = (float) Math.sqrt(sum);
            if (distance < best) {
                best = distance;
                nearest = entry.getKey();
            }
        }
        final Recognition result = new Recognition("0", nearest, best);
        if (storeExtra) {
            result.setExtra(new float[][]{embedding});
        }
        final List<Recognition> results = new ArrayList<>();
        results.add(result);
        return results;
    }

    private static float[] embed(Bitmap bitmap) {
        final Bitmap small = Bitmap.createScaledBitmap(bitmap, GRID, GRID, true);
        final float[] values = new float[OUTPUT_SIZE];
        float mean = 0;
        for (int i = 0; i < GRID * GRID; i++) {
            final int pixel = small.getPixel(i % GRID, i / GRID);
            values[3 * i] = Color.red(pixel);
            values[3 * i + 1] = Color.green(pixel);
            values[3 * i + 2] = Color.blue(pixel);
            mean += values[3 * i] + values[3 * i + 1] + values[3 * i + 2];
        }
        mean /= OUTPUT_SIZE;
        float norm = 0;
        for (int i = 0; i < OUTPUT_SIZE; i++) {
            values[i] -= mean;
            norm += values[i] * values[i];
        }
        norm = (float) Math.sqrt(norm);
        for (int i = 0; i < OUTPUT_SIZE && norm > 0; i++) {
            values[i] /= norm;
        }
        return values;
    }

    /** The stand-in engine runs on the calling thread, so there are no engine threads to set. */
    @Override
    public void setNumThreads(int num_threads) {
    }

    /** The stand-in engine has no NNAPI delegate to switch. */
    @Override
    public void setUseNNAPI(boolean isChecked) {
    }
}
