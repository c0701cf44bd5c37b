/*
 * Holds a fixed text in LiveData and exposes it read-only, while the mutable backing field stays
 * private.
 */
package midelio.conversordenumeroscomplexos.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BlankViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is slideshow Fragment"
    }
    val text: LiveData<String> = _text
}
