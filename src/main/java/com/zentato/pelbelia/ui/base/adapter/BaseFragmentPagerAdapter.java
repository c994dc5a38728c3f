/*
 * Pager adapter that serves fragments and tab titles by index from two caller-supplied lists.
 */
package com.zentato.pelbelia.ui.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    /**
     * Both lists are stored by reference, and titles needs at least as many entries as fragments,
     * since every counted position also asks for a title.
     */
    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * 子模块的数量
     */
    @Override
    public int getCount() {
        // The page count comes from fragments alone.
        return fragments.size();
    }

    /**
     * 用指定的下标，获取当前的子模块
     * @param position 用于获取是那个子模块
     */
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * 重写这个，用于返回标题
     * @param position 子模块的下标
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
