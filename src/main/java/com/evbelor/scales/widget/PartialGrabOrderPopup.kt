/*
 * Shows a centered popup that lists a work order's subtasks and lets the user claim some amounts
 * or claim everything, then reports the choice through callBack. The list is filled by calling
 * setSubTaskList after construction. That call reads the first subtask's isSuperSingle to decide
 * whether partial entry is offered, clears grabAmountMap and builds a fresh adapter. Each row's
 * TextWatcher writes positive typed amounts into the shared grabAmountMap, keyed by subtask id.
 * Both claim buttons check their data, ask for confirmation in a DoubleCheckPopup, and only then
 * pass a copied map and an isAll flag to callBack and dismiss.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.evbelor.scales.R
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.ItemGrabOrderSubtaskBinding
import com.evbelor.scales.databinding.PopUpPartialGrabOrderBinding
import com.evbelor.scales.ext.logToFile
import com.evbelor.scales.model.bean.SubTaskItemInfo
import com.evbelor.scales.utils.ToastHolder
import com.evbelor.scales.utils.toIsSuperSignalText
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 分流抢单弹窗：显示加工单全部子任务，支持部分/全部领取
 */
class PartialGrabOrderPopup(
    context: Context,
    private val callBack: (Map<Long, Double>, isAll: Boolean) -> Unit
) : BasePopupWindow(context) {

    /**
     * Set to null in onDestroy; after that, setSubTaskList and setupRecyclerView leave the views
     * untouched because of the null checks.
     */
    private var mBinding: PopUpPartialGrabOrderBinding? = null
    private var subTaskList: List<SubTaskItemInfo> = emptyList()
    /**
     * Stored for the adapter, which reads it at bind time, so it affects every row bound after
     * setSubTaskList.
     */
    private var countMode: Boolean = false

    /** 部分领取映射: key=subtaskId, value=领取数量 */
    internal val grabAmountMap: MutableMap<Long, Double> = mutableMapOf()

    /**
     * Inflates the layout and wires the three buttons; with setOutSideDismiss(false), tapping
     * outside does not close the popup.
     */
    init {
        val binding = PopUpPartialGrabOrderBinding.bind(createPopupById(R.layout.pop_up_partial_grab_order))
        setContentView(binding.root)
        binding.rvSubTaskList.layoutManager = LinearLayoutManager(context)

        binding.tvCancel.setOnClickListener { popupWindow.dismiss() }
        binding.tvGrabPart.setOnClickListener { onGrabPart() }
        binding.tvGrabAll.setOnClickListener { onGrabAll() }

        mBinding = binding

        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setFitSize(false)
        // 键盘适配模式标志位
        setKeyboardAdaptionMode(contentView, FLAG_KEYBOARD_FORCE_ADJUST)
    }

    /**
     * Returns this so it can be chained before showing. For example, a first subtask with
     * isSuperSingle 1 shows the partial button, its divider and the row input boxes; any other
     * value, or an empty list, hides them and leaves only claim-all.
     */
    fun setSubTaskList(list: List<SubTaskItemInfo>, countMode: Boolean = false): PartialGrabOrderPopup {
        this.subTaskList = list
        this.countMode = countMode
        val canPartialGrab = list.firstOrNull()?.isSuperSingle == 1
        logToFile("PartialGrabOrderPopup", "分流弹窗: 第一个子任务isSuperSingle=${list.firstOrNull()?.isSuperSingle}, canPartialGrab=$canPartialGrab")
        list.forEachIndexed { index, subtask ->
            logToFile("PartialGrabOrderPopup", "  子任务[$index] ${subtask.workOrderDetailNumber}: isSuperSingle=${subtask.isSuperSingle}, 显示=${subtask.isSuperSingle.toIsSuperSignalText()}")
        }
        // Cleared on each call so amounts typed for an earlier list cannot be sent with the new
        // one.
        grabAmountMap.clear()
        mBinding?.tvGrabPart?.visibility = if (canPartialGrab) android.view.View.VISIBLE else android.view.View.GONE
        mBinding?.vDividerGrab?.visibility = if (canPartialGrab) android.view.View.VISIBLE else android.view.View.GONE
        setupRecyclerView(canPartialGrab)
        return this
    }

    /**
     * Builds a new adapter on each call; an empty list shows tvEmpty instead of the RecyclerView.
     */
    private fun setupRecyclerView(canPartialGrab: Boolean = false) {
        val binding = mBinding ?: return
        if (subTaskList.isEmpty()) {
            binding.rvSubTaskList.visibility = android.view.View.GONE
            binding.tvEmpty.visibility = android.view.View.VISIBLE
        } else {
            binding.rvSubTaskList.visibility = android.view.View.VISIBLE
            binding.tvEmpty.visibility = android.view.View.GONE
            binding.rvSubTaskList.adapter = object : RecyclerView.Adapter<SubTaskViewHolder>() {
                    override fun getItemCount(): Int = subTaskList.size
                    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubTaskViewHolder {
                        val itemBinding = ItemGrabOrderSubtaskBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false)
                        return SubTaskViewHolder(itemBinding)
                    }
                    override fun onBindViewHolder(holder: SubTaskViewHolder, position: Int) {
                        holder.bind(subTaskList[position], countMode, canPartialGrab)
                    }
                }
        }
    }

    /** 部分领取：取所有输入框中有值的数量，校验 > 0 且 ≤ 可领数量 */
    private fun onGrabPart() {
        // The map only ever holds amounts above zero (see afterTextChanged), so an empty map means
        // no row has a positive entry.
        if (grabAmountMap.isEmpty()) {
            ToastHolder.WARN.show("请至少输入一个子任务的领取数量")
            return
        }
        // Entries whose id is not in the current list are skipped by the loop below.
        val taskMap = subTaskList.associateBy { it.id }
        for ((subtaskId, amount) in grabAmountMap) {
            val task = taskMap[subtaskId] ?: continue
            // The limit is targetWeight when it is positive, else sortAmount. For example,
            // targetWeight 0 and sortAmount 3 give 3.0, so an entry of 4 shows a warning and stops
            // at the first offending row.
            val maxAmount = if (task.targetWeight > 0) task.targetWeight else task.sortAmount.toDouble()
            if (amount > maxAmount) {
                ToastHolder.WARN.show("「${task.workOrderDetailNumber}」领取数量($amount)超过可领数量($maxAmount)")
                return
            }
        }
        // 构建确认消息
        val detail = grabAmountMap.entries.joinToString("\n") { (id, amount) ->
            val task = taskMap[id]
            // Picks the unit by the same rule as the limit, weight unit when targetWeight is
            // positive.
            val unit = if ((task?.targetWeight ?: 0.0) > 0) task?.targetWeightUnit else task?.sortUnit
            "  ${task?.workOrderDetailNumber ?: ""}: ${task?.goodsName ?: ""} × $amount $unit"
        }
        showConfirmDialog("确认领取部分", "确认领取以下商品？\n$detail") {
            // A HashMap copy is handed over, so later edits to grabAmountMap do not change what
            // the callback received.
            callBack(HashMap(grabAmountMap), false)
            dismiss()
        }
    }

    /** 全部领取 */
    private fun onGrabAll() {
        // Every subtask is claimed at its full limit, using the same targetWeight-or-sortAmount
        // rule as partial claims.
        val allMap = LinkedHashMap<Long, Double>()
        subTaskList.forEach { task ->
            val amount = if (task.targetWeight > 0) task.targetWeight else task.sortAmount.toDouble()
            allMap[task.id] = amount
        }
        showConfirmDialog("确认领取全部", "确认领取该加工单的全部子任务（共${subTaskList.size}个）？") {
            callBack(HashMap(allMap), true)
            dismiss()
        }
    }

    private fun showConfirmDialog(title: String, message: String, onConfirm: () -> Unit) {
        // Hides the soft keyboard opened by the row inputs before the confirmation popup appears.
        KeyboardUtils.hideSoftInput(contentView)
        // onConfirm runs only when the DoubleCheckPopup result is true, so callBack is never
        // called without confirmation.
        DoubleCheckPopup(context) { if (it) onConfirm() }.show(title, message)
    }

    override fun onCreateShowAnimation(): Animation = AnimationHelper.asAnimation()
        .withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
        .apply { duration = AppConstant.POPUP_ANIMATION_DURATION }
    override fun onCreateDismissAnimation(): Animation = AnimationHelper.asAnimation()
        .withTranslation(TranslationConfig.TO_BOTTOM).toDismiss()
        .apply { duration = AppConstant.POPUP_ANIMATION_DURATION }

    /**
     * Drops the binding reference before the base class tears the popup down.
     */
    override fun onDestroy() {
        mBinding = null
        super.onDestroy()
    }

    /**
     * ViewHolder：显示子任务信息和输入框
     */
    inner class SubTaskViewHolder(private val itemBinding: ItemGrabOrderSubtaskBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Set in bind; until then the watcher ignores text changes.
         */
        var subTask: SubTaskItemInfo? = null

        private val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val task = subTask ?: return
                // Blank or unparsable text becomes 0.0, which removes the row's entry. For
                // example, "2.5" stores 2.5 and "" removes the id.
                val amount = s?.toString()?.toDoubleOrNull() ?: 0.0
                if (amount > 0) {
                    grabAmountMap[task.id] = amount
                } else {
                    grabAmountMap.remove(task.id)
                }
            }
        }

        fun bind(task: SubTaskItemInfo, countMode: Boolean = false, canPartialGrab: Boolean = false) {
            subTask = task
            itemBinding.tvTaskNumber.text = task.workOrderDetailNumber
            itemBinding.tvGoodsName.text = task.goodsName
            // Uses the same limit rule that onGrabPart checks against, so the shown amount matches
            // the validated maximum.
            val maxText = if (task.targetWeight > 0) {
                "${task.targetWeight} ${task.targetWeightUnit}"
            } else {
                "${task.sortAmount} ${task.sortUnit}"
            }
            itemBinding.tvAvailable.text = "可领：$maxText"
            itemBinding.tvSuperSignal.text = task.isSuperSingle.toIsSuperSignalText()

            itemBinding.etGrabAmount.visibility = if (canPartialGrab) android.view.View.VISIBLE else android.view.View.GONE

            // Count mode restricts input to whole numbers and removes filters; otherwise a
            // DecimalDigitsInputFilter(3) is applied.
            if (countMode) {
                itemBinding.etGrabAmount.inputType = InputType.TYPE_CLASS_NUMBER
                itemBinding.etGrabAmount.filters = emptyArray()
            } else {
                itemBinding.etGrabAmount.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(3))
            }
            // Detached so the programmatic setText below does not fire afterTextChanged while the
            // row is being rebound.
            itemBinding.etGrabAmount.removeTextChangedListener(textWatcher)
            // Every bind shows the row's amount kept in grabAmountMap, so a value typed into a row
            // that scrolls off screen is shown again when it returns.
            itemBinding.etGrabAmount.setText(grabAmountMap[task.id]?.toBigDecimal()?.stripTrailingZeros()?.toPlainString() ?: "")
            // Reattached so that later user edits reach grabAmountMap again.
            itemBinding.etGrabAmount.addTextChangedListener(textWatcher)
        }
    }
}
