/*
 * Reads files and content URIs into strings and writes strings to files. Reads decode UTF-8, and
 * try-with-resources closes the streams, while writes replace the target file's contents.
 */
package com.jalnotor.baseball.android.next.util;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public final class IoUtils {

    private static String readStream(InputStream pStream) {
        StringBuilder jsonBuilder = new StringBuilder(512);
        try (Reader reader = new InputStreamReader(pStream, "UTF-8")) {
            int b;
            while ((b = reader.read()) != -1) {
                jsonBuilder.append((char) b);
            }
        } catch (IOException ex) {
            // Read errors become unchecked exceptions, so readFile declares only the
            // FileNotFoundException that opening the file can throw.
            throw new RuntimeException(ex);
        }

        return jsonBuilder.toString();
    }

    public static String readFile(File pFile) throws FileNotFoundException {
        return readStream(new FileInputStream(pFile));
    }

    public static String readUri(Context pContext, Uri pUri) throws IOException {
        try (InputStream stream = pContext.getContentResolver()
                 .openInputStream(pUri);
             ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[1024];
            int l;
            while ((l = stream.read(buffer)) != -1) {
                baos.write(buffer, 0, l);
            }
            // Decoding once after all the bytes are collected keeps multi-byte UTF-8 characters
            // whole even when they cross two 1024-byte reads.
            return baos.toString("UTF-8");
        }
    }

    public static void writeFile(Context pContext, File pFile, String pData) {
        try (FileOutputStream s = new FileOutputStream(pFile)) {
            s.write(pData.getBytes());
        } catch (Exception e) {
            // Failures are only printed, so the caller gets no sign that the write did not happen.
            e.printStackTrace();
        }
    }
}
