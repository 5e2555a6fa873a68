// Stand-in for ConvenientBanner 2.0.x listener.OnItemClickListener (not served): a tap on the page at position.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
