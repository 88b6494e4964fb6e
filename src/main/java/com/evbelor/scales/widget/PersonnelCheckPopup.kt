/*
 * Shows a centered popup for checking and unchecking processing personnel, searching them by
 * keyword, and adding or deleting manually entered people before the edited list is handed back.
 * show() copies the caller's items into currentPersonnelList; the RecyclerView adapter displays
 * that list, and every handler edits it in place. Confirm passes a snapshot of the list to
 * callBack and dismisses, while Cancel dismisses without calling it. Search state is kept as row
 * positions in that list, so any insertion or removal calls clearSearchHighlight to discard it.
 * The binding is created once in init and released in onDestroy, so UI updates go through the
 * nullable mBinding.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbelor.scales.R
import com.evbelor.scales.adapter.PersonnelRvAdapter
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.PopUpPersonnelBinding
import com.evbelor.scales.ext.logToFile
import com.evbelor.scales.model.entity.PersonnelData
import com.evbelor.scales.utils.ToastHolder
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * callBack runs only from the Confirm button and receives a separate copy of the working list.
 */
class PersonnelCheckPopup(
    context: Context,
    private val callBack: (currentPersonnelList: List<PersonnelData>) -> Unit
): BasePopupWindow(context) {
    /**
     * Working buffer whose order is the row order on screen; it holds the copies made by show()
     * plus any manual additions.
     */
    private val currentPersonnelList = mutableListOf<PersonnelData>()
    /**
     * Row positions in currentPersonnelList that matched the last search, in ascending order
     * because performSearch scans the indices upward.
     */
    private val matchedIndices = mutableListOf<Int>()
    /**
     * Position within matchedIndices, not a row number; -1 means there is no current match. With
     * matches [2, 5, 9], a value of 1 points at row 5.
     */
    private var currentMatchIndex = -1
    private val TAG = "PersonnelCheckPopup"

    /**
     * The check callback updates the buffer first and then recounts, because refreshCheckedCount
     * reads the check flags from currentPersonnelList.
     */
    private val mPersonnelRvAdapter by lazy {
        PersonnelRvAdapter(
            checkCallBack = { item ->
                logToFile(TAG, "加工人员勾选变更: ${item.personnelInfo}, check=${item.check}")
                checkFromPersonnelList(item)
                refreshCheckedCount()
            },
            deleteCallBack = { item ->
                logToFile(TAG, "尝试删除加工人员: ${item.personnelInfo}, isManual=${item.isManual}")
                deleteFromPersonnelList(item)
            }
        )
    }

    /**
     * Only manual entries can be removed; for any other entry a warning is shown and the list is
     * unchanged. remove() drops the first element equal to item.
     */
    private fun deleteFromPersonnelList(item: PersonnelData) {
        if (item.isManual) {
            currentPersonnelList.remove(item)
            mPersonnelRvAdapter.setList(currentPersonnelList)
            // The search's matches are row indices, which the removal shifts.
            clearSearchHighlight()
        } else {
            ToastHolder.WARN.show("后台人员不可删除")
        }
    }

    private var mBinding: PopUpPersonnelBinding? = null

    fun show(personnelList: List<PersonnelData>) {
        logToFile(TAG, "显示弹窗，传入加工人员列表: $personnelList")
        // The list and its items are copied into our own buffer, so checking, deleting or adding
        // here does not modify the caller's list until Confirm hands back a new one; the copies
        // start without an old search's highlight.
        currentPersonnelList.clear()
        currentPersonnelList.addAll(personnelList.map { it.copy(isSearchHighlight = false) })
        mPersonnelRvAdapter.setList(currentPersonnelList)
        mBinding?.let {
            it.rvPersonnel.scrollToPosition(0)
            it.edtSearchPersonnel.setText("")
            it.edtNewLocalPersonnel.setText("")
            it.llSearchNav.visibility = View.GONE
        }
        // The count starts from the check flags carried in by the caller's items.
        refreshCheckedCount()
        showPopupWindow()
    }

    init {
        val binding = PopUpPersonnelBinding.bind(createPopupById(R.layout.pop_up_personnel))
        setContentView(binding.root)

        binding.rvPersonnel.layoutManager = LinearLayoutManager(context)
        binding.rvPersonnel.adapter = mPersonnelRvAdapter

        binding.tvCancel.setOnClickListener {
            popupWindow.dismiss()
        }

        // 搜索按钮点击
        binding.tvSearchPersonnel.setOnClickListener {
            val keyword = binding.edtSearchPersonnel.text.toString().trim()
            if (keyword.isEmpty()) {
                ToastHolder.WARN.show("请输入搜索关键词")
                return@setOnClickListener
            }
            performSearch(keyword)
        }

        // 输入框获得焦点 -> 清除搜索高亮与导航栏
        binding.edtSearchPersonnel.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                clearSearchHighlight()
            }
        }

        // 键盘搜索键
        binding.edtSearchPersonnel.setOnEditorActionListener { _, _, _ ->
            val keyword = binding.edtSearchPersonnel.text.toString().trim()
            if (keyword.isNotEmpty()) {
                performSearch(keyword)
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }

        // 上一个匹配
        binding.tvSearchPrev.setOnClickListener {
            if (matchedIndices.isEmpty()) return@setOnClickListener
            // Wraps backwards: with 3 matches, index 0 (or -1) becomes 2.
            currentMatchIndex = if (currentMatchIndex <= 0) matchedIndices.size - 1 else currentMatchIndex - 1
            navigateToMatch()
        }

        // 下一个匹配
        binding.tvSearchNext.setOnClickListener {
            if (matchedIndices.isEmpty()) return@setOnClickListener
            // Wraps forwards: with 3 matches, index 2 becomes 0.
            currentMatchIndex = if (currentMatchIndex >= matchedIndices.size - 1) 0 else currentMatchIndex + 1
            navigateToMatch()
        }

        // 新增本地人员
        binding.tvAddPersonnel.setOnClickListener {
            val inputInfo = binding.edtNewLocalPersonnel.text.toString().trim()
            if (inputInfo.isEmpty()) {
                ToastHolder.WARN.show("请输入工号-姓名")
                return@setOnClickListener
            }
            if (!inputInfo.contains("-")) {
                ToastHolder.WARN.show("格式错误，请输入 工号-姓名")
                return@setOnClickListener
            }
            // The job id is the text before the first hyphen, so "12-Li-Ming" gives "12". Existing
            // entries are compared on their first hyphen segment; an entry with no hyphen is
            // compared as a whole.
            val jobId = inputInfo.split("-", limit = 2)[0]
            if (currentPersonnelList.any { it.personnelInfo.split("-").firstOrNull() == jobId }) {
                ToastHolder.WARN.show("工号 $jobId 已存在，不能重复添加")
                return@setOnClickListener
            }
            val newData = PersonnelData(false, inputInfo, true)
            // New manual entries go to the top so they are visible without scrolling; this shifts
            // every index, so the search's matches are cleared.
            currentPersonnelList.add(0, newData)
            mPersonnelRvAdapter.setList(currentPersonnelList)
            clearSearchHighlight()
            binding.edtNewLocalPersonnel.setText("")
            logToFile(TAG, "成功添加加工人员: $newData")
        }

        // 清空勾选
        binding.tvClearCheck.setOnClickListener {
            // Items are changed in place, so the adapter cannot tell which rows changed and needs
            // a full refresh.
            currentPersonnelList.forEach { it.check = false }
            mPersonnelRvAdapter.notifyDataSetChanged()
            refreshCheckedCount()
            logToFile(TAG, "清空所有勾选")
        }

        // 确认
        binding.tvConfirm.setOnClickListener {
            logToFile(TAG, "用户确认，返回加工人员列表: $currentPersonnelList")
            // toList() hands over a snapshot. The next show() clears currentPersonnelList, which
            // would otherwise empty the list the caller kept.
            callBack.invoke(currentPersonnelList.toList())
            dismiss()
        }

        mBinding = binding
        popupGravity = Gravity.CENTER
        // Taps outside the popup do not close it, so only Cancel or Confirm dismiss it.
        setOutSideDismiss(false)
        setFitSize(false)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateShowAnimation(): Animation {
        // Slides in from the bottom; the dismiss animation below reverses this with the same
        // duration.
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow().apply { duration = AppConstant.POPUP_ANIMATION_DURATION }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss().apply { duration = AppConstant.POPUP_ANIMATION_DURATION }
    }

    override fun onDestroy() {
        // After this, every mBinding?. call in the handlers and in show() becomes a no-op.
        mBinding = null
        super.onDestroy()
    }

    private fun hideKeyboard(view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun refreshCheckedCount() {
        val checkedCount = currentPersonnelList.count { it.check }
        mBinding?.edtCheckedCount?.setText("已勾选 $checkedCount 人")
    }

    private fun performSearch(keyword: String) {
        // clearSearchHighlight removes the previous search's highlights before the new matches are
        // marked. The match is a case-insensitive substring test, so "li" matches "12-Li".
        clearSearchHighlight()
        matchedIndices.clear()
        currentMatchIndex = -1

        currentPersonnelList.indices.forEach { idx ->
            if (currentPersonnelList[idx].personnelInfo.contains(keyword, ignoreCase = true)) {
                matchedIndices.add(idx)
            }
        }

        if (matchedIndices.isEmpty()) {
            ToastHolder.WARN.show("未搜索到匹配的加工人员")
            mBinding?.llSearchNav?.visibility = View.GONE
        } else {
            // Every match is highlighted, and navigation starts at the first one. The single
            // notifyDataSetChanged below redraws all rows at once.
            matchedIndices.forEach { currentPersonnelList[it].isSearchHighlight = true }
            currentMatchIndex = 0
            navigateToMatch()
            mBinding?.llSearchNav?.visibility = View.VISIBLE
        }

        mPersonnelRvAdapter.notifyDataSetChanged()
        mBinding?.edtSearchPersonnel?.let { hideKeyboard(it) }
    }

    private fun navigateToMatch() {
        val matchSize = matchedIndices.size
        // This guard covers the -1 state and any index that an earlier clear has left out of
        // range.
        if (currentMatchIndex < 0 || currentMatchIndex >= matchSize) return

        val foundIndex = matchedIndices[currentMatchIndex]
        val navigateInfo = currentPersonnelList[foundIndex].personnelInfo
        mBinding?.let {
            // The hint uses the field's current untrimmed text and reads, for example, 「li」2/3 →
            // 12-Li.
            it.tvSearchHint.text = "「${it.edtSearchPersonnel.text}」${currentMatchIndex + 1}/${matchedIndices.size} → $navigateInfo"
            it.rvPersonnel.smoothScrollToPosition(foundIndex)
        }
    }

    private fun clearSearchHighlight() {
        currentPersonnelList.forEach { it.isSearchHighlight = false }
        matchedIndices.clear()
        currentMatchIndex = -1
        mBinding?.llSearchNav?.visibility = View.GONE
        mPersonnelRvAdapter.notifyDataSetChanged()
    }

    private fun checkFromPersonnelList(item: PersonnelData) {
        // The lookup goes by personnelInfo text, so when two entries share the same text only the
        // first is updated; when no entry matches, nothing changes.
        val found = currentPersonnelList.indexOfFirst { it.personnelInfo == item.personnelInfo }
        if (found != -1) {
            currentPersonnelList[found].check = item.check
        }
    }
}
