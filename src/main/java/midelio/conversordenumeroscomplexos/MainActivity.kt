package midelio.conversordenumeroscomplexos

import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager

import midelio.conversordenumeroscomplexos.ui.main.SectionsPagerAdapter

/**
 * The launcher: a ViewPager with the converter tab and the help tab.
 */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<ViewPager>(R.id.viewPager).adapter = SectionsPagerAdapter(this, supportFragmentManager)
    }
}
