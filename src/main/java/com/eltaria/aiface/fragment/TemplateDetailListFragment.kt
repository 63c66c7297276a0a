/*
 * Shows a vertical pager of face-swap template previews with pull-to-refresh and load-more, plus
 * two horizontal lists of saved user faces from two separate databases. Callers seed the
 * companion's shared list, start page, category and sort through updateTemplates before the
 * fragment is created; initView copies those values in and builds the views, and observeData wires
 * LiveData and EventBus2 channels. Responses from the template view model either replace or append
 * previews, depending on which swipe gesture started the request. Event bus messages lock and
 * unlock the pager and the refresh layout around longer work.
 */
package com.eltaria.aiface.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.blizzard.tool.base.fragment.AbstractFragment
import com.eltaria.aiface.adapter.FaceListAdapter
import com.eltaria.aiface.adapter.TemplateDetailListAdapter
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.databinding.FragmentTemplateDetailListBinding
import com.eltaria.aiface.vm.AIFaceTemplateViewModel
import com.eltaria.aiface.vm.TemplateAdViewModel
import unnamed.EventBus2
import unnamed.PermissionWhitelist
import unnamed.StringDecoder
import unnamed.UserFaceManager
import unnamed.UserFaceRepository
import unnamed.ViewUtils3
import unnamed.ViewUtils4

class TemplateDetailListFragment : AbstractFragment<FragmentTemplateDetailListBinding>() {

    private val faceViewModel by viewModels<AIFaceTemplateViewModel>()
    private val adViewModel by viewModels<TemplateAdViewModel>()

    /**
     * Per-list emptiness flags; both lists must be empty before updateEmptyState shows the edit
     * toggle.
     */
    private var primaryListEmpty = true
    private var secondaryListEmpty = true
    private var allListsEmpty = true

    /**
     * Counts page selections, not positions, so swiping back and forth still advances it.
     */
    private var currentPage = 0

    /**
     * These lateinit adapters are assigned in initView; touching them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var primaryFaceAdapter: FaceListAdapter
    lateinit var secondaryFaceAdapter: FaceListAdapter
    lateinit var templateAdapter: TemplateDetailListAdapter

    private var isRefreshing = false
    private var isLoadingMore = false

    /**
     * Instance copy of the companion category, taken in initView and reused by every refresh and
     * load-more request.
     */
    private var categoryId = -1

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTemplateDetailListBinding {
        return FragmentTemplateDetailListBinding.inflate(inflater)
    }

    companion object {

        @JvmField
        val refreshEventKey: String = StringDecoder.decode("")
        @JvmField
        val unlockEventKey: String = StringDecoder.decode("")

        /**
         * Shared across all instances; updateTemplates clears it and refills it, so the last
         * caller's list wins.
         */
        val templateList: ArrayList<AIFaceTemplatePreview> = arrayListOf()
        /**
         * A value of -1 means no initial jump; initView only calls setCurrentItem for values of
         * zero or more.
         */
        var initialPage: Int = -1
        var categoryId: Int = -1
        var sortType: Int = -1
        private var selectedTag: String = StringDecoder.decode("")

        fun updateTemplates(
            newList: List<AIFaceTemplatePreview>,
            page: Int,
            categoryId: Int,
            sort: Int
        ) {
            templateList.clear()
            templateList.addAll(newList)
            initialPage = page
            TemplateDetailListFragment.categoryId = categoryId
            sortType = sort
        }

        fun getSelectedTag(): String {
            return selectedTag
        }

        fun sourceTag(): String = getSelectedTag()
    }

