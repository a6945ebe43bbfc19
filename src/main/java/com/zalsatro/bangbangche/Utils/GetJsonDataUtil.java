package com.zalsatro.bangbangche.Utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a text file of the app's assets.
 */
public class GetJsonDataUtil {

    /** The whole asset as UTF-8 text, or "" when it cannot be read. */
    public String getJson(Context context, String fileName) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            InputStream in = context.getAssets().open(fileName);
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the asset, which stops the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A missing asset reads as "", so it cannot be told apart from an empty file.
            return "";
        }
    }
}
