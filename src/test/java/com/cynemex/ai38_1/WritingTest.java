/*
 * Exercises the writing flow in Robolectric: required-field and word-count checks, refusal of
 * forbidden topics, the streamed result and its stored record, copying, saving as .txt and
 * sharing, and the history list with its deletion. Before each test the user is signed in and the
 * pay gate is passed, and templates are seeded from the asset when the table is empty. form()
 * opens CreationActivity on one template and fill() types into one row. submit() taps the send
 * button, then builds CreationResultActivity from the intent the form started. The rows are
 * addressed by adapter position.
 */
package com.cynemex.ai38_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chengjian.laopoppt.R;
import com.cynemex.ai38_1.database.DatabaseSingle;
import com.cynemex.ai38_1.database.entity.CreationListInfo;
import com.cynemex.ai38_1.database.entity.CreationRecordInfo;
import com.cynemex.ai38_1.net.CacheUtils;
import com.cynemex.ai38_1.ui.CreationActivity;
import com.cynemex.ai38_1.ui.CreationResultActivity;
import com.cynemex.ai38_1.ui.HistoryDetailsActivity;
import com.cynemex.ai38_1.ui.HistoryRecordActivity;
import com.cynemex.ai38_1.ui.MainActivity;
import com.cynemex.ai38_1.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WritingTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once, before any test of the class.
        Backend.start();
    }

    /** A signed-in user past the pay gate, and the templates seeded from the app's asset as the start-up does. */
    @Before
    public void paidUserAndTemplates() throws Exception {
        Backend.freshEventBus();
        // Gives the shadow environment an external storage directory, where the .txt save in the
        // third test writes its file.
        ShadowEnvironment.addExternalDir("sdcard");
        Backend.signIn();
        Backend.buyAsTest();
        // Seeds only when empty, so running this before every test never doubles the templates.
        if (DatabaseSingle.getInstance().getDb().creationListInfoDao().getCount() == 0) {
            String json = AppUtils.readStream(RuntimeEnvironment.getApplication().getAssets().open("creationList.json")).toString();
            List<CreationListInfo> templates = new Gson().fromJson(json, new TypeToken<List<CreationListInfo>>() {}.getType());
            DatabaseSingle.getInstance().getDb().creationListInfoDao().inserts(templates);
        }
    }

    private static CreationListInfo template(int index) {
        // Reads every row on each call. The index follows getAll()'s order, and an index past the
        // end throws IndexOutOfBoundsException.
        return DatabaseSingle.getInstance().getDb().creationListInfoDao().getAll().get(index);
    }

    private static void fill(CreationActivity form, int position, String text) {
        // Only a row that is laid out has a holder; for any other position
        // findViewHolderForAdapterPosition gives null and the chain throws.
        RecyclerView list = form.viewBinding.recyclerView;
        ((EditText) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.edittext)).setText(text);
    }

    /** Submits the form and, when it passes, opens the result screen it starts and waits for the whole text. */
    private static CreationResultActivity submit(CreationActivity form) throws Exception {
        Backend.tap(form.viewBinding.commitNetLayout);
        // Peeks first so the wait does not consume the intent that the next line takes.
        Backend.await(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent next = shadowOf(form).getNextStartedActivity();
        // Built from the started intent itself, so the result screen gets every extra the form put
        // in.
        CreationResultActivity result = Robolectric.buildActivity(CreationResultActivity.class, next).setup().get();
        Backend.await(() -> result.viewBinding.layoutActions.getVisibility() == View.VISIBLE);
        return result;
    }

    private static CreationActivity form(int template) {
        // Uses the same EXTRA_DATA key that the home screen's template buttons put their template
        // under.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreationActivity.class).putExtra("EXTRA_DATA", template(template));
        return Robolectric.buildActivity(CreationActivity.class, intent).setup().get();
    }

    @Test
    public void writingChecksTheFormModeratesAndStoresTheStreamedText() throws Exception {
        CreationActivity form = form(0);
        // Nothing filled, so the required-field toast comes first.
        Backend.tap(form.viewBinding.commitNetLayout);
        assertEquals("请把必填项填写完整！", Backend.toast());
        fill(form, 0, "春天的公园");
        // Rows 0 and 2 carry the topic and the word count, as the expected result text below
        // shows. 1500 is over the 1000 limit, so the submission is refused.
        fill(form, 2, "1500");
        Backend.tap(form.viewBinding.commitNetLayout);
        assertEquals("要求字数不能大于1000！", Backend.toast());

        fill(form, 0, "反对暴力");
        fill(form, 2, "800");
        Backend.tap(form.viewBinding.commitNetLayout);
        // A refused topic shows this dialog instead of starting the result screen.
        Backend.await(() -> form.getSupportFragmentManager().findFragmentByTag("DialogTipAi2") != null);
        // The device's own list misses it; the backend's moderation still refuses it.
        CacheUtils.setConfigs(Map.of("AITOOL_BLACK_WORDS", ""));
        // tvPrimary closes the refusal dialog so the form can be submitted again.
        Backend.tap(Backend.inDialog(form, "DialogTipAi2", R.id.tvPrimary));
        fill(form, 0, "反对赌博");
        Backend.tap(form.viewBinding.commitNetLayout);
        Backend.await(() -> form.getSupportFragmentManager().findFragmentByTag("DialogTipAi2") != null);
        // The second refusal started nothing either.
        assertNull(shadowOf(form).peekNextStartedActivity());

        Backend.tap(Backend.inDialog(form, "DialogTipAi2", R.id.tvPrimary));
        fill(form, 0, "春天的公园");
        CreationResultActivity result = submit(form);
        // Row 1 was left alone, so its default style 记叙文 appears, next to the topic and word count
        // typed in rows 0 and 2.
        assertEquals("全文生成\n主题：春天的公园\n文体：记叙文\n字数：800",
                result.viewBinding.tvResult.getText().toString());
        List<CreationRecordInfo> stored = DatabaseSingle.getInstance().getDb().creationRecordInfoDao()
                .getInfoInTypeAll(template(0).getId(), CacheUtils.getUserPassword().getUserName());
        // The two refused submissions stored nothing, so exactly one record exists for template 0
        // and this user.
        assertEquals(1, stored.size());
        assertEquals(result.viewBinding.tvResult.getText().toString(), stored.get(0).getResult());
    }

    @Test
    public void aRecycledRowAHugeWordCountAndACustomOptionReachTheirOwnAnswers() throws Exception {
        CreationActivity form = form(0);
        fill(form, 0, "春天的公园");
        // The topic's row, rebound to the word count as a scrolled list does, types the word count only.
        RecyclerView.ViewHolder row = form.viewBinding.recyclerView.findViewHolderForAdapterPosition(0);
        form.viewBinding.recyclerView.getAdapter().bindViewHolder(row, 2);
        ((EditText) row.itemView.findViewById(R.id.edittext)).setText("99999999999");
        // The topic typed in row 0 stays under its own key although the same holder now shows row
        // 2.
        assertEquals("春天的公园", form.getSendRecordData().get("3主题"));
        Backend.tap(form.viewBinding.commitNetLayout);
        // 99999999999 is above Integer.MAX_VALUE (2147483647). It must still produce the over-1000
        // toast rather than pass or crash.
        assertEquals("要求字数不能大于1000！", Backend.toast());

        CreationActivity custom = form(0);
        fill(custom, 0, "春天的公园");
        fill(custom, 2, "800");
        View style = Backend.row(custom.viewBinding.recyclerView, 1);
        // Tapping position 3 of row 1's nested option list makes the row's own text field the
        // style's source, so 散文 replaces the default in the result.
        Backend.tap(Backend.row(style.findViewById(R.id.recyclerView), 3));
        ((EditText) style.findViewById(R.id.edittext)).setText("散文");
        assertEquals("全文生成\n主题：春天的公园\n文体：散文\n字数：800",
                submit(custom).viewBinding.tvResult.getText().toString());
    }

    @Test
    public void theTextIsCopiedSavedAsTxtAndShared() throws Exception {
        // Template 1 is filled in rows 1 and 2; row 0 keeps its default, which the result shows as
        // 周.
        CreationActivity form = form(1);
        fill(form, 1, "产品经理");
        fill(form, 2, "上线了两个版本");
        CreationResultActivity result = submit(form);
        String text = result.viewBinding.tvResult.getText().toString();
        assertTrue(text.startsWith("工作总结\n时间段：周\n岗位：产品经理"));

        Backend.tap(result.viewBinding.btnCopy);
        ClipboardManager clipboard = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must hold the whole result text.
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Without all-files access the save is offered the settings page and does not happen.
        AppOpsManager appOps = result.getSystemService(AppOpsManager.class);
        // MODE_ERRORED denies all-files access to this app's uid and package.
        appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), result.getPackageName(), AppOpsManager.MODE_ERRORED);
        Backend.tap(result.viewBinding.btnSave);
        // Declining in PublicDialog24 leaves the progress hidden and creates no file.
        Backend.tap(Backend.inDialog(result, "PublicDialog24", R.id.tvnoclicks));
        assertEquals(View.GONE, result.viewBinding.layoutProgress.getVisibility());
        assertFalse(result.getFile().exists());
        appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), result.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Backend.tap(result.viewBinding.btnSave);
        assertEquals("保存成功", Backend.toast());
        // The saved file's name must start with 工作总结 and end with .txt, and its UTF-8 bytes must
        // equal the shown text.
        assertTrue(result.getFile().getName().startsWith("工作总结") && result.getFile().getName().endsWith(".txt"));
        assertEquals(text, new String(Files.readAllBytes(result.getFile().toPath()), StandardCharsets.UTF_8));

        Backend.tap(result.viewBinding.btnExport);
        Intent share = shadowOf(result).getNextStartedActivity();
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        // If the export starts a chooser, the shared intent is inside EXTRA_INTENT; otherwise the
        // started intent carries EXTRA_TEXT itself.
        assertEquals(text, (sent != null ? sent : share).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void historyListsOneRowPerTemplateOpensItsTextsAndDeletesTheSelected() throws Exception {
        String user = CacheUtils.getUserPassword().getUserName();
        CreationListInfo summary = template(1);
        CreationListInfo plan = template(2);
        // Two records for summary, at times 1000 and 2000, and one for plan at 3000. History must
        // show them as two rows, one per template.
        for (long time : new long[]{1000, 2000}) {
            DatabaseSingle.getInstance().getDb().creationRecordInfoDao().insert(new CreationRecordInfo(summary.getId(),
                    summary.getTitle(), "问题" + time, "回答" + time, time, user, "", "", "", 0));
        }
        DatabaseSingle.getInstance().getDb().creationRecordInfoDao().insert(new CreationRecordInfo(plan.getId(),
                plan.getTitle(), "计划", "计划书", 3000, user, "", "", "", 0));

        HistoryRecordActivity history = Robolectric.buildActivity(HistoryRecordActivity.class).setup().get();
        Backend.await(() -> history.getHistoryAdapter().getItemCount() == 2);
        // Row 0 must be plan's, whose single record (3000) is later than both of summary's.
        assertEquals(plan.getTitle(), history.getHistoryAdapter().getItems().get(0).getTitle());
        RecyclerView rows = history.viewBinding.recyclerView;
        // Row 1 is summary's. Its details screen is built from the started intent and must list
        // both of summary's texts.
        Backend.tap(Backend.row(rows, 1).findViewById(R.id.relRoot));
        HistoryDetailsActivity details = Robolectric.buildActivity(HistoryDetailsActivity.class,
                shadowOf(history).getNextStartedActivity()).setup().get();
        RecyclerView texts = details.viewBinding.recyclerView;
        Backend.await(() -> texts.getAdapter().getItemCount() == 2);

        Backend.tap(history.viewBinding.tvManager);
        Backend.tap(history.viewBinding.tvCommitNet);
        // Pressing delete in manage mode with nothing selected only shows this toast.
        assertEquals("请选择记录", Backend.toast());
        Backend.tap(Backend.row(rows, 1).findViewById(R.id.relRoot));
        Backend.tap(history.viewBinding.tvCommitNet);
        Backend.tap(Backend.inDialog(history, "PublicDialog9", R.id.tvClickYes));
        // The adapter drops the row at once, while the database delete can finish later, hence the
        // wait for summary's records to be gone.
        assertEquals(1, history.getHistoryAdapter().getItemCount());
        Backend.await(() -> DatabaseSingle.getInstance().getDb().creationRecordInfoDao().getInfoInTypeAll(summary.getId(), user).isEmpty());

        // A fresh history screen reads the database again, so only plan's row may remain.
        HistoryRecordActivity reloaded = Robolectric.buildActivity(HistoryRecordActivity.class).setup().get();
        Backend.await(() -> reloaded.getHistoryAdapter().getItemCount() == 1);
        assertEquals(plan.getTitle(), reloaded.getHistoryAdapter().getItems().get(0).getTitle());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Once the deletion has settled, the home screen's count text must read 已创作 1 次.
        Backend.await(() -> "已创作 1 次".equals(home.viewBinding.o.getText().toString()));
    }
}
