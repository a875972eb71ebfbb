/*
 * Reads a text file from the app's assets into one string.
 */
package com.solrevel.android.qtpz.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {
    public String getJson(Context context, String jsonName) {
        StringBuilder jsonString = new StringBuilder();
        AssetManager manager = context.getAssets();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(manager.open(jsonName)))) {
            String line;

            // Lines are joined with no separator, so the lines "{" and "}" become "{}".
            while (null != (line = reader.readLine())) {
                jsonString.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonString.toString();
    }

}
