/*
 * Callbacks for whether the handwritten digit model loaded; each receives the loader's tag.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Tensorflow.hwmodel;

public interface HWClassifierStatusListener {
    void OnModelLoadSuccess(String tag);

    void OnModelLoadError(String tag);
}
