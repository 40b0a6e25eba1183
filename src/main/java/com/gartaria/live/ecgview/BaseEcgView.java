/*
 * Abstract Android view that lays out an ECG strip in millimetre units and drives its subclass's
 * drawing. The constructor reads XML attributes, then builds paints and the default speed and
 * gain. onSizeChanged supplies the real size, and recalcLayout derives the grid counts, the
 * samples per row and the packet buffer. Incoming packets go into two drop-oldest queues, and a
 * Choreographer loop calls onFrameTick about every 33 ms while the view is playing and attached.
 * drawContent output is cached in a bitmap until invalidateCache marks it stale.
 */
package com.gartaria.live.ecgview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartaria.live.ecg.bean.EcgConfigBean;
import com.gartaria.live.ecg.bean.EcgPacketBean;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;

import com.gartaria.live.ecg.EcgConfig;
import com.whoyx.health.app.device.R;
import com.gartaria.live.utils.DensityUtils;

/**
 * 心电视图：规格设定、网格绘制
 */

public abstract class BaseEcgView extends View {
    protected final float scaleLarge = 2f;
    protected final float scaleMedium = 1f;
    protected final float scaleSmall = 0.5f;
    protected final String gridColorHex = "#707070";
    protected final String redColorHex = "#FF0000";
    protected final String translucentRedHex = "#7fFF0000";
    protected final String whiteColorHex = "#FFFFFF";
    protected final int initialOffset = 0;
    /**
     * Stays at 10 until recalcLayout copies the view width into it; the strip rectangles span from
     * initialOffset to this value.
     */
    protected int widthPx = 10; //单位为pixel
    protected final int defaultCount = 10;
    protected int smallGridNumX = 0; // 每行有多少个小网格边长
    protected int smallGridNumY = 0; //每列有多少个小网格边长
    /**
     * Number of 40 ms samples across the whole width, which is also the length of packetBuffer;
     * see recalcLayout.
     */
    protected int dataNum = 0; //每行小网格边长有这么多个数据
    /**
     * Both indices are reset to 0 whenever packetBuffer is reallocated.
     */
    protected int writeIndex = 0;
    protected int readIndex = 0;
    /**
     * Declared as ArrayBlockingQueue but built as BoundedQueue, so offer drops the oldest packet
     * instead of failing once 64 are held; historyQueue keeps the newest 600 the same way.
     */
    public ArrayBlockingQueue<EcgPacketBean> pendingQueue = new BoundedQueue<>(64);
    public BoundedQueue<EcgPacketBean> historyQueue = new BoundedQueue<>(600);
    public boolean mvUpdated=false;
    public enum PlayState{
        frozen,     //暂停
        playing,    //播放
    }
    private Choreographer.FrameCallback frameCallback;
    private boolean frameScheduled = false;
    /**
     * Reset to 0 on start so that the first frame afterwards passes the 33 ms check at once.
     */
    private long lastFrameTime = 0;

    protected EcgPacketBean[] packetBuffer;
    protected PlayState playState = PlayState.playing;
    protected EcgConfigBean configBean = new EcgConfigBean();
    protected Paint linePaint;
    protected Paint greenLinePaint;

    protected Paint fillPaint;
    protected Paint overlayPaint;
    protected Paint wavePaint;  //绘制波形线
    protected Paint greenPaint;
    protected Paint borderPaint;
    protected Paint gridPaint;
    protected Paint outlinePaint;
    protected Paint textPaint;
    protected float pxPerMM; //1mm中有多少个px
    /**
     * Pixels per sample, 40 / msPerMM * pxPerMM: at 40 ms/mm one sample moves one millimetre, and
     * at 20 ms/mm it moves two.
     */
    protected float drawPx;
    /**
     * mV per millimetre, so gain in mm/mV is 1 / mvPerMM; msPerMM is milliseconds per millimetre,
     * so speed in mm/s is 1000 / msPerMM.
     */
    public float mvPerMM;
    public float msPerMM;
    protected float viewWidth;
    /**
     * Equals the view height for one channel; otherwise it is 30 mm per channel plus one pixel,
     * the same height setChannelSize animates to.
     */
    protected float contentHeight;
    protected float measuredHeight;
    //绘制路线
    protected Path path;

