/*
 * Runs end-to-end PPT making against the shared Backend. The input screen (MainTwoActivity1) turns
 * a topic, a text, typed lines or a picked document into an outline; the editor (MainTwoActivity2)
 * changes that outline; and the generation screen (MainTwoActivity3) waits for the PPT and
 * previews it. Each step starts the next screen by intent, and the tests replay that intent into a
 * new activity themselves. The outline, themes, filters and the last creation reply are read from
 * the MyApplication instance. Made PPTs are kept in AppUtils' route history, which the history and
 * result screens read, save from and delete from.
 */
package com.cynemex.ai38_1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Activity;
import android.app.AppOpsManager;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chengjian.laopoppt.R;

import com.cynemex.ai38_1.entity.CreateResponse;
import com.cynemex.ai38_1.entity.OutlineVo;
import com.cynemex.ai38_1.entity.PPTBean;
import com.cynemex.ai38_1.net.CacheUtils;
import com.cynemex.ai38_1.ui.MainTwoActivity1;
import com.cynemex.ai38_1.ui.MainTwoActivity2;
import com.cynemex.ai38_1.net.common.dto.ThemeDto;
import com.cynemex.ai38_1.ui.HistoryActivity;
import com.cynemex.ai38_1.ui.MainTwoActivity3;
import com.cynemex.ai38_1.ui.PPTResultActivity;
import com.cynemex.ai38_1.ui.ThemeSelectActivity;
import com.cynemex.ai38_1.ui.adapter.AdapterCreateStyle;
import com.cynemex.ai38_1.ui.adapter.AdapterCreateStyleInner;
import com.cynemex.ai38_1.util.pickvideo.beans.NormalFile;
import com.cynemex.ai38_1.util.AppUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

@RunWith(RobolectricTestRunner.class)
public class PptTest {

    /**
     * Started once for the whole class, so every test uses the same backend.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /** A signed-in user past the pay gate. */
    @Before
    public void paidUser() throws Exception {
        // Each test gets a fresh event bus, an external storage dir, and a signed-in buyer before
        // any screen is built.
        Backend.freshEventBus();
        ShadowEnvironment.addExternalDir("sdcard");
        Backend.signIn();
        Backend.buyAsTest();
    }

