/*
 * Displays a local text file. The path comes in as the EXTRA_DATA extra set by startIntent, its
 * file name becomes the title, and its whole contents are read into the view.
 */
package com.cynemex.ai38_1.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.chengjian.laopoppt.R
import com.cynemex.ai38_1.databinding.ActivityTextBinding
import com.cynemex.ai38_1.util.AppUtils
import java.io.File
import java.io.FileInputStream

class TextViewActivity : BaseActivity<ActivityTextBinding>() {
    private var url = ""
    public override fun init() {
        url = intent.getStringExtra("EXTRA_DATA").toString()
        // The title is the last path segment, so /a/b/notes.txt shows notes.txt.
        setCustomTitle(File(url).name)
        viewBinding.pdfView.text = AppUtils.readStream(FileInputStream(url))
    }

    public override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_text
    }

    companion object {
        @JvmStatic
        fun startIntent(context: Context, url: String) {
            val intent = Intent(context, TextViewActivity::class.java)
            intent.putExtra("EXTRA_DATA", url)
            context.startActivity(intent)
        }
    }
}
