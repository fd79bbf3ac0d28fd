/*
 * Declares the document conversions: PDF to and from Word, PowerPoint, Excel, HTML and TIFF; Word,
 * PowerPoint and Excel to images; images to PDF; and PDF merge, split, encrypt, decrypt and
 * watermark. Inputs are one or more Uris. Whole-document results arrive as DataResponse<File>, and
 * conversions that can yield several outputs arrive as DataResponse<List<ConvertOutFile>>. The
 * convertparams objects tune image, TIFF, split, encryption, merge-to-PDF margins and watermark
 * options, and most methods also take an optional output directory or file name.
 */
package com.cynemex.ai38_1.net.srv;

import android.net.Uri;

import com.cynemex.ai38_1.net.DataResponse;
import com.cynemex.ai38_1.net.convertparams.Image2PdfParam;
import com.cynemex.ai38_1.net.convertparams.Pdf2ImageParam;
import com.cynemex.ai38_1.net.convertparams.Pdf2TiffParam;
import com.cynemex.ai38_1.net.convertparams.PdfAddWatermarkParam;
import com.cynemex.ai38_1.net.convertparams.PdfEncryptParam;
import com.cynemex.ai38_1.net.convertparams.PdfSplitParam;
import com.cynemex.ai38_1.net.convertparams.Word2ImageParam;

import java.io.File;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every method has the Java shape of a Kotlin suspend function. The final Continuation receives
 * the DataResponse, and the returned Object is either that result or the coroutine-suspended
 * marker. Java callers must supply a Continuation and handle both cases.
 */
public interface DocConvert {
    /******pdf互转word*********/
    @Nullable
    public Object pdf2word(@NotNull Uri uri, @Nullable String fileName, @NotNull Continuation<? super DataResponse<File>> continuation);

    /**
     * fileName is nullable here, as in pdf2word, so a caller may pass no name.
     */
    @Nullable
    public Object word2pdf(@NotNull Uri uri,  @Nullable String fileName, @NotNull Continuation<? super DataResponse<File>> continuation);

    /******pdf/ppt/excel/word互转图片*********/
    @Nullable
    public Object pdf2image(@NotNull Uri uri, @NotNull Pdf2ImageParam param, @Nullable String outputDir, @NotNull Continuation<? super DataResponse<List<ConvertOutFile>>> continuation);

    /**
     * Unlike pdf2image and word2image, the options object may be null here. outputDir is optional,
     * and the outputs come back as a list of ConvertOutFile.
     */
    @Nullable
    public Object ppt2image(@NotNull Uri uri, @Nullable Pdf2ImageParam param, @Nullable String outputDir, @NotNull Continuation<? super DataResponse<List<ConvertOutFile>>> continuation);

    /**
     * Reuses Pdf2ImageParam for Excel input, and accepts null for both the options object and the
     * output directory.
     */
    @Nullable
    public Object excel2image(@NotNull Uri uri, @Nullable Pdf2ImageParam param, @Nullable String outputDir, @NotNull Continuation<? super DataResponse<List<ConvertOutFile>>> continuation);

    /**
     * The only image conversion that takes Word2ImageParam instead of Pdf2ImageParam, and its
     * options object is required.
     */
    @Nullable
    public Object word2image(@NotNull Uri uri, @NotNull Word2ImageParam param, @Nullable String outputDir, @NotNull Continuation<? super DataResponse<List<ConvertOutFile>>> continuation);

    /*********多PDF合并***********/
    @Nullable
    public Object pdfmerge(@NotNull List<? extends Uri> uris, @Nullable List<String> fileNames, @NotNull Continuation<? super DataResponse<File>> continuation);

    /**
     * pdf拆分
     */
    @Nullable
    public Object pdfsplit(@NotNull Uri uriPdf, @NotNull PdfSplitParam pdfSplitParam, @Nullable String outputDir, @NotNull Continuation<? super DataResponse<List<ConvertOutFile>>> continuation);

    //Excel转PDF
    @Nullable
    public Object excel2pdf(@NotNull Uri uri, @Nullable String outputDir, @NotNull Continuation<? super DataResponse<File>> continuation);

    //PDF转Excel
    @Nullable
    public Object pdf2excel(@NotNull Uri uri, @Nullable String outputDir, @NotNull Continuation<? super DataResponse<File>> continuation);

    /********ppt互转PDF*************/
    //ppt转PDF
    @Nullable
    public Object ppt2pdf(@NotNull Uri uri, @Nullable String pptFile, @NotNull Continuation<? super DataResponse<File>> continuation);

    //pdf转ppt
    @Nullable
    public Object pdf2ppt(@NotNull Uri uri, @Nullable String pdfFile, @NotNull Continuation<? super DataResponse<File>> continuation);

    /********pdf指定页面转tiff**********/
    @Nullable
    public Object pdf2tiffSingle(@NotNull Uri pdfUri, int pageIndex, @Nullable String resolution, @NotNull Continuation<? super DataResponse<File>> continuation);

    /********pdf转tiff**********/
    @Nullable
    public Object pdf2tiff(@NotNull Uri pdfUri, @NotNull Pdf2TiffParam pdf2TiffParam, @Nullable String resolution, @NotNull Continuation<? super DataResponse<List<ConvertOutFile>>> continuation);

    /********本地图片生成pdf**********/
    @Nullable
    public Object image2pdf(@NotNull List<? extends Uri> imgList, @NotNull Image2PdfParam param, @NotNull Continuation<? super DataResponse<File>> continuation);

    /************加密PDF***********/
    @Nullable
    public Object pdfencrypt(@NotNull Uri uri, @NotNull PdfEncryptParam pdfencryptParam, @Nullable String outputDir, @NotNull Continuation<? super DataResponse<File>> continuation);

    /************解密PDF***********/
    @Nullable
    public Object pdfdecypt(@NotNull Uri uri, @Nullable String password, @NotNull Continuation<? super DataResponse<File>> continuation);

    /************pdf水印***********/
    @Nullable
    public Object pdfaddwatermark(@NotNull Uri uri, @NotNull PdfAddWatermarkParam param, @Nullable String outputDir, @NotNull Continuation<? super DataResponse<File>> continuation);

    /***********html互转pdf/word*************/
    @Nullable
    public Object pdf2html(@NotNull Uri uri, @Nullable String outputDir, @NotNull Continuation<? super DataResponse<File>> continuation);

    /**
     * Takes only the Uri and the continuation, with no output directory or file name, unlike
     * pdf2html.
     */
    @Nullable
    public Object html2pdf(@NotNull Uri uri, @NotNull Continuation<? super DataResponse<File>> continuation);

    /**
     * Like html2pdf, it has no name or directory argument.
     */
    @Nullable
    public Object html2word(@NotNull Uri uri, @NotNull Continuation<? super DataResponse<File>> continuation);

    /**
     * Accepts an optional outputDir, matching pdf2html.
     */
    @Nullable
    public Object word2html(@NotNull Uri uri, @Nullable String outputDir, @NotNull Continuation<? super DataResponse<File>> continuation);
}
