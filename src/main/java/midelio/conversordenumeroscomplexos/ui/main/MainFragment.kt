/*
 * Converts a complex number between rectangular form (real, imaginary) and polar form (modulus,
 * phase) as the user types. Two text watchers link the field pairs: edits to real or imaginary
 * rewrite modulus and phase, and edits to those rewrite real and imaginary. Each watcher detaches
 * the other before writing, so its own setText calls do not start the reverse conversion. The
 * angle unit comes from shared preferences, and changing the radio choice saves it and recomputes
 * both forms.
 */
package midelio.conversordenumeroscomplexos.ui.main

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup

import androidx.fragment.app.Fragment

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

import midelio.conversordenumeroscomplexos.R

class MainFragment : Fragment() {

    lateinit var df: DecimalFormat
    lateinit var tw1: TextWatcher
    lateinit var tw2: TextWatcher
    /**
     * false means degrees and true means radians; it is set in onCreateView before any conversion
     * reads it with !!.
     */
    var angleUnit: Boolean? = null

    lateinit var sp: SharedPreferences
    lateinit var ed: SharedPreferences.Editor

    lateinit var _mod: EditText
    lateinit var _fase: EditText
    lateinit var _real: EditText
    lateinit var _imag: EditText
    lateinit var rg: RadioGroup

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_main, container, false)

        sp = requireContext().getSharedPreferences("Settings", Context.MODE_PRIVATE)
        ed = sp.edit()
        angleUnit = sp.getBoolean("angleUnit", false)

        // Keeps up to five decimals and drops trailing zeros. It is used only to round cos and sin
        // in polToRect, so cos(90°) ≈ 6.1e-17 formats to "0" and the real part becomes exactly 0.
        df = DecimalFormat("0.#####")
        df.roundingMode = RoundingMode.HALF_UP

        val symbols = DecimalFormatSymbols.getInstance(Locale.ROOT)
        symbols.decimalSeparator = '.'
        df.decimalFormatSymbols = symbols

        _real = root.findViewById(R.id.real)
        _imag = root.findViewById(R.id.imaginario)
        _mod = root.findViewById(R.id.mod)
        _fase = root.findViewById(R.id.fase)
        rg = root.findViewById(R.id.radioGroup)

        // Restores the saved unit before the listener below is attached, so this check starts no
        // conversion.
        if (!angleUnit!!) {
            rg.check(R.id.rbDegrees)
        } else {
            rg.check(R.id.rbRadians)
        }

        rg.setOnCheckedChangeListener { group, checkedId ->// checkedId is the RadioButton selected

            _real.removeTextChangedListener(tw1)
            _imag.removeTextChangedListener(tw1)
            _mod.removeTextChangedListener(tw2)
            _fase.removeTextChangedListener(tw2)

            if (checkedId == R.id.rbDegrees) {
                angleUnit = false
                ed.putBoolean("angleUnit", false)
                ed.apply()
            } else {
                angleUnit = true
                ed.putBoolean("angleUnit", true)
                ed.apply()
            }

            // rectToPol recomputes the phase in the new unit, and polToRect then rewrites real and
            // imaginary from it. For example, real 0 and imaginary 1 switched to radians give
            // phase 1.5707963267948966, then real 0.0 and imaginary 1.0.
            rectToPol(_real, _imag, _mod, _fase)
            polToRect(_real, _imag, _mod, _fase)

            _real.addTextChangedListener(tw1)
            _imag.addTextChangedListener(tw1)
            _mod.addTextChangedListener(tw2)
            _fase.addTextChangedListener(tw2)
        }


        tw1 = object : TextWatcher {

            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            }

            // Runs on every keystroke in real or imaginary; tw2 is removed so writing modulus and
            // phase does not run polToRect back onto the field being edited.
            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

                _mod.removeTextChangedListener(tw2)
                _fase.removeTextChangedListener(tw2)

                rectToPol(_real, _imag, _mod, _fase)

                _mod.addTextChangedListener(tw2)
                _fase.addTextChangedListener(tw2)
            }

            override fun afterTextChanged(p0: Editable) {
            }
        }

        tw2 = object : TextWatcher {

            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}

            // Mirror of tw1: tw1 is detached while real and imaginary are rewritten from modulus
            // and phase.
            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

                _real.removeTextChangedListener(tw1)
                _imag.removeTextChangedListener(tw1)

                polToRect(_real, _imag, _mod, _fase)

                _real.addTextChangedListener(tw1)
                _imag.addTextChangedListener(tw1)
            }

            override fun afterTextChanged(p0: Editable) {
            }

        }

        _real.addTextChangedListener(tw1)
        _imag.addTextChangedListener(tw1)
        _mod.addTextChangedListener(tw2)
        _fase.addTextChangedListener(tw2)

        _mod.requestFocus()

        return root
    }

    /**
     * Empty or non-numeric text, such as a lone "-", counts as 0. The phase comes from atan2(i,
     * r), so real 3 and imaginary 4 give modulus 5.0 and phase about 53.1301 degrees. These
     * outputs are not rounded through df.
     */
    fun rectToPol(real: EditText?, imag: EditText?, mod: EditText?, fase: EditText?) {

        var r = try {
            real!!.editableText.toString().toDouble()
        } catch (e: Exception) {
            0.0
        }
        var i = try {
            imag!!.editableText.toString().toDouble()
        } catch (e: Exception) {
            0.0
        }

        try {
            var m = sqrt((r.pow(2)) + (i.pow(2)))

            // atan2 keeps the quadrant of the point
            var f: Double = if (angleUnit!!) atan2(i, r) else Math.toDegrees(atan2(i, r))

            // Replaces NaN results, such as from text that parses as NaN, so the fields show 0.0.
            if (m.isNaN()) m = 0.0
            if (f.isNaN()) f = 0.0
            mod!!.setText(m.toString())
            fase!!.setText(f.toString())
        } catch (e: Exception) {
        }

    }

    /**
     * Degrees are converted to radians first. Only cos and sin are rounded through df, not the
     * product, so modulus 2 and phase 90 degrees give real 0.0 and imaginary 2.0.
     */
    fun polToRect(real: EditText?, imag: EditText?, mod: EditText?, fase: EditText?) {

        var m = try {
            mod!!.editableText.toString().toDouble()
        } catch (e: Exception) {
            0.0
        }
        var f = try {
            fase!!.editableText.toString().toDouble()
        } catch (e: Exception) {
            0.0
        }
        if (!angleUnit!!) f = Math.toRadians(f)
        try {
            var x = m * df.format(cos(f)).toDouble()
            var y = m * df.format(sin(f)).toDouble()

            if (x.isNaN()) x = 0.0
            if (y.isNaN()) y = 0.0

            real!!.setText(x.toString())
            imag!!.setText(y.toString())
        } catch (e: Exception) {
        }
    }

}
