/*
 * Fragment that shows the fragment_address_book layout and does no setup of its own.
 */
package com.dc.study.ui.fragment;

import com.dc.study.R;
import com.dc.study.ui.base.BaseFragment;

public class AddressBookFragment extends BaseFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address_book;
    }

    @Override
    protected void initDataAndView() {

    }

}