    /**
     * 30 mm bands down contentHeight, allocated once by initRects when contentHeight is first
     * non-zero.
     */
    public RectF[] gridRects;
    RectF firstRect;
    RectF secondRect;
    RectF thirdRect;
    RectF fourthRect;
    /**
     * True when drawContent must repaint the cached bitmap before it is shown.
     */
    private boolean needsRedraw = true;
    private Bitmap cacheBitmap;
    int waveColor;
    Float waveStrokeWidth;
    //默认计算10秒心电
    public int duration;
    private int borderColor;
    private int gridColor;
    //通道相关变量
    private int channelSize = 1;
    /**
     * Set from XML; while it is true, setChannelSize does nothing.
     */
    public boolean channelSizeLocked = false;
    /**
     * Per-lead wave state keyed by id; gain and speed changes rescale or clear these entries.
     */
    protected HashMap<String, EcgBean> channelMap;

    public BaseEcgView(Context context) {
        this(context,null);
    }

    public BaseEcgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read first, because initConfig builds paints from waveColor,
        // waveStrokeWidth, borderColor and gridColor.
        readAttributes(context, attrs);
        initConfig();
    }
    /**
     * A full queue evicts its head before inserting, so offer keeps the newest limit elements;
     * e.g. the 65th packet into pendingQueue pushes out the first.
     */
    static class BoundedQueue<T> extends ArrayBlockingQueue<T> {
        private final int limit;
        public BoundedQueue(int limit) {
            super(limit);
            this.limit = limit;
        }

        /**
         * 队列已满时丢弃最旧的元素后再入队
         */
        @Override
        public boolean offer(T t) {
            if (size() == limit) {
                poll(); // 使用父类的同步方法
            }
            return super.offer(t);
        }

    }
    /**
     * Built once and reused, so stopFrameCallback removes the same instance that was posted.
     */
    private Choreographer.FrameCallback getFrameCallback() {
        if (frameCallback == null) {
            frameCallback = new Choreographer.FrameCallback() {
                @Override
                public void doFrame(long frameTimeNanos) {
                    // Once stopFrameCallback has run, a pending call returns here without
                    // reposting, which ends the loop.
                    if (!frameScheduled) return;
                    // 限帧
                    if (playState == PlayState.playing && frameTimeNanos - lastFrameTime >= 33_000_000L) { // ~30fps
                        // Frames that arrive less than 33 ms after the last tick are skipped but
                        // still repost the callback, so there are at most about 30 ticks per
                        // second.
                        lastFrameTime = frameTimeNanos;
                        onFrameTick();
                    }
                    // 继续下一帧
                    Choreographer.getInstance().postFrameCallback(this);
                }
            };
        }
        return frameCallback;
    }
    public abstract void updateData();
    protected abstract void onFrameTick();// 由子类实现每帧的处理
    /**
     * Guarded by frameScheduled, so repeated calls post only one callback chain.
     */
    protected void startFrameCallback() {
        if (frameScheduled) return;
        frameScheduled = true;
        lastFrameTime = 0;
        Choreographer.getInstance().postFrameCallback(getFrameCallback());
    }
    protected void stopFrameCallback() {
        frameScheduled = false;
        if (frameCallback != null) {
            Choreographer.getInstance().removeFrameCallback(frameCallback);
        }
    }

    /**
     * The same packet object goes into both queues, so a later change to it shows in each; nothing
     * happens while either queue is null.
     */
    public void enqueuePacket(EcgPacketBean pkt) {
        if (pendingQueue == null|| historyQueue == null) return;
        historyQueue.offer(pkt);
        pendingQueue.offer(pkt);
    }

    private void initPaints() {
        //创建画网格的画笔
        gridPaint = new Paint();
        gridPaint.reset();
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(0.5f);
        gridPaint.setColor(gridColor);
        gridPaint.setAntiAlias(true);
        //外边框
        outlinePaint = new Paint();
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(1f);
        outlinePaint.setColor(borderColor);
        outlinePaint.setAntiAlias(true);
        //文字
        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);  // 设置字体颜色
        textPaint.setTextSize(40);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        //创建波形线画笔
        wavePaint = new Paint();
        wavePaint.reset();
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setColor(waveColor);
        wavePaint.setStrokeWidth(waveStrokeWidth);
        wavePaint.setAntiAlias(true);

        greenPaint = new Paint();
        greenPaint.reset();
        greenPaint.setStyle(Paint.Style.STROKE);
        greenPaint.setColor(Color.parseColor("#008000"));
        greenPaint.setStrokeWidth(1f);
        greenPaint.setAntiAlias(true);

        linePaint = new Paint();
        linePaint.reset();
        linePaint.setStrokeWidth(2f);  // 线宽
        linePaint.setAntiAlias(true); // 抗锯齿
        linePaint.setStrokeJoin(Paint.Join.ROUND); // 拐角圆滑连接

        greenLinePaint = new Paint();
        greenLinePaint.reset();
        greenLinePaint.setStrokeWidth(2f);  // 线宽
        greenLinePaint.setAntiAlias(true); // 抗锯齿
        greenLinePaint.setColor(Color.parseColor("#008000"));
        greenLinePaint.setStrokeJoin(Paint.Join.ROUND); // 拐角圆滑连接

        fillPaint = new Paint();
        fillPaint.setColor(Color.parseColor(whiteColorHex)); // 填充色

        // 覆盖层画笔
        overlayPaint = new Paint();
        overlayPaint.setColor(Color.parseColor(whiteColorHex)); // 白色

        initRects();
    }

    /**
     * Runs for each animator step. The new layout height leads to onSizeChanged, which recomputes
     * contentHeight and the layout, and the cache is marked stale so the next draw repaints.
     */
    private void applyAnimatedHeight(ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = animatedValue;
        setLayoutParams(layoutParams);
        requestLayout();
        invalidateCache();
        postInvalidate();
    }

    private void initRects() {
        // 首次创建时计算每一个矩形的位置
        int standardCellCount = 0;
        // Bands are built only when the array is missing and the height is known; afterwards
        // standardCellCount stays 0 and the loop is skipped. Example: contentHeight 301 px with
        // pxPerMM 2.75 gives 82.5 px per band and ceil(3.65) = 4 bands.
        if(gridRects == null&&contentHeight != 0){
            standardCellCount = (int) Math.ceil(contentHeight / (30 * pxPerMM));
            gridRects = new RectF[standardCellCount];
        }
        for (int i = 0; i < standardCellCount; i++) {
            float top = 30 * pxPerMM * i;
            float bottom = top + 30 * pxPerMM;
            gridRects[i] = new RectF(initialOffset, top, widthPx, bottom);
        }
        // 计算四个长条位置
        float top = 30 * pxPerMM;
        // The four strips sit at fixed offsets: 30 to 60 mm, 90 to 120 mm and 150 to 180 mm, and
        // the fourth at 60 to 80 mm.
        float bottom = top + 30 * pxPerMM;
        firstRect = new RectF(initialOffset, top, widthPx, bottom);
        // 第二个长条
        top = bottom + 30 * pxPerMM;
        bottom = top + 30 * pxPerMM;
        secondRect = new RectF(initialOffset, top, widthPx, bottom);
        // 第三个长条
        top = bottom + 30 * pxPerMM;
        bottom = top + 30 * pxPerMM;
        thirdRect = new RectF(initialOffset, top, widthPx, bottom);
        // 第四个长条
        top = 30 * pxPerMM * 2;
        bottom = top + 20 * pxPerMM;
        fourthRect = new RectF(initialOffset, top, widthPx, bottom);
    }

    protected void drawCachedContent(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) return;

        // 检查是否需要创建Bitmap
        if (cacheBitmap == null ||
                cacheBitmap.getWidth() != width ||
                cacheBitmap.getHeight() != height) {
            // On a size change or the first draw, the old bitmap is freed and a new one sized to
            // the view is made. If allocation fails, content is drawn straight to the canvas, and
            // the cache is tried again on the next draw.
            if (cacheBitmap != null) {
                cacheBitmap.recycle();
            }
            try {
                cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError e) {
                cacheBitmap = null;
                // 内存不足时回退
                drawContent(canvas);
                return;
            }
            // A new bitmap is blank, so it must be painted even if nothing was invalidated.
            needsRedraw = true;
        }

        // 实际绘制到Bitmap
        if (needsRedraw) {
            // Cleared to transparent so that pixels drawContent leaves untouched do not keep the
            // previous frame.
            cacheBitmap.eraseColor(Color.TRANSPARENT);
            // 使用一个新的Canvas包裹Bitmap
            Canvas bitmapCanvas = new Canvas(cacheBitmap);
            drawContent(bitmapCanvas);
            needsRedraw = false;
        }

        // 将Bitmap绘制到实际的Canvas上
        canvas.drawBitmap(cacheBitmap, 0, 0, null);
    }

    // 抽象绘制方法，由子类实现
    protected abstract void drawContent(Canvas canvas);

    /**
     * Defaults are 40 ms/mm (25 mm/s), 0.1 mV/mm (10 mm/mV), 10 seconds and a rate of 40 in
     * configBean. initPaints runs while contentHeight is still 0, so no grid bands exist until
     * recalcLayout.
     */
    protected void initConfig() {
        pxPerMM = DensityUtils.dpToPx(this.getContext(), 1f);//1毫米中有多少个px
        initPaints();
        path = new Path();
        //默认走纸速度25mm/s
        msPerMM = SpeedSetting.SPEED25.timePerMM;
        //默认增益10mm/mV
        mvPerMM = GridScale.GRID0_10.mv;

        duration = 10;
        configBean.setMsPerMM(msPerMM);
        configBean.setRate(40);
        configBean.setVmPerMM(mvPerMM);
        configBean.setDuration(10);
    }
    /** 计算布局的关键属性 */
    protected void recalcLayout() {
        // Needs viewWidth, contentHeight and msPerMM to be set; onSizeChanged and the speed
        // setters call it.
        final float drawableWidth = viewWidth;
        smallGridNumX = (int) (drawableWidth / pxPerMM);
        smallGridNumY =  (int) (contentHeight / pxPerMM);
        widthPx = (int) drawableWidth;
        //按速度计算每行的小单位网格有多少个数据
        dataNum = (int) (msPerMM * smallGridNumX)/ 40 ;
        // Example: width 1080 px at pxPerMM 2.75 gives 392 mm, so at 40 ms/mm 40 * 392 / 40 = 392
        // samples, and at 80 ms/mm 784. The buffer is replaced, and the indices reset, only when
        // this count changes and is non-zero.
        if(dataNum!=0 && (packetBuffer == null || packetBuffer.length != dataNum)) {
            packetBuffer = new EcgPacketBean[dataNum];
            writeIndex = 0;
            readIndex = 0;
        }
        initRects();
        invalidateCache();
        drawPx =  40/msPerMM * pxPerMM; //1个点在像素中是多少px
        Log.e("BaseEcgView", "px/mm:" + pxPerMM);
        Log.e("BaseEcgView", "mDrawPx:" + drawPx );
        Log.e("BaseEcgView", "mWidth:" + viewWidth );
        Log.e("BaseEcgView", "mHeight:" + contentHeight );
        Log.e("BaseEcgView", "mSmallGridNumX" + smallGridNumX );
        Log.e("BaseEcgView", "mSmallGridNumY" + smallGridNumY );
        Log.e("BaseEcgView", "mDataNum" + dataNum );
    }
    /* 数据缓冲区是否已分配且非空 */
    protected boolean hasPackets() {
        // False until a layout pass yields a non-zero dataNum, or after setCurrentSpeed has
        // allocated an empty buffer.
        return packetBuffer != null && packetBuffer.length != 0;
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 附着时确保在播放态时注册
        if (playState == PlayState.playing) {
            // Re-registers ticks after a detach, which stopped them.
            startFrameCallback();
        }
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticks and frees the bitmap; needsRedraw makes the next attach repaint from
        // scratch.
        stopFrameCallback();
        if (cacheBitmap != null) {
            cacheBitmap.recycle();
            cacheBitmap = null;
            needsRedraw = true;
        }
    }
    // 使用新尺寸重建布局上界与数据网格。
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
        measuredHeight = getHeight();
        if(channelSize == 1){
            contentHeight = getHeight();
        }else{
            // Example with three channels and pxPerMM 2.75: 2.75 * 30 * 3 + 1 = 248.5 px.
            contentHeight = pxPerMM * 5 * 6 * channelSize + 1;

        }
        Log.d("BaseEcgView", "onSizeChanged: "+contentHeight);
        invalidateCache();
        // Runs after the size fields are updated, since it reads viewWidth and contentHeight.
        recalcLayout();

    }
    public void showGainText(TextView tv){
        Log.d("initGain", "initGain: "+ mvPerMM);
        DecimalFormat df = new DecimalFormat("#.##");
        if(mvPerMM!=0){
            // Gain in mm/mV: 0.1 gives "10mm/mV" and 0.0015 gives "666.67mm/mV" with the
            // two-decimal format.
            float gain =((float)1)/ mvPerMM;
            tv.setText(df.format(gain)+ "mm/mV");
        }
    }
    public void showSpeedText(TextView tv){
        Log.d("initSpeed", "initSpeed: "+ msPerMM);
        DecimalFormat df = new DecimalFormat("#.##");
        if(msPerMM!=0){
            // Speed in mm/s: 40 gives "25mm/s" and 160 gives "6.25mm/s".
            float speed =((float)1000)/ msPerMM;
            tv.setText(df.format(speed)+ "mm/s");
        }
    }
    protected void invalidateCache() {
        needsRedraw = true;
    }
    /**
     * 根据通道数量动态调整View高度
     */
    public void setChannelSize(int channelSize) {
        if(channelSizeLocked) return;
        this.channelSize = channelSize;
        // The target height is 30 mm per channel plus one pixel. The animation starts from the
        // current layout height, so layout params must already exist.
        int newHeight = (int)(pxPerMM * 5 * 6 * channelSize + 1);
        ValueAnimator animator = ValueAnimator.ofInt(getLayoutParams().height,newHeight);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> applyAnimatedHeight(animation));
        animator.start();
    }

    /**
     * Keeps the packet buffer unless its size changes, and leaves channel data alone, unlike
     * setCurrentSpeed.
     */
    public void setCurrentMsPerMM(float msPerMM) {
        this.msPerMM = msPerMM;
        configBean.setMsPerMM(msPerMM);
        recalcLayout();
    }

    /**
     * Updates only the stored gain; channel gains and the cached image are untouched, unlike
     * setCurrentMv.
     */
    public void setCurrentMvPerMM(float mvPerMM) {
        this.mvPerMM = mvPerMM;
        configBean.setVmPerMM(mvPerMM);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** 处于播放态时重新注册帧回调 */
    public void resumeFrameCallback() {
        if (playState == PlayState.playing) {
            startFrameCallback();
        }
    }

    public abstract EcgConfigBean getEcgConfigBean();

    public void setCurrentSpeed(SpeedSetting settingSpeed) {
        // Acts only on a real change. The buffer is then reallocated even if recalcLayout kept it,
        // so stored packets and indices are always dropped, and channel y data is cleared.
        if(msPerMM != settingSpeed.timePerMM){
            msPerMM = settingSpeed.timePerMM;
            configBean.setMsPerMM(msPerMM);
            recalcLayout();
            packetBuffer = new EcgPacketBean[dataNum];
            writeIndex = 0;
            readIndex = 0;
            clearChannels();
        }
    }

    public void setCurrentMv(GridScale settingMv) {
        // Applies even when the scale is unchanged: each channel found under EcgConfig.ECG_LEAD
        // gets the new gain and has its y data cleared, and the cache is redrawn.
        mvUpdated=false;
        mvPerMM = settingMv.mv;
        updateChannelScale(mvPerMM);
        configBean.setVmPerMM(mvPerMM);
        clearChannels();
        invalidateCache();
    }

    private void updateChannelScale(float newMvPerMM){
        if(channelMap == null || channelMap.size()==0) return;
        // Only keys in EcgConfig.ECG_LEAD are visited, and other entries in channelMap are not
        // touched.
        for(String id : EcgConfig.ECG_LEAD){
            EcgBean state = channelMap.get(id);
            if(state!=null) state.setGain(newMvPerMM);
        }
    }

    /** 清除所有通道缓冲区数据（用于网格/速度变化时重置），不触及 History/Pending 队列。 */
    public void clearChannels() {
        if(channelMap == null || channelMap.size()==0) return;
        for(String id : EcgConfig.ECG_LEAD){
            EcgBean state = channelMap.get(id);
            if(state!=null) state.getMapYCoord().clear();
        }
    }
    /** 清除历史/待绘队列。 */
    public void clearQueues(){
        // Only the queues are emptied; packetBuffer and channel data remain.
        historyQueue.clear();
        pendingQueue.clear();
    }
    /** 暂停或继续视图渲染。 */
    public void freezeView(PlayState playState){
        // Always drops pending packets when freezing, and history is kept.
        setFreezeState(playState, true);
    }

    public void setFreezeState(PlayState playState, boolean clearPending) {
        this.playState = playState;
        if(playState == PlayState.playing){
            startFrameCallback();
        }else {
            stopFrameCallback();
            // The frozen state stops ticks; pending packets are dropped only when asked, and
            // historyQueue is never cleared here.
            if(clearPending) {
                if(pendingQueue!=null) pendingQueue.clear();
            }
        }
    }

    /** 读取本控件自定义 XML 属性。 */
    private void readAttributes(Context context, AttributeSet attrs) {
        // The indices 0, 1, 3, 4 and 5 must match the order of R.styleable.ECGView.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ECGView);

        // 获取曲线颜色，默认黑色
        waveColor = typedArray.getColor(3, Color.parseColor("#000000"));

        // 获取曲线线宽，默认2px
        waveStrokeWidth = typedArray.getDimension(4, 2f);

        // 获取边框颜色，默认红色(FF0000)
        borderColor = typedArray.getColor(0, Color.parseColor("#FF0000"));

        // 获取网格线颜色，默认半透明红色(7fFF0000)
        gridColor = typedArray.getColor(5, Color.parseColor("#7fFF0000"));
        // 是否锁定通道数
        channelSizeLocked = typedArray.getBoolean(1,false);
        typedArray.recycle();
    }

    /** 设置心电标准 */
    public enum GridScale {
        /**
         * Values are mV per millimetre, e.g. 0.05 is 20 mm/mV.
         */
        GRID0_5(0.2f),
        GRID0_20(0.05f),
        GRID0_300(0.0015f),
        GRID0_10(0.1f);
        public float mv;
        GridScale(float mv) {
            this.mv = mv;
        }
    }

    /** 设置心电时间标准 */
    public enum SpeedSetting {
        /**
         * Values are ms per millimetre, and speed is 1000 / value, e.g. 20 gives 50 mm/s.
         */
        SPEED25(40f),
        SPEED50(20f),
        SPEED6_25(160f),
        SPEED12_5(80f);
        public float timePerMM;
        SpeedSetting(float timePerMM) {
            this.timePerMM = timePerMM;
        }
    }
    //通道状态信息
    public abstract void setTrackInfo(String ...trackInfo);
    public int getChannelSize(){return channelSize;}
    public PlayState getFreezeState(){return playState;}
}
