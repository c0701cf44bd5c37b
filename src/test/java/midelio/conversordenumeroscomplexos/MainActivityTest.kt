/*
 * Launches the real activity under Robolectric and checks the app through its views: the pager's
 * two pages, both directions of the complex-number conversion, the saved angle unit and the help
 * text. Each check only calls setText or setChecked and then reads the other fields right away, so
 * the app must recompute on every edit with no extra step. A final test covers the page view model
 * without any activity.
 */
package midelio.conversordenumeroscomplexos

import android.content.Context
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import java.util.Locale

import midelio.conversordenumeroscomplexos.ui.main.BlankFragment
import midelio.conversordenumeroscomplexos.ui.main.PageViewModel
import midelio.conversordenumeroscomplexos.ui.main.SectionsPagerAdapter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * setup() runs the activity through create, start and resume, so the pager's fragments and
     * their fields exist before any lookup.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.field(id: Int): EditText = findViewById(id)

    @Test
    fun opensTwoTitledPages() {
        val adapter = start().findViewById<ViewPager>(R.id.viewPager).adapter as SectionsPagerAdapter
        assertEquals(2, adapter.count)
        assertEquals("Conversor", adapter.getPageTitle(0))
        assertEquals("Ajuda", adapter.getPageTitle(1))
        // Position 2 is past the two pages and must throw IllegalStateException.
        assertThrows(IllegalStateException::class.java) { adapter.getItem(2) }
    }

    @Test
    fun rectangularToPolar() {
        val activity = start()
        activity.field(R.id.real).setText("3")
        activity.field(R.id.imaginario).setText("4")
        // From 3+4i, the modulus is sqrt(9+16)=5 and the phase is atan2(4,3), about 53.13 degrees.
        assertEquals("5.0", activity.field(R.id.mod).text.toString())
        assertEquals("53.13010235415598", activity.field(R.id.fase).text.toString())

        // A lone minus sign must count as zero, leaving 0+4i, so the modulus is 4.0 and the phase
        // is 90.0.
        activity.field(R.id.real).setText("-")
        assertEquals("4.0", activity.field(R.id.mod).text.toString())
        assertEquals("90.0", activity.field(R.id.fase).text.toString())
    }

    @Test
    fun polarToRectangular() {
        val activity = start()
        activity.field(R.id.mod).setText("2")
        activity.field(R.id.fase).setText("90")
        // In doubles cos 90° is not exactly zero, so this expects the result rounded before
        // display.
        assertEquals("0.0", activity.field(R.id.real).text.toString())
        assertEquals("2.0", activity.field(R.id.imaginario).text.toString())

        // Swedish formats a minus sign as U+2212; Robolectric sets the locale back for each test.
        Locale.setDefault(Locale("sv"))
        val swedish = start()
        swedish.field(R.id.mod).setText("2")
        swedish.field(R.id.fase).setText("180")
        assertEquals("-2.0", swedish.field(R.id.real).text.toString())
    }

    @Test
    fun radiansAreSavedRestoredAndUsed() {
        val activity = start()
        activity.field(R.id.real).setText("3")
        activity.field(R.id.imaginario).setText("4")
        // Checking the button alone must redo the phase as atan2(4,3) radians and save true under
        // "angleUnit".
        activity.findViewById<RadioButton>(R.id.rbRadians).isChecked = true
        assertEquals("0.9272952180016122", activity.field(R.id.fase).text.toString())
        val settings = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        assertTrue(settings.getBoolean("angleUnit", false))

        // A new activity reads that setting back, so 1.5707963, about pi/2, is taken as radians.
        val again = start()
        assertTrue(again.findViewById<RadioButton>(R.id.rbRadians).isChecked)
        again.field(R.id.mod).setText("2")
        again.field(R.id.fase).setText("1.5707963")
        assertEquals("0.0", again.field(R.id.real).text.toString())
        assertEquals("2.0", again.field(R.id.imaginario).text.toString())
    }

    @Test
    fun helpPageShowsHelpText() {
        val help = start().supportFragmentManager.fragments.single { it is BlankFragment }
        // The help fragment's root view is itself the TextView.
        assertEquals(help.getString(R.string.ajuda), (help.requireView() as TextView).text.toString())
    }

    @Test
    fun pageViewModelNamesTheSection() {
        val model = PageViewModel()
        val seen = mutableListOf<String>()
        model.text.observeForever { seen.add(it) }
        model.setIndex(2)
        // Exactly one value means nothing is emitted before setIndex.
        assertEquals(listOf("Hello world from section: 2"), seen)
    }
}
