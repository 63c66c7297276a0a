// Stand-in for the maker's Live (an observable value of its base library): a MutableLiveData.
package com.blizzard.tool.base.live

import androidx.lifecycle.MutableLiveData

open class Live<T> : MutableLiveData<T>()
