/*
 * Packs an image code URL, a validate key and a phone number into an Intent that starts
 * VerificationImageAcivity, and unpacks them on arrival. build stores three String extras under
 * fixed keys. inject copies them into the activity, and each getter reads a single one, so all
 * three must use the same key strings.
 */
package com.galvalix.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class VerificationImageIntentBuilder {
  private final String codeUrl;

  private final String validateKey;

  private final String phone;

  public VerificationImageIntentBuilder(String codeUrl, String validateKey, String phone) {
    this.codeUrl = codeUrl;
    this.validateKey = validateKey;
    this.phone = phone;
  }

  public Intent build(Context context) {
    final Intent intent = new Intent(context, VerificationImageAcivity.class);
    intent.putExtra("code_url", codeUrl);
    intent.putExtra("validate_key", validateKey);
    intent.putExtra("phone", phone);
    return intent;
  }

  public static void inject(Intent intent, VerificationImageAcivity activity) {
    // getExtras returns null for an intent without extras, and containsKey would then throw
    // NullPointerException; the intent must carry a bundle, such as one made by build.
    Bundle extras = intent.getExtras();
    if (extras.containsKey("code_url")) {
      activity.codeUrl = (String)extras.get("code_url");
    } else {
      // An absent key sets the field to null, so inject overwrites any earlier values rather than
      // merging with them.
      activity.codeUrl = null;
    }
    if (extras.containsKey("validate_key")) {
      activity.validateKey = (String)extras.get("validate_key");
    } else {
      activity.validateKey = null;
    }
    if (extras.containsKey("phone")) {
      activity.phone = (String)extras.get("phone");
    } else {
      activity.phone = null;
    }
  }

  /**
   * Returns null when the key is missing as well as when it was stored as null.
   */
  public static String getCode_url(Intent intent) {
    Bundle bundle = intent.getExtras();
    if (bundle.containsKey("code_url")) {
      return (String)bundle.get("code_url");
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

  public static String getPhone(Intent intent) {
    Bundle bundle = intent.getExtras();
    if (bundle.containsKey("phone")) {
      return (String)bundle.get("phone");
    } else {
      return null;
    }
  }
}
