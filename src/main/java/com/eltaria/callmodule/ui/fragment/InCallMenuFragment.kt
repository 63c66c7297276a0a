/*
 * Inflates the in-call menu layout through SimpleFragment, adding no view setup or visibility
 * handling of its own.
 */
package com.eltaria.callmodule.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.eltaria.callmodule.databinding.FragmentIncallMenuBinding

class InCallMenuFragment : SimpleFragment<FragmentIncallMenuBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentIncallMenuBinding.inflate(layoutInflater, container, false)
    }

    override fun initViews() {

    }
}
