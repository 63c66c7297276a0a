package com.eltaria.callmodule.fakepage.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.fakepage.bean.CategoryBean
import com.eltaria.callmodule.repository.ThemeDataRepository
import com.eltaria.callmodule.repository.ThemeRequestData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The fake pages' data: the categories of a type and pages of a category's themes, from the server through
 * [ThemeDataRepository]. A failed request gives an empty list.
 */
class FakeCallShowListViewModel : ViewModel() {
    private val repository = ThemeDataRepository()

    private val themeLiveData = MutableLiveData<List<ThemeData>>()
    private val categoryLiveData = MutableLiveData<List<CategoryBean>>()

    /** A page of themes, as it arrives (the list pages call it [videoList]). */
    val themes: LiveData<List<ThemeData>> = themeLiveData
    val videoList: LiveData<List<ThemeData>> = themeLiveData

    /** The categories, as they arrive (the list pages call it [categoryList]). */
    val categories: LiveData<List<CategoryBean>> = categoryLiveData
    val categoryList: LiveData<List<CategoryBean>> = categoryLiveData

    /** The page a load-more asks for: the one after the last page that came. */
    var currentPage = 1

    /** The category type whose categories [refreshVideos] asks for, and the page type of [loadVideos]. */
    private var categoryType = 11

    fun getNextPage(): Int = currentPage

    fun selectCategory(type: Int) {
        categoryType = type
    }

    fun loadCategories(sortType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            categoryLiveData.postValue(repository.requestRealPageCategory(sortType))
        }
    }

    /** The list pages' refresh: the categories again, from which the page picks its category's first page. */
    fun refreshVideos(pageSize: Int) {
        loadCategories(categoryType)
    }

    fun loadVideos(categoryId: Int, page: Int, fragmentType: Int, pageSize: Int) {
        loadData(themeId = categoryId, page = page, pageSize = pageSize, listType = fragmentType, sortType = categoryType)
    }

    fun loadData(themeId: Int, page: Int = 1, pageSize: Int, listType: Int, sortType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = try {
                repository.requestRealPageTheme(ThemeRequestData(themeId, false, page, pageSize, listType, sortType))
            } catch (e: Exception) {
                null
            }
            if (list != null) {
                currentPage = list.currPage + 1
            }
            themeLiveData.postValue(list?.list ?: emptyList())
        }
    }
}
