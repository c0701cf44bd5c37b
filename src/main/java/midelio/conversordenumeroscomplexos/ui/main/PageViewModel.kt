package midelio.conversordenumeroscomplexos.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

/**
 * A ViewModel holding the selected section and a text derived from it.
 */
class PageViewModel : ViewModel() {

    private val mIndex = MutableLiveData<Int>()
    /**
     * Recomputed on each index change; emits nothing until setIndex is first called.
     */
    val text: LiveData<String> = Transformations.map(mIndex) {
        "Hello world from section: $it"
    }

    fun setIndex(index: Int) {
        // setValue must run on the main thread.
        mIndex.value = index
    }
}