    /**
     * type selects the kind of input, as the tests use it: 0 is a topic, 1 a text, 2 typed lines
     * and 3 a document.
     */
    private static MainTwoActivity1 input(int type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTwoActivity1.class).putExtra("type", type);
        MainTwoActivity1 input = Robolectric.buildActivity(MainTwoActivity1.class, intent).setup().get();
        // Returns once p is visible, and the tests tap nothing before that.
        Backend.await(() -> input.viewBinding.p.getVisibility() == View.VISIBLE);
        return input;
    }

    /** Submits the input screen and opens the outline editor it starts, once the outline is shown. */
    private static MainTwoActivity2 outline(MainTwoActivity1 input) throws Exception {
        // w submits the input; the editor's intent is not there at once, hence the wait for a
        // recorded start.
        Backend.tap(input.viewBinding.w);
        Backend.await(() -> shadowOf(input).peekNextStartedActivity() != null);
        MainTwoActivity2 editor = Robolectric.buildActivity(MainTwoActivity2.class, shadowOf(input).getNextStartedActivity()).setup().get();
        Backend.await(() -> editor.viewBinding.relativeLayout.getVisibility() == View.VISIBLE);
        return editor;
    }

    private static List<OutlineVo.Chapter> chapters() {
        // Reads the outline from MyApplication's shared reply, so it reflects the latest outline
        // made, whichever screen made it.
        return MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters;
    }

    @Test
    public void anOutlineIsMadeFromATopicATextOrTypedLines() throws Exception {
        MainTwoActivity1 topic = input(0);
        // With no topic typed, submitting gives the toast and starts no editor.
        Backend.tap(topic.viewBinding.w);
        Backend.await(() -> "请输入正确的文本".equals(Backend.toast()));
        assertNull(shadowOf(topic).peekNextStartedActivity());
        topic.viewBinding.a.setText("智能家居");
        outline(topic);
        assertEquals("智能家居", MyApplication.getInstance().createResponse.getData().getOutlineFormat().title);
        // Chapter index 2 is where the tests find the first content chapter, and here its title
        // contains the topic.
        assertTrue(chapters().get(2).chapterTitle.contains("智能家居"));

        MainTwoActivity1 text = input(1);
        // The text mixes short lines with sentence lines, and the test only requires more than two
        // chapters.
        text.viewBinding.c.setText("城市绿化\n城市绿化能改善空气。它还能降低温度。\n社区花园\n社区花园让邻里更亲近。");
        outline(text);
        assertTrue(chapters().size() > 2);

        MainTwoActivity1 lines = input(2);
        // Tapping u with nothing typed leads to the title and first chapter checked below.
        Backend.tap(lines.viewBinding.u);
        outline(lines);
        assertEquals("人工智能入门", MyApplication.getInstance().createResponse.getData().getOutlineFormat().title);
        // The anchored regex strips only the leading numbering, so just the chapter's text is
        // compared.
        assertEquals("什么是人工智能", chapters().get(2).chapterTitle.replaceFirst("^一、", ""));
    }

    private static MainTwoActivity3 generate(String topic) throws Exception {
        return generate(input(0), topic);
    }

    /** Makes a PPT on a topic through the flow's screens, and waits until the generation screen previews it. */
    private static MainTwoActivity3 generate(MainTwoActivity1 input, String topic) throws Exception {
        // The order is fixed: topic, then outline, then relativeLayout on the editor to start
        // generation.
        input.viewBinding.a.setText(topic);
        MainTwoActivity2 editor = outline(input);
        Backend.tap(editor.viewBinding.relativeLayout);
        Backend.await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        MainTwoActivity3 result = Robolectric.buildActivity(MainTwoActivity3.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        // Progress shows as digits followed by " %" before the preview is ready.
        Backend.await(() -> result.viewBinding.tvProgress.getText().toString().matches("\\d+ %"));
        // getResultUtils() can be null at first, so it is checked before its URL is read.
        Backend.await(() -> result.getResultUtils() != null && result.getResultUtils().getPreviewUrl().startsWith("http"));
        return result;
    }

    private static void pick(MainTwoActivity1 input, File document) {
        // k starts the picker; the test answers its intent itself with RESULT_OK and one
        // NormalFile under "ResultPickVideo", the key that DocumentPickerTest reads back from the
        // picker.
        Backend.tap(input.viewBinding.k);
        Intent picker = shadowOf(input).getNextStartedActivity();
        ArrayList<NormalFile> picked = new ArrayList<>(List.of(new NormalFile(document.getName(), document.getPath())));
        shadowOf(input).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickVideo", picked));
    }

    @Test
    public void aPickedDocumentsTextBecomesTheOutline() throws Exception {
        MainTwoActivity1 input = input(3);
        Backend.tap(input.viewBinding.w);
        // Type 3 with no document refuses with the toast and starts nothing.
        Backend.await(() -> "请上传文档".equals(Backend.toast()));
        assertNull(shadowOf(input).peekNextStartedActivity());

        AppOpsManager appOps = input.getSystemService(AppOpsManager.class);
        // Each test that reads or writes files outside the app first sets this app op to allowed
        // for the app's uid.
        appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), input.getPackageName(), AppOpsManager.MODE_ALLOWED);
        File blank = new File(input.getExternalFilesDir(null), "空白.txt");
        // With an empty file, the editor starts and then finishes itself without an outline.
        Files.write(blank.toPath(), new byte[0]);
        pick(input, blank);
        Backend.tap(input.viewBinding.w);
        MainTwoActivity2 refused = Robolectric.buildActivity(MainTwoActivity2.class, shadowOf(input).getNextStartedActivity()).setup().get();
        Backend.await(refused::isFinishing);
        // The toast shows after the editor has finished, so the test sleeps and idles the main
        // looper before reading it.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有从文档里读到文字，请换一个文档", Backend.toast());

        File document = new File(input.getExternalFilesDir(null), "植树节活动.txt");
        Files.write(document.toPath(), "植树节活动方案\n活动目的\n增强环保意识。美化校园环境。\n活动安排\n上午集合分组。下午植树浇水。"
                .getBytes(StandardCharsets.UTF_8));
        pick(input, document);
        // The picked file's name is shown in C.
        assertEquals("植树节活动.txt", input.viewBinding.C.getText().toString());

        outline(input);
        // The document's second and fourth lines, the two short ones, become chapters 2 and 3; the
        // title line and the sentence lines do not.
        assertEquals("活动目的", chapters().get(2).chapterTitle);
        assertEquals("活动安排", chapters().get(3).chapterTitle);
    }

    private static byte[] fetch(String url) throws Exception {
        // Reads the whole response, and try-with-resources closes the stream.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void generatingInTheChosenTemplateAndLanguageShowsProgressThenThePreviewAndKeepsThePpt() throws Exception {
        MainTwoActivity1 input = input(0);
        // Row 2 of p chooses a template whose cover differs from the first theme's, so the cover
        // check below can tell the two apart.
        Backend.tap(Backend.row(input.viewBinding.p, 2));
        ThemeDto chosen = MyApplication.getInstance().selectedTheme;
        String cover = chosen.getThemeDtoInner().titleCoverImage;
        assertNotEquals(MyApplication.getInstance().themes.get(0).getThemeDtoInner().titleCoverImage, cover);
        Backend.tap(input.viewBinding.v);
        // Row 2 of the language dialog is the one the backend log shows as ja.
        Backend.tap(Backend.row(Backend.inDialog(input, "DialogStyle", R.id.recyclerView), 2).findViewById(R.id.tv));
        MainTwoActivity3 result = generate(input, "团队建设");
        assertTrue(Backend.pptService.contains("outline language ja"));

        // The newest PPT is the last entry of the route history.
        PPTBean kept = AppUtils.loadRouteHistory().getLast();
        assertEquals("团队建设", kept.title);
        assertTrue(kept.pptUrl.endsWith(".pptx"));
        try (ZipInputStream pptx = new ZipInputStream(new ByteArrayInputStream(fetch(kept.pptUrl)))) {
            ZipEntry entry = pptx.getNextEntry();
            // Skips entries up to the first one under ppt/media/; getNextEntry gives null at the
            // end, so the loop needs at least one media entry.
            while (!entry.getName().startsWith("ppt/media/")) {
                entry = pptx.getNextEntry();
            }
            // The PPTX's first media file must match the chosen template's cover byte for byte.
            assertArrayEquals(fetch(cover), pptx.readAllBytes());
        }
        String preview = result.getResultUtils().getPreviewUrl();
        // The preview URL is the ai38.pptview system property followed by the URL-encoded PPT URL.
        assertEquals(System.getProperty("ai38.pptview") + URLEncoder.encode(kept.pptUrl, "UTF-8"), preview);
        assertTrue(new String(fetch(preview), StandardCharsets.UTF_8).contains("<h1>团队建设</h1>"));
    }

    @Test
    public void thePptIsSavedToTheOutputFolderOrSharedWhereWeChatIs() throws Exception {
        MainTwoActivity3 result = generate("年终总结");
        Backend.tap(result.viewBinding.tvImport);
        // Sharing gives the not-installed toast, because nothing it shares to is installed in the
        // test.
        Backend.tap(Backend.inDialog(result, "DialogPPTSave", R.id.linClickShared));
        Backend.await(() -> "未安装微信".equals(Backend.toast()));

        AppOpsManager appOps = result.getSystemService(AppOpsManager.class);
        // Saving writes to external storage, so the app op is allowed before the save.
        appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), result.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Backend.tap(result.viewBinding.tvImport);
        Backend.tap(Backend.inDialog(result, "DialogPPTSave", R.id.linClickSave));
        Backend.await(() -> String.valueOf(Backend.toast()).startsWith("保存成功,位置："));
        // The toast ends with the saved path, which is cut off after the fixed prefix.
        File saved = new File(Backend.toast().substring("保存成功,位置：".length()));
        // The saved file is named PPT__….ppt and must open as a ZIP holding ppt/presentation.xml.
        assertTrue(saved.getName().startsWith("PPT__") && saved.getName().endsWith(".ppt"));
        try (ZipFile pptx = new ZipFile(saved)) {
            assertNotNull(pptx.getEntry("ppt/presentation.xml"));
        }
    }

    /** Opens the menu of a row (an item row when item is not negative) and taps an entry of it. */
    private static void menu(MainTwoActivity2 editor, int row, int item, int entry) {
        // The title and the chapters are rows of the editor, and each chapter's items sit in that
        // row's recyclerViewInner.
        View rowView = Backend.row(editor.viewBinding.recyclerView, row);
        AdapterCreateStyle adapter = editor.getOutlinePresenter().adapter;
        // A negative item uses the row's own dot and the outer adapter's popup; otherwise the
        // item's dot and the inner adapter's popup are used, since each adapter keeps its own
        // popupWindow.
        if (item < 0) {
            Backend.tap(rowView.findViewById(R.id.imgDot));
            Backend.tap(adapter.popupWindow.getContentView().findViewById(entry));
        } else {
            RecyclerView items = rowView.findViewById(R.id.recyclerViewInner);
            Backend.tap(items.findViewHolderForAdapterPosition(item).itemView.findViewById(R.id.imgDot));
            AdapterCreateStyleInner inner = (AdapterCreateStyleInner) items.getAdapter();
            Backend.tap(inner.popupWindow.getContentView().findViewById(entry));
        }
    }

    /** Types into the edit dialog once it has filled in the current text, and confirms. */
    private static void answer(MainTwoActivity2 editor, String text) {
        // Without this wait, the dialog's later fill-in could overwrite the typed text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ((EditText) Backend.inDialog(editor, "dialogEditTitle", R.id.password)).setText(text);
        Backend.tap(Backend.inDialog(editor, "dialogEditTitle", R.id.tvClickYes));
    }

    private static List<String> titles(int chapter) {
        // Collects the titles of one chapter's items, in order.
        List<String> titles = new ArrayList<>();
        for (OutlineVo.Chapter item : chapters().get(chapter).chapterContents) {
            titles.add(item.chapterTitle);
        }
        return titles;
    }

    @Test
    public void theOutlineIsEditedFromItsRowMenus() throws Exception {
        MainTwoActivity1 lines = input(2);
        Backend.tap(lines.viewBinding.u);
        MainTwoActivity2 editor = outline(lines);
        // linClickRoot in row 0's menu edits the outline title.
        menu(editor, 0, -1, R.id.linClickRoot);
        answer(editor, "AI入门讲座");
        assertEquals("AI入门讲座", MyApplication.getInstance().createResponse.getData().getOutlineFormat().title);

        int count = chapters().size();
        // In a chapter row's menu, linEdit6 inserts a chapter after that row: row 2 gives a new
        // chapter 3.
        menu(editor, 2, -1, R.id.linEdit6);
        answer(editor, "课前准备");
        assertEquals("课前准备", chapters().get(3).chapterTitle);
        // linEdit4 followed by the confirmation deletes the new chapter and brings the count back.
        menu(editor, 3, -1, R.id.linEdit4);
        Backend.tap(Backend.inDialog(editor, "PublicDialog91", R.id.tvClickYes));
        assertEquals(count, chapters().size());

        List<String> items = titles(2);
        // In an item's menu the same ids act differently: linEdit6 swaps item 0 with item 1.
        menu(editor, 2, 0, R.id.linEdit6);
        assertEquals(items.get(1), titles(2).get(0));
        assertEquals(items.get(0), titles(2).get(1));
        // linEdit2 puts the typed title first; the size check after the delete below expects the
        // original count N, which adding one item and then deleting one leaves.
        menu(editor, 2, 0, R.id.linEdit2);
        answer(editor, "课程目标");
        assertEquals("课程目标", titles(2).get(0));
        menu(editor, 2, 0, R.id.linEdit4);
        Backend.tap(Backend.inDialog(editor, "PublicDialog91", R.id.tvClickYes));
        assertEquals(items.size(), titles(2).size());
        // linEditAddChapter on item 1, the original first item after the swap, makes that item
        // chapter 2's title and leaves chapter 2 with one item fewer.
        menu(editor, 2, 1, R.id.linEditAddChapter);
        assertEquals(items.get(0), chapters().get(2).chapterTitle);
        assertEquals(items.size() - 1, titles(2).size());
    }

    @Test
    public void templatesAreChosenByStyleColourAndIndustryAndTheLanguageToo() throws Exception {
        MainTwoActivity1 input = input(0);
        // The count before filtering is kept so the shrink can be awaited.
        int all = MyApplication.getInstance().themes.size();
        // Row 1 of q applies a style filter, and the theme list then holds only that style.
        Backend.tap(Backend.row(input.viewBinding.q, 1).findViewById(R.id.tv));
        Backend.await(() -> MyApplication.getInstance().themes.size() < all);
        assertEquals("简约", MyApplication.getInstance().styleFilter);
        for (ThemeDto theme : MyApplication.getInstance().themes) {
            assertEquals("简约", theme.style);
        }
        // p becomes visible again once the filtered list is shown.
        Backend.await(() -> input.viewBinding.p.getVisibility() == View.VISIBLE);
        Backend.tap(Backend.row(input.viewBinding.p, 0));
        // Row 0 selects the first theme of the filtered list.
        assertEquals(MyApplication.getInstance().themes.get(0), MyApplication.getInstance().selectedTheme);

        Backend.tap(input.viewBinding.v);
        RecyclerView languages = Backend.inDialog(input, "DialogStyle", R.id.recyclerView);
        Backend.tap(Backend.row(languages, 2).findViewById(R.id.tv));
        // Row 2 of the language dialog sets both the stored language name and the label on v to
        // the same string.
        assertEquals(input.getString(R.string.ry), MyApplication.getInstance().languageName);
        assertEquals(input.getString(R.string.ry), input.viewBinding.v.getText().toString());

        ThemeSelectActivity select = Robolectric.buildActivity(ThemeSelectActivity.class).setup().get();
        Backend.await(() -> select.viewBinding.recyclerView.getVisibility() == View.VISIBLE);
        // In the theme screen, row 1 of recyclerView2 filters by colour, and the test waits for
        // the list to show again.
        Backend.tap(Backend.row(select.viewBinding.recyclerView2, 1).findViewById(R.id.tv));
        Backend.await(() -> select.viewBinding.recyclerView.getVisibility() == View.VISIBLE);
        String colour = MyApplication.getInstance().colorFilter;
        for (ThemeDto theme : MyApplication.getInstance().themes) {
            assertEquals(colour, theme.color);
        }
        Backend.tap(Backend.row(select.viewBinding.recyclerView, 0));
        assertEquals(MyApplication.getInstance().themes.get(0), MyApplication.getInstance().selectedTheme);
        // tvNetTwo closes the theme screen after the choice is made.
        Backend.tap(select.viewBinding.tvNetTwo);
        assertTrue(select.isFinishing());
    }

    @Test
    public void theHistoryListsThisUsersPptsNewestFirstAndDeletesTheSelected() throws Exception {
        // exitLogin comes after the @Before sign-in, so sign-in and purchase are done again before
        // generating.
        CacheUtils.exitLogin();
        HistoryActivity loggedOut = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertEquals(View.VISIBLE, loggedOut.viewBinding.notDateLayout.getVisibility());

        Backend.signIn();
        Backend.buyAsTest();
        generate("春季招聘");
        generate("秋季运动会");
        ActivityController<HistoryActivity> screen = Robolectric.buildActivity(HistoryActivity.class).setup();
        HistoryActivity history = screen.get();
        RecyclerView rows = history.viewBinding.recyclerView;
        // Two PPTs are generated, so there are two rows, and the later one is listed first.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("秋季运动会", ((TextView) Backend.row(rows, 0).findViewById(R.id.tvTitle)).getText().toString());

        Backend.tap(history.viewBinding.managerText);
        // In manage mode a tap selects row 0, but after pause and resume nothing is selected any
        // more, so committing asks for a record.
        Backend.tap(Backend.row(rows, 0).findViewById(R.id.rootSearchHistory));
        screen.pause().resume();
        Backend.tap(history.viewBinding.commitNetLayout);
        assertEquals("请选择记录", Backend.toast());
        // Row 1, the older PPT, is selected and then deleted after the confirmation.
        Backend.tap(Backend.row(rows, 1).findViewById(R.id.rootSearchHistory));
        Backend.tap(history.viewBinding.commitNetLayout);
        Backend.tap(Backend.inDialog(history, "PublicDialog9", R.id.tvClickYes));
        assertEquals(1, rows.getAdapter().getItemCount());
        // The route history keeps the oldest entry first, so after the delete its first entry is
        // the remaining, newer PPT.
        assertEquals(1, AppUtils.loadRouteHistory().size());
        assertEquals("秋季运动会", AppUtils.loadRouteHistory().getFirst().title);
    }

    @Test
    public void aResultScreenEndsItsPollingOnAnErrorReplyAndSavesItsPptOnce() throws Exception {
        MainTwoActivity1 input = input(0);
        input.viewBinding.a.setText("新品发布会");
        MainTwoActivity2 editor = outline(input);
        Backend.tap(editor.viewBinding.relativeLayout);
        Backend.await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        // The reply is captured before the generation screen starts, and the loop below waits up
        // to 30 s for a new one.
        CreateResponse before = MyApplication.getInstance().lastCreateResponse;
        MainTwoActivity3 result = Robolectric.buildActivity(MainTwoActivity3.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        long end = System.currentTimeMillis() + 30_000;
        while (MyApplication.getInstance().lastCreateResponse == before && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        CreateResponse.Data made = MyApplication.getInstance().lastCreateResponse.getData();
        String sid = made.getSid();
        // Swapping in an unknown sid makes the next poll get error code 10001; polling then ends
        // and tvImport stays hidden.
        made.setSid("unknown");
        Backend.await(() -> "PPT生成失败 code=10001".equals(Backend.toast()));
        assertEquals(View.GONE, result.viewBinding.tvImport.getVisibility());

        // With the real sid back, a PPTResultActivity built without an intent still reaches a
        // preview URL.
        made.setSid(sid);
        PPTResultActivity fresh = Robolectric.buildActivity(PPTResultActivity.class).setup().get();
        Backend.await(() -> fresh.getPreviewUrl().startsWith("http"));
        AppOpsManager appOps = fresh.getSystemService(AppOpsManager.class);
        appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), fresh.getPackageName(), AppOpsManager.MODE_ALLOWED);
        List<String> places = new ArrayList<>();
        for (int save = 0; save < 2; save++) {
            // The toast is reset so the await sees this save's toast and not the previous one.
            ShadowToast.reset();
            Backend.tap(fresh.viewBinding.relNetTwo);
            Backend.tap(Backend.inDialog(fresh, "DialogPPTSave", R.id.linClickSave));
            Backend.await(() -> String.valueOf(Backend.toast()).startsWith("保存成功,位置："));
            places.add(Backend.toast());
        }
        // Saving twice gives the same path, so the PPT is written once and that copy is reused.
        assertEquals(places.get(0), places.get(1));

        // With the unknown sid again, a fresh result screen reports the error and hides relNetTwo.
        made.setSid("unknown");
        PPTResultActivity refused = Robolectric.buildActivity(PPTResultActivity.class).setup().get();
        Backend.await(() -> "PPT生成失败 code=10001".equals(Backend.toast()));
        assertEquals(View.GONE, refused.viewBinding.relNetTwo.getVisibility());
    }

    @Test
    public void aKeptPptOpensWithItsPreviewIsSavedAndIsDeleted() throws Exception {
        generate("读书分享会");
        PPTBean kept = AppUtils.loadRouteHistory().getLast();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // Row 0 is the only kept PPT; tapping it starts the result screen, whose intent is
        // replayed here.
        Backend.tap(Backend.row(history.viewBinding.recyclerView, 0).findViewById(R.id.rootSearchHistory));
        PPTResultActivity open = Robolectric.buildActivity(PPTResultActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        assertEquals("读书分享会", ((TextView) open.findViewById(R.id.mTitle)).getText().toString());
        assertEquals(System.getProperty("ai38.pptview") + URLEncoder.encode(kept.pptUrl, "UTF-8"), open.getPreviewUrl());

        AppOpsManager appOps = open.getSystemService(AppOpsManager.class);
        appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), open.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Backend.tap(open.viewBinding.relNetTwo);
        Backend.tap(Backend.inDialog(open, "DialogPPTSave", R.id.linClickSave));
        Backend.await(() -> String.valueOf(Backend.toast()).startsWith("保存成功,位置："));
        File saved = new File(Backend.toast().substring("保存成功,位置：".length()));
        assertTrue(saved.exists() && saved.getName().endsWith(".ppt"));
        // The saved path is recorded on the kept entry as downFilePath.
        assertEquals(saved.getPath(), AppUtils.loadRouteHistory().getLast().downFilePath);

        // tvClear followed by the confirmation removes the entry, leaving the history null or
        // empty.
        Backend.tap(open.viewBinding.tvClear);
        Backend.tap(Backend.inDialog(open, "PublicDialog", R.id.tvClickYes));
        assertTrue(AppUtils.loadRouteHistory() == null || AppUtils.loadRouteHistory().isEmpty());
    }
}
