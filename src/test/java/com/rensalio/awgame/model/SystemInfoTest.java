/*
 * Tests SystemInfo, a lazily built singleton. fresh() clears its private static instance by
 * reflection, so each call repeats startup. withChannel() writes a temporary APK holding a channel
 * entry and points sourceDir at it before doing so.
 */
package com.rensalio.awgame.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jiatao.baselibrary.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SystemInfoTest {

    // A new instance, as at the app's next launch.
    private SystemInfo fresh() throws Exception {
        Field instance = SystemInfo.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return SystemInfo.getInstance();
    }

    // As channel packaging makes it: the installed APK holds META-INF/channel.
    private SystemInfo withChannel(String channel) throws Exception {
        File apk = File.createTempFile("channel", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("META-INF/channel"));
            zip.write(channel.getBytes("UTF-8"));
        }
        // sourceDir must change before fresh(), because the channel is read when the instance is
        // built.
        RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir = apk.getPath();
        return fresh();
    }

    @Test
    public void fillsFromTheManifestAndMarksTheFirstLaunch() throws Exception {
        SystemInfo info = fresh();
        assertEquals("com.drarotro.awgame.hwshzh 1.0 1 android", info.packageName + " " + info.gameVersion
                + " " + info.gameVersionCode + " " + info.os);
        assertEquals("", info.uid);
        assertEquals("1", info.isFirst);
        info.setHasFirst();
        assertEquals("0", info.isFirst);
        // setHasFirst leaves a marker file under b_2.e that outlives the instance, so a new one
        // reads "0".
        assertTrue(new File(b_2.e, "YOUR_APP_KEY").exists());
        assertEquals("0", fresh().isFirst);
    }

    @Test
    public void splitsTheChannelIntoUidAndSuid() throws Exception {
        SystemInfo info = withChannel("123#45");
        // "123#45" splits into uid and suid; three parts leave both empty, and no '#' puts
        // everything in uid.
        assertEquals("123/45", info.uid + "/" + info.suid);
        info = withChannel("a#b#c");
        assertEquals("/", info.uid + "/" + info.suid);
        info = withChannel("abc");
        assertEquals("abc/", info.uid + "/" + info.suid);
    }
}
