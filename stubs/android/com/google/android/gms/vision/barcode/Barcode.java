/*
 * Plain stand-in for the vision library's barcode (com.google.android.gms.vision.barcode): one code
 * read from a frame.
 */
package com.google.android.gms.vision.barcode;

public class Barcode {

    public final String displayValue;

    Barcode(String displayValue) {
        this.displayValue = displayValue;
    }
}
