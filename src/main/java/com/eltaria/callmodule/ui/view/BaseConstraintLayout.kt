/*
 * Base for ConstraintLayout views built from a view binding: each constructor runs setupView,
 * which lets the subclass assign binding in onBeforeInflate, attaches its root, then calls init.
 */
package com.eltaria.callmodule.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

abstract class BaseConstraintLayout<V : ViewBinding> : ConstraintLayout {
  lateinit var binding: V

  constructor(context: Context) : super(context) {
    setupView(context, null)
  }

  fun setupView(context: Context, attrs: AttributeSet?) {
    onBeforeInflate()
    // -1 is MATCH_PARENT for both sizes; if binding was never assigned, reading it here throws
    // UninitializedPropertyAccessException.
    addView(binding.root, -1, -1)
    // Runs last so that init can already reach the bound child views.
    init(context, attrs)
  }

  abstract fun init(context: Context, attrs: AttributeSet?)

  abstract val layoutId: Int

  /** Runs before [binding] is added to this layout, so [binding] has to be set by then. */
  open fun onBeforeInflate() {}

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    setupView(context, attrs)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
    context,
    attrs,
    defStyle
  ) {
    setupView(context, attrs)
  }
}
