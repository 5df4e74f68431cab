/*
 * Loads one named string array from a JSON asset. The whole asset is read into memory, parsed as
 * one object, and the array under the key is copied into a new list. Read or parse failures come
 * back as one unchecked exception that names the key and the file.
 */
package syridor.org.syridor2k16;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Reads a category's data file, assets/&lt;category&gt;.json: one JSON object whose keys each hold an
 * array of strings, one entry per event in card order.
 */
class DatabaseLoader {

    /* Returns the array under key in file's data; a file or key that can't be read throws */
    public static ArrayList<String> getJSONObject(Context context, String file, String key) {
        try {
            // The caller passes the file name without the extension. For example, "Robotics" opens
            // Robotics.json in the assets.
            InputStream in = context.getAssets().open(file + ".json");
            // The delimiter "\\A" matches only at the start of input, so the single next() returns
            // the whole stream as one token. An empty file has no token, and next() then throws
            // NoSuchElementException, which is not wrapped.
            Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
            String json = scanner.next();
            // Closing the scanner also closes the asset stream it wraps.
            scanner.close();
            // getJSONArray throws JSONException when the key is missing or does not hold an array.
            JSONArray array = new JSONObject(json).getJSONArray(key);
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++)
                list.add(array.getString(i));
            return list;
        } catch (IOException | JSONException e) {
            // The checked exceptions are wrapped, so callers do not have to declare them, and the
            // cause is kept for the stack trace.
            throw new RuntimeException("Can't read " + key + " from " + file + ".json", e);
        }
    }
}
