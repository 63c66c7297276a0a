/*
 * Base activity that owns a coroutine scope from ScopeHelper and exposes it as coroutineContext
 * until onDestroy hands the activity to ScopeHelper.cancelScope. Content setup is left to
 * subclasses through onCreateContent.
 */
package com.eltaria.callmodule.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import kotlin.coroutines.CoroutineContext
import unnamed.CoroutineContextHolder
import unnamed.ScopeHelper

abstract class SimpleActivity<T : ViewBinding>(@LayoutRes val layoutId: Int) : AppCompatActivity(),
    CoroutineContextHolder {

    /**
     * Subclasses must call bindViews before reading this, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val scope = ScopeHelper.createScope()

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super, so subclasses set up their content and call bindViews once the base
        // activity is created.
        onCreateContent(savedInstanceState)
    }

    override fun onDestroy() {
        ScopeHelper.cancelScope(this)
        super.onDestroy()
    }

    fun bindViews(binding: T) {
        this.binding = binding
    }

    abstract fun onCreateContent(savedInstanceState: Bundle?)
}
