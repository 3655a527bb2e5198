/*
 * Rotates notices through a ViewFlipper, one TextView at a time, with enter and exit animations
 * taken from mvDirection unless the caller passes resource ids. startWithList stores a copy of the
 * given list. startWithText waits for the next layout pass and splits one string into chunks sized
 * from the view's width and textSize. Both paths end in postStart, which resets the position,
 * reports it to any scroll listener and posts start. start shows the current notice and, for more
 * than one, installs the animations and starts flipping. When the in animation ends, the position
 * wraps forward and a reused child is filled with the next notice.
 */
package com.belnofen.common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.belnofen.common.R;
import com.belnofen.common.utils.ScreenUtils;
import com.belnofen.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 该View主要用途有2个:
 * <ol>
 *     <li>展示系统或最新的通知和公告</li>
 *     <li>信息流中含有的标题，跑马灯效果</li>
 * </ol>
 * <pre>
 * startWithText()展示单条字符串
 * startWithList()展示字符串集合
 *
 * 可以设置多种属性: 一行显示,动画入场和出场的方向,动画时长,两个通知切换的间隔时间等
 * 还可设置的监听: 轮询滚动监听、轮询文本点击监听
 * </pre>
 */

public class MarqueeView extends ViewFlipper {

    // view 动画进入的方向
    private static final int DIRECTION_BOTTOM_TO_TOP = 0x0;
    /**
     * init compares the raw mvDirection integer against these values; any other value keeps the
     * bottom-to-top animation pair.
     */
    private static final int DIRECTION_TOP_TO_BOTTOM = 0x1;
    private static final int DIRECTION_RIGHT_TO_LEFT = 0x2;
    private static final int DIRECTION_LEFT_TO_RIGHT = 0x3;

    // 滚动文字的对齐属性
    private static final int GRAVITY_LEFT = 0x0;
    private static final int GRAVITY_CENTER = 0x1;
    private static final int GRAVITY_RIGHT = 0x2;

    //文字两条公告切换的时间间隔
    private int interval = 3000;

    //每条公告切换的动画时长
    private int animDuration = 1000;
    /**
     * True only when mvAnimDuration appears in XML. Otherwise setInAndOutAnimation keeps each
     * animation resource's own duration, and animDuration goes unused.
     */
    private boolean hasSetAnimDuration = false;

    //滚动的文字的对齐方向
    private int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

    //滚动文字大小
    private int textSize = 14;

    //滚动文字的颜色
    private int textColor = Color.WHITE;

    //滚动文字的方向
    private int direction = DIRECTION_BOTTOM_TO_TOP;
    private boolean hasSetDirection = false;

    //是否单行显示
    private boolean singleLine = false;

    //进入和退出的动画资源id
    private int inAnimResId = R.anim.anim_bottom_in;
    private int outAnimResId = R.anim.anim_top_out;

    private Context context;

    //公告的内容,startWithText会将文本按宽度拆分后转化为list
    private List<? extends CharSequence> notices = new ArrayList<>();
    //当前通知的位置
    private int position;
    //通知的额外显示类型: 2新消息图标/3置顶图标/4置顶+新消息图标,其他为纯文本
    int noticeType = 1;

    //是否已开启动画
    private boolean isAnimStart = false;

