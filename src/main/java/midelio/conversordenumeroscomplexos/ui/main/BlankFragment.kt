/*
 * Shows the second tab's page. It inflates the page's view binding when the view is created and
 * drops it when the view is destroyed. It also fetches a view model scoped to this fragment.
 */
package midelio.conversordenumeroscomplexos.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import midelio.conversordenumeroscomplexos.R
import midelio.conversordenumeroscomplexos.databinding.FragmentBlankBinding

class BlankFragment : Fragment(R.layout.fragment_main) {

    private lateinit var blankViewModel: BlankViewModel
    private var _binding: FragmentBlankBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        blankViewModel =
                ViewModelProvider(this).get(BlankViewModel::class.java)

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentBlankBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view, and holding the binding would keep
        // the destroyed views alive.
        _binding = null
    }
}
