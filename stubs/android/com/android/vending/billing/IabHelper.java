package com.android.vending.billing;

import android.content.Intent;

/** Stand-in for the Play billing helper (no store here): it claims only its own purchase requests, which come back unpaid. */
public class IabHelper {
    public static final int PURCHASE_REQUEST_CODE = 10001;

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Unlike the real helper, nothing is parsed or reported.
        return requestCode == PURCHASE_REQUEST_CODE;
    }
}
