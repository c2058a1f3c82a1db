// Stand-in for net.lucode.hackware.magicindicator.abs.IPagerNavigator (MagicIndicator, not served by any registry):
// what a MagicIndicator shows and passes the pager's page changes to.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
