// Stand-in for the support library's FragmentPagerAdapter under its obfuscated name "v".
package android.support.v4.app;

public abstract class v extends FragmentPagerAdapter {
    public v(FragmentManager fm) {
        super(fm);
    }
}
