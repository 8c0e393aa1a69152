package com.applovin.mediation.nativeAds

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import com.lanlato.base.BaseApplication

import androidx.sqlite.db.SupportSQLiteStatement

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement


import app.constants.StringConstants

import update.UpdateDialog

import app.filter.VideoListFragment
import app.filter.ShortRankFragment
import app.filter.RankListFragment
import app.filter.HomeTabsFragment

import app.util4.CacheUtils

import razerdp.basepopup.BasePopupWindow

import z.ju.ma.db.AppDatabase
import z.ju.ma.db.AppDatabase_Impl
import app.ui.activity.DetailActivity
import app.ui.activity.EnvSwitchActivity
import app.ui.activity.SearchActivity
import app.ui.activity.TaskListActivity
import app.ui.activity.DownloadManageActivity
import app.widget.AuthDialog
import app.widget.PermissionSettingsView

/**
 * Click listener that runs the handler selected by [i_mrpz9] on its target [i_mrp9z].
 */
class i_rmzp9_2(@JvmField val i_mrp9z: Any, @JvmField val i_mrpz9: Int) : View.OnClickListener {
    /**
     * The kind picks the branch, and each branch casts the target to the type it expects, so a
     * mismatched kind and target throws ClassCastException on click. Kinds outside 11..20 fall
     * through to the else branch, whose target must be an AuthDialog (kinds 0..10 are in i_rmzp9_2Roles).
     */
    override fun onClick(view: View?) {
        when (i_mrpz9) {
            11 -> {
                val dialog = i_mrp9z as UpdateDialog
                dialog.dismiss()
                return
            }
            19 -> {
                val fragment = i_mrp9z as RankListFragment
                fragment.binding.emptyView.showLoading()
                fragment.loadRankList()
                return
            }
            20 -> {
                val fragment = i_mrp9z as ShortRankFragment
                fragment.binding.emptyView.showLoading()
                fragment.loadRankList()
                return
            }

            12 -> {
                (i_mrp9z as DetailActivity).finish()
                return
            }

            13 -> {
                val envSwitchActivity = i_mrp9z as EnvSwitchActivity
                // Cycles the base URL: LAN server -> primary -> secondary -> LAN server
                if (StringConstants.defaultString == StringConstants.lanString) {
                    StringConstants.defaultString = StringConstants.firstString
                } else if (StringConstants.defaultString == StringConstants.firstString) {
                    StringConstants.defaultString = StringConstants.secondString
                } else {
                    StringConstants.defaultString = StringConstants.lanString
                }
                // Runs after the assignment so the screen shows the new value.
                envSwitchActivity.refreshEnvLabel()
                return
            }

            14 -> {
                val searchActivity = i_mrp9z as SearchActivity
                // Builds the database on first use and stores it, so later clicks reuse the same
                // instance.
                val database = AppDatabase.getInstance()
                val recordDao = database.searchHistoryDao()
                val roomDatabase: RoomDatabase = recordDao.database as AppDatabase_Impl
                roomDatabase.assertNotSuspendingTransaction()
                val statementHolder: SharedSQLiteStatement = recordDao.statement
                // The acquired statement must go back to its holder. The outer finally releases it
                // even when the transaction throws, and the inner finally always ends the
                // transaction, which is not marked successful if the delete fails.
                val statement: SupportSQLiteStatement = statementHolder.acquire()
                // Deletes all records in one transaction, then hides the list
                try {
                    roomDatabase.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        roomDatabase.setTransactionSuccessful()
                    } finally {
                        roomDatabase.endTransaction()
                    }
                } finally {
                    statementHolder.release(statement)
                }
                // Reached only when the delete did not throw; an exception propagates out of
                // onClick and the history stays visible.
                searchActivity.binding.historyLayout.setVisibility(View.GONE)
                return
            }

            15 -> {
                (i_mrp9z as TaskListActivity).finish()
                return
            }

            16 -> {
                val downloadManageActivity = i_mrp9z as DownloadManageActivity
                val window: BasePopupWindow = PermissionSettingsView(downloadManageActivity)
                window.showPopupWindow()
                return
            }

            17 -> {
                val fragment = i_mrp9z as VideoListFragment
                fragment.binding.emptyView.showLoading()
                fragment.loadVideos()
                return
            }

            18 -> {
                val fragment = i_mrp9z as HomeTabsFragment
                fragment.binding.emptyView.showLoading()
                fragment.viewModel.loadRankTab()
                return
            }

            else -> {
                val dialog2: Dialog = i_mrp9z as AuthDialog
                // Asks the system to exempt this app from battery optimizations
                try {
                    val intent = Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
                    // startActivity throws when no activity handles the action; that is caught,
                    // and the dialog is still dismissed afterwards.
                    val data = Uri.parse("package:" + BaseApplication.application.packageName)
                    intent.setData(data)
                    dialog2.getContext().startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                dialog2.dismiss()
                return
            }
        }
    }
}
