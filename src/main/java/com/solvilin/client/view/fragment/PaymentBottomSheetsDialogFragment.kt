/*
 * Builds one of two bottom sheets from its arguments and reports the member's choice to the
 * hosting activity: either a promo code, or an amount of account credit picked with the seek bar
 * or typed in. newInstance packs sheetType, accountCredit and total into the arguments. Any
 * sheetType other than 1 gives the credit sheet.
 */
package com.solvilin.client.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvilin.client.databinding.BottomSheetPromoCodeBinding
import com.solvilin.client.databinding.BottomSheetUseAccountcreditsBinding
import com.solvilin.client.view.callbacks.PaymentBottomSheetSubmitListener
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * The checkout's bottom sheet: sheetType 1 asks for a promo code, 2 for the account credits to
 * use (at most the credits held and the total owed). The choice goes to the hosting activity,
 * which must be a PaymentBottomSheetSubmitListener.
 */
class PaymentBottomSheetsDialogFragment : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(sheetType: Int, accountCredit: Double, total: Double) = PaymentBottomSheetsDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("sheetType", sheetType)
                putDouble("accountCredit", accountCredit)
                putDouble("total", total)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A host that does not implement the listener fails here with a ClassCastException.
        val listener = activity as PaymentBottomSheetSubmitListener
        val args = requireArguments()
        if (args.getInt("sheetType") == 1) {
            val binding = BottomSheetPromoCodeBinding.inflate(inflater, container, false)
            binding.cancelPromoCode.setOnSingleClickListener { dismiss() }
            binding.btnApplyPromoCode.setOnSingleClickListener {
                val code = binding.etPromoCode.text.toString().trim()
                // A blank code keeps the sheet open and sends nothing.
                if (code.isNotEmpty()) {
                    listener.submitPromoCode(code)
                    dismiss()
                }
            }
            return binding.root
        }
        val binding = BottomSheetUseAccountcreditsBinding.inflate(inflater, container, false)
        val usable = minOf(args.getDouble("accountCredit"), args.getDouble("total"))
        // String.format uses the default locale, which may write a comma as the decimal separator;
        // apply turns it back into a dot before parsing.
        val show = { amount: Double -> binding.etAccountCredit.setText(String.format("%.2f", amount)) }
        // The seek bar counts hundredths. Credit 12.5 with a total of 8.349 gives usable 8.349 and
        // max 834, so the bar can never pass what is owed.
        binding.seekBar.max = (usable * 100).toInt()
        binding.seekBar.progress = binding.seekBar.max
        show(usable)
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags rewrite the text; for example, progress 417 shows 4.17. The initial
                // full bar was already shown by show(usable).
                if (fromUser) show(progress / 100.0)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.cancelAccountCredit.setOnSingleClickListener { dismiss() }
        val apply = View.OnClickListener {
            // Unreadable text falls back to usable, and out-of-range text is clamped, so typing 20
            // becomes 8.349 in the example above.
            val amount = binding.etAccountCredit.text.toString().replace(',', '.').toDoubleOrNull()?.coerceIn(0.0, usable) ?: usable
            // A zero amount sends nothing, but the sheet still closes.
            if (amount > 0.0) listener.submitAccountCredit(amount)
            dismiss()
        }
        binding.btnApplyAccountCredit.setOnClickListener(apply)
        binding.doneAccountCredit.setOnClickListener(apply)
        return binding.root
    }
}
