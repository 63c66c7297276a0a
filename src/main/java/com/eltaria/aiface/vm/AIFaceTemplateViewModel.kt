package com.eltaria.aiface.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eltaria.aiface.bean.AIFaceCategoryBean
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.bean.TemplateRequestData
import com.eltaria.aiface.repository.AIFaceRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DispatcherHolder2

/**
 * 模板分类与模板列表: a category's templates page by page (the server's random id keeps the order between pages)
 */
class AIFaceTemplateViewModel : ViewModel() {
    private val categoriesLiveData = MutableLiveData<List<AIFaceCategoryBean>>()
    val categories: LiveData<List<AIFaceCategoryBean>> = categoriesLiveData
    private val templatesLiveData = MutableLiveData<List<AIFaceTemplatePreview>>()
    val templates: LiveData<List<AIFaceTemplatePreview>> = templatesLiveData
    private val repository = AIFaceRepository()
    private var page: Int = 0
    private var pages: Int = 1
    private var randomId: Int = -1
    private var sortType: Int = -1

    @JvmName("categoriesLiveData")
    fun getCategories(): LiveData<List<AIFaceCategoryBean>> = categories

    fun templateLiveData(): LiveData<List<AIFaceTemplatePreview>> = templates

    fun currentPage() = page

    fun totalPages() = pages

    fun setSortType(sortType: Int) {
        this.sortType = sortType
    }

    fun loadCategories() = fetchCategories()

    fun fetchCategories() {
        viewModelScope.launch(DispatcherHolder2.IO) {
            categoriesLiveData.postValue(repository.requestCategory(sortType) ?: arrayListOf())
        }
    }

    /** The page after [page] (0: the first page again, with a new order) of the category's templates. */
    fun loadTemplates(categoryId: Int, page: Int = this.page) {
        if (page == 0) {
            randomId = -1
        }
        viewModelScope.launch(DispatcherHolder2.IO) {
            val body = repository.requestPage(TemplateRequestData(categoryId, page + 1, PAGE_SIZE, randomId))
            val list = body?.page
            if (list != null) {
                this@AIFaceTemplateViewModel.page = list.currPage
                pages = list.pages
                randomId = body.randomId
                templatesLiveData.postValue(list.list)
            } else {
                templatesLiveData.postValue(arrayListOf())
            }
        }
    }

    /** The first page of the category's templates, handed to [callback] on the main thread (the new-user guide). */
    fun loadTemplates(categoryId: Int, callback: (List<AIFaceTemplatePreview>) -> Unit) {
        viewModelScope.launch {
            val list = withContext(DispatcherHolder2.IO) {
                repository.requestPage(TemplateRequestData(categoryId, 1, PAGE_SIZE, -1))?.page?.list
            }
            callback(list ?: arrayListOf())
        }
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
