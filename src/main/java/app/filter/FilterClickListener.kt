/*
 * Handles clicks on a SearchWebFragment's web-search screen, with one behaviour per action code
 * given at construction. Code 0 shares the current URL, 1 copies the URL field to the clipboard, 2
 * puts the URL into the input box, 3 opens the edit state with the keyboard, 4 clears the search,
 * and any other code reloads the page and resets state. Every branch reads or writes the
 * fragment's binding, pageTitle or currentUrl directly, so the fragment's view must exist when a
 * click arrives.
 */
package app.filter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.util2.AppUtils

class FilterClickListener(val fragment: SearchWebFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val context = fragment.requireActivity()
                val title = fragment.pageTitle
                val url = fragment.currentUrl
                val sendIntent = Intent().apply {
                    // Inside apply the innermost receiver is the Intent, so this sets the intent's
                    // action and leaves the listener's own action field untouched.
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, url)
                    type = "text/plain"
                }
                // The page title becomes the chooser's heading, and any app that accepts
                // text/plain with ACTION_SEND can receive the URL.
                context.startActivity(Intent.createChooser(sendIntent, title))
            }

            1 -> {
                val context: Context = fragment.activity!!
                // Copies the text shown in urlText rather than currentUrl, so the clipboard
                // matches what is on screen.
                val longClickUrl: String? = fragment.binding.first.urlText.text.toString()
                val clip = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("main", longClickUrl)
                clip.setPrimaryClip(clipData)
                AppUtils.showToast("复制成功")
            }
            2 -> {
                fragment.binding.first.inputEdit.setText(Editable.Factory.getInstance().newEditable(fragment.currentUrl))
                if (!TextUtils.isEmpty(fragment.currentUrl)) {
                    // Puts the cursor after the last character, so a 20-character URL gives
                    // selection 20. This is skipped when currentUrl is null or empty.
                    fragment.binding.first.inputEdit.setSelection(fragment.currentUrl!!.length)
                }
            }
            3 -> {

                // With no URL the info row is hidden, but urlText below is still set, to an empty
                // or null value.
                if (TextUtils.isEmpty(fragment.currentUrl)) {
                    fragment.binding.first.webInfoLayout.visibility = View.GONE
                } else {
                    fragment.binding.first.webInfoLayout.visibility = View.VISIBLE
                    fragment.binding.first.titleText.setText(fragment.pageTitle)
                }
                fragment.binding.first.urlText.setText(fragment.currentUrl)

                fragment.binding.first.inputEdit.setText(Editable.Factory.getInstance().newEditable(""))

                // Switches the fragment to view state 2 before the keyboard is requested for
                // inputEdit.
                fragment.setViewState(2)

                val act = fragment.activity
                // activity is null once the fragment is detached, and then only the keyboard and
                // focus step is skipped.
                if (act != null) {
                    val v = fragment.binding.first.inputEdit
                    val imm = act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(v, InputMethodManager.SHOW_FORCED)
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                    fragment.binding.first.inputEdit.requestFocus()
                }
            }

            4 -> {

                fragment.clearSearch()
            }

            else -> {
                // Reached for every code other than 0 to 4. agentWeb may be null, and then only
                // resetState runs.
                val agentWeb = fragment.agentWeb
                if (agentWeb != null) {
                    agentWeb.urlLoader.reload()
                }
                fragment.resetState()
            }
        }
    }


}
