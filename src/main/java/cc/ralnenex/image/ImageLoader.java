/*
 * Loads images into ImageView widgets with Picasso, prefixing relative paths with a static,
 * settable server base while absolute http or https URLs pass through; a null URL skips loading.
 */
package cc.ralnenex.image;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class ImageLoader {
    private static String serverBase = "http://images.example/";

    public static void setDefaultImageServer(String server){
        serverBase=server;
    }
    public static void load(ImageView imageView,String url) {
        if (url != null)
            Picasso.with(imageView.getContext()).load(
                    resolveUrl(url)
            ).fit().into(imageView);
    }

    public static void load(ImageView imageView,String url,int width,int height) {
        if (url != null)
            Picasso.with(imageView.getContext()).load(
                    resolveUrl(url)
            ).resize(width, height).into(imageView);
    }

    private static String resolveUrl(String url){
        if (url==null||url.equals("")||url.startsWith("https://")||url.startsWith("http://")){
            return url;
        }else{
            // Plain concatenation: the base needs its own trailing slash before a path such as
            // img/1.png.
            return serverBase+url;
        }
    }
}
