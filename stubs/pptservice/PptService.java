/*
 * Replacement of iFlytek's 智文 PPT API v2 (zwapi.xfyun.cn), which cannot be had here: a small HTTP server
 * on this machine only that answers the app's PptApiClient. It checks each request's appId, timestamp and
 * signature against the made-up pair in the backend's settings (AITOOL_PPT_APPID, AITOOL_PPT_SECRET),
 * lists the templates of templates.json with their plain covers (covers/), makes an outline from a topic,
 * a text, an outline typed as lines or a document's text (.txt, .docx, .pdf) without writing any prose
 * of its own, in any language (it checks the language code it is sent, and prints "outline language
 * <code>"), and builds a plain .pptx from an outline in the background in the look of the template asked
 * for (templateId; none: the first): a title slide on the template's cover, then a slide per chapter with
 * its items on the cover's colour. It keeps the file in memory and serves it with a simple HTML preview.
 * Texts holding a word of the backend's AITOOL_BLACK_WORDS are refused as sensitive (code 20002).
 *
 *   java -cp <POI, PDFBox and Gson> stubs/pptservice/PptService.java [--port 8791] [--settings stubs/backend/settings.json]
 *
 * Answers: {flag, code, desc, data}; code 0 is success, 10000 a bad request (an unknown template id or
 * language code too), 10001 an unknown sid, 11200 a bad appId/timestamp/signature, 20002 sensitive
 * content, 20005 a document type it does not read, 20006 a document without text. Progress:
 * data.pptStatus "building", then "done" with pptUrl (or "build_failed"). Files: /files/<sid>.pptx,
 * preview: /view?src=<pptUrl>, covers: /covers/<name>.png.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.sl.usermodel.PictureData;
import org.apache.poi.xslf.usermodel.SlideLayout;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFSlideMaster;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.apache.poi.xslf.usermodel.XSLFTextRun;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Requests pass through handle, which checks the signature of /api/ppt/v2/ calls in authorized and
 * passes them to api. Outlines are answered within the same request, while createPptByOutline
 * stores a Task under a new sid and queues build on the single builder thread; progress, /files
 * and /view then read that Task's volatile fields. Unlike the hosted service, which writes outline
 * and slide text with a model, every outline here is cut from the words the request brings, and
 * tasks and files live only in this process's memory.
 */
public class PptService {
    static final Path DIR = Path.of(System.getProperty("jdk.launcher.sourcefile", "stubs/pptservice/PptService.java"))
            .toAbsolutePath().getParent();
    static final Pattern MARK = Pattern.compile("^(#+|第[一二三四五六七八九十百零\\d]+[章节部分篇]|[一二三四五六七八九十]+[、.．]"
            + "|\\d+(?:[.．]\\d+)+[、.．]?|\\d+[、.．)）]|[（(][一二三四五六七八九十\\d]+[)）]|[-*•·])\\s*");
    /**
     * A bare topic gets these six fixed chapters, with the topic put in at %s and the wording
     * always Chinese whatever language code was sent. For example, the topic 人工智能 gives a first
     * chapter 人工智能概述 with the items 人工智能的定义 and 人工智能的背景.
     */
    static final String[][] TOPIC_PLAN = {
            {"%s概述", "%s的定义", "%s的背景"},
            {"%s的现状", "%s的发展现状", "%s的主要特点"},
            {"%s的问题与挑战", "存在的问题", "面临的挑战"},
            {"%s的对策与建议", "应对思路", "具体措施"},
            {"%s的未来展望", "发展趋势", "前景与机遇"},
            {"总结", "主要结论", "下一步工作"}};
    /** The language codes of the service's outline requests. */
    static final List<String> LANGUAGES = List.of("cn", "en", "ja", "ru", "ko", "de", "fr", "pt", "es", "it", "th");

    static String appId;
    static String secret;
    static List<String> blackWords = new ArrayList<>();
    static JsonArray templates;
    static String base;
    static final Map<String, Task> tasks = new ConcurrentHashMap<>();
    static final ExecutorService builder = Executors.newSingleThreadExecutor();

    /** A PPT being made: its outline and template, pages done of all, and the file once done. */
    static class Task {
        final JsonObject outline;
        final JsonObject template;
        final int totalPages;
        volatile int donePages;
        volatile String status = "building";
        volatile byte[] file;

