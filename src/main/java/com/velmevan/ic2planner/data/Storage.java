/*
 * Saves and loads reactor schemes and their ticks as JSON. saveReactorSchemesToJson wraps both
 * lists in JsonReactorSchemeMapper, serializes them with the injected Gson and writes the text to
 * a path, reporting SAVE_OK or SAVE_ERROR. The static helpers read bundled asset files for the
 * default scheme list and its version number through readAssetFileAsString, which yields null when
 * an asset cannot be read.
 */
package com.velmevan.ic2planner.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velmevan.ic2planner.App;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class Storage {

    private final Gson gson;

    public final static int SAVE_OK = 0;
    public final static int SAVE_ERROR = 1;
    /**
     * Result codes for save callers; saveReactorSchemesToJson returns SAVE_OK or SAVE_ERROR.
     */
    public final static int SAVE_EXISTS = 2;

    /**
     * Paths are relative to the app's assets, not the filesystem.
     */
    private final static String DEFAULT_SCHEMES_FILENAME = "schemes" + File.separator + "default_schemes.json";
    private final static String DEFAULT_VERSION_FILENAME = "schemes" + File.separator + "default.version";

    @Inject
    Storage(Gson gson)
    {
        this.gson = gson;
    }

    public int saveReactorSchemesToJson(List<ReactorScheme> schemes,
                                        List<ReactorTick> ticks, String filepath) {
        JsonReactorSchemeMapper mapper =
                new JsonReactorSchemeMapper(schemes, ticks);
        // The whole document is serialized before the file is opened, so a serialization failure
        // never truncates an existing file.
        String json = gson.toJson(mapper);

        BufferedWriter writer = null;
        int result = SAVE_OK;
        try {
            // FileWriter truncates an existing file; a write error, or one while close writes the
            // rest, gives SAVE_ERROR, and a partial file may remain.
            writer = new BufferedWriter(new FileWriter(filepath));
            writer.write(json);
        } catch (IOException e) {
            Timber.e(e, "Failed to write json to file: %s", filepath);
            result = SAVE_ERROR;
        } finally {
            // writer is still null when the FileWriter constructor failed, so there is nothing to
            // close.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    Timber.e("Failed to close stream");
                    result = SAVE_ERROR;
                }
            }
        }
        return result;
    }

    static JsonReactorSchemeMapper getDefaultSchemeList() {
        String json = readAssetFileAsString(DEFAULT_SCHEMES_FILENAME);
        // A fresh Gson is used because this method is static; if the asset could not be read, json
        // is null and the result is null.
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<JsonReactorSchemeMapper>(){}.getType());
    }

    /**
     * Yields 0 for a missing, empty or non-numeric version file. Because line breaks are dropped
     * while reading, a file containing "3" followed by a newline parses to 3, but " 3" throws and
     * gives 0.
     */
    static int getDefaultSchemeVersion() {
        String value = readAssetFileAsString(DEFAULT_VERSION_FILENAME);
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            Timber.e(e, "Failed to parse json version %s", value);
            return 0;
        }
    }

    /**
     * Joins lines without separators, which is harmless for JSON and the version number. Any
     * exception, such as a missing asset, is logged and gives null rather than a partial string.
     */
    private static String readAssetFileAsString(String filepath) {
        String json = null;
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(App.getInstance().getAssets().open(filepath)));
            StringBuilder sb = new StringBuilder();

            String text;
            try {
                for (;;) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    sb.append(line);
                }
                text = sb.toString();
            } finally {
                reader.close();
            }
            // only a fully read and closed file counts as a result
            json = text;
        } catch (Exception e) {
            Timber.e(e, "Failed to read schemes from assets");
        }
        return json;
    }

    /**
     * Gson maps the fields schemes and ticks to JSON keys of the same names, so the saved file and
     * the default asset share one layout.
     */
    static class JsonReactorSchemeMapper {
        List<ReactorScheme> schemes;
        List<ReactorTick> ticks;

        JsonReactorSchemeMapper(List<ReactorScheme> schemes, List<ReactorTick> ticks) {
            this.schemes = schemes;
            this.ticks = ticks;
        }
    }

}
