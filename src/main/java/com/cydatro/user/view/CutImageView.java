/*
 * Shows an image under a movable, resizable crop frame and turns the framed area into a square
 * JPEG file. A child ImageView fills the whole view. The frame is four corner points, placed once
 * on the first measure and drawn on top in dispatchDraw with dimmed surroundings and corner
 * brackets. A touch down picks which corner, edge or interior is grabbed, and each move reshapes
 * or shifts the frame, keeping it inside the view and at least two bracket lengths wide and tall.
 * getCutImagePath redraws the image file into a view-sized, fitted and centred bitmap and clips
 * the frame's central square from it.
 */
package com.cydatro.user.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.cydatro.user.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 可以裁剪图片的imageView
 */
public class CutImageView extends AbsViewGroup {
    //裁剪框的四个点
    private PointF mLeftTopP, mLeftBottomP, mRightTopP, mRightBottomP;

    //ImageView 对应点的绘制矩形位置
    private Rect imageRect;
    /**
     * Only child; computeImageView sizes it to cover the whole view area.
     */
    private ImageView imageView;
    /**
     * Shared by every drawing step in dispatchDraw, which resets style and colour before each use.
     */
    private Paint mPaint;

    /**
     * True until the first onMeasure, so initPoint runs once and later measures keep the user's
     * frame.
     */
    private boolean isFirstMeasure;
    /**
     * Touch position on ACTION_DOWN. During a MOVE_VIEW drag it advances to each new touch, so
     * each move shifts the frame only by the distance since the last event.
     */
    private PointF startPointF;
    /**
     * Drag mode picked on ACTION_DOWN by isCanMoveType and kept for the following moves until the
     * next down.
     */
    private int moveType;

    /**
     * Set from the view width in initPoint: bracket arm length, half the bracket thickness, and
     * half the touch box side. Twice lineLength is also the smallest width and height the frame
     * may shrink to.
     */
    private int lineLength, lineWidth, touchWidth;
    private int degrees;

    /**
     * Drag modes returned by isCanMoveType: no drag, one of four corners, one of four edges, or
     * moving the whole frame.
     */
    private static final int CAN_NOT_MOVE = 0;
    private static final int LEFT_TOP = 1;
    private static final int LEFT_BOTTOM = 2;
    private static final int RIGHT_TOP = 3;
    private static final int RIGHT_BOTTOM = 4;
    private static final int LEFT = 5;
    private static final int RIGHT = 6;
    private static final int TOP = 7;
    private static final int BOTTOM = 8;

    private static final int MOVE_VIEW = 9;

    public CutImageView(Context context) {
        super(context);
    }

    public CutImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(Context context) {
        // setImage and setImageUri only work after this has created the ImageView.
        imageView = new ImageView(context);
        imageRect = new Rect();
        addView(imageView);

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        // Colour for the dimmed area outside the frame; dispatchDraw sets it again because the
        // paint changes colour during each draw.
        mPaint.setColor(context.getResources().getColor(R.color.cropBg));

        isFirstMeasure = true;
        startPointF = new PointF();
    }

    @Override
    public void initSize(Context context) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // mViewWidth and mViewHeight are inherited fields; this view takes the sizes the specs
        // offer, whatever their mode.
        mViewWidth = MeasureSpec.getSize(widthMeasureSpec);
        mViewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // The frame is placed only once; later measures keep wherever the user dragged it.
        if (isFirstMeasure) {
            initPoint();
        }

