package com.dorletec.nasa.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFileProviderTest {

    /** The manifest's provider hands out a uri for a file in the files or cache dir, and serves it back. */
    @Test
    public void sharesFilesUnderItsPaths() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (File dir : new File[]{app.getFilesDir(), app.getCacheDir()}) {
            File file = new File(dir, "apod.txt");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(("picture in " + dir.getName()).getBytes("UTF-8"));
            }
            Uri uri = FileProvider.getUriForFile(app, "com.dorletec.nasa.fileprovider", file);
            assertEquals("content://com.dorletec.nasa.fileprovider/" + (dir.equals(app.getFilesDir()) ? "files" : "cache")
                    + "/apod.txt", uri.toString());
            // Left open: closing its ParcelFileDescriptor needs --add-opens java.base/java.io on this JDK.
            InputStream in = app.getContentResolver().openInputStream(uri);
            assertEquals("picture in " + dir.getName(), new BufferedReader(new InputStreamReader(in, "UTF-8")).readLine());
        }
    }
}
