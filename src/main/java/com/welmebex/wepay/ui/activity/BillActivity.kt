/*
 * Hosts the bill's tabs in a view pager tied to a tab layout. Its single page is an AllFragment.
 */
package com.welmebex.wepay.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.garribex.chat.R
import com.garribex.chat.databinding.ActivityBillBinding
import com.welmebex.wepay.ui.base.BaseActivity
import com.welmebex.wepay.ui.fragment.AllFragment

/**
 * The bill: its tab "all" pages through every record.
 */
class BillActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityBillBinding>(this, R.layout.activity_bill)
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the page on screen reach the resumed
        // state.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 1

            // A new AllFragment is built only when the fragment manager holds none for this
            // position, which is how FragmentPagerAdapter works.
            override fun getItem(position: Int): Fragment = AllFragment()

            override fun getPageTitle(position: Int): CharSequence = getString(R.string.wallet_bill_all)
        }
        // Once the tab layout is tied to the pager, its tab titles come from getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }
}
