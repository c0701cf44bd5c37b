/*
 * Supplies the two tab pages to a view pager: position 0 is the converter and position 1 the blank
 * page. Titles come from TAB_TITLES in the same order. getCount, getItem and TAB_TITLES must stay
 * in step, because other positions throw in getItem and index out of bounds in getPageTitle.
 */
package midelio.conversordenumeroscomplexos.ui.main

import android.content.Context

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import midelio.conversordenumeroscomplexos.R

class SectionsPagerAdapter(private val mContext: Context, fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> MainFragment()
            1 -> BlankFragment()
            else -> {
                throw IllegalStateException("Unexpected value: $position")
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mContext.resources.getString(TAB_TITLES[position])
    }

    override fun getCount(): Int {
        return 2
    }

    companion object {
        @StringRes
        private val TAB_TITLES = intArrayOf(R.string.tab1, R.string.tab2)
    }
}
