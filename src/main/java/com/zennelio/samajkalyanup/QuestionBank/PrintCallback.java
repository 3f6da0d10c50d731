/*
 * Interface with two no-argument void callbacks; implementers must supply both.
 */
package com.zennelio.samajkalyanup.QuestionBank;

public interface PrintCallback {
    void onPrintSuccess();
    void onPrintCancelled();
}
