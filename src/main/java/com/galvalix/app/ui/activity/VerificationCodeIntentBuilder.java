/*
 * Packs a phone number and a validate value and key into an Intent that starts
 * VerificationCodeAcivity, and reads them back on the receiving side. build writes three String
 * extras under fixed keys. inject copies all three into the activity's fields, and each static
 * getter reads one of them. The key strings must therefore match exactly across build, inject and
 * the getters.
 */
package com.galvalix.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class VerificationCodeIntentBuilder {
  private final String phone;

  private final String validateValue;

  private final String validateKey;

  public VerificationCodeIntentBuilder(String phone, String validateValue, String validateKey) {
    this.phone = phone;
    this.validateValue = validateValue;
    this.validateKey = validateKey;
  }

  public Intent build(Context context) {
    final Intent intent = new Intent(context, VerificationCodeAcivity.class);
    intent.putExtra("phone", phone);
    intent.putExtra("validate_value", validateValue);
    intent.putExtra("validate_key", validateKey);
    return intent;
  }

  public static void inject(Intent intent, VerificationCodeAcivity activity) {
    // getExtras returns null when the intent has no extras, and containsKey would then throw
    // NullPointerException, so the intent must carry a bundle, as one from build does.
    Bundle extras = intent.getExtras();
    if (extras.containsKey("phone")) {
      activity.phoneNumber = (String)extras.get("phone");
    } else {
      // A missing key clears the field to null instead of keeping an earlier value, so calling
      // inject again fully resets all three fields.
      activity.phoneNumber = null;
    }
    if (extras.containsKey("validate_value")) {
      activity.validateCode = (String)extras.get("validate_value");
    } else {
      activity.validateCode = null;
    }
    if (extras.containsKey("validate_key")) {
      activity.validateKey = (String)extras.get("validate_key");
    } else {
      activity.validateKey = null;
    }
  }

  /**
   * Same lookup as inject for a single key. It returns null both when the key is absent and when
   * it was stored with a null value.
   */
  public static String getPhone(Intent intent) {
    Bundle bundle = intent.getExtras();
    if (bundle.containsKey("phone")) {
      return (String)bundle.get("phone");
    } else {
      return null;
    }
  }

  public static String getValidate_value(Intent intent) {
    Bundle bundle = intent.getExtras();
    if (bundle.containsKey("validate_value")) {
      return (String)bundle.get("validate_value");
    } else {
      return null;
    }
  }

  public static String getValidate_key(Intent intent) {
    Bundle bundle = intent.getExtras();
    if (bundle.containsKey("validate_key")) {
      return (String)bundle.get("validate_key");
    } else {
      return null;
    }
  }
}
