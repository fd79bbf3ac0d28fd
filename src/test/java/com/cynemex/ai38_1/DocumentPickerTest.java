/*
 * Runs the document picker against a fake media index and real files in Robolectric's external
 * storage, and checks how it lists, filters, searches, opens and returns documents. MediaFiles
 * stands in for MediaStore's provider. The @Before method writes files and rows into it, and each
 * test builds a PictureAllActivity that reads those rows. The helpers tap through the shared
 * Backend and read row titles off the RecyclerViews, so rows must already be bound when they are
 * read. The picked file comes back under the "ResultPickVideo" extra, the same key PptTest feeds
 * to the input screen.
 */
package com.cynemex.ai38_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chengjian.laopoppt.R;
import com.cynemex.ai38_1.ui.PdfViewActivity;
import com.cynemex.ai38_1.ui.PictureAllActivity;
import com.cynemex.ai38_1.ui.TextViewActivity;
import com.cynemex.ai38_1.util.pickvideo.DocListAdapter;
import com.cynemex.ai38_1.util.pickvideo.DocSearchAdapter;
import com.cynemex.ai38_1.util.pickvideo.beans.NormalFile;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DocumentPickerTest {

    /** MediaStore's file table, holding the rows the device's scanner would keep for the files written here. */
    public static class MediaFiles extends ContentProvider {
        /**
         * In-memory database: SQLiteDatabase.create(null) keeps nothing on disk, so each provider
         * instance starts with an empty table.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // The column names match MediaStore.Files.FileColumns DATA, MEDIA_TYPE and DATE_ADDED,
            // the three columns that index() fills.
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, media_type INTEGER, date_added INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The URI is not used to pick a table: every query, whatever its URI, reads the one
            // files table with the caller's projection, selection and sort order.
            Cursor cursor = db.query("files", projection, selection, args, null, null, sortOrder);
            // Ties the cursor to the queried URI, so observers registered on that URI see later
            // change notifications.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, and that
            // number is appended to the URI as it is.
            return ContentUris.withAppendedId(uri, db.insert("files", null, values));
        }

        @Override
        public String getType(Uri uri) {
            // Type, delete and update are not backed: no MIME type is given, and zero rows are
            // reported as changed.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * These paths sit under external storage, and the tests compare them with what the picker
     * returns and opens.
     */
    private File pdf;
    private File txt;
    private File docx;
    /**
     * This file has an index row but is never written to disk.
     */
    private File gone;

    /** A one-page PDF, a text, a Word file and the row of a note deleted since it was indexed. */
    @Before
    public void documentsOnTheDevice() throws Exception {
        // Registering under MediaStore.AUTHORITY sends the app's MediaStore queries, and the
        // inserts below, to MediaFiles.
        Robolectric.setupContentProvider(MediaFiles.class, MediaStore.AUTHORITY);
        File storage = Environment.getExternalStorageDirectory();
        pdf = new File(storage, "Download/年度报告.pdf");
        txt = new File(storage, "Documents/会议纪要.txt");
        docx = new File(storage, "Documents/提纲.docx");
        gone = new File(storage, "Documents/旧笔记.md");
        // Two mkdirs calls are enough, because docx and gone share the Documents folder with txt.
        pdf.getParentFile().mkdirs();
        txt.getParentFile().mkdirs();
        // PDFBox writes a real one-page PDF so the PDF viewer gets a parseable file, and
        // try-with-resources closes the document after saving.
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.save(pdf);
        }
        // No trailing newline is written, yet the text-view check later expects one after each
        // line.
        Files.write(txt.toPath(), "第一行\n第二行".getBytes(StandardCharsets.UTF_8));
        // The file holds only four bytes, the ZIP signature that starts a .docx, so the file
        // exists without being a full document.
        Files.write(docx.toPath(), new byte[]{'P', 'K', 3, 4});
        // Dates added run 100, 110, 150, 200 and 300, so newest-first order is photo, pdf, md,
        // docx, txt.
        index(txt, 100);
        index(docx, 110);
        index(gone, 150);
        index(pdf, 200);
        // The photo is indexed as an image and is never written.
        index(new File(storage, "DCIM/photo.jpg"), 300);
    }

    /**
     * Builds one row per file: its path, MEDIA_TYPE_IMAGE for a name ending in .jpg and
     * MEDIA_TYPE_DOCUMENT for anything else, and the given date added.
     */
    private static void index(File file, long added) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Files.FileColumns.DATA, file.getPath());
        row.put(MediaStore.Files.FileColumns.MEDIA_TYPE, file.getName().endsWith(".jpg")
                ? MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE : MediaStore.Files.FileColumns.MEDIA_TYPE_DOCUMENT);
        row.put(MediaStore.Files.FileColumns.DATE_ADDED, added);
        // The insert goes through the resolver to the external Files URI, which the registered
        // MediaFiles receives.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), row);
    }

    private static PictureAllActivity picker() throws InterruptedException {
        PictureAllActivity picker = Robolectric.buildActivity(PictureAllActivity.class).setup().get();
        // Returns only after o reports GONE, and the tests read list rows only after this wait.
        Backend.await(() -> picker.viewBinding.o.getVisibility() == View.GONE);
        return picker;
    }

    /**
     * Reads tvTitle at every adapter position; findViewHolderForAdapterPosition gives null for a
     * position that is not laid out, so every row must be bound first.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The text is set before the tap so the search runs on these words.
     */
    private static void search(PictureAllActivity picker, String words) {
        picker.viewBinding.l.setText(words);
        Backend.tap(picker.viewBinding.y);
    }

    private static Intent opened(PictureAllActivity picker) {
        // getNextStartedActivity removes the intent it returns, so each started activity is seen
        // once only.
        return shadowOf(picker).getNextStartedActivity();
    }

    @Test
    public void documentsAreListedByTypeSearchedOpenedAndOneIsChosen() throws Exception {
        PictureAllActivity picker = picker();
        // Newest first by date added: pdf 200, md 150, docx 110, txt 100. The image row at 300 is
        // absent, and the md row is listed although its file was never written.
        assertEquals(List.of("年度报告.pdf", "旧笔记.md", "提纲.docx", "会议纪要.txt"), rows(picker.viewBinding.r));
        assertFalse("a stale row makes no file", gone.exists());
        // Tapping e, f, h and g in turn leaves just one document each, in the order docx, pdf, md,
        // txt.
        Backend.tap(picker.viewBinding.e);
        assertEquals(List.of("提纲.docx"), rows(picker.viewBinding.r));
        Backend.tap(picker.viewBinding.f);
        assertEquals(List.of("年度报告.pdf"), rows(picker.viewBinding.r));
        Backend.tap(picker.viewBinding.h);
        assertEquals(List.of("旧笔记.md"), rows(picker.viewBinding.r));
        Backend.tap(picker.viewBinding.g);
        assertEquals(List.of("会议纪要.txt"), rows(picker.viewBinding.r));

        // Tapping b makes k visible before any search is typed.
        Backend.tap(picker.viewBinding.b);
        assertEquals(View.VISIBLE, picker.viewBinding.k.getVisibility());
        // An empty query gives the toast instead of a result list.
        search(picker, "");
        assertEquals("请输入关键词", Backend.toast());
        // A query that matches no title leaves n visible.
        search(picker, "无此文档");
        assertEquals(View.VISIBLE, picker.viewBinding.n.getVisibility());
        search(picker, "报告");
        assertEquals(List.of("年度报告.pdf"), rows(picker.viewBinding.p));
        Backend.tap(row(picker.viewBinding.p, 0));
        Intent shown = opened(picker);
        assertEquals(PdfViewActivity.class.getName(), shown.getComponent().getClassName());
        // The started intent is replayed into a real PdfViewActivity, to check that it shows the
        // file name as its title.
        PdfViewActivity pdfView = Robolectric.buildActivity(PdfViewActivity.class, shown).setup().get();
        assertEquals("年度报告.pdf", ((TextView) pdfView.findViewById(R.id.mTitle)).getText().toString());
        // Robolectric has no PDF engine behind PdfRenderer, so the page itself is not drawn here.
        assertEquals(pdf.getPath(), shown.getStringExtra("EXTRA_DATA"));

        search(picker, "纪要");
        Backend.tap(row(picker.viewBinding.p, 0));
        shown = opened(picker);
        assertEquals(TextViewActivity.class.getName(), shown.getComponent().getClassName());
        // The text viewer gets the path through the same intent and shows a newline after each
        // line, including the last one, which the file lacks.
        TextViewActivity textView = Robolectric.buildActivity(TextViewActivity.class, shown).setup().get();
        assertEquals("会议纪要.txt", ((TextView) textView.findViewById(R.id.mTitle)).getText().toString());
        assertEquals("第一行\n第二行\n", textView.viewBinding.pdfView.getText().toString());

        search(picker, "提纲");
        Backend.tap(row(picker.viewBinding.p, 0));
        // For the .docx the picker starts a chooser; the wrapped ACTION_VIEW carries the Word MIME
        // type and a content URI under the app's FileProvider authority.
        Intent chooser = opened(picker);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/msword", view.getType());
        assertEquals("com.chengjian.laopoppt.FileProvider", view.getData().getAuthority());

        // The search closes; on the TXT tab the text is checked in place of the first file and imported.
        Backend.tap(picker.viewBinding.a);
        // After a, j is visible again and r still shows the tab chosen by the last g tap, so row 0
        // is the text file.
        assertEquals(View.VISIBLE, picker.viewBinding.j.getVisibility());
        Backend.tap(row(picker.viewBinding.r, 0));
        Backend.tap(picker.viewBinding.q);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // delivered to the caller as a parcel, and read as MainTwoActivity1 reads it
        Parcel parcel = Parcel.obtain();
        // The result intent is written to a Parcel and read back from position 0, so the test sees
        // it after the same marshalling a caller gets.
        shadowOf(picker).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent result = Intent.CREATOR.createFromParcel(parcel);
        // Without the app's class loader on the extras, the NormalFile entries could not be
        // unparcelled from the bundle.
        result.setExtrasClassLoader(NormalFile.class.getClassLoader());
        ArrayList<NormalFile> chosen = result.getParcelableArrayListExtra("ResultPickVideo");
        assertEquals(1, chosen.size());
        // Only one file is returned: checking the text row replaced the default selection rather
        // than adding to it.
        assertEquals(txt.getPath(), chosen.get(0).getPath());
    }

    @Test
    public void importingWithNothingCheckedIsRefusedAndASearchResultImportsAtOnce() throws Exception {
        PictureAllActivity picker = picker();
        // The newest document comes checked; a tap unchecks it.
        Backend.tap(row(picker.viewBinding.r, 0));
        // With nothing checked, q is refused with the toast; the activity keeps running and sets
        // no result.
        Backend.tap(picker.viewBinding.q);
        assertEquals("请选择文件", Backend.toast());
        assertFalse(picker.isFinishing());
        assertNull(shadowOf(picker).getResultIntent());

        Backend.tap(picker.viewBinding.b);
        search(picker, "纪要");
        // In search results, the row's importBtn returns its file at once, without q.
        Backend.tap(row(picker.viewBinding.p, 0).findViewById(R.id.importBtn));
        assertTrue(picker.isFinishing());
        ArrayList<NormalFile> chosen = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("ResultPickVideo");
        assertEquals(1, chosen.size());
        assertEquals(txt.getPath(), chosen.get(0).getPath());
    }

    @Test
    public void listsAskedForACameraSlotShowEachFileOnceAndTakeTapsWithoutAListener() throws Exception {
        PictureAllActivity picker = picker();
        // Two files built by hand, with the text file first, replace the listed rows so that the
        // adapters can be driven directly.
        ArrayList<NormalFile> files = new ArrayList<>(List.of(
                new NormalFile("会议纪要", txt.getPath()), new NormalFile("年度报告", pdf.getPath())));
        // The adapter gets true and 1 as passed here, and the test then expects exactly the two
        // files with no extra slot among them.
        picker.viewBinding.r.setAdapter(new DocListAdapter(picker, files, true, 1));
        Backend.tap(picker.viewBinding.r);
        assertEquals(List.of("会议纪要.txt", "年度报告.pdf"), rows(picker.viewBinding.r));
        // Tapping row 1 selects the second file and leaves the first one unselected.
        Backend.tap(row(picker.viewBinding.r, 1));
        assertTrue(files.get(1).isSelected());
        assertFalse(files.get(0).isSelected());

        // The search adapter gets the same list and arguments, and no listener is set on it.
        picker.viewBinding.r.setAdapter(new DocSearchAdapter(picker, files, true, 1));
        Backend.tap(picker.viewBinding.r);
        assertEquals(List.of("会议纪要.txt", "年度报告.pdf"), rows(picker.viewBinding.r));
        Backend.tap(row(picker.viewBinding.r, 1));
        // Tapping the row and its importBtn with no listener must start nothing and leave the
        // picker open.
        Backend.tap(row(picker.viewBinding.r, 1).findViewById(R.id.importBtn));
        assertNull(opened(picker));
        assertFalse(picker.isFinishing());
    }
}
