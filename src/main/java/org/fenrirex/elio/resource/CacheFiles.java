/*
 * File helpers built around the app's cache directory. They read raw resources as text, write
 * bitmaps and text into the cache, delete cache files by prefix, and list or delete preference
 * files. The shared_prefs directory is reached as a sibling of the cache directory. Apart from
 * readRawResource, which throws, the methods catch IO errors and report them through their return
 * value.
 */
package org.fenrirex.elio.resource;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Utility class for the cache and file management.
 */
public abstract class CacheFiles {
    
    public static String readRawResource(Context context, int rawResourceId)
    throws IOException {
        StringBuilder sb = new StringBuilder();
        InputStream raw = context.getResources().openRawResource(rawResourceId);
        BufferedReader reader = new BufferedReader(new InputStreamReader(raw));
        // Lines are rejoined with "\n" and the last added newline is removed below, so "a\r\nb\n"
        // and "a\nb" both yield "a\nb". InputStreamReader uses the platform default charset.
        String line = reader.readLine();
        while (line != null) {
            sb.append(line + "\n");
            line = reader.readLine();
        }
        raw.close();
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /** Saves a Bitmap into a cache directory and return the Bitmap path */
    public static String saveBitmapToCache(
            Context context, String prefix, Bitmap bitmap) {
        File dir = context.getCacheDir();
        // Returns null if writing the PNG fails.
        return writeBitmapPng(prefix, dir, bitmap);
    }
    
    /** Deletes cache files for a specific prefix */
    public static int deleteCacheFilesWithPrefix(Context context, final String prefix) {
        int count = 0;
        File dir = context.getCacheDir();
        String[] list = dir.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.startsWith(prefix);
            }
        });
        // Only successful deletions are counted, so a result smaller than the match count means
        // some files remain.
        for (String string : list) {
            File file = new File(dir + "/" + string);
            if (file.delete()) {
                count++;
            }
        }
        return count;
    }
    
    /** Deletes a preferences file from shared_prefs */
    public static boolean deletePrefsFile(Context context, String name) {
        boolean deleted = true;
        File dir = context.getCacheDir();
        // Goes up one level from the cache directory with "..", which assumes shared_prefs sits
        // next to the cache directory.
        File prefsDir = new File(dir.getAbsoluteFile() + "/../shared_prefs");
        File file = null;
        try {
            file = new File(prefsDir.getAbsolutePath() + "/" + name + ".xml");
            // Returns false both when the file does not exist and when deletion fails.
            deleted = file.delete();
        } catch (Exception e) {
            e.printStackTrace();
            deleted = false;
        }
        return deleted;
    }
    
    /** Return the list of user preferences (without .xml) */
    public static ArrayList<CharSequence> listUserPrefs(Context context) {
        final ArrayList<CharSequence> result = new ArrayList<CharSequence>();
        File dir = context.getCacheDir();
        File prefsDir = new File(dir.getAbsoluteFile() + "/../shared_prefs/");
        // The filter is used only for its side effect. It collects names starting with "user" with
        // the part from the last dot cut off ("user_main.xml" gives "user_main"). It always
        // returns false, so the array from list is discarded.
        prefsDir.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                boolean accept = false;
                if (name.startsWith("user")) {
                    result.add(name.substring(0, name.lastIndexOf(".")));
                }
                return accept;
            }
        });
        return result;
    }

    /** Writes a bitmap as PNG and return its path */
    private static String writeBitmapPng(String prefix, File dir, Bitmap bitmap) {
        String path = null;
        FileOutputStream stream;
        try {
            // createTempFile adds a unique part between prefix and ".png", so calls do not
            // overwrite each other. The prefix must have at least three characters, or
            // createTempFile throws IllegalArgumentException.
            File file = File.createTempFile(prefix, ".png", dir);
            stream = new FileOutputStream(file);
            // PNG is lossless, so compress ignores the quality value.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
            // The path is set before close, so it is still returned if close throws.
            path = file.getAbsolutePath();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }
    
    /** Saves a text into cache */
    public static boolean writeTextToCache(Context context, String name, String text) {
        return writeText(name, context.getCacheDir(), text);
    }

    /** Writes a text into a dir and file name */
    private static boolean writeText(String name, File dir, String text) {
        boolean result = false;
        BufferedWriter writer = null;
        try {
            // FileWriter creates the file or truncates an existing one, and writes in the default
            // charset.
            File file = new File(dir, name);
            FileWriter fwriter = new FileWriter(file);
            writer = new BufferedWriter(fwriter);
            writer.write(text);
            // Set once write returns. close runs in finally, and its exception is swallowed.
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ee) {
                }
            }
        }
        return result;
    }

    /** Saves a bitmap into the given path (overwrites if any) */
    public static boolean saveBitmap(String path, Bitmap bitmap) {
        boolean saved = true;
        File file = null;
        try {
            // On any failure the file at path is deleted, so a failed call leaves no file there,
            // including any older file.
            file = new File(path);
            FileOutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
            saved = false;
            if (file != null) {
                try {
                    file.delete();
                } catch (Exception ex) {
                }
            }
        }
        return saved;
    }
    
}
