/*
 * Shows the export screen by placing an ExportFragment in the container view under a toolbar
 * titled from a string resource. The fragment is created when the activity is constructed, so
 * onCreate can add it and onStart can reach its view. onStart then hides the fragment's own title
 * bar, leaving the activity toolbar as the only header.
 */
package com.ab.main.ui.module.export.old.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.core.ExportFragment
import com.ab.main.R
import com.ab.main.base.activity.BaseActivity
import com.ab.main.databinding.ActivityExportFilesBinding
import com.ab.main.ui.utils.GetStringResUtils

class ExportFilesActivity : BaseActivity() {

    private lateinit var binding: ActivityExportFilesBinding

    val fragment = ExportFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExportFilesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val title = GetStringResUtils.get(R.string.str_save_list)
        initToolbar(title, binding.toolbarLayout)

        supportFragmentManager.beginTransaction().
        replace(R.id.containerFL, fragment).commitAllowingStateLoss()
    }

    companion object {
        /**
         * Starts this screen from the given activity with no extras, since nothing in it reads
         * intent data.
         */
        fun intentThis(activity: Activity) {
            val intent = Intent(activity, ExportFilesActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart(), which moves the hosted fragment into the started state
        // so its view exists; requireView throws if it does not.
        fragment.requireView().findViewById<View>(R.id.titleBarRl).visibility = View.GONE
    }
}
