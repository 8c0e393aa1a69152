/*
 * A click listener whose i_mrpz9 picks what a click does and whose i_mrp9z is the object it acts
 * on, cast to the type that kind expects. Kinds 2 and 4 rebuild the player's track selector
 * parameters from a list of indices, kind 3 routes a settings row by adapter position, kind 5
 * starts an overflow animator, kinds 6 to 9 drive date picker and text field state, and kind 10
 * cancels a side sheet dialog. A kind outside 0..10 matches no branch, so the click does nothing.
 */
package com.applovin.mediation.nativeAds

import android.content.res.TypedArray
import android.text.Editable
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.google.android.exoplayer3.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.R
import com.google.android.exoplayer3.ui.StyledPlayerControlView
import com.google.android.exoplayer3.ui.i_mzrp9_2
import com.google.android.exoplayer3.ui.i_r9mzp_2
import com.google.android.exoplayer3.ui.i_r9zpm_2
import com.google.android.exoplayer3.ui.i_rpmz9_2
import com.google.android.material.datepicker.i_r9mpz_2
import com.google.android.material.textfield.i_rmpz9_2
import com.google.android.material.textfield.i_rp9zm_2
import com.google.android.material.textfield.i_rzm9p

// The kinds 0..10 of i_rmzp9_2, moved here verbatim: they reach AppLovin's native ad view internals,
// private members of ExoPlayer's StyledPlayerControlView and its track selection, and package-private
// Material internals (date picker toggle, end icon delegates, side sheet dialog), which no served
// library lets the app's code call.
class i_rmzp9_2Roles(@JvmField val i_mrp9z: Any, @JvmField val i_mrpz9: Int) : View.OnClickListener {
    /**
     * The view may be null for most kinds; only kind 5 reads it, through !!, so a null view there
     * throws.
     */
    override fun onClick(view: View?) {
        when (i_mrpz9) {
            0 -> MaxNativeAdView.i_rmzp9(
                this.i_mrp9z as MaxNativeAd,
                view
            )
            1 -> {
                i_mrp9z as StyledPlayerControlView
            }
            2 -> {
                val audioTrackSelection = i_mrp9z as i_rpmz9_2
                val styledPlayerControlView = audioTrackSelection.i_rm9zp
                val trackSelector = styledPlayerControlView.i_pzmr9
                if (trackSelector != null) {
                    // The builder starts from the selector's current parameters, so only the calls
                    // below change them; with no selector nothing is applied, but the label and
                    // dismiss steps after this block still run.
                    val parametersBuilder = DefaultTrackSelector.ParametersBuilder(trackSelector.i_rmz9p())
                    var i = 0
                    // Each entry of i_rmzp9 is an Int index passed to the builder's i_rmz9p; an
                    // empty list applies the current parameters unchanged.
                    while (true) {
                        val currentList = audioTrackSelection.i_rmzp9
                        if (i >= currentList.size) {
                            break
                        }
                        parametersBuilder.i_rmz9p(currentList[i] as Int)
                        i++
                    }
                    trackSelector.i_rzmp9(parametersBuilder)
                }
                val exoTrackSelectionAuto =
                    styledPlayerControlView.getResources().getString(R.string.exo_track_selection_auto)
                // Slot 1 of the control view's i_pmz9r.i_rmpz9 string array is overwritten with
                // the auto track label, whether or not a selector was present.
                val track_name = styledPlayerControlView.i_pmz9r.i_rmpz9 as Array<String?>
                track_name[1] = exoTrackSelectionAuto
                styledPlayerControlView.i_pm9zr.dismiss()
            }
            3 -> {
                val viewHolder = i_mrp9z as i_r9mzp_2
                val adapter_position = (0 + viewHolder.getAdapterPosition())
                val styledPlayerControlView2 = viewHolder.i_rmp9z
                // Position 0 opens the view in i_pm9rz and position 1 the one in i_pz9rm, through
                // i_rmp9z; any other position, including -1 for a holder no longer bound, just
                // dismisses the dialog.
                val view_type = if (adapter_position == 0) {
                    styledPlayerControlView2.i_pm9rz
                } else {
                    if (adapter_position == 1) {
                        styledPlayerControlView2.i_pz9rm
                    } else {
                        styledPlayerControlView2.i_pm9zr.dismiss()
                        return
                    }
                }
                styledPlayerControlView2.i_rmp9z(view_type)
                return
            }
            4 -> {
                val textTrackSelection = i_mrp9z as i_r9zpm_2
                val styledPlayerControlView3 = textTrackSelection.i_rm9zp
                val trackSelector2 = styledPlayerControlView3.i_pzmr9
                if (trackSelector2 != null) {
                    val parametersBuilder2 = DefaultTrackSelector.ParametersBuilder(trackSelector2.i_rmz9p())
                    var i2 = 0
                    while (true) {
                        val currentList2 = textTrackSelection.i_rmzp9
                        if (i2 >= currentList2.size) {
                            break
                        }
                        // Each index goes both to i_rmz9p and to i_rmp9z with true; unlike kind 2,
                        // the dialog is dismissed only when a selector exists.
                        val intValue = currentList2[i2] as Int
                        parametersBuilder2.i_rmz9p(intValue)
                        parametersBuilder2.i_rmp9z(intValue, true)
                        i2++
                    }
                    trackSelector2.i_rzmp9(parametersBuilder2)
                    styledPlayerControlView3.i_pm9zr.dismiss()
                }
            }
            5 -> {
                val overflowAnimator = i_mrp9z as i_mzrp9_2
                // i_rzmp9 runs before either animator starts; a view with neither overflow id
                // starts nothing.
                overflowAnimator.i_rzmp9()
                if (view!!.getId() == R.id.exo_overflow_show) {
                    overflowAnimator.i_rp9mz.start()
                } else {
                    if (view.getId() == R.id.exo_overflow_hide) {
                        overflowAnimator.i_rp9zm.start()
                    }
                }
                return
            }
            6 -> {
                val materialButtonToggleGroup3 = i_mrp9z as i_r9mpz_2
                materialButtonToggleGroup3.i_z9mrp.setEnabled(materialButtonToggleGroup3.i_rpmz9().i_mzrp9())
                materialButtonToggleGroup3.i_z9rmp.toggle()
                // 1 becomes 0 and any other value becomes 1; i_rp9mz and i_rpz9m then run against
                // the toggled state.
                materialButtonToggleGroup3.i_zmr9p = if (materialButtonToggleGroup3.i_zmr9p != 1) 1 else 0
                materialButtonToggleGroup3.i_rp9mz(materialButtonToggleGroup3.i_z9rmp)
                materialButtonToggleGroup3.i_rpz9m()
                return
            }
            7 -> {
                val clearTextEndIconDelegate = i_mrp9z as i_rmpz9_2
                val editText: EditText? = clearTextEndIconDelegate.i_rzpm9
                // With no edit text, nothing is cleared and i_rp9mz is not called; a null Editable
                // skips only the clear.
                if (editText != null) {
                    val text: Editable? = editText.getText()
                    if (text != null) {
                        text.clear()
                    }
                    clearTextEndIconDelegate.i_rp9mz()
                }
                return
            }
            8 -> {
                (i_mrp9z as i_rzm9p).i_r9zmp()
                return
            }
            9 -> {
                val textInputLayout2 = i_mrp9z as i_rp9zm_2
                val editText2: TextView? = textInputLayout2.i_rm9pz
                if (editText2 != null) {
                    // The selection end is read before the transformation swap and put back after
                    // it, so the cursor keeps its place; it is -1 when there is no selection,
                    // which the check below skips.
                    val selectionEnd = editText2.getSelectionEnd()
                    val identityPasswordTransformationMethod3: TextView? = textInputLayout2.i_rm9pz
                    // Toggles between showing and masking the password
                    if (identityPasswordTransformationMethod3 != null &&
                        identityPasswordTransformationMethod3.getTransformationMethod() is PasswordTransformationMethod
                    ) {
                        // A null method or any non-password method counts as unmasked, so the next
                        // click masks the text.
                        textInputLayout2.i_rm9pz.setTransformationMethod(null)
                    } else {
                        textInputLayout2.i_rm9pz.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    }
                    if (selectionEnd >= 0) {
                        textInputLayout2.i_rm9pz.setSelection(selectionEnd)
                    }
                    textInputLayout2.i_rp9mz()
                }
                return
            }
            10 -> {
                val sideSheetDialog = i_mrp9z as com.google.android.material.sidesheet.i_rmzp9_2
                // Nothing happens unless the i_mz9rp flag is set and the dialog is showing.
                if (sideSheetDialog.i_mz9rp && sideSheetDialog.isShowing()) {
                    // Reads windowCloseOnTouchOutside from the theme once
                    if (!sideSheetDialog.i_mprz9) {
                        val array: TypedArray = sideSheetDialog.getContext()
                            .obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                        // The attribute defaults to true when the theme leaves it unset; i_mprz9
                        // marks the cached i_mz9pr as read, and the TypedArray is recycled once
                        // read.
                        sideSheetDialog.i_mz9pr = array.getBoolean(0, true)
                        array.recycle()
                        sideSheetDialog.i_mprz9 = true
                    }
                    if (sideSheetDialog.i_mz9pr) {
                        sideSheetDialog.cancel()
                    }
                }
                return
            }
        }
    }
}