        computeImageView();
        setMeasuredDimension(mViewWidth, mViewHeight);
    }

    private void initPoint() {
        isFirstMeasure = false;
        // Places a square frame four fifths of the view width wide, centred both ways. Example: a
        // 720×1280 view gives upY = (1280 - 576) / 2 = 352 and downY = 928, with x from 72 to 648.
        // Integer division truncates each value.
        int upY = (mViewHeight - mViewWidth * 4 / 5) / 2;
        int downY = upY + mViewWidth * 4 / 5;

        mLeftTopP = new PointF(mViewWidth * 1 / 10, upY);
        mRightTopP = new PointF(mViewWidth * 9 / 10, upY);
        mLeftBottomP = new PointF(mViewWidth * 1 / 10, downY);
        mRightBottomP = new PointF(mViewWidth * 9 / 10, downY);

        // For a width of 720: lineLength 48, lineWidth 3, touchWidth 30. The frame can therefore
        // shrink to 96 pixels per side, and each handle reacts within 30 pixels.
        lineLength = mViewWidth * 1 / 15;
        lineWidth = mViewWidth * 3 / 720;
        touchWidth = mViewWidth * 30 / 720;
    }

    private void computeImageView() {
        // The child covers the whole view from the origin; onLayout applies this rectangle.
        imageRect.left = 0;
        imageRect.right = imageRect.left + mViewWidth;
        imageRect.top = 0;
        imageRect.bottom = imageRect.top + mViewHeight;
        measureExactly(imageView, mViewWidth, mViewHeight);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first so the frame overlay lands on top of the image.
        super.dispatchDraw(canvas);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mContext.getResources().getColor(R.color.cropBg));
        // Four strips cover everything outside the frame without overlap: a full-height strip on
        // the left, a top strip right of the left edge, a right strip below the top edge, and a
        // bottom strip between the left and right edges.
        canvas.drawRect(new RectF(0, 0, mLeftTopP.x, mViewHeight), mPaint);
        canvas.drawRect(new RectF(mLeftTopP.x, 0, mViewWidth, mLeftTopP.y), mPaint);
        canvas.drawRect(new RectF(mRightTopP.x, mRightTopP.y, mViewWidth, mViewHeight), mPaint);
        canvas.drawRect(new RectF(mLeftBottomP.x, mLeftBottomP.y, mRightBottomP.x, mViewHeight), mPaint);

        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(3);
        mPaint.setStyle(Paint.Style.STROKE);

        // White outline of the frame; its stroke width is a fixed 3 pixels, not scaled with the
        // view.
        canvas.drawRect(new RectF(mLeftTopP.x, mLeftTopP.y, mRightTopP.x, mLeftBottomP.y), mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        // Each corner bracket below is two filled bars, one vertical and one horizontal, about 2 ×
        // lineWidth thick and lineLength long, starting at the corner point.
        mPaint.setColor(Color.parseColor("#3d9ffa"));

        //左上角
        canvas.drawRect(new RectF(mLeftTopP.x - lineWidth, mLeftTopP.y - lineWidth, mLeftTopP.x + lineWidth, mLeftTopP.y + lineLength), mPaint);
        canvas.drawRect(new RectF(mLeftTopP.x, mLeftTopP.y - lineWidth, mLeftTopP.x + lineLength, mLeftTopP.y + lineWidth), mPaint);

        //右上角
        canvas.drawRect(new RectF(mRightTopP.x - lineWidth, mRightTopP.y - lineWidth, mRightTopP.x + lineWidth, mRightTopP.y + lineLength), mPaint);
        canvas.drawRect(new RectF(mRightTopP.x - lineLength, mRightTopP.y - lineWidth, mRightTopP.x, mRightTopP.y + lineWidth), mPaint);

        //左下角
        canvas.drawRect(new RectF(mLeftBottomP.x - lineWidth, mLeftBottomP.y - lineLength, mLeftBottomP.x + lineWidth, mLeftBottomP.y + lineWidth), mPaint);
        canvas.drawRect(new RectF(mLeftBottomP.x, mLeftBottomP.y - lineWidth, mLeftBottomP.x + lineLength, mLeftBottomP.y + lineWidth), mPaint);

        //右下角
        canvas.drawRect(new RectF(mRightBottomP.x - lineWidth, mRightBottomP.y - lineLength, mRightBottomP.x + lineWidth, mRightBottomP.y + lineWidth), mPaint);
        canvas.drawRect(new RectF(mRightBottomP.x - lineLength, mRightBottomP.y - lineWidth, mRightBottomP.x + lineWidth, mRightBottomP.y + lineWidth), mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every action, including ACTION_DOWN, keeps the view receiving the
        // rest of the gesture; other actions such as ACTION_UP change nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moveType = isCanMoveType(event);
                break;
            case MotionEvent.ACTION_MOVE:
                modifyPointPosition(event);
                break;
        }
        return true;
    }

    /**
     * 修改四个点的坐标
     */
    private void modifyPointPosition(MotionEvent event) {
        float endX = event.getX();
        float endY = event.getY();

        // A down outside every handle and outside the frame leaves the frame unchanged for the
        // whole gesture.
        if (moveType == CAN_NOT_MOVE) return;

        switch (moveType) {
            case LEFT_TOP:
                // Each corner case moves its corner and the two neighbours that share its x or y,
                // so the four points stay a rectangle. Each axis is tested separately: a
                // coordinate that would make the frame smaller than 2 × lineLength is replaced by
                // the opposite side minus that minimum. Example: a right edge at 648 with
                // lineLength 48 gives a limit of 552, so dragging the left-top corner to x = 600
                // sets x to 552 while y still follows the finger.
                if (endX < mRightTopP.x - lineLength * 2 && endY < mLeftBottomP.y - lineLength * 2) {
                    mLeftTopP.x = endX;
                    mLeftTopP.y = endY;
                    mRightTopP.y = endY;
                    mLeftBottomP.x = endX;
                } else if (endX < mRightTopP.x - lineLength * 2 && endY >= mLeftBottomP.y - lineLength * 2) {
                    mLeftTopP.x = endX;
                    mLeftTopP.y = mLeftBottomP.y - lineLength * 2;
                    mRightTopP.y = mLeftBottomP.y - lineLength * 2;
                    mLeftBottomP.x = endX;
                } else if (endX >= mRightTopP.x - lineLength * 2 && endY < mLeftBottomP.y - lineLength * 2) {
                    mLeftTopP.x = mRightTopP.x - lineLength * 2;
                    mLeftTopP.y = endY;
                    mRightTopP.y = endY;
                    mLeftBottomP.x = mRightTopP.x - lineLength * 2;
                } else if (endX >= mRightTopP.x - lineLength * 2 && endY >= mLeftBottomP.y - lineLength * 2) {
                    mLeftTopP.x = mRightTopP.x - lineLength * 2;
                    mLeftTopP.y = mLeftBottomP.y - lineLength * 2;
                    mRightTopP.y = mLeftBottomP.y - lineLength * 2;
                    mLeftBottomP.x = mRightTopP.x - lineLength * 2;
                }
                break;
            case LEFT_BOTTOM:
                // Mirror of the left-top case: y is held at least 2 × lineLength below the top
                // edge, and x at least that far left of the right edge.
                if (endY > mLeftTopP.y + lineLength * 2 && endX < mRightBottomP.x - lineLength * 2) {
                    mLeftTopP.x = endX;
                    mLeftBottomP.x = endX;
                    mLeftBottomP.y = endY;
                    mRightBottomP.y = endY;
                } else if (endY <= mLeftTopP.y + lineLength * 2 && endX < mRightBottomP.x - lineLength * 2) {
                    mLeftTopP.x = endX;
                    mLeftBottomP.x = endX;
                    mLeftBottomP.y = mLeftTopP.y + lineLength * 2;
                    mRightBottomP.y = mLeftTopP.y + lineLength * 2;
                } else if (endY > mLeftTopP.y + lineLength * 2 && endX >= mRightBottomP.x - lineLength * 2) {
                    mLeftTopP.x = mRightBottomP.x - lineLength * 2;
                    mLeftBottomP.x = mRightBottomP.x - lineLength * 2;
                    mLeftBottomP.y = endY;
                    mRightBottomP.y = endY;
                } else if (endY <= mLeftTopP.y + lineLength * 2 && endX >= mRightBottomP.x - lineLength * 2) {
                    mLeftTopP.x = mRightBottomP.x - lineLength * 2;
                    mLeftBottomP.x = mRightBottomP.x - lineLength * 2;
                    mLeftBottomP.y = mLeftTopP.y + lineLength * 2;
                    mRightBottomP.y = mLeftTopP.y + lineLength * 2;
                }
                break;
            case RIGHT_TOP:
                // Moves the top and right edges; x stays at least 2 × lineLength right of the left
                // edge, and y that far above the bottom edge.
                if (endX > mLeftTopP.x + lineLength * 2 && endY < mRightBottomP.y - lineLength * 2) {
                    mLeftTopP.y = endY;
                    mRightTopP.x = endX;
                    mRightTopP.y = endY;
                    mRightBottomP.x = endX;
                } else if (endX <= mLeftTopP.x + lineLength * 2 && endY < mRightBottomP.y - lineLength * 2) {
                    mLeftTopP.y = endY;
                    mRightTopP.x = mLeftTopP.x + lineLength * 2;
                    mRightTopP.y = endY;
                    mRightBottomP.x = mLeftTopP.x + lineLength * 2;
                } else if (endX > mLeftTopP.x + lineLength * 2 && endY >= mRightBottomP.y - lineLength * 2) {
                    mLeftTopP.y = mRightBottomP.y - lineLength * 2;
                    mRightTopP.x = endX;
                    mRightTopP.y = mRightBottomP.y - lineLength * 2;
                    mRightBottomP.x = endX;
                } else if (endX <= mLeftTopP.x + lineLength * 2 && endY >= mRightBottomP.y - lineLength * 2) {
                    mLeftTopP.y = mRightBottomP.y - lineLength * 2;
                    mRightTopP.x = mLeftTopP.x + lineLength * 2;
                    mRightTopP.y = mRightBottomP.y - lineLength * 2;
                    mRightBottomP.x = mLeftTopP.x + lineLength * 2;
                }
                break;
            case RIGHT_BOTTOM:
                // Moves the bottom and right edges, with x and y each kept at least 2 × lineLength
                // past the left and top edges.
                if (endX > mLeftBottomP.x + lineLength * 2 && endY > mRightTopP.y + lineLength * 2) {
                    mLeftBottomP.y = endY;
                    mRightBottomP.x = endX;
                    mRightBottomP.y = endY;
                    mRightTopP.x = endX;
                } else if (endX <= mLeftBottomP.x + lineLength * 2 && endY > mRightTopP.y + lineLength * 2) {
                    mLeftBottomP.y = endY;
                    mRightBottomP.y = endY;
                    mRightBottomP.x = mLeftBottomP.x + lineLength * 2;
                    mRightTopP.x = mLeftBottomP.x + lineLength * 2;
                } else if (endX > mLeftBottomP.x + lineLength * 2 && endY <= mRightTopP.y + lineLength * 2) {
                    mLeftBottomP.y = mRightTopP.y + lineLength * 2;
                    mRightBottomP.y = mRightTopP.y + lineLength * 2;
                    mRightBottomP.x = endX;
                    mRightTopP.x = endX;
                } else if (endX <= mLeftBottomP.x + lineLength * 2 && endY <= mRightTopP.y + lineLength * 2) {
                    mLeftBottomP.y = mRightTopP.y + lineLength * 2;
                    mRightBottomP.y = mRightTopP.y + lineLength * 2;
                    mRightBottomP.x = mLeftBottomP.x + lineLength * 2;
                    mRightTopP.x = mLeftBottomP.x + lineLength * 2;
                }
                break;
            case LEFT:
                // Edge cases move one side only and keep the same minimum size as the corners.
                if (endX < mRightTopP.x - lineLength * 2) {
                    mLeftTopP.x = endX;
                    mLeftBottomP.x = endX;
                } else {
                    mLeftTopP.x = mRightTopP.x - lineLength * 2;
                    mLeftBottomP.x = mRightTopP.x - lineLength * 2;
                }
                break;
            case RIGHT:
                if (endX > mLeftTopP.x + lineLength * 2) {
                    mRightTopP.x = endX;
                    mRightBottomP.x = endX;
                } else {
                    mRightTopP.x = mLeftTopP.x + lineLength * 2;
                    mRightBottomP.x = mLeftTopP.x + lineLength * 2;
                }
                break;
            case TOP:
                if (endY < mLeftBottomP.y - lineLength * 2) {
                    mLeftTopP.y = endY;
                    mRightTopP.y = endY;
                } else {
                    mLeftTopP.y = mLeftBottomP.y - lineLength * 2;
                    mRightTopP.y = mLeftBottomP.y - lineLength * 2;
                }
                break;
            case BOTTOM:
                if (endY > mLeftTopP.y + lineLength * 2) {
                    mLeftBottomP.y = endY;
                    mRightBottomP.y = endY;
                } else {
                    mLeftBottomP.y = mLeftTopP.y + lineLength * 2;
                    mRightBottomP.y = mLeftTopP.y + lineLength * 2;
                }
                break;
            case MOVE_VIEW:
                // Offset from the previous touch, not from the down point, because startPointF
                // advances after each move.
                float moveX = endX - startPointF.x;
                float moveY = endY - startPointF.y;

                // Each coordinate is clamped to the view bounds on its own; shared coordinates get
                // the same shift and clamp, so they stay equal.
                mLeftTopP.x = mLeftTopP.x + moveX < 0 ? 0 : mLeftTopP.x + moveX;
                mLeftTopP.y = mLeftTopP.y + moveY < 0 ? 0 : mLeftTopP.y + moveY;
                mRightTopP.x = mRightTopP.x + moveX > mViewWidth ? mViewWidth : mRightTopP.x + moveX;
                mRightTopP.y = mRightTopP.y + moveY < 0 ? 0 : mRightTopP.y + moveY;
                mLeftBottomP.x = mLeftBottomP.x + moveX < 0 ? 0 : mLeftBottomP.x + moveX;
                mLeftBottomP.y = mLeftBottomP.y + moveY > mViewHeight ? mViewHeight : mLeftBottomP.y + moveY;
                mRightBottomP.x = mRightBottomP.x + moveX > mViewWidth ? mViewWidth : mRightBottomP.x + moveX;
                mRightBottomP.y = mRightBottomP.y + moveY > mViewHeight ? mViewHeight : mRightBottomP.y + moveY;

                startPointF.x = endX;
                startPointF.y = endY;
                break;
        }

        // Corner and edge drags take raw touch coordinates, which can lie outside the view; this
        // pass clamps every point back inside before the redraw.
        mLeftTopP.x = mLeftTopP.x < 0 ? 0 : mLeftTopP.x;
        mLeftTopP.y = mLeftTopP.y < 0 ? 0 : mLeftTopP.y;
        mRightTopP.x = mRightTopP.x > mViewWidth ? mViewWidth : mRightTopP.x;
        mRightTopP.y = mRightTopP.y < 0 ? 0 : mRightTopP.y;
        mLeftBottomP.x = mLeftBottomP.x < 0 ? 0 : mLeftBottomP.x;
        mLeftBottomP.y = mLeftBottomP.y > mViewHeight ? mViewHeight : mLeftBottomP.y;
        mRightBottomP.x = mRightBottomP.x > mViewWidth ? mViewWidth : mRightBottomP.x;
        mRightBottomP.y = mRightBottomP.y > mViewHeight ? mViewHeight : mRightBottomP.y;
        // Schedules dispatchDraw to show the new frame.
        invalidate();
    }

    /**
     * 判断在哪个点范围内
     *
     * @return CAN_NOT_MOVE = 0; LEFT_TOP = 1;  LEFT_BOTTOM = 2; RIGHT_TOP = 3;
     * RIGHT_BOTTOM = 4; LEFT = 5; RIGHT = 6; TOP = 7; BOTTOM = 8; MOVE_VIEW = 9;
     */
    private int isCanMoveType(MotionEvent event) {
        float downX = event.getX();
        float downY = event.getY();

        // Stored for MOVE_VIEW, whose first move measures its offset from here.
        startPointF.x = downX;
        startPointF.y = downY;

        // Hit boxes extend touchWidth on each side of the frame's left and right x and its top and
        // bottom y. The right-side boxes reuse the y values of the left points, which match
        // because the points form a rectangle.
        float leftTopLeftX = mLeftTopP.x - touchWidth;
        float leftTopRightX = mLeftTopP.x + touchWidth;
        float rightTopLeftX = mRightTopP.x - touchWidth;
        float rightTopRightX = mRightTopP.x + touchWidth;
        float leftUpY = mLeftTopP.y - touchWidth;
        float leftDownY = mLeftTopP.y + touchWidth;
        float leftBottomUpY = mLeftBottomP.y - touchWidth;
        float leftBottomDownY = mLeftBottomP.y + touchWidth;

        // Tests run in order, so corners win over edges and edges over the interior. Example with
        // the initial 720-wide frame (left 72, top 352, touchWidth 30): a down at (80, 360) lies
        // within 42..102 and 322..382 and returns LEFT_TOP, while a down at (300, 600) falls only
        // in the interior band and returns MOVE_VIEW.
        if (leftTopLeftX < downX && downX < leftTopRightX && leftUpY < downY && downY < leftDownY)
            return LEFT_TOP;
        if (leftTopLeftX < downX && downX < leftTopRightX && leftBottomUpY < downY && downY < leftBottomDownY)
            return LEFT_BOTTOM;
        if (rightTopLeftX < downX && downX < rightTopRightX && leftUpY < downY && downY < leftDownY)
            return RIGHT_TOP;
        if (rightTopLeftX < downX && downX < rightTopRightX && leftBottomUpY < downY && downY < leftBottomDownY)
            return RIGHT_BOTTOM;
        if (leftTopLeftX < downX && downX < leftTopRightX && leftDownY < downY && downY < leftBottomUpY)
            return LEFT;
        if (rightTopLeftX < downX && downX < rightTopRightX && leftDownY < downY && downY < leftBottomUpY)
            return RIGHT;
        if (leftUpY < downY && downY < leftDownY && leftTopRightX < downX && downX < rightTopLeftX)
            return TOP;
        if (leftBottomUpY < downY && downY < leftBottomDownY && leftTopRightX < downX && downX < rightTopLeftX)
            return BOTTOM;
        if (leftTopRightX < downX && downX < rightTopLeftX && leftDownY < downY && downY < leftBottomUpY)
            return MOVE_VIEW;
        // Touches outside every box, or exactly on a box border because every comparison is
        // strict, leave the frame unmovable for this gesture.
        return CAN_NOT_MOVE;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Places the image child at the full-view rectangle from computeImageView; the frame is
        // only drawn, so it needs no layout.
        layout(imageView, imageRect);
    }

    /**
     * 获取显示的图片
     */
    public Bitmap getBitmapFromPath(String imagePath) {
        File temp = new File(imagePath);
        // Null when the file does not exist.
        if (!temp.exists()) return null;

        try {
            //获取图片的宽和高
            FileInputStream inputStream = new FileInputStream(temp);
            BitmapFactory.Options option = new BitmapFactory.Options();
            // First pass reads only the size and decodes no pixels.
            option.inJustDecodeBounds = true;
            option.inDither = true;
            option.inPreferredConfig = Bitmap.Config.ARGB_8888;
            BitmapFactory.decodeStream(inputStream, null, option);
            inputStream.close();

            int originalWidth = option.outWidth;
            int originalHeight = option.outHeight;

            // An outWidth or outHeight of -1 means the file could not be read as an image.
            if (originalWidth == -1 || originalHeight == -1) return null;

            //设置显示图片的中心区域
            //图片的缩放方法
            float widthScale = (float) originalWidth / originalHeight;
            float normalScale = (float) mViewWidth / (float) mViewHeight;
            boolean scaleWidth = true;
            if (widthScale < normalScale) {
                widthScale = (float) mViewHeight / originalHeight;
                scaleWidth = false;
            } else {
                widthScale = (float) mViewWidth / originalWidth;
            }

            //获取显示的图片
            if (widthScale <= 0 || widthScale > 10000)
                widthScale = 1;
            //获取缩放前的数据
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Second pass decodes the full image at full resolution.
            options.inSampleSize = 1;
            options.inDither = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            inputStream = new FileInputStream(temp);
            Bitmap sourceBitmap = BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();

            Matrix m = new Matrix();
            m.setScale(widthScale, widthScale);
            // Scaled copy of exactly the fitted size, truncated to whole pixels.
            Bitmap extractBitmap = Bitmap.createBitmap((int) (widthScale * originalWidth),
                    (int) (widthScale * originalHeight), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(extractBitmap);
            canvas.drawBitmap(sourceBitmap, m, null);

            // A view-sized black canvas, so the returned bitmap uses the same coordinates as the
            // crop frame.
            Bitmap result = Bitmap.createBitmap(mViewWidth, mViewHeight, Bitmap.Config.ARGB_8888);
            result.eraseColor(Color.parseColor("#000000"));
            Canvas canvas1 = new Canvas(result);

            // Width-fitted images are centred vertically and height-fitted ones horizontally.
            // Continuing the example: y = (1280 - 360) / 2 = 460.
            if (scaleWidth) {
                canvas1.drawBitmap(extractBitmap, 0, (mViewHeight - extractBitmap.getHeight()) / 2, null);
            } else {
                canvas1.drawBitmap(extractBitmap, (mViewWidth - extractBitmap.getWidth()) / 2, 0, null);
            }

            return result;
        } catch (FileNotFoundException e) {
            // Read errors are printed and end in the null return below.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取裁剪后的图片
     */
    public String getCutImagePath(String imagePath) {
        // The crop applies to this bitmap rebuilt from the file, not to the one the ImageView
        // shows; it is null if the file is missing or unreadable.
        Bitmap bitmap = getBitmapFromPath(imagePath);
        int width = (int) (mRightTopP.x - mLeftTopP.x);
        int height = (int) (mLeftBottomP.y - mLeftTopP.y);
        // The crop is a square whose side is the frame's shorter side.
        if (width > height)
            width = height;

        // The square is centred in the frame, with left = (left + right - side) / 2. Example: a
        // frame with x 72..648 and y 352..652 has width 576 and height 300, so side 300, left =
        // (720 - 300) / 2 = 210 and top = (1004 - 300) / 2 = 352.
        Bitmap resultBitmap = ImageUtils.clip(bitmap,
                (int) ((mRightTopP.x + mLeftTopP.x - width) / 2), (int) ((mLeftBottomP.y + mLeftTopP.y - width) / 2),
                width, width, false);

        // Uses one fixed file name, deleted and rewritten on every call; saved as JPEG at quality
        // 80. Null when nothing could be saved.
        String cutImagePathTemp = PathUtils.getExternalAppDataPath() + "/user_icon.jpg";
        FileUtils.createFileByDeleteOldFile(cutImagePathTemp);
        return ImageUtils.save(resultBitmap, cutImagePathTemp, Bitmap.CompressFormat.JPEG, 80, false) ? cutImagePathTemp : null;
    }

    public void setImage(Bitmap bitmap) {
        // Display only; getCutImagePath does not read what is shown here.
        imageView.setImageBitmap(bitmap);
    }

    public void setImageUri(Uri uri) {
        imageView.setImageURI(uri);
    }
}
