/*
 * Applies a font from the app's assets under fonts/ to a TextView, caching each Typeface in a
 * shared static Hashtable keyed by asset path so that each file is loaded once.
 */
package com.galvalix.app.utils;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.Hashtable;

public class FontUtils {


    public static final Hashtable<String, Typeface> fontCache = new Hashtable<>();

    public static void setFontName(TextView textView, String fontname) {
        AssetManager assets = textView
            .getContext()
            .getAssets();

        // e.g. "Roboto.ttf" becomes both the cache key and the asset path "fonts/Roboto.ttf".
        String path = "fonts/" + fontname;

        Typeface tf = fontCache.get(path);
        if (tf == null) {
            tf = Typeface.createFromAsset(assets, path);
            fontCache.put(path, tf);
        }

        textView.setTypeface(tf);
    }

}
