/*
 * Shows a local PDF file. startIntent puts the file path in the EXTRA_DATA extra, and init reads
 * it back, uses the file name as the title and loads the file into the PDF view.
 */
package com.cynemex.ai38_1.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.chengjian.laopoppt.R
import com.cynemex.ai38_1.databinding.ActivityPdfBinding
import java.io.File

class PdfViewActivity : BaseActivity<ActivityPdfBinding>() {
    private var url = ""
    override fun init() {
        url = "${intent.getStringExtra("EXTRA_DATA")}"
        setCustomTitle(File(url).name)
        viewBinding.pdfView.fromFile(File(url)).load()
    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_pdf
    companion object {
        @JvmStatic
        fun startIntent(context: Context, url: String) {
            val intent = Intent(context, PdfViewActivity::class.java)
            intent.putExtra("EXTRA_DATA", url)
            context.startActivity(intent)
        }
    }
}
