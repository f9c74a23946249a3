/*
 * Tests the settings screen: the invite code rules, the update check and the rows that open other
 * screens. CenterAndCropTest also uses openMe and openSettings. openMe marks external storage as
 * mounted, opens the me tab and waits until the user details are saved in preferences. The update
 * test lets the app download a newer package into the external cache and checks its bytes and the
 * install intent. It then raises the installed version so that the next check reports the app is
 * already the newest.
 */
package com.cydatro.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.cydatro.gameskin.AppTestSupport;
import com.cydatro.gameskin.MainActivity;
import com.cydatro.main.fragment.HomeFragment;
import com.cydatro.user.fragment.AboutMeFragment;
import com.cydatro.user.fragment.SettingsFragment;
import com.cydatro.user.fragment.UserCenterFragment;
import com.cydatro.user.fragment.UserFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

public class SettingsTest extends AppTestSupport {

    /** Launches the app and opens the me tab, once its details arrived. */
    static MainActivity openMe() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity a = launch(null);
        click(waitFor(a, HomeFragment.class).getView().findViewById(com.cydatro.main.R.id.user));
        waitFor(a, UserFragment.class);
        waitUntil(() -> SPUtils.getInstance().contains("user_detail_info"));
        return a;
    }

    static SettingsFragment openSettings(MainActivity a) {
        click(a.findViewById(R.id.iv_setting));
        return waitFor(a, SettingsFragment.class);
    }

    private static void save(SettingsFragment s, String code) {
        ((EditText) s.getView().findViewById(R.id.inviteText)).setText(code);
        click(s.getView().findViewById(R.id.save));
    }

    @Test
    public void inviteCodeMustHave16CharsAndIsSaved() {
        MainActivity a = openMe();
        // Settings open with no stored details too.
        SPUtils.getInstance().remove("user_detail_info");
        SettingsFragment s = openSettings(a);
        assertTrue(s.getView().findViewById(R.id.inviteText).isEnabled());
        // 15 characters are refused at once; 16 pass that check, but the backend refuses the
        // user's own code and the screen stays open.
        save(s, "K7P2M9Q4X1D8R5T");
        assertEquals("请填写正确邀请码", toast());
        save(s, "K7P2M9Q4X1D8R5T3");
        waitUntil(() -> "不能填写自己的邀请码".equals(toast()));
        assertEquals(s, waitFor(a, SettingsFragment.class));

        // A valid code of another user is saved, the app returns to the me tab and the reloaded
        // details contain the code; reopening shows it in a disabled box.
        save(s, "ABCDEFGH12345678");
        waitUntil(() -> "邀请码已保存".equals(toast()));
        waitFor(a, UserFragment.class);
        waitUntil(() -> SPUtils.getInstance().getString("user_detail_info").contains("ABCDEFGH12345678"));
        s = openSettings(a);
        EditText invite = s.getView().findViewById(R.id.inviteText);
        assertEquals("ABCDEFGH12345678", invite.getText().toString());
        assertFalse(invite.isEnabled());
    }

    @Test
    public void checkUpdateDownloadsNewerApkAndRowsOpenCentreAndAbout() throws Exception {
        MainActivity a = openMe();
        SettingsFragment s = openSettings(a);
        View update = s.getView().findViewById(R.id.rlCheckUpdate);
        click(update);
        // The backend offers version 2 and the app is version 1.
        File apk = new File(a.getExternalCacheDir(), "gameskin-2.apk");
        waitUntil(() -> shadowOf(a.getApplication()).peekNextStartedActivity() != null);
        assertEquals("PK\3\4 stand-in apk", new String(Files.readAllBytes(apk.toPath()), "ISO-8859-1"));
        Intent install = shadowOf(a.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Once the installed app is version 2, it is the newest.
        shadowOf(a.getPackageManager()).getInternalMutablePackageInfo(a.getPackageName()).versionCode = 2;
        click(update);
        waitUntil(() -> "已经是最新版".equals(toast()));

        click(s.getView().findViewById(R.id.rlCenter));
        waitFor(a, UserCenterFragment.class);
        // Back from the centre returns to settings, where the about row is tapped next.
        a.onBackPressed();
        click(waitFor(a, SettingsFragment.class).getView().findViewById(R.id.aboutUse));
        waitFor(a, AboutMeFragment.class);
    }
}
