package com.ironsource.mediationsdk;

/**
 * Stand-in for IronSource's banner sizes (see IronSource): only the one the app asks for.
 */
public class ISBannerSize {
    /**
     * Fixed at 320 by 50 dp here, while the real SMART size is larger on tablets.
     */
    public static final ISBannerSize SMART = new ISBannerSize(320, 50);

    final int widthDp;
    final int heightDp;

    ISBannerSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
