/*
 * Shows two white text lines, a number and a tip, each centred horizontally in this view and
 * placed at its own top offset. The constructor reads text, sizes and offsets from the active
 * styleable, then builds both children. onMeasure measures each child at its natural size and
 * stores its position in a Rect, which onLayout simply applies. Because the rects are filled while
 * measuring, correct placement depends on a prior measure pass.
 */
package com.cydatro.active.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydatro.active.R;

public class ActiveView extends ViewGroup {
    private TextView activeTip;
    /**
     * Child bounds in this view's coordinates, recomputed on every measure and read by onLayout.
     */
    private Rect tipRect;//区域
    private TextView activeNum;
    private Rect numRect;//区域

    private String num;
    private String tip;

    private int width;
    private int height;

    /**
     * Pixel values. Without attributes these stay 0 and both texts stay null, so the children show
     * nothing.
     */
    private float numSize;
    private float numPaddingTop;
    private float textSize;
    private float textPaddingTop;

    public ActiveView(Context context) {
        this(context, null);
    }

    public ActiveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.active);
            num = ta.getString(R.styleable.active_textNum);
            tip = ta.getString(R.styleable.active_text);
            // Each dimension falls back to the DIMEN_10DP resource when the attribute is absent.
            // getDimension returns pixels, matching the COMPLEX_UNIT_PX used in initView.
            textPaddingTop = ta.getDimension(R.styleable.active_textPaddingTop,
                    getResources().getDimension(R.dimen.DIMEN_10DP));
            numPaddingTop = ta.getDimension(R.styleable.active_numPaddingTop,
                    getResources().getDimension(R.dimen.DIMEN_10DP));
            textSize = ta.getDimension(R.styleable.active_textSize,
                    getResources().getDimension(R.dimen.DIMEN_10DP));
            numSize = ta.getDimension(R.styleable.active_numSize, getResources()
                    .getDimension(R.dimen.DIMEN_10DP));
            ta.recycle();
        }
        // Must run after the attribute read, since initView applies num, tip and both sizes to the
        // new children.
        initView(context);
    }

    private void initView(Context context) {
        activeNum = new TextView(context);
        activeTip = new TextView(context);
        numRect = new Rect();
        tipRect = new Rect();
        addView(activeNum);
        addView(activeTip);
        activeNum.setTextColor(getResources().getColor(R.color.white));
        activeTip.setTextColor(getResources().getColor(R.color.white));
        activeNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, numSize);
        activeTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        activeNum.setText(num);
        activeTip.setText(tip);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets this view's own size from the specs; the children are measured
        // separately below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        // Unspecified specs let each TextView take its full text size regardless of this view's
        // width.
        measureUnspecified(activeTip);

        measureUnspecified(activeNum);

        // Integer halves can drop a pixel. Width 200 and a 61-pixel tip give left 100-30=70 and
        // right 100+30=130, which is 60 wide.
        tipRect.left = width / 2 - activeTip.getMeasuredWidth() / 2;
        tipRect.right = width / 2 + activeTip.getMeasuredWidth() / 2;
        // Both tops are offsets from this view's top edge, set independently, so the texts overlap
        // unless the two paddings keep them apart.
        tipRect.top = (int) textPaddingTop;
        tipRect.bottom = tipRect.top + activeTip.getMeasuredHeight();

        numRect.left = width / 2 - activeNum.getMeasuredWidth() / 2;
        numRect.right = width / 2 + activeNum.getMeasuredWidth() / 2;
        numRect.top = (int) numPaddingTop;
        numRect.bottom = numRect.top + activeNum.getMeasuredHeight();

    }

    public void measureUnspecified(View view) {
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    /**
     * Forces a child to exactly w by h pixels.
     */
    public void measureExactly(View view, int w, int h) {
        view.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The incoming bounds are ignored; each child is placed at the rect computed in onMeasure.
        activeTip.layout(tipRect.left, tipRect.top, tipRect.right, tipRect.bottom);
        activeNum.layout(numRect.left, numRect.top, numRect.right, numRect.bottom);
    }


}
