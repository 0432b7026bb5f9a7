// Stand-in for FlycoBanner's BaseBanner (com.flyco.banner, obfuscated member names): a ViewPager carousel that scrolls on its own.
package com.flyco.banner.widget.Banner.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {
    protected final Context mContext;
    protected List<E> mDatas = new ArrayList<>();
    protected int mCurrentPositon;
    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long delaySeconds = 5;
    private boolean autoScrollEnable = true;
    private boolean scrolling;
    private Class<? extends ViewPager.PageTransformer> transformerClass;
    private OnItemClickL onItemClickL;
    private b_2 onItemClickB;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (mDatas.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % mDatas.size());
            }
            handler.postDelayed(this, delaySeconds * 1000);
        }
    };

    public BaseBanner(Context context) {
        this(context, null);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPositon = position;
                onPageShown(position);
            }
        });
    }

    /** The view of one item. */
    public abstract View onCreateItemView(int position);

    /** Called when the item at the position comes into view. */
    protected void onPageShown(int position) {
    }

    /** setTransformerClass */
    public T a(Class<? extends ViewPager.PageTransformer> transformerClass) {
        this.transformerClass = transformerClass;
        return self();
    }

    /** setAutoScrollEnable */
    public T a(boolean autoScrollEnable) {
        this.autoScrollEnable = autoScrollEnable;
        return self();
    }

    /** setSource */
    public T a(List<E> list) {
        mDatas = list == null ? new ArrayList<E>() : list;
        return self();
    }

    public T setDelay(long delaySeconds) {
        this.delaySeconds = delaySeconds;
        return self();
    }

    /** startScroll: shows the source from its first item and starts the automatic scroll. */
    public void b() {
        d();
        if (transformerClass != null) {
            try {
                viewPager.setPageTransformer(true, transformerClass.newInstance());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        viewPager.setAdapter(new InnerAdapter());
        mCurrentPositon = 0;
        onPageShown(0);
        c();
    }

    /** goOnScroll */
    public void c() {
        if (autoScrollEnable && !scrolling && mDatas.size() > 1) {
            scrolling = true;
            handler.postDelayed(nextPage, delaySeconds * 1000);
        }
    }

    /** pauseScroll */
    public void d() {
        scrolling = false;
        handler.removeCallbacks(nextPage);
    }

    public boolean isAutoScrolling() {
        return scrolling;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setOnItemClickL(OnItemClickL onItemClickL) {
        this.onItemClickL = onItemClickL;
    }

    public void setOnItemClickL(b_2 onItemClickL) {
        this.onItemClickB = onItemClickL;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        d();
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    private class InnerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View item = onCreateItemView(position);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickL != null) {
                        onItemClickL.onItemClick(position);
                    }
                    if (onItemClickB != null) {
                        onItemClickB.a(position);
                    }
                }
            });
            container.addView(item);
            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnItemClickL {
        void onItemClick(int position);
    }

    /** OnItemClickL under its obfuscated name. */
    public interface b_2 {
        void a(int position);
    }
}
