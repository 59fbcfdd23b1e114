/*
 * Under Robolectric, writes JSON text into the app's files directory with IoUtils.writeFile and
 * expects readFile and readUri on the file's Uri to return it unchanged, while reading a file
 * never written throws FileNotFoundException.
 */
package com.jalnotor.baseball.android.next.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IoUtilsTest {

    @Test
    public void aWrittenFileReadsBackAsAFileAndAsAUri() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "team.json");
        // The embedded newline makes the comparison fail if reading drops or alters line breaks.
        String team = "{\"name\":\"Boston Harbors\",\n\"logo\":0}";
        IoUtils.writeFile(app, file, team);
        assertEquals(team, IoUtils.readFile(file));
        assertEquals(team, IoUtils.readUri(app, Uri.fromFile(file)));
        assertThrows(FileNotFoundException.class, () -> IoUtils.readFile(new File(app.getFilesDir(), "missing.json")));
    }
}
