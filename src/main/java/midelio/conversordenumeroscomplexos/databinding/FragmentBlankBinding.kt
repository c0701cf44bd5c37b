// Written by hand: the view binding that Android's Gradle plugin would generate from
// res/layout/fragment_blank.xml, as no such generator runs under Maven.
package midelio.conversordenumeroscomplexos.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import midelio.conversordenumeroscomplexos.R

class FragmentBlankBinding private constructor(val root: View) {

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentBlankBinding {
            val root = inflater.inflate(R.layout.fragment_blank, parent, false)
            if (attachToParent) parent!!.addView(root)
            return FragmentBlankBinding(root)
        }
    }
}