    override fun initView() {

        faceViewModel.setSortType(sortType)
        // Must run before updateLayoutVisibility, which reads this field rather than the
        // companion's.
        categoryId = Companion.categoryId

        updateLayoutVisibility()

        templateAdapter = TemplateDetailListAdapter(childFragmentManager, lifecycle)

        binding.adCache.apply {

            orientation = ViewPager2.ORIENTATION_VERTICAL
            adapter = templateAdapter

            // The pager is seeded from the companion list, which may be empty; observeData then
            // fetches instead.
            templateAdapter.setPreviews(templateList)

            if (initialPage >= 0) {
                setCurrentItem(initialPage, false)
            }
        }

        binding.adLoaders.apply {
            // Refresh and load-more issue the same request, and the flags set here decide in
            // observeData whether the result replaces the list or is appended.
            setOnRefreshListener {
                isRefreshing = true
                faceViewModel.loadTemplates(categoryId)
            }
            setOnLoadMoreListener {
                isLoadingMore = true
                faceViewModel.loadTemplates(categoryId)
            }
        }

        binding.webViewRef.setOnClickListener {
            // Only acts when the toggle's text matches the decoded value, so the tap is ignored in
            // the toggle's other state; it posts the visible pager index.
            if (binding.adLoadingMap.getText() == StringDecoder.decode("")) {
                selectedTag = StringDecoder.decode("")
                EventBus2.post(StringDecoder.decode(""), binding.adCache.currentItem)
            }
        }

        binding.bannerHostRef.setOnClickListener {
            if (binding.adLoadingMap.getText() == StringDecoder.decode("")) {
                selectedTag = StringDecoder.decode("")
                EventBus2.post(StringDecoder.decode(""), binding.adCache.currentItem)
            }
        }

        binding.adHandlers.apply {
            // Tapping a face that isn't already selected selects it asynchronously; tapping the
            // selected one does nothing.
            primaryFaceAdapter = FaceListAdapter { isSelected, faceItem ->
                if (!isSelected) UserFaceManager.setSelectedFaceAsync(
                    requireContext(),
                    faceItem
                )
            }
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = primaryFaceAdapter
        }

        binding.adLoadingMap.setOnClickListener {
            // Flips editMode on both face adapters together and swaps the button text, so the text
            // itself holds the toggle state.
            val isCurrentlyEditing = binding.adLoadingMap.getText() == StringDecoder.decode("")
            if (isCurrentlyEditing) {
                primaryFaceAdapter.editMode = true
                secondaryFaceAdapter.editMode = true
                binding.adLoadingMap.setText(StringDecoder.decode(""))
            } else {
                primaryFaceAdapter.editMode = false
                secondaryFaceAdapter.editMode = false
                binding.adLoadingMap.setText(StringDecoder.decode(""))
            }
        }

        binding.adReady.apply {
            // Same wiring as the primary list, but backed by UserFaceRepository, which selects the
            // tapped face exclusively.
            secondaryFaceAdapter = FaceListAdapter(StringDecoder.decode(""), { isSelected, faceItem ->
                if (!isSelected) UserFaceRepository.selectExclusivelyAsync(
                    requireContext(),
                    faceItem
                )
            })
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = secondaryFaceAdapter
        }

        // every tenth page change requests a reward video ad
        binding.adCache.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Incremented before the check, so the tenth and twentieth selections trigger, not
                // the first.
                currentPage++
                if (currentPage % 10 == 0) {
                    adViewModel.loadRewardVideoAd(requireActivity(),
                        StringDecoder.decode(""),
                        false,
                        "",
                        true,
                        StringDecoder.decode(""),
                        {})
                }
            }
        })

    }

    override fun observeData() {

        faceViewModel.templates.observe(viewLifecycleOwner) { response ->
            if (isLoadingMore) {
                if (response.isNotEmpty()) {
                    templateAdapter.addPreviews(response)
                }
                isLoadingMore = false
                binding.adLoaders.finishLoadMore()
            } else {
                if (response.isNotEmpty()) {
                    templateAdapter.setPreviews(response)
                }
                isRefreshing = false
                binding.adLoaders.finishRefresh()
            }
        }

        // If either database is null the chain stops and that list never loads, leaving its empty
        // flag at its initial true.
        UserFaceManager.getDatabase(requireContext())?.userFaceDao()
            ?.observeAllUserFaces()
            ?.observe(this) { faces ->
                primaryFaceAdapter.setData(faces)
                primaryListEmpty = faces.isEmpty()
                updateEmptyState()
            }

        UserFaceRepository.getDatabase(requireContext())?.userFaceDao()
            ?.observeAllUserFaces()
            ?.observe(this) { faces ->
                secondaryFaceAdapter.setData(faces)
                secondaryListEmpty = faces.isEmpty()
                updateEmptyState()
            }

        // A seeded list skips the initial fetch; only an empty companion list triggers one.
        if (templateList.size <= 0) {
            faceViewModel.loadTemplates(Companion.categoryId)
        }

        EventBus2.observe(refreshEventKey, viewLifecycleOwner) {
            // The event payload becomes the loading text; a null payload shows an empty string.
            lockUi(it?.toString() ?: "")
        }

        EventBus2.observe(unlockEventKey, viewLifecycleOwner) {
            unlockUi()
        }

        EventBus2.observe(StringDecoder.decode(""), viewLifecycleOwner) {
            adViewModel.preloadAd(requireActivity(), StringDecoder.decode(""))
        }
    }

    private fun updateLayoutVisibility() {
        val isLocalTag = PermissionWhitelist.isKnownKey(categoryId.toString())
        // Picks which helper shows the view based on whether the category id, as text, is a known
        // key.
        if (isLocalTag) {
            ViewUtils3.show(binding.destroyed)
        } else {
            ViewUtils4.show(binding.destroyed)
        }
        StringDecoder.decode("")
        val combined = StringDecoder.decode("") + isLocalTag + StringDecoder.decode("") + categoryId
    }

    private fun updateEmptyState() {
        // With two faces in the first list and none in the second, this is false and the toggle is
        // hidden.
        allListsEmpty = primaryListEmpty && secondaryListEmpty

        if (!allListsEmpty) {
            ViewUtils4.hide(binding.adLoadingMap)
        } else {
            // When both lists are empty, only the primary adapter's editMode is reset here, and
            // only if the text matches the decoded value.
            if (binding.adLoadingMap.getText() == StringDecoder.decode("")) {
                primaryFaceAdapter.editMode = false
                binding.adLoadingMap.setText(StringDecoder.decode(""))
            }
            ViewUtils4.show(binding.adLoadingMap)
        }
    }

    private fun setLoadingText(text: String) {
        binding.loadingView.showLoading(text)
    }

    /**
     * Blocks swiping, refresh and load-more until unlockUi restores all three and hides the
     * loading view.
     */
    private fun lockUi(text: String) {
        binding.adCache.setUserInputEnabled(false)
        binding.adLoaders.setEnableRefresh(false)
        binding.adLoaders.setEnableLoadMore(false)
        setLoadingText(text)
    }

    private fun unlockUi() {
        binding.adCache.setUserInputEnabled(true)
        binding.adLoaders.setEnableRefresh(true)
        binding.adLoaders.setEnableLoadMore(true)
        stopLoading()
    }

    private fun stopLoading() {
        binding.loadingView.hideLoading()
    }

}
