/*
 * Unit checks of small shared helpers, each built directly with the application context instead of
 * through an activity. They cover duration strings, the offsets the grid and linear item
 * decorations give, ActiveView's attribute-driven layout, MyAnimator's animations and Parcel round
 * trip, and the Gson converter's handling of refusals, charsets and malformed bodies.
 */
package com.cydatro.lib_common;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcel;
import android.view.View.MeasureSpec;
import android.view.animation.*;
import android.widget.TextView;

import androidx.recyclerview.widget.*;

import com.chad.library.adapter.base.*;
import com.cydatro.active.R;
import com.cydatro.active.view.ActiveView;
import com.cydatro.config.skin.bean.SkinListBean;
import com.cydatro.gameskin.AppTestSupport;
import com.cydatro.lib_common.net.json.MyGsonConverterFactory;
import com.cydatro.lib_common.util.SortTimeUtils;
import com.cydatro.lib_common.widget.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.annotation.Annotation;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/** Job 22: the small public helpers. */
public class HelpersTest extends AppTestSupport {

    private final Context ctx = RuntimeEnvironment.getApplication();

    private static int spec(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }

    @Test
    public void timeString() {
        long t = 90061000L; // 1 day 1 h 1 min 1 s
        assertEquals("1天1:1:1", SortTimeUtils.getTimeString(t, 86400000, 1000));
        assertEquals("1:1", SortTimeUtils.getTimeString(t, 3600000, 60000));
        // 90061000 ms plus 24 days is 25 days and 3661 seconds. With both bounds at one day, only
        // the 25 days appear.
        assertEquals("25天", SortTimeUtils.getTimeString(t + 86400000L * 24, 86400000, 86400000));
    }

    /** Each item's offsets ("l,t,r,b") in a laid-out RecyclerView of n items. */
    private String offsets(RecyclerView.ItemDecoration d, int n) {
        RecyclerView rv = new RecyclerView(ctx);
        rv.setLayoutManager(new LinearLayoutManager(ctx));
        // The data is an array of n nulls. convert does nothing, so only the item count matters.
        rv.setAdapter(new BaseQuickAdapter<Integer, BaseViewHolder>(android.R.layout.simple_list_item_1, Arrays.asList(new Integer[n])) {
            protected void convert(BaseViewHolder h, Integer i) {
            }
        });
        // Lays out at 200 by 800 so all n rows exist as children before offsets are requested.
        rv.measure(spec(200), spec(800));
        rv.layout(0, 0, 200, 800);
        String out = "";
        for (int i = 0; i < n; i++) {
            Rect r = new Rect();
            d.getItemOffsets(r, rv.getChildAt(i), rv, new RecyclerView.State());
            out += r.left + "," + r.top + "," + r.right + "," + r.bottom + " ";
        }
        return out.trim();
    }

    @Test
    public void itemDecorations() {
        // With arguments 8 and 2, the second item gets 8 on the left, and every item gets 8 at the
        // bottom.
        assertEquals("0,0,0,8 8,0,0,8 0,0,0,8", offsets(new GridItemDecoration(8, 2), 3));
        // A horizontal spacing of 10 is split in half: each end item gets 5 on its inner side
        // only, and the middle item gets 5 on both sides.
        assertEquals("0,0,5,0 5,0,5,0 5,0,0,0", offsets(new LinearItemDecoration(10, LinearItemDecoration.HORIZONTAL), 3));
    }

    @Test
    public void activeView() {
        ActiveView view = new ActiveView(ctx, Robolectric.buildAttributeSet().addAttribute(R.attr.text, "活跃兑金币")
                .addAttribute(R.attr.numPaddingTop, "36dp").addAttribute(R.attr.textSize, "14sp").build());
        // At xhdpi, 1dp is two pixels, so 36dp is 72 and the 10dp defaults are 20.
        view.measure(spec(300), spec(128));
        view.layout(0, 0, 300, 128);
        TextView num = (TextView) view.getChildAt(0);
        TextView tip = (TextView) view.getChildAt(1);
        assertEquals("活跃兑金币", tip.getText().toString());
        assertEquals(20f, num.getTextSize(), 0.01f); // missing numSize: DIMEN_10DP
        assertEquals(20, tip.getTop()); // missing textPaddingTop: DIMEN_10DP
        // num's top equals numPaddingTop: 36dp, or 72 pixels.
        assertEquals(72, num.getTop());
        // tip is centred horizontally, since 150 is half of 300, within one pixel.
        assertEquals(150, (tip.getLeft() + tip.getRight()) / 2, 1);
    }

    @Test
    public void animator() {
        MyAnimator animator = new MyAnimator();
        int[] ids = {animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit()};
        int[] moves = {100, 0, 0, -100, -100, 0, 0, 100}; // translate x (%) at start and end
        for (int i = 0; i < 8; i++) {
            Animation a = AnimationUtils.loadAnimation(ctx, ids[i / 2]);
            // A width of 100 makes percentage translations read directly as pixels.
            a.initialize(100, 50, 100, 50);
            a.setStartTime(0);
            Transformation t = new Transformation();
            // Even i samples time 0 and odd i samples 300 ms, so each animation is checked twice.
            // v[2] is the matrix's x translation.
            a.getTransformation(i % 2 * 300, t);
            float[] v = new float[9];
            t.getMatrix().getValues(v);
            assertEquals(moves[i], v[2], 0.01f);
        }
        Parcel p = Parcel.obtain();
        // The Parcel round trip must restore all four animation ids in the same order.
        animator.writeToParcel(p, 0);
        p.setDataPosition(0);
        MyAnimator back = MyAnimator.CREATOR.createFromParcel(p);
        assertArrayEquals(ids, new int[]{back.getEnter(), back.getExit(), back.getPopEnter(), back.getPopExit()});
    }

    private static SkinListBean parse(String type, String body) throws Exception {
        // Calls the converter the way Retrofit would, but with no annotations and no Retrofit
        // instance.
        return (SkinListBean) MyGsonConverterFactory.create().responseBodyConverter(SkinListBean.class, new Annotation[0], null)
                .convert(ResponseBody.create(MediaType.parse(type), body));
    }

    @Test
    public void converter() throws Exception {
        // A 400 status with a message parses into the bean instead of throwing.
        SkinListBean refused = parse("application/json", "{\"status\":400,\"message\":\"金币不足\"}");
        assertEquals(400, (int) refused.getStatus());
        assertEquals("金币不足", refused.getMessage());
        // OkHttp encodes this body in GBK, so the text comes back right only if the converter
        // decodes with the declared charset.
        assertEquals("兑换成功", parse("application/json; charset=GBK", "{\"message\":\"兑换成功\"}").getMessage());
        // Truncated JSON, HTML, two concatenated objects and an empty body must each throw.
        for (String bad : new String[]{"{\"status\":", "<html>", "{}{}", ""}) {
            assertThrows(bad, Exception.class, () -> parse("application/json", bad));
        }
    }
}
