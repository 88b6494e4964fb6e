/*
 * Shows a centred popup where the user ticks, adds and deletes batch numbers. The popup does not
 * close when the user taps outside it. `show` copies the caller's rows into `currentBatchList`,
 * which is the working list the adapter displays. The adapter's check and delete events and the
 * add button all edit that list. Confirm passes a snapshot of the list to `callBack` and dismisses
 * the popup, while Cancel closes it without calling back.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.evbelor.scales.R
import com.evbelor.scales.adapter.BatchNumberRvAdapter
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.PopUpBatchNumberBinding
import com.evbelor.scales.ext.logToFile
import com.evbelor.scales.model.entity.BatchNumberData
import com.evbelor.scales.utils.ToastHolder
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class BatchNumberCheckPopup(context: Context, private val callBack: (List<BatchNumberData>) -> Unit) :
    BasePopupWindow(context) {

    private var mBinding: PopUpBatchNumberBinding? = null
    /**
     * Adding and deleting a row call `setList(currentBatchList)` afterwards so the adapter
     * re-renders. A check change only updates the field in place.
     */
    private val currentBatchList = mutableListOf<BatchNumberData>()
    private val TAG = "BatchNumberCheckPopup"

    private val mBatchNumberRvAdapter by lazy {
        // The first lambda receives check toggles and the second receives delete requests; both
        // are routed into `currentBatchList`.
        BatchNumberRvAdapter({ item ->
            logToFile(TAG, "批次号勾选变更: ${item.batchNumber}, check=${item.check}")
            checkFromBatchList(item)
        }, { item ->
            logToFile(TAG, "尝试删除批次号: ${item.batchNumber}, isManual=${item.isManual}")
            deleteFromBatchList(item)
        })
    }

    init {
        LogUtils.d(TAG, "初始化 BatchNumberCheckPopup")
        mBinding = PopUpBatchNumberBinding.bind(createPopupById(R.layout.pop_up_batch_number)).apply {
            setContentView(root)
            rvBatchNumbers.layoutManager = LinearLayoutManager(context)
            rvBatchNumbers.adapter = mBatchNumberRvAdapter

            tvCancel.setOnClickListener {
                LogUtils.d(TAG, "用户点击取消，关闭弹窗")
                popupWindow.dismiss()
            }

            tvAddBatchNumber.setOnClickListener {
                LogUtils.d(TAG, "用户点击添加批次号")
                val newBatchNumber = edtNewLocalBatchNumber.text.toString().trim()
                if (newBatchNumber.isEmpty()) {
                    ToastHolder.WARN.show("请输入批次号")
                    return@setOnClickListener
                }
                // Duplicates are found by exact comparison after trimming. So " A1 " clashes with
                // an existing "A1", but "a1" does not.
                if (currentBatchList.any { it.batchNumber == newBatchNumber }) {
                    ToastHolder.WARN.show("批次号已存在")
                    return@setOnClickListener
                }

                val newBatchData = BatchNumberData(
                    false,
                    newBatchNumber,
                    true
                )
                // Putting the new row at index 0 lists the newest entry first. The input field is
                // cleared only after a successful add, so rejected text stays for the user to
                // correct.
                currentBatchList.add(0, newBatchData) // Add to top
                mBatchNumberRvAdapter.setList(currentBatchList)
                edtNewLocalBatchNumber.setText("")
                logToFile(TAG, "成功添加批次号: $newBatchData")
            }

            tvConfirm.setOnClickListener {
                logToFile(TAG, "用户点击确认，返回批次列表: $currentBatchList")
                // A separate `ArrayList` is passed, so a later `show` clearing `currentBatchList`
                // does not empty the list the callback received.
                val finalBatchList = ArrayList(currentBatchList)
                callBack(finalBatchList)
                dismiss()
            }
        }

        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setFitSize(false)
    }

    fun show(batchNumbers: List<BatchNumberData>) {
        logToFile(TAG, "显示弹窗，传入批次列表: $batchNumbers")
        // Replaces any list left over from an earlier showing, including unconfirmed additions;
        // the rows are copies, so a cancelled check change leaves the caller's items as they were.
        currentBatchList.clear()
        currentBatchList.addAll(batchNumbers.map { it.copy() })
        mBatchNumberRvAdapter.setList(currentBatchList)
        // New rows go to the top, so the scroll resets to position 0. The safe call skips the
        // scroll once `onDestroy` has cleared the binding.
        mBinding?.rvBatchNumbers?.scrollToPosition(0)
        showPopupWindow()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow().apply { duration = AppConstant.POPUP_ANIMATION_DURATION }
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss().apply { duration = AppConstant.POPUP_ANIMATION_DURATION }
    }

    override fun onDestroy() {
        LogUtils.d(TAG, "Popup 销毁")
        // The binding is released on destroy. Later uses go through safe calls.
        mBinding = null
        super.onDestroy()
    }

    private fun deleteFromBatchList(item: BatchNumberData) {
        // 只有手动添加的批次号才允许删除
        if (item.isManual) {
            // `remove` drops the first element equal to `item` and returns false when there is
            // none; in that case the adapter is not refreshed.
            val removed = currentBatchList.remove(item)
            if (removed) {
                mBatchNumberRvAdapter.setList(currentBatchList)
                LogUtils.d(TAG, "成功删除手动批次号: ${item.batchNumber}，当前列表: $currentBatchList")
            } else {
                LogUtils.w(TAG, "尝试删除不存在的批次号: ${item.batchNumber}")
            }
        } else {
            ToastHolder.WARN.show("商品批次不可删除")
            LogUtils.w(TAG, "用户尝试删除非手动批次: ${item.batchNumber}，操作被拒绝")
        }
    }

    private fun checkFromBatchList(item: BatchNumberData) {
        // Rows are matched by `batchNumber` rather than by identity. If `show` received two rows
        // with the same number, only the first row's check state is updated.
        val index = currentBatchList.indexOfFirst { it.batchNumber == item.batchNumber }
        if (index != -1) {
            currentBatchList[index].check = item.check
            LogUtils.d(TAG, "更新勾选状态后 currentBatchList: $currentBatchList")
        }
    }
}