    //控件的监听: 轮询监听与点击监听
    private OnScrollListener onScrollListener;
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    //xml添加自定义属性
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * 初始化参数
     * attrs中的参数值会覆盖代码设置值
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyleAttr, 0);
        this.context = context;
        interval = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvInterval, interval);
        // hasValue is read before getInteger so the flag records whether XML set a duration at
        // all, even one equal to the default.
        hasSetAnimDuration = typedArray.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration);
        animDuration = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration);
        singleLine = typedArray.getBoolean(R.styleable.MarqueeViewStyle_mvSingleLine, false);
        // The attribute arrives in pixels, is truncated to int and is converted with px2dp. This
        // is because textSize is later passed to setTextSize, which takes sp, and is divided into
        // a dp width in startWithFixedWidth.
        if (typedArray.hasValue(R.styleable.MarqueeViewStyle_mvTextSize)) {
            textSize = ((int) typedArray.getDimension(R.styleable.MarqueeViewStyle_mvTextSize, textSize));
            textSize = ScreenUtils.px2dp(context, textSize);
        }
        textColor = typedArray.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor);

        // 处理对齐方向
        int gravityIndex = typedArray.getInt(R.styleable.MarqueeViewStyle_mvGravity, GRAVITY_LEFT);
        switch (gravityIndex) {
            case GRAVITY_LEFT:
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case GRAVITY_CENTER:
                gravity = Gravity.CENTER;
                break;
            case GRAVITY_RIGHT:
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
        }

        // 处理进出动画方向,这里获取资源的同时可以自定义界面切换的动画样式
        hasSetDirection = typedArray.hasValue(R.styleable.MarqueeViewStyle_mvDirection);
        direction = typedArray.getInt(R.styleable.MarqueeViewStyle_mvDirection, direction);
        if (hasSetDirection) {
            switch (direction) {
                case DIRECTION_BOTTOM_TO_TOP:
                    inAnimResId = R.anim.anim_bottom_in;
                    outAnimResId = R.anim.anim_top_out;
                    break;
                case DIRECTION_TOP_TO_BOTTOM:
                    inAnimResId = R.anim.anim_top_in;
                    outAnimResId = R.anim.anim_bottom_out;
                    break;
                case DIRECTION_RIGHT_TO_LEFT:
                    inAnimResId = R.anim.anim_right_in;
                    outAnimResId = R.anim.anim_left_out;
                    break;
                case DIRECTION_LEFT_TO_RIGHT:
                    inAnimResId = R.anim.anim_left_in;
                    outAnimResId = R.anim.anim_right_out;
                    break;
            }
        } else {
            inAnimResId = R.anim.anim_bottom_in;
            outAnimResId = R.anim.anim_top_out;
        }

        typedArray.recycle();
        setFlipInterval(interval);
    }

    //显示单条通知，其实质是内容转化为list
    public void startWithText(String notice) {
        startWithText(notice, this.inAnimResId, this.outAnimResId);
    }

    public void startWithText(final String notice, int inAnim, int outAnim) {
        // Null or empty text returns before any listener is registered, so the notices already
        // shown keep playing.
        if (TextUtils.isEmpty(notice)) return;

        // 布局完成后再按控件宽度拆分单条通知
        ViewTreeObserver vto = getViewTreeObserver();
        // getWidth is only meaningful after layout, so the split waits for the next global layout.
        // The listener removes itself on its first callback, so each startWithText call splits
        // once.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                startWithFixedWidth(notice, inAnim, outAnim);
            }
        });
    }

    /**
     * 按控件宽度将单条通知拆分为多段，依次滚动显示
     */
    private void startWithFixedWidth(String notice, int inAnim, int outAnim) {
        int length = notice.length();
        //把宽度从px转为dp
        int width = ScreenUtils.px2dp(getContext(), getWidth());
        // A zero width, even after a layout pass, is treated as a configuration error and aborts
        // with an exception.
        if (width == 0) {
            throw new RuntimeException("Please set the width of MarqueeView !");
        }
        //calculate the number of characters that can be displayed at a time
        //根据每行显示文字规划最大数量
        int number = width / textSize;

        List list = new ArrayList<>();
        //文字不超过最大数量就直接显示公告内容，否则按最大数量拆分
        if (length <= number) {
            list.add(notice);
        } else {
            // This is ceiling division. A 300 dp width with textSize 15 gives number 20. A
            // 45-character notice then gives 45 / 20 = 2, plus 1 for the remainder, so chunks of
            // 20, 20 and 5 characters, with the last end index clamped to length.
            int lineCount = length / number + (length % number != 0 ? 1 : 0);
            for (int i = 0; i < lineCount; i++) {
                int startIndex = i * number;
                int endIndex = (i + 1) * number;
                String substring = notice.substring(startIndex, endIndex >= length ? length : endIndex);
                list.add(substring);
            }
        }

        if (notices == null) {
            notices = new ArrayList<>();
        }

        // setNotices stores a copy, so clear and addAll here change only this view's list.
        notices.clear();
        notices.addAll(list);
        postStart(inAnim, outAnim);
    }

    /**
     * 按屏幕宽度估算显示该文本所需的总宽度(dp)
     */
    public int cauTheTextViewWidth(String notice) {
        // Uses the screen width in dp minus 56 rather than this view's width, so it needs no
        // layout. A 360 dp screen gives 304, and number is 304 / 14 = 21 with the default
        // textSize. A 50-character notice then needs 3 chunks, so 912 is returned.
        int width = ScreenUtils.px2dp(getContext(), ScreenUtils.getScreenWidth(context)) - 56;
        int number = width / textSize;
        int lineCount = notice.length() / number + (notice.length() % number != 0 ? 1 : 0);
        return lineCount * width;
    }

    /**
     * 展示list数据
     */
    public void startWithList(List<? extends CharSequence> notices, int noticeType) {
        // noticeType is a field, so it stays in effect for later lists and for startWithText until
        // changed; createTextView reads it on each call.
        this.noticeType = noticeType;
        startWithList(notices, this.inAnimResId, this.outAnimResId);
    }

    public void startWithList(List<? extends CharSequence> notices, int inAnim, int outAnim) {
        // An empty list, as StringUtils.isEmpty judges it, returns early and leaves the current
        // notices in place.
        if (StringUtils.isEmpty(notices)) return;
        setNotices(notices);
        postStart(inAnim, outAnim);
    }


    /**
     * 延时操作，规划第一帧时序，显示第一条通知
     */
    private void postStart(final int inAnim, final int outAnim) {
        // The first scroll callback fires right away with 1 and the list size, before the posted
        // start puts the first notice on screen.
        position = 0;
        if (onScrollListener != null) onScrollListener.onScroll(position + 1, notices.size());
        post(new Runnable() {
            @Override
            public void run() {
                start(inAnim, outAnim);
            }
        });
    }

    /**
     * 显示当前通知，多于一条时开始轮播
     */
    private void start(int inAnim, int outAnim) {
        // Clearing the children and any running view animation first lets start run again for a
        // new list without leftover views.
        removeAllViews();
        clearAnimation();
        addView(createTextView(notices.get(position)));
        // A single notice stays static here: no animations are installed and flipping does not
        // start.
        if (notices.size() > 1) {
            setInAndOutAnimation(inAnim, outAnim);
            startFlipping();
        }
        if (getInAnimation() == null) return;
        getInAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // If an in animation starts while the previous one has not reached onAnimationEnd,
                // the new one is cancelled. isAnimStart is set either way.
                if (isAnimStart) {
                    animation.cancel();
                }
                isAnimStart = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Wraps around: with 3 notices the positions run 0, 1, 2, 0, and the tag written
                // by createTextView follows them.
                position++;
                if (position >= notices.size()) {
                    position = 0;
                }
                View view = createTextView(notices.get(position));
                if (view.getParent() == null) {
                    addView(view);
                }

                isAnimStart = false;
                if (onScrollListener != null)
                    onScrollListener.onScroll(position + 1, notices.size());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private TextView createTextView(CharSequence item) {
        // Reuses the child at (displayed + 1) % 3, so the flipper holds at most three TextViews. A
        // new MeTextView with the configured style is built only when no child exists at that
        // index.
        TextView tv = (TextView) getChildAt((getDisplayedChild() + 1) % 3);
        if (tv == null) {
            MeTextView textView = new MeTextView(getContext());
            textView.setGravity(gravity);
            textView.setTextColor(textColor);
            textView.setTextSize(textSize);
            textView.setSingleLine(singleLine);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            textView.setMarqueeRepeatLimit(-1);
            tv = textView;
        }
        // The listener is set again on every reuse and reports getPosition at tap time, which is
        // the tag of the currently displayed view.
        tv.setOnClickListener(view -> {
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(getPosition(), (TextView) view);
        });

        SpannableString spannableString;
        // Types 2 to 4 append spaces and draw images over some of them, with bounds in pixels; any
        // other type shows the plain text.
        switch (noticeType) {
            case 2:
                spannableString = new SpannableString(item + "  ");
                int length = spannableString.length();
                Drawable drawable = getResources().getDrawable(R.mipmap.new_notice);//获得资源文件中的图片，返回一个drawable对象
                drawable.setBounds(0, 0, 60, 60);//设置drawable的边界
                MyImageSpan imageSpan = new MyImageSpan(drawable);
                // The image replaces the last of the two appended spaces, leaving one plain space
                // between the text and the icon.
                spannableString.setSpan(imageSpan, length - 1, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            case 3:
                spannableString = new SpannableString(item + "  ");
                length = spannableString.length();
                Drawable drawable2 = getResources().getDrawable(R.mipmap.notice_top);//获得资源文件中的图片，返回一个drawable对象
                drawable2.setBounds(0, 0, 80, 42);//设置drawable的边界
                MyImageSpan imageSpan2 = new MyImageSpan(drawable2);
                spannableString.setSpan(imageSpan2, length - 1, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            case 4:
                spannableString = new SpannableString(item + "    ");
                length = spannableString.length();
                Drawable drawable4 = getResources().getDrawable(R.mipmap.notice_top);//获得资源文件中的图片，返回一个drawable对象
                drawable4.setBounds(0, 0, 80, 42);//设置drawable的边界
                MyImageSpan imageSpan4 = new MyImageSpan(drawable4);
                // For the item Hi the string is Hi plus four spaces, length 6. The top image
                // covers index 3 and the new-notice image index 5, with plain spaces at 2 and 4.
                spannableString.setSpan(imageSpan4, length - 3, length - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                Drawable drawable44 = getResources().getDrawable(R.mipmap.new_notice);//获得资源文件中的图片，返回一个drawable对象
                drawable44.setBounds(0, 0, 60, 60);//设置drawable的边界
                MyImageSpan imageSpan44 = new MyImageSpan(drawable44);
                spannableString.setSpan(imageSpan44, length - 1, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            default:
                spannableString = new SpannableString(item);
                break;

        }
        tv.setText(spannableString);
        // When called from onAnimationEnd, this records the already advanced position, which
        // getPosition later reads back.
        tv.setTag(position);
        return tv;
    }

    public int getPosition() {
        // Unboxes the tag of the displayed child, so a child built by createTextView must be on
        // screen.
        return (int) getCurrentView().getTag();//getCurrentView  ,也就是要展示文字的textview
    }

    public List<? extends CharSequence> getNotices() {
        return notices;
    }

    public void setNotices(List<? extends CharSequence> notices) {
        // Stores a copy, so the clear and addAll in startWithFixedWidth leave the caller's list alone.
        this.notices = new ArrayList<>(notices);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * 用于设置view的进出动画,用于设置进出动画的速度
     */
    private void setInAndOutAnimation(int inResourceId, int outResourceId) {
        // Each call loads new Animation objects, so the duration override applies only to these
        // instances, and start attaches its listener to the new in animation.
        Animation inAnim = AnimationUtils.loadAnimation(getContext(), inResourceId);
        if (hasSetAnimDuration)
            inAnim.setDuration(animDuration);
        setInAnimation(inAnim);

        Animation outAnim = AnimationUtils.loadAnimation(getContext(), outResourceId);
        if (hasSetAnimDuration)
            outAnim.setDuration(animDuration);
        setOutAnimation(outAnim);
    }

    /**
     * position is the zero-based index from getPosition, unlike the one-based value passed to
     * onScroll.
     */
    public interface OnItemClickListener {
        /**
         * 点击监听
         */
        void onItemClick(int position, TextView textView);
    }

    /**
     * 接口: 滚动监听
     */
    public interface OnScrollListener {
        /**
         * position is one-based, because postStart and onAnimationEnd pass position + 1, and
         * totalSize is the size of notices.
         */
        void onScroll(int position, int totalSize);
    }

}
