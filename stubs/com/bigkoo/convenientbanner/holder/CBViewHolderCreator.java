// Stand-in for ConvenientBanner 2.0.x holder.CBViewHolderCreator (not served): makes a Holder per page, so a
// holder's no-arg constructor reference (LocalImageHolderView::new) fits it.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator {

    Holder createHolder();
}
