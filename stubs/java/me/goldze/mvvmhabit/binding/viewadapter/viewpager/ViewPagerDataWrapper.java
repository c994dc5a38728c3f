// Stands in for MVVMHabit (me.goldze.mvvmhabit): the arguments of ViewPager's onPageScrolled, handed
// to a bound command.
package me.goldze.mvvmhabit.binding.viewadapter.viewpager;

public class ViewPagerDataWrapper {
    public final float positionOffset;
    public final float position;
    public final int positionOffsetPixels;
    public final int state;

    public ViewPagerDataWrapper(float position, float positionOffset, int positionOffsetPixels, int state) {
        this.positionOffset = positionOffset;
        this.position = position;
        this.positionOffsetPixels = positionOffsetPixels;
        this.state = state;
    }
}
