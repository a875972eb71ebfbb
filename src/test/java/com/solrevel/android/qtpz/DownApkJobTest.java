/*
 * Starts DownApkActivity with a download URL in the data_one extra. A file the server has is
 * handed to the installer as a VIEW intent of the package-archive type, and its content URI must
 * read back the same bytes as the URL. A missing file gives a failure toast and starts nothing.
 */
package com.solrevel.android.qtpz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solrevel.android.qtpz.activity.DownApkActivity;
import com.solrevel.android.qtpz.utils.Tools;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class DownApkJobTest extends AppTest {

    private static String url(String file) {
        // Built from the same base_path meta-data the app uses, so the activity and the test fetch
        // the same file.
        return Tools.getMetaData(RuntimeEnvironment.getApplication(), "base_path") + "/files/" + file;
    }

    private static DownApkActivity open(String url) {
        return start(DownApkActivity.class, new Intent(RuntimeEnvironment.getApplication(), DownApkActivity.class)
                .putExtra("data_one", url));
    }

    /** Left open: closing a provider's stream fails under Robolectric on JDK 17 (java.io not opened). */
    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Copies in chunks of up to 8192 bytes until read returns no more bytes.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    @Test
    public void updateIsDownloadedAndOpenedInTheInstaller() throws Exception {
        DownApkActivity a = open(url("app.apk"));
        // peekNextStartedActivity leaves the intent in place, so nextStarted below can still take
        // it.
        waitUntil("the installer", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent install = nextStarted(a);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installed copy is compared byte for byte with a fresh fetch of the same URL.
        assertArrayEquals(read(new URL(url("app.apk")).openStream()),
                read(a.getContentResolver().openInputStream(install.getData())));
    }

    @Test
    public void anUnfetchableUrlTellsTheUserAndOpensNothing() {
        DownApkActivity a = open(url("missing.apk"));
        waitForToast("下载失败");
        assertNull(nextStarted(a));
    }
}
