/*
 * Defines the result type for similarity matches. A Recognition has an id, a title and a distance
 * that are fixed when it is built. It also has a settable location box and an extra object.
 * toString joins only the parts that are non-null.
 */
package com.zennelio.samajkalyanup.Interface;

import android.graphics.RectF;

public interface SimilarityClassifier {

    class Recognition {
        private final String id;
        private final String title;
        private final Float distance;
        private  RectF location;
        private Object extra;


        public Recognition(final String id, final String title, final Float distance) {
            this.id = id;
            this.title = title;
            this.distance = distance;
            // location and extra start as null; callers attach them afterwards through the
            // setters.
            this.extra = null;
        }

        public RectF getLocation() {
            return location ;
        }

        public void setLocation(RectF location) {
            this.location = location;
        }

        public Object getExtra() {
            return this.extra;
        }

        public void setExtra(Object extra) {
            this.extra = extra;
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
                // The distance is scaled by 100 and printed with one decimal and a percent sign,
                // so 0.1234f shows as "(12.3%)".
                resultString += String.format("(%.1f%%) ", distance * 100.0f);
            }

            if (this.location != null) {
                resultString += this.location + " ";
            }

            // Each part adds a trailing space, and trim removes the last one. With all four parts
            // null, the result is an empty string.
            return resultString.trim();
        }
    }

}
