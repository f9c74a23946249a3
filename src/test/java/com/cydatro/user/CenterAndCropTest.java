/*
 * Tests the user centre: the name length check, a head image from camera or gallery, cropping,
 * upload and QQ binding. The test images are real PNG bitmaps drawn with Bitmap and Canvas, so the
 * cropped file's colours can be checked pixel by pixel. pickImage taps the head image, picks a
 * source button, takes the started-for-result request and answers it; for the camera it first
 * writes the image to the URI given in EXTRA_OUTPUT. The crop box is moved with synthetic touch
 * events before confirm, and the saved user_icon.jpg is then checked for size and colour.
 */
package com.cydatro.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cydatro.config.user.bean.UserDetailInfoBean;
import com.cydatro.gameskin.AppTestSupport;
import com.cydatro.gameskin.MainActivity;
import com.cydatro.user.fragment.CutFragment;
import com.cydatro.user.fragment.SettingsFragment;
import com.cydatro.user.fragment.UserCenterFragment;
import com.cydatro.user.fragment.UserFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * NATIVE graphics mode makes Bitmap, Canvas and BitmapFactory draw and decode real pixels, which
 * the colour checks need.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CenterAndCropTest extends AppTestSupport {

    /** Drags a finger from (x, y) by (dx, dy). */
    private static void drag(View v, float x, float y, float dx, float dy) {
        // All three events share down time 0, and the move and up share event time 9, which gives
        // one gesture from (x, y) to (x + dx, y + dy) in a single move step.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** A 400x200 image, red on the left half, blue on the right. */
    private static void writeImage(OutputStream out) throws Exception {
        Bitmap b = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        Paint p = new Paint();
        p.setColor(Color.BLUE);
        // Painting x 200 to 400 blue over the red fill makes the left half red and the right half
        // blue.
        new Canvas(b).drawRect(200, 0, 400, 200, p);
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    private static void assertColour(int expected, int actual) {
        // Passes when the summed absolute difference of red, green and blue is under 90, which
        // tolerates JPEG loss; on failure the message is the actual colour in hex.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual))
                + Math.abs(Color.green(expected) - Color.green(actual)) + Math.abs(Color.blue(expected) - Color.blue(actual)) < 90);
    }

    private static void pickImage(MainActivity a, UserCenterFragment c, int button, Intent result) throws Exception {
        click(c.getView().findViewById(R.id.headImg));
        click(a.findViewById(button));
        // The last started-for-result intent is the request the tapped button made; receiveResult
        // answers it as if the camera or gallery had replied.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        if (result == null) {
            // The camera writes the photo where the app asked.
            writeImage(a.getContentResolver().openOutputStream((Uri) request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        }
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, result);
    }

    @Test
    public void centreRenamesCropsAndUploadsHeadAndBindsQq() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The edit is made while holding the backend's lock, as the other tests in this package do
        // with its shared data.
        synchronized (backend) {
            ((JsonObject) UserTabTest.field("data")).getAsJsonObject("user").addProperty("username", "小明");
        }
        MainActivity a = SettingsTest.openMe();
        ImageView head = a.findViewById(R.id.iv_head);
        assertNull(head.getDrawable());
        click(head);
        UserCenterFragment c = waitFor(a, UserCenterFragment.class);
        // Without a bound QQ id the saved name is shown too, so a save keeps it.
        assertEquals("小明", ((EditText) c.getView().findViewById(R.id.userName)).getText().toString());
        ((EditText) c.getView().findViewById(R.id.userName)).setText("12345678901");
        click(c.getView().findViewById(R.id.save));
        // An 11-character name is refused with a toast.
        assertEquals("名字太长", toast());

        // Taking a photo opens the crop screen with it too; cancel goes back.
        pickImage(a, c, R.id.takePic, null);
        click(waitFor(a, CutFragment.class).getView().findViewById(R.id.cancel));
        waitFor(a, UserFragment.class);
        SettingsFragment settings = SettingsTest.openSettings(a);
        click(settings.getView().findViewById(R.id.rlCenter));
        c = waitFor(a, UserCenterFragment.class);
        // A gallery answer that gives no file leaves the screen as it is.
        pickImage(a, c, R.id.pic, new Intent());
        assertNull(find(a, CutFragment.class));

        // The gallery answer points at a file in the app's external data directory.
        File picked = new File(PathUtils.getExternalAppDataPath(), "picked.png");
        writeImage(new FileOutputStream(picked));
        pickImage(a, c, R.id.pic, new Intent().setData(Uri.fromFile(picked)));
        CutFragment cut = waitFor(a, CutFragment.class);
        // On the 720x1280 view the image shows at y 460..820 and the box is x 72..648, y 352..928.
        View box = cut.getView().findViewById(R.id.image);
        // The third drag starts at y 556, inside the 352 to 760 box, so it moves the whole box 100
        // down; the box stays 408 tall.
        drag(box, 360, 928, 0, -900);  // bottom edge: stops 96 below the top, at 448
        drag(box, 360, 448, 0, 312);   // bottom edge down to 760
        drag(box, 360, 556, 0, 100);   // the box moves to y 452..860
        click(cut.getView().findViewById(R.id.confirm));
        c = waitFor(a, UserCenterFragment.class);
        assertNotNull(((ImageView) c.getView().findViewById(R.id.headImg)).getDrawable());
        // The largest centred square of the 576x408 box: x 156..564, y 452..860.
        File cropped = new File(PathUtils.getExternalAppDataPath(), "user_icon.jpg");
        Bitmap square = BitmapFactory.decodeFile(cropped.getPath());
        assertEquals(408, square.getWidth());
        assertEquals(408, square.getHeight());
        // Pixel (20, 204) sits at screen (176, 656), in the image's left half, so it is red; x 388
        // maps to 544, right of 360, so it is blue; y 400 maps to 852, below the image's bottom at
        // 820, so it is black.
        assertColour(Color.RED, square.getPixel(20, 204));
        assertColour(Color.BLUE, square.getPixel(388, 204));
        assertColour(Color.BLACK, square.getPixel(204, 400));

        // Tapping the QQ row starts binding; the label changing is the sign that it finished.
        click(c.getView().findViewById(R.id.rlQQ));
        TextView bind = c.getView().findViewById(R.id.gotoBind);
        waitUntil(() -> "已绑定".equals(bind.getText().toString()));
        ((EditText) c.getView().findViewById(R.id.userName)).setText("新名字");
        // Both saves answer before either closes the screen; only this screen closes.
        synchronized (backend) {
            click(c.getView().findViewById(R.id.save));
        }
        // The one-second sleep lets both answers arrive once the lock is released, before checking
        // which screen is shown.
        Thread.sleep(1000);
        waitFor(a, SettingsFragment.class);
        // Back from settings returns to the me tab, which shows the saved name and head again.
        a.onBackPressed();
        UserFragment me = waitFor(a, UserFragment.class);
        TextView nick = me.getView().findViewById(R.id.nickName);
        waitUntil(() -> "新名字".equals(nick.getText().toString()));
        waitUntil(() -> head.getDrawable() != null);
        // The saved details must hold the bound QQ id and a head URL whose content length equals
        // the cropped file's size, which shows that this file was uploaded.
        UserDetailInfoBean.ResponseBean user = GsonUtils.fromJson(SPUtils.getInstance().getString("user_detail_info"),
                UserDetailInfoBean.class).getResponse();
        assertEquals("qq-local-user", user.getQqid());
        assertEquals(cropped.length(), new URL(user.getHeadurl()).openConnection().getContentLengthLong());
    }
}