        Task(JsonObject outline, JsonObject template) {
            this.outline = outline;
            this.template = template;
            this.totalPages = 1 + outline.getAsJsonArray("chapters").size();
        }
    }

    public static void main(String[] args) throws Exception {
        // POI logs through log4j-api, which has no logging implementation here
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        int port = 8791;
        String settings = "stubs/backend/settings.json";
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) {
                port = Integer.parseInt(args[i + 1]);
            } else if (args[i].equals("--settings")) {
                settings = args[i + 1];
            }
        }
        JsonObject configs = JsonParser.parseString(Files.readString(Path.of(settings))).getAsJsonObject()
                .getAsJsonObject("configs");
        appId = configs.get("AITOOL_PPT_APPID").getAsString();
        secret = configs.get("AITOOL_PPT_SECRET").getAsString();
        for (String word : configs.has("AITOOL_BLACK_WORDS") ? configs.get("AITOOL_BLACK_WORDS").getAsString().split("-") : new String[0]) {
            if (!word.isBlank()) {
                blackWords.add(word.trim());
            }
        }
        templates = JsonParser.parseString(Files.readString(DIR.resolve("templates.json"))).getAsJsonArray();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", PptService::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.out.println("listening on " + base + "/");
    }

    static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/api/ppt/v2/")) {
                JsonObject answer = authorized(exchange.getRequestHeaders())
                        ? api(path.substring("/api/ppt/v2/".length()), exchange)
                        : answer(11200, "鉴权失败：appId、timestamp 或 signature 不对", null);
                send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.matches("/covers/[a-z]+\\.png")) {
                Path cover = DIR.resolve(path.substring(1));
                if (Files.exists(cover)) {
                    send(exchange, 200, "image/png", Files.readAllBytes(cover));
                } else {
                    send(exchange, 404, "text/plain", "no such cover".getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.matches("/files/[0-9a-f]+\\.pptx") && done(path.substring(7, path.length() - 5)) != null) {
                send(exchange, 200, "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                        done(path.substring(7, path.length() - 5)).file);
            } else if (path.equals("/view") && preview(exchange.getRequestURI().getRawQuery()) != null) {
                send(exchange, 200, "text/html; charset=utf-8",
                        preview(exchange.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static JsonObject api(String name, HttpExchange exchange) throws IOException {
        switch (name) {
            case "template/list": {
                JsonObject filter = jsonBody(exchange);
                JsonArray records = new JsonArray();
                for (JsonElement element : templates) {
                    JsonObject template = element.getAsJsonObject();
                    if (matches(filter, template, "style", "全部风格") && matches(filter, template, "color", "全部颜色")
                            && matches(filter, template, "industry", "全部行业")) {
                        JsonObject record = template.deepCopy();
                        JsonObject inner = new JsonObject();
                        inner.addProperty("titleCoverImage", base + "/covers/" + record.remove("cover").getAsString());
                        record.add("themeDtoInner", inner);
                        records.add(record);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("records", records);
                return answer(0, "成功", data);
            }
            case "createOutline": {
                Map<String, byte[]> parts = multipart(exchange);
                byte[] query = parts.get("query");
                String text = query == null ? "" : new String(query, StandardCharsets.UTF_8).strip();
                if (text.isEmpty()) {
                    return answer(10000, "参数错误：query 为空", null);
                }
                if (!language(parts)) {
                    return answer(10000, "参数错误：不支持的语种", null);
                }
                // A single line of at most 50 characters with no sentence punctuation is taken as
                // a topic. Anything else goes through outline with no name, so its title comes
                // from the text itself.
                return outlineAnswer(text, lines(text).size() == 1 && isTopic(text) ? topicOutline(text) : outline(lines(text), null));
            }
            case "createOutlineByDoc": {
                Map<String, byte[]> parts = multipart(exchange);
                String fileName = parts.containsKey("fileName") ? new String(parts.get("fileName"), StandardCharsets.UTF_8) : "";
                if (parts.get("file") == null || fileName.isEmpty()) {
                    return answer(10000, "参数错误：file 或 fileName 为空", null);
                }
                if (!language(parts)) {
                    return answer(10000, "参数错误：不支持的语种", null);
                }
                String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase() : "";
                if (!List.of("txt", "docx", "pdf").contains(ext)) {
                    return answer(20005, "不支持的文档类型，请上传 txt、docx 或 pdf 文档", null);
                }
                String text;
                try {
                    text = documentText(ext, parts.get("file"));
                } catch (Exception e) {
                    text = "";
                }
                if (text.isBlank()) {
                    return answer(20006, "没有从文档里读到文字，请换一个文档", null);
                }
                return outlineAnswer(text, outline(lines(text), fileName.substring(0, fileName.lastIndexOf('.'))));
            }
            case "createPptByOutline": {
                JsonObject body = jsonBody(exchange);
                JsonElement outline = body.get("outline");
                try {
                    outline = outline != null && outline.isJsonPrimitive() ? JsonParser.parseString(outline.getAsString()) : outline;
                } catch (RuntimeException e) {
                    outline = null;
                }
                if (outline == null || !outline.isJsonObject() || outline.getAsJsonObject().get("chapters") == null
                        || !outline.getAsJsonObject().get("chapters").isJsonArray()) {
                    return answer(10000, "参数错误：outline 不是大纲", null);
                }
                JsonObject template = template(string(body, "templateId"));
                if (template == null) {
                    return answer(10000, "参数错误：没有这个模板", null);
                }
                if (sensitive(body.toString())) {
                    return answer(20002, "内容可能含有敏感信息", null);
                }
                String sid = UUID.randomUUID().toString().replace("-", "");
                Task task = new Task(outline.getAsJsonObject(), template);
                tasks.put(sid, task);
                builder.execute(() -> build(task));
                JsonObject data = new JsonObject();
                data.addProperty("sid", sid);
                data.addProperty("coverImgSrc", base + "/covers/" + string(template, "cover"));
                data.addProperty("title", string(task.outline, "title"));
                data.addProperty("subTitle", string(task.outline, "subTitle"));
                return answer(0, "成功", data);
            }
            case "progress": {
                String sid = param(exchange.getRequestURI().getRawQuery(), "sid");
                Task task = sid == null ? null : tasks.get(sid);
                if (task == null) {
                    return answer(10001, "没有这个 sid 的任务", null);
                }
                JsonObject data = new JsonObject();
                data.addProperty("pptStatus", task.status);
                data.addProperty("donePages", task.donePages);
                data.addProperty("totalPages", task.totalPages);
                if (task.file != null) {
                    data.addProperty("pptUrl", base + "/files/" + sid + ".pptx");
                }
                return answer(0, "成功", data);
            }
            default:
                return answer(10000, "没有这个接口：" + name, null);
        }
    }

    static boolean authorized(Headers headers) throws Exception {
        String id = headers.getFirst("appId");
        String timestamp = headers.getFirst("timestamp");
        String signature = headers.getFirst("signature");
        if (appId.isEmpty() || !appId.equals(id) || timestamp == null || signature == null || !timestamp.matches("\\d{1,12}")
                || Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(timestamp)) > 300) {
            return false;
        }
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest((id + timestamp).getBytes(StandardCharsets.UTF_8))) {
            md5.append(String.format("%02x", b));
        }
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        byte[] expected = Base64.getEncoder().encode(mac.doFinal(md5.toString().getBytes(StandardCharsets.UTF_8)));
        return MessageDigest.isEqual(expected, signature.getBytes(StandardCharsets.UTF_8));
    }

    /** Whether the request's language is one the service knows; none stands for the default, cn. */
    static boolean language(Map<String, byte[]> parts) {
        String code = parts.containsKey("language") ? new String(parts.get("language"), StandardCharsets.UTF_8) : "";
        System.out.println("outline language " + (code.isEmpty() ? "cn" : code));
        return code.isEmpty() || LANGUAGES.contains(code);
    }

    /** The template under the id; none asked for: the first. */
    static JsonObject template(String id) {
        for (JsonElement element : templates) {
            if (id.isEmpty() || id.equals(string(element.getAsJsonObject(), "templateIndexId"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject answer(int code, String desc, JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("flag", code == 0);
        answer.addProperty("code", code);
        answer.addProperty("desc", desc);
        answer.add("data", data);
        return answer;
    }

    static JsonObject outlineAnswer(String text, JsonObject outline) {
        if (sensitive(text)) {
            return answer(20002, "内容可能含有敏感信息", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("sid", UUID.randomUUID().toString().replace("-", ""));
        data.add("outline", outline);
        return answer(0, "成功", data);
    }

    static boolean sensitive(String text) {
        return blackWords.stream().anyMatch(text::contains);
    }

    static boolean matches(JsonObject filter, JsonObject template, String key, String any) {
        String wanted = string(filter, key);
        return wanted.isEmpty() || wanted.equals(any) || wanted.equals(string(template, key));
    }

    static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    // ---- outlines: title, subTitle, chapters [{chapterTitle, chapterContents [{chapterTitle}]}]

    /** A bare topic: one line, no sentence in it. */
    static boolean isTopic(String text) {
        return text.length() <= 50 && !text.matches(".*[。！？!?；;].*");
    }

    static JsonObject topicOutline(String topic) {
        JsonObject outline = newOutline(topic);
        for (String[] chapter : TOPIC_PLAN) {
            JsonObject added = addChapter(outline, String.format(chapter[0], topic));
            for (int i = 1; i < chapter.length; i++) {
                addItem(added, String.format(chapter[i], topic));
            }
        }
        return outline;
    }

    /** Lines typed as an outline (short, marked or indented) are read as one; anything else as a text. */
    static JsonObject outline(List<String> lines, String name) {
        boolean marked = false;
        // Lines are read as an outline only when there are at least two, every line after the
        // first is at most 50 characters, and at least one of them is marked or indented. For
        // example, a title followed by 一、背景 and 二、现状 gives two chapters, while a title followed by
        // one long paragraph falls to outlineFromText.
        boolean shortLines = lines.size() >= 2;
        for (String line : lines.subList(1, lines.size())) {
            marked |= !kind(line).isEmpty() || indent(line) > 0;
            shortLines &= line.strip().length() <= 50;
        }
        return marked && shortLines ? outlineFromLines(lines) : outlineFromText(lines, name);
    }

    /**
     * The first line is the title. Chapters are the least indented lines with the marker the first of
     * them has ("一、", "1.", "第一章", "#", or none); all other lines are items of the chapter above.
     */
    static JsonObject outlineFromLines(List<String> lines) {
        JsonObject outline = newOutline(unmarked(lines.get(0)));
        List<String> rest = lines.subList(1, lines.size());
        int least = rest.stream().mapToInt(PptService::indent).min().orElse(0);
        String chapterKind = null;
        JsonObject chapter = null;
        for (String line : rest) {
            // The first least-indented line fixes chapterKind, so with 1. 背景, an indented - 定义,
            // then 2. 现状, the chapters are 背景 and 现状 and 定义 becomes an item of 背景. The first line
            // after the title always opens a chapter because chapter is still null.
            if (indent(line) == least && chapterKind == null) {
                chapterKind = kind(line);
            }
            if (chapter == null || indent(line) == least && kind(line).equals(chapterKind)) {
                chapter = addChapter(outline, unmarked(line));
            } else {
                addItem(chapter, unmarked(line));
            }
        }
        return outline;
    }

    /**
     * A short line without closing punctuation is a heading and starts a chapter; every other paragraph
     * starts one named after its first clause, unless it follows a heading. Sentences become the items,
     * five at most a chapter.
     */
    static JsonObject outlineFromText(List<String> lines, String name) {
        List<String> paragraphs = new ArrayList<>();
        lines.forEach(line -> paragraphs.add(line.strip()));
        // The first paragraph becomes the title when it reads as a heading and more paragraphs
        // follow. Otherwise the document's name is used, or failing that the first clause of the
        // text clipped to 30 characters.
        String title = paragraphs.size() > 1 && isHeading(paragraphs.get(0)) ? paragraphs.remove(0)
                : name != null ? name : clip(firstClause(paragraphs.get(0)), 30);
        JsonObject outline = newOutline(title);
        JsonObject chapter = null;
        boolean underHeading = false;
        paragraphs:
        for (String paragraph : paragraphs) {
            if (isHeading(paragraph)) {
                if (outline.getAsJsonArray("chapters").size() >= 12) {
                    break;
                }
                chapter = addChapter(outline, paragraph);
                underHeading = true;
                continue;
            }
            boolean first = true;
            // The text is split after Chinese or ASCII closing marks, and after a period only
            // where whitespace follows, so 3.5 stays whole.
            for (String sentence : paragraph.split("(?<=[。！？!?；;])|(?<=\\.)\\s+")) {
                if (sentence.isBlank()) {
                    continue;
                }
                // Sentences keep filling a heading's chapter, across paragraphs, until it has five
                // items. Past five, or for the first sentence of a paragraph not under a heading,
                // a new chapter opens, named after that sentence's first clause clipped to 20
                // characters. Once there are 12 chapters, the rest of the text is dropped.
                if (chapter == null || items(chapter) >= 5 || first && !underHeading) {
                    if (outline.getAsJsonArray("chapters").size() >= 12) {
                        break paragraphs;
                    }
                    chapter = addChapter(outline, clip(firstClause(sentence.strip()), 20));
                    underHeading = false;
                }
                addItem(chapter, clip(sentence.strip(), 60));
                first = false;
            }
        }
        return outline;
    }

    static boolean isHeading(String paragraph) {
        return paragraph.length() <= 30 && !paragraph.matches(".*[。！？!?；;，,：:…]$");
    }

    static String firstClause(String sentence) {
        return sentence.split("[，,：:。！？!?；;、]")[0].strip();
    }

    static String clip(String text, int length) {
        return text.length() <= length ? text : text.substring(0, length) + "…";
    }

    static String kind(String line) {
        Matcher marker = MARK.matcher(line.strip());
        if (!marker.find()) {
            return "";
        }
        String mark = marker.group(1);
        return mark.startsWith("#") ? mark : mark.startsWith("第") ? "第" : mark.matches("[一二三四五六七八九十].*") ? "一"
                : mark.matches("\\d+[.．]\\d.*") ? "1.1" : mark.matches("\\d.*") ? "1" : mark.matches("[（(].*") ? "(" : "-";
    }

    static String unmarked(String line) {
        return MARK.matcher(line.strip()).replaceFirst("").strip();
    }

    static int indent(String line) {
        int i = 0;
        while (i < line.length() && (line.charAt(i) == ' ' || line.charAt(i) == '\t' || line.charAt(i) == '\u3000')) {
            i++;
        }
        return i;
    }

    static List<String> lines(String text) {
        List<String> lines = new ArrayList<>();
        for (String line : text.replace("\uFEFF", "").split("\\r?\\n|\\r")) {
            if (!line.isBlank()) {
                lines.add(line.stripTrailing());
            }
        }
        return lines;
    }

    static JsonObject newOutline(String title) {
        JsonObject outline = new JsonObject();
        outline.addProperty("title", title);
        outline.addProperty("subTitle", "");
        outline.add("chapters", new JsonArray());
        return outline;
    }

    static JsonObject addChapter(JsonObject outline, String title) {
        JsonObject chapter = new JsonObject();
        chapter.addProperty("chapterTitle", title);
        chapter.add("chapterContents", new JsonArray());
        outline.getAsJsonArray("chapters").add(chapter);
        return chapter;
    }

    static void addItem(JsonObject chapter, String title) {
        JsonObject item = new JsonObject();
        item.addProperty("chapterTitle", title);
        chapter.getAsJsonArray("chapterContents").add(item);
    }

    static int items(JsonObject chapter) {
        return chapter.getAsJsonArray("chapterContents").size();
    }

    static String documentText(String ext, byte[] data) throws IOException {
        if (ext.equals("docx")) {
            try (XWPFDocument document = new XWPFDocument(new ByteArrayInputStream(data))) {
                StringBuilder text = new StringBuilder();
                for (XWPFParagraph paragraph : document.getParagraphs()) {
                    text.append(paragraph.getText()).append('\n');
                }
                return text.toString();
            }
        }
        if (ext.equals("pdf")) {
            try (PDDocument document = Loader.loadPDF(data)) {
                return new PDFTextStripper().getText(document);
            }
        }
        try {
            return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(data)).toString();
        } catch (CharacterCodingException e) {
            return new String(data, Charset.forName("GB18030"));
        }
    }

    // ---- the .pptx

    static void build(Task task) {
        try (XMLSlideShow ppt = new XMLSlideShow()) {
            // the template's look: its cover behind the title, its colour behind the chapters, and text that reads on it
            byte[] coverImage = Files.readAllBytes(DIR.resolve("covers").resolve(string(task.template, "cover")));
            // The colour of the slides is the cover's top-left pixel. The ink is black when the
            // weighted brightness 299R+587G+114B exceeds 150000: white (255,255,255) gives 255000
            // and black ink, while navy (0,0,128) gives 14592 and white ink.
            Color colour = new Color(ImageIO.read(new ByteArrayInputStream(coverImage)).getRGB(0, 0));
            Color ink = colour.getRed() * 299 + colour.getGreen() * 587 + colour.getBlue() * 114 > 150_000 ? Color.BLACK : Color.WHITE;
            XSLFSlideMaster master = ppt.getSlideMasters().get(0);
            master.getBackground().setFillColor(colour);
            Dimension page = ppt.getPageSize();
            XSLFSlide cover = ppt.createSlide(master.getLayout(SlideLayout.BLANK));
            cover.createPicture(ppt.addPicture(coverImage, PictureData.PictureType.PNG)).setAnchor(new Rectangle(page));
            String[] coverTexts = {string(task.outline, "title"), string(task.outline, "subTitle")};
            for (int i = 0; i < coverTexts.length; i++) {
                XSLFTextBox box = cover.createTextBox();
                box.setAnchor(new Rectangle(page.width / 10, page.height * (3 + 2 * i) / 10, page.width * 8 / 10, page.height / 5));
                XSLFTextRun text = box.setText(coverTexts[i]);
                text.setFontColor(ink);
                text.setFontSize(i == 0 ? 40.0 : 24.0);
            }
            // donePages counts the cover and then one per chapter, matching totalPages in Task, so
            // it reaches totalPages before the file is written and the status turns done.
            task.donePages = 1;
            for (JsonElement element : task.outline.getAsJsonArray("chapters")) {
                JsonObject chapter = element.getAsJsonObject();
                XSLFSlide slide = ppt.createSlide(master.getLayout(SlideLayout.TITLE_AND_CONTENT));
                slide.getPlaceholder(0).setText(string(chapter, "chapterTitle")).setFontColor(ink);
                XSLFTextShape body = slide.getPlaceholder(1);
                body.clearText();
                JsonElement contents = chapter.get("chapterContents");
                // A chapter without items keeps only its title, because its empty body placeholder
                // is removed.
                if (contents == null || !contents.isJsonArray() || contents.getAsJsonArray().isEmpty()) {
                    slide.removeShape(body);
                } else {
                    for (JsonElement item : contents.getAsJsonArray()) {
                        XSLFTextRun text = body.addNewTextParagraph().addNewTextRun();
                        text.setText(string(item.getAsJsonObject(), "chapterTitle"));
                        text.setFontColor(ink);
                    }
                }
                task.donePages++;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ppt.write(out);
            task.file = out.toByteArray();
            task.status = "done";
        } catch (Exception e) {
            e.printStackTrace();
            task.status = "build_failed";
        }
    }

    static Task done(String sid) {
        Task task = tasks.get(sid);
        return task != null && task.file != null ? task : null;
    }

    /** The page at /view?src=<pptUrl>, the shape of the online viewer the app opens a PPT in. */
    static String preview(String query) {
        String src = param(query, "src");
        Matcher sid = Pattern.compile("/files/([0-9a-f]+)\\.pptx$").matcher(src == null ? "" : src);
        Task task = sid.find() ? done(sid.group(1)) : null;
        if (task == null) {
            return null;
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + escape(string(task.outline, "title"))
                + "</title></head><body><h1>" + escape(string(task.outline, "title")) + "</h1><p>"
                + escape(string(task.outline, "subTitle")) + "</p>");
        for (JsonElement element : task.outline.getAsJsonArray("chapters")) {
            html.append("<h2>").append(escape(string(element.getAsJsonObject(), "chapterTitle"))).append("</h2><ul>");
            JsonElement contents = element.getAsJsonObject().get("chapterContents");
            for (JsonElement item : contents != null && contents.isJsonArray() ? contents.getAsJsonArray() : new JsonArray()) {
                html.append("<li>").append(escape(string(item.getAsJsonObject(), "chapterTitle"))).append("</li>");
            }
            html.append("</ul>");
        }
        return html.append("<p><a href=\"").append(escape(src)).append("\">下载 PPT</a></p></body></html>").toString();
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- HTTP

    static String param(String rawQuery, String name) {
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    static JsonObject jsonBody(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            JsonElement json = JsonParser.parseString(body);
            return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** The parts of a multipart/form-data body by name. */
    static Map<String, byte[]> multipart(HttpExchange exchange) throws IOException {
        Map<String, byte[]> parts = new HashMap<>();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (!type.contains("boundary=")) {
            return parts;
        }
        byte[] delimiter = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"");
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            Matcher found = name.matcher(new String(body, start, headersEnd - start, StandardCharsets.UTF_8));
            if (found.find()) {
                parts.put(found.group(1), Arrays.copyOfRange(body, headersEnd + 4, next - 2));
            }
            at = next;
        }
        return parts;
    }

    static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
