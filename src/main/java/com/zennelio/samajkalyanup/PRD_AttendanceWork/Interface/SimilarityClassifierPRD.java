/*
 * Declares a contract for a recognition engine: recognizeImage turns a Bitmap into a list of
 * Recognition results, register stores a named Recognition, and two setters pass a thread count
 * and an NNAPI flag to the engine. Recognition is the result holder. Its id, title and distance
 * are fixed at construction. Its location, extra, color and crop can be set afterwards by whoever
 * produces or reads the result.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Interface;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.util.List;

/**
 * Generic interface for interacting with different recognition engines.
 */
public interface SimilarityClassifierPRD {

    List<Recognition> recognizeImage(Bitmap bitmap, boolean storeExtra);

    void register(String name, Recognition recognition);

    void setNumThreads(int num_threads);

    void setUseNNAPI(boolean isChecked);

    class Recognition {
        /**
         * A unique identifier for what has been recognized. Specific to the class, not the instance of
         * the object.
         */
        private final String id;

        /**
         * Display name for the recognition.
         */
        private final String title;

        /**
         * A sortable score for how good the recognition is relative to others.
         */
        private final Float distance;

        /**
         * Optional location within the source image for the location of the recognized object.
         */
        private RectF location;

        /**
         * Holds any object a caller attaches with setExtra; both constructors leave it null.
         */
        private Object extra;

        /**
         * Both constructors set color, extra and crop to null; this one also takes a location,
         * which the three-argument form leaves null until setLocation is called.
         */
        public Recognition(
                final String id, final String title, final Float distance, final RectF location) {
            this.id = id;
            this.title = title;
            this.distance = distance;
            this.location = location;
            this.color = null;
            this.extra = null;
            this.crop = null;
        }

        public Recognition(final String id, final String title, final Float distance) {
            this.id = id;
            this.title = title;
            this.distance = distance;
            this.extra = null;
            this.color = null;
            this.crop = null;
        }

        public RectF getLocation() {
            return location;
        }

        public void setLocation(RectF location) {
            this.location = location;
        }

        /**
         * These are instance fields like the ones above even though they are declared after the
         * accessors, and both constructors start them at null.
         */
        private Integer color;
        private Bitmap crop;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public Float getDistance() {
            return distance;
        }

        public Object getExtra() {
            return this.extra;
        }

        public void setExtra(Object extra) {
            this.extra = extra;
        }

        public Integer getColor() {
            return this.color;
        }

        public void setColor(Integer color) {
            this.color = color;
        }

        public Bitmap getCrop() {
            return this.crop;
        }

        public void setCrop(Bitmap crop) {
            this.crop = crop;
        }

        @Override
        public String toString() {
            String resultString = "";
            if (id != null) {
                resultString += "[" + id + "] ";
            }

            if (title != null) {
                resultString += title + " ";
            }

            if (distance != null) {
                // Scales distance by 100 and prints one decimal with a percent sign, so a distance
                // of 0.4237f shows as "(42.4%) ".
                resultString += String.format("(%.1f%%) ", distance * 100.0f);
            }

            if (location != null) {
                resultString += location + " ";
            }

            // Each appended part ends with a space, so trim removes the trailing one; when every
            // field is null nothing is appended.
            return resultString.trim();
        }
    }
}
