/*
 * Placeholder fragment that inflates FragmentTestBlankBinding, binds itself into the layout, and
 * reports SeasonViewModel as its view model and TAG as its page name; two optional string
 * arguments are read in onCreate.
 */
package com.zenrivo.blackpearl.ui.seasonlist.indexfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenrivo.blackpearl.databinding.FragmentTestBlankBinding
import com.zenrivo.blackpearl.ui.base.BaseFragment
import com.zenrivo.blackpearl.ui.seasonlist.SeasonViewModel
import com.zenrivo.blackpearl.util.obtainViewModel

/**
 * A simple [Fragment] subclass.
 */
class TestBlankFragment : BaseFragment() {
    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var binding: FragmentTestBlankBinding
    /**
     * Resolved on first access, which happens through the viewModel override.
     */
    private val seasonViewModel: SeasonViewModel by lazy { obtainViewModel(SeasonViewModel::class.java) }
    private var filter: String = ""
    private var mode: String = "0"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Arguments are optional; without them param1 and param2 stay null.
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTestBlankBinding.inflate(inflater)
        binding.lifecycleOwner = this
        // Exposes this fragment to the layout's data binding variables.
        binding.fragment = this
        return binding.root
    }

    override val viewModel: SeasonViewModel get() {
        return seasonViewModel
    }

    override fun getPageName(): String {
        return TAG
    }

    /**
     * Argument keys stay private, while TAG is visible within the module for callers that identify
     * this page.
     */
    companion object {
        @JvmStatic
        internal val TAG = "TestBlankFragment"
        @JvmStatic
        private val ARG_PARAM1 = "param1"
        private val ARG_PARAM2 = "param2"
    }
}
