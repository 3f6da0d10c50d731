/*
 * Declares an empty class with no fields or methods.
 */
package com.zennelio.samajkalyanup.QuestionBank;

public class PdfPrintDocumentAdapter  {
}
