package com.cynemex.ai38_1.net.ai

import android.app.Activity
import android.content.Context
import com.cynemex.ai38_1.net.AppExecutors
import com.cynemex.ai38_1.net.HttpUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.Call

/**
 * The backend's AI text calls: writing streamed in pieces, moderation of what the user typed, and
 * the count of AI uses.
 */
object AiInterface {

    /** The writing request in flight; the screens cancel it when they go. */
    @JvmStatic
    var mCall: Call? = null

    interface WritingListener {
        /** type 0 or 1: a further piece of the text; any other type: the whole text, at the end. */
        fun onSucceed(type: Int, data: String)
        fun onError(code: Int, data: String)
        fun onToLongError()
        fun onComplete()
    }

    /** Asks for a text written to the prompt and reports it on the main thread as it streams in. */
    @JvmStatic
    fun requestWriting(context: Context, prompt: String, history: String, listener: WritingListener) {
        val call = HttpUtils.getInstance().newCall("xly/webcloud/ai/chat", mapOf("prompt" to prompt, "history" to history))
        mCall = call
        AppExecutors.runNetworkIO {
            try {
                call.execute().use { response ->
                    val source = response.body!!.source()
                    while (true) {
                        val line = source.readUtf8Line() ?: break
                        if (!line.startsWith("data:")) continue
                        val piece = Gson().fromJson(line.substring(5), JsonObject::class.java)
                        val type = piece.get("type").asInt
                        val text = piece.get("text").asString
                        AppExecutors.runOnUi {
                            if (type < 0) listener.onError(type, text) else listener.onSucceed(type, text)
                        }
                    }
                }
                AppExecutors.runOnUi { listener.onComplete() }
            } catch (e: Exception) {
                AppExecutors.runOnUi { listener.onError(-1, e.message ?: "connection failed") }
            }
        }
    }

    /**
     * Checks the text against the backend's moderation, on a worker thread, and answers there:
     * 1 clean, -1 not allowed, -2 the check could not be made.
     */
    @JvmStatic
    fun contextAudit(text: String, callback: (Int) -> Unit) {
        AppExecutors.runNetworkIO {
            callback(audit(text))
        }
    }

    /** The same check, answered on the activity's main thread. */
    @JvmStatic
    fun contextAuditThread(activity: Activity, text: String, callback: (Int) -> Unit) {
        AppExecutors.runNetworkIO {
            val censorType = audit(text)
            activity.runOnUiThread { callback(censorType) }
        }
    }

    private fun audit(text: String): Int = try {
        HttpUtils.getInstance().newCall("xly/webcloud/ai/audit", mapOf("text" to text)).execute().use { response ->
            val answer = Gson().fromJson(response.body!!.string(), JsonObject::class.java)
            if (answer.get("success").asBoolean) answer.getAsJsonObject("data").get("censorType").asInt else -2
        }
    } catch (e: Exception) {
        -2
    }

    /** Counts one AI use of the given kind for the signed-in user. */
    @JvmStatic
    fun sendCounts(type: String) {
        AppExecutors.runNetworkIO {
            try {
                HttpUtils.getInstance().newCall("xly/webcloud/ai/count", mapOf("type" to type)).execute().close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
