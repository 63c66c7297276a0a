/*
 * Shows a paged list of face records with pull-to-refresh, load-more and an ad slot. initView sets
 * up the refresh listeners and the list adapter. initData then observes the view model's records
 * and asks for the first page. The observer uses the isLoadingMore flag to decide whether each
 * emitted page is appended to the list or replaces it.
 */
package com.eltaria.aiface.activity

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.activity.AbstractActivity
import com.eltaria.aiface.adapter.FaceRecordListAdapter
import com.eltaria.aiface.databinding.ActivitySwapRecordBinding
import com.eltaria.aiface.vm.FaceRecordViewModel
import unnamed.EventBus2
import unnamed.SensorsTrackUtils
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.ViewUtils4

@Route(path = "/aiface/SwapRecordActivity")
class SwapRecordActivity : AbstractActivity<ActivitySwapRecordBinding>() {
    private val viewModel: FaceRecordViewModel by viewModels()
    private lateinit var adapter: FaceRecordListAdapter
    private var isRefreshing = false
    /**
     * Set by the load-more listener and cleared by the observer after each page arrives, so it
     * decides how the next emission is handled.
     */
    private var isLoadingMore = false

    override fun inflateBinding(inflater: LayoutInflater): ActivitySwapRecordBinding {
        return ActivitySwapRecordBinding.inflate(inflater)
    }

    override fun initView() {
        SensorsTrackUtils.trackEvent(StringDecoder.decrypt(""), null, StringDecoder.decrypt(""), null)
        StatusBarUtils.setLightMode(this, true)

        initRefreshListeners()

        binding.back.setOnClickListener { onBackPressed() }

        adapter = FaceRecordListAdapter()
        binding.rvRecord.layoutManager = LinearLayoutManager(this)
        binding.rvRecord.adapter = adapter
    }

    override fun initData() {
        // On a load-more, an empty page leaves the list unchanged and never shows the empty view.
        // Otherwise an empty result shows llEmpty and hides the list.
        viewModel.records.observe(this) { records ->
            if (isLoadingMore) {
                // Append the next page to what is already shown
                if (records.isNotEmpty()) {
                    // Copies the shown rows into a new list, so the adapter gets a fresh list and
                    // not its own; for example, 10 shown plus a 5-row page gives 15.
                    val originalList = adapter.currentList.toMutableList()
                    originalList.addAll(records)
                    adapter.submitList(originalList)
                }
                isLoadingMore = false
                binding.refreshLayout.finishLoadMore()
            } else {
                if (records.isNotEmpty()) {
                    ViewUtils4.gone(binding.llEmpty)
                    ViewUtils4.visible(binding.rvRecord)
                    adapter.submitList(records)
                } else {
                    ViewUtils4.visible(binding.llEmpty)
                    ViewUtils4.gone(binding.rvRecord)
                }
                isRefreshing = false
                binding.refreshLayout.finishRefresh()
            }
        }
        viewModel.getRecord()
        viewModel.showAd(this, binding.flAd)
    }

    fun initRefreshListeners() {
        binding.refreshLayout.setOnRefreshListener {
            isRefreshing = true
            // Refresh passes 0, while load-more and the first load call getRecord() with no
            // argument.
            viewModel.getRecord(0)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            isLoadingMore = true
            viewModel.getRecord()
        }
    }

    override fun finish() {
        super.finish()
        // The flag lives in the companion object and is shared by every instance, so the exit
        // event fires once until the flag is set back to true.
        if(shouldLogExit){
            shouldLogExit = false
            EventBus2.trackKeyValue(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
        }

    }

    /**
     * The toolbar back button also routes here, so both system back and the toolbar button track
     * this event.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        SensorsTrackUtils.trackEvent(StringDecoder.decrypt(""), null, StringDecoder.decrypt(""), null)

    }

    companion object {
        @JvmField
        var shouldLogExit = true
    }
}
