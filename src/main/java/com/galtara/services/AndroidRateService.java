/*
 * An Android RateService adding nothing to its base class.
 */
package com.galtara.services;

import android.app.Activity;

public class AndroidRateService extends RateService {

    public AndroidRateService(Activity activity) {
    }
}
