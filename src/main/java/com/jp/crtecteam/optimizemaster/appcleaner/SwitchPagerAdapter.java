/*
 * Serves a fixed list of views as ViewPager pages. instantiateItem adds the view at that index to
 * the pager and returns the view itself as its key, so isViewFromObject compares by identity and
 * destroyItem removes the same view.
 */
package com.jp.crtecteam.optimizemaster.appcleaner;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class SwitchPagerAdapter extends PagerAdapter {
    final BatterySaverPage owner;

    List pages;

    public SwitchPagerAdapter(BatterySaverPage batterySaverPage, List pages) {
        super();
        this.owner = batterySaverPage;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(View container, int index) {
        ((ViewPager) container).addView((View) pages.get(index), 0);
        return pages.get(index);
    }

    @Override
    public void destroyItem(View container, int index, Object object) {
        ((ViewPager) container).removeView((View) pages.get(index));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
