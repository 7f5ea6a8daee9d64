/*
 * Downloads one entity's file over HTTP into a local file, resuming from the stored byte count,
 * with up to three attempts. The first attempt uses the primary URL and the next two use alternate
 * URLs. run resolves the destination file, then calls download repeatedly until isInterrupt is set
 * or curTryTime reaches TRY_TIMES. Each download call opens one connection and writes the body,
 * either through a memory map or by seek-and-write. It then checks the file length and MD5 and
 * chooses one outcome: retry, pause, cancel, complete or error. State is shared through the
 * entity, whose paused and canceled flags stop the write loops, and through curTryTime and
 * isInterrupt. DownloadListener receives progress and terminal events, the optional PhrikeListener
 * receives lifecycle and trace events, and DBController2 persists the entity after every attempt.
 */
package com.ant.phrike.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ant.phrike.aidl.contract.PhrikeListener;
import com.ant.phrike.aidl.entity.DownloadEntityParent;
import com.ant.phrike.aidl.entity.DownloadStatus;
import com.ant.phrike.config.DownloadConfig;
import com.ant.phrike.constant.Constants;
import com.ant.phrike.db.DBController2;
import com.ant.phrike.util.FileUtilities;
import com.ant.phrike.util.UrlUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class DownloadThread implements Runnable {
    private Context context;
    private DownloadEntityParent entry;
    private DownloadListener listener;
    private PhrikeListener phrikeListener;
    private File destFile;
    /**
     * Kept as a field so the finally block of download can close it; it is reassigned from the
     * RandomAccessFile on each accepted response.
     */
    private FileChannel channel;
    /**
     * File offset where this attempt's writes begin, derived in download from the entity's current
     * length.
     */
    private long startPos;
    private String longTime;
    /**
     * Also selects which URL the attempt uses; it is advanced on retry and set back to 0 once the
     * entity reaches a terminal status.
     */
    private int curTryTime; // 当前重试次数
    private static final int TRY_TIMES = 3; // 总的重试次数

    /**
     * Set true by terminal outcomes (paused, cancelled, completed, error) to end the loop in run;
     * retrying paths leave it false.
     */
    private boolean isInterrupt = false;
    /**
     * Entity type used both to resolve the destination file and to delete the database row on
     * error.
     */
    private final Class<? extends DownloadEntityParent> cls;

    /**
     * 进行操作的下载线程
     *
     * @param cls          实体对象的类型
     */
    public DownloadThread(Class<? extends DownloadEntityParent> cls, final Context context, DownloadEntityParent entry, DownloadListener listener, PhrikeListener phrikeListener) {
        this.cls = cls;
        this.context = context;
        this.entry = entry;
        this.listener = listener;
        this.phrikeListener = phrikeListener;
        this.longTime = "" + System.currentTimeMillis();
    }

    @Override
    public void run() {
        // Called before the null check below, so a null return from getDownloadFile throws here
        // rather than reaching the reset.
        destFile = DownloadConfig.getInstance().getDownloadFile(cls,entry);
        if (destFile.exists()) {
            entry.setDownloadFilePath(destFile.getAbsolutePath());
        }

        if (phrikeListener != null) {
            entry.setDownloadStatus(DownloadStatus.start);
            phrikeListener.onPhrikeStart(entry);
        }
        // 目标文件不存在时，重置部分基础数据
        if (destFile == null || !destFile.exists()) {
            resetDownloadState(entry);
        }
        // 开始进行重试，一共连接三次
        while (!isInterrupt && curTryTime < TRY_TIMES) {
            traceMessage(entry, "download start: \nTRY_TIMES: " + curTryTime);
            if (DownloadConfig.getInstance().isDebug()){
                Log.d("DownloadThread","startDownloading-----connecting---download-"+ System.currentTimeMillis());
            }
            download();
        }
    }

    /**
     * Performs one attempt: connect, write, verify, then dispatch the outcome. Every failure path
     * either advances curTryTime or sets isInterrupt through pauseDownloadInAccident.
     */
    private void download() {
        HttpURLConnection con = null;
        BufferedInputStream stream = null;
        RandomAccessFile file = null;
        if (phrikeListener != null) {
            entry.setDownloadStatus(DownloadStatus.connecting);
            phrikeListener.onPhrikeConnect(entry);
        }
        // The write loops stop as soon as either flag is set, so both are cleared here; a pause or
        // cancel must come after this point to affect this attempt.
        entry.setIsCanceled(false);
        entry.setIsPaused(false);
        if (destFile != null && destFile.exists()) {
            entry.setDownloadFilePath(destFile.getAbsolutePath());
        }
        // Persists the connecting status and file path before any network work, so the stored row
        // reflects this attempt even if it fails.
        DBController2.getInstance().newOrUpdate(entry);
        try {
            // 目标文件不存在时，重新获取filePath并写入数据库
            if (destFile == null || !destFile.exists()) {
                destFile = DownloadConfig.getInstance().getDownloadFile(cls,entry);
                entry.setDownloadFilePath(destFile.getAbsolutePath());
                DBController2.getInstance().newOrUpdate(entry);
                traceMessage(entry, "destFile is not exist, now is create " + destFile);
            }
            // 第一次使用原始URL，第二次和第三次使用备用URL
            String downloadUrl = null;
            URL url = null;
            // When an alternate URL is empty, con stays null and the check below falls back to the
            // primary URL; the default case also uses the primary URL for any counter outside 0–2.
            switch (curTryTime) {
                case 0 :
                    downloadUrl = UrlUtils.encodeUrl(entry.getDownloadUrl().trim());
                    url = new URL(downloadUrl.trim());
                    con = (HttpURLConnection) url.openConnection();
                    if (DownloadConfig.getInstance().isDebug()){
                        Log.d("DownloadThread","startDownloading-----connecting---download-url1："+entry.getDownloadUrl()+ System.currentTimeMillis());
                    }
                    break;
                case 1 :
                    if (!TextUtils.isEmpty(entry.getDownloadReUrl1())) {
                        downloadUrl = UrlUtils.encodeUrl(entry.getDownloadReUrl1().trim());
                        url = new URL(downloadUrl.trim());
                        con = (HttpURLConnection) url.openConnection();
                    }
                    if (DownloadConfig.getInstance().isDebug()){
                        Log.d("DownloadThread","startDownloading-----connecting---download-url2："+entry.getDownloadReUrl1()+ System.currentTimeMillis());
                    }
                    break;
                case 2 :
                    if (!TextUtils.isEmpty(entry.getDownloadReUrl2())) {
                        downloadUrl = UrlUtils.encodeUrl(entry.getDownloadReUrl2().trim());
                        url = new URL(downloadUrl.trim());
                        con = (HttpURLConnection) url.openConnection();
                    }
                    if (DownloadConfig.getInstance().isDebug()){
                        Log.d("DownloadThread","startDownloading-----connecting---download-url3："+entry.getDownloadReUrl2()+ System.currentTimeMillis());
                    }
                    break;

                default:
                    downloadUrl = UrlUtils.encodeUrl(entry.getDownloadUrl().trim());
                    url = new URL(downloadUrl.trim());
                    con = (HttpURLConnection) url.openConnection();
                    if (DownloadConfig.getInstance().isDebug()){
                        Log.d("DownloadThread","startDownloading-----connecting---download-url1d："+entry.getDownloadUrl()+ System.currentTimeMillis());
                    }
                    break;
            }
            traceMessage(entry, "downloadurl: " + downloadUrl + "　filePath: " + (destFile != null ? destFile.getAbsolutePath() : entry.getDownloadFilePath()));

            // downloadUrl is reassigned along with the connection, so the URL recorded as used is
            // the one actually requested.
            if (con == null) {
                downloadUrl = UrlUtils.encodeUrl(entry.getDownloadUrl().trim());
                url = new URL(downloadUrl.trim());
                con = (HttpURLConnection) url.openConnection();
            }
            entry.setDownloadUrlUsed(downloadUrl);
            // 获取上次断点
            startPos = entry.getCurrentLength() - 1;
            if (entry.getTotalLength() > 0 && startPos >= 0) {
                if (startPos > entry.getTotalLength() - 1) {
                    startPos = 0;
                }
            } else {
                startPos = 0;
            }
            // At offset 0 no Range header is sent, so the full body is requested.
            if (startPos != 0) {
                con.setRequestProperty("Range", "bytes=" + startPos + "-");
            }
            con.setDefaultUseCaches(false);
            con.setUseCaches(false);
            con.setDoOutput(false);
            con.setDoInput(true);
            // Redirects are followed automatically only on the last attempt (curTryTime 2).
            // Earlier attempts see the 3xx code itself, which is rejected below and moves on to
            // the next URL.
            con.setInstanceFollowRedirects(curTryTime == TRY_TIMES - 1);
            con.setRequestMethod("GET");
            con.setConnectTimeout(Constants.CONNECT_TIME);
            con.setReadTimeout(Constants.READ_TIME);
            // Asking for an unencoded body keeps the reported content length equal to the number
            // of bytes that will be written to the file.
            con.setRequestProperty("Accept-Encoding", "identity");
            con.connect();
            int responseCode = con.getResponseCode();
            // This is -1 when the server sends no length, which later selects the non-mapped write
            // path.
            long streamLength = con.getContentLength();
            // 服务器忽略Range返回完整内容时，从头写入
            if (responseCode == HttpURLConnection.HTTP_OK && startPos != 0) {
                startPos = 0;
                entry.setCurrentLength(0L);
            }

            // 执行chmod 644 文件命令
            comm(destFile.getPath());
            // responseCode==206时  con.getContentLength()等返回的是当前请求的数据大小
            if (DownloadConfig.getInstance().isDebug()){
                Log.d("DownloadThread","startDownloading-----connecting-success--download-code:"+responseCode+ System.currentTimeMillis());
            }
            // Accepts 206, 200, or a 302 on the last attempt; on that attempt the 302 body is
            // still written as the file.
            if (responseCode == HttpURLConnection.HTTP_PARTIAL || responseCode == HttpURLConnection.HTTP_OK || (responseCode == HttpURLConnection.HTTP_MOVED_TEMP && curTryTime == TRY_TIMES - 1)) {
                if (DownloadConfig.getInstance().isDebug()){
                    Log.d("DownloadThread","startDownloading-----connecting-success--download-"+ System.currentTimeMillis()+":"+destFile.getAbsolutePath());
                }
                if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP && curTryTime == TRY_TIMES - 1) {
                    traceMessage(entry, "responseCode: " + HttpURLConnection.HTTP_MOVED_TEMP + " ,still download because of last downloading");
                }
                entry.setDownloadStatus(DownloadStatus.downloading);
                // 总长度未知时使用响应返回的长度
                if (entry.getTotalLength() == 0) {
                    entry.setTotalLength(streamLength);
                }

                stream = new BufferedInputStream(con.getInputStream());
                // Mode rw does not truncate, so bytes before startPos from earlier attempts stay
                // in place.
                file = new RandomAccessFile(destFile, "rw");
                this.channel = file.getChannel();
                // Snapshot used by the fallback to compute how many bytes the mapped write had
                // already stored.
                long lengthBefore = entry.getCurrentLength();
                try {
                    // 长度未知时无法映射文件，使用常规方式
                    if (streamLength < 0) {
                        writeFileByRandomAccessFile(file, stream, startPos);
                    } else {
                        writeFileByNIO(channel, stream, startPos, streamLength);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (phrikeListener != null) {
                        phrikeListener.onPhrikeIOException(entry, e.toString());
                    }
                    traceMessage(entry, " NIO map IO Exception " + e.getMessage() + ", e.toString() " + e.toString());
                    // Continues from where the mapped write stopped on the same stream. For
                    // example, startPos 999, lengthBefore 1000 and 2048 bytes counted before the
                    // failure give a seek to 999 + 2048 = 3047.
                    writeFileByRandomAccessFile(file, stream, startPos + entry.getCurrentLength() - lengthBefore);
                }
                // Checks run in this order: a user stop, then a length mismatch, then MD5, else
                // completion.
                if (entry.getCurrentLength().longValue() != entry.getTotalLength().longValue()
                        && (entry.isPaused() || entry.isCanceled())) {
                    // pause or cancel from user, nothing to verify
                } else if ((destFile.length() != entry.getTotalLength()) && entry.getTotalLength() >= 0 && (curTryTime < TRY_TIMES - 1)) {
                    traceMessage(entry, "downloading failed: " + "downloading file length is not the same: " + "\ndestFileLength: " + destFile.length() + "\nstreamLength: " + entry.getTotalLength());
                    resetDownload(entry, destFile);
                } else if (!TextUtils.isEmpty(entry.getMd5())) {
                    String md5 = FileUtilities.getFileMd5(destFile);
                    if (!md5.equals(entry.getMd5()) && curTryTime < TRY_TIMES - 1) {
                        traceMessage(entry, "downloading failed: md5 is not the same");
                        resetDownload(entry, destFile);
                    } else if (!md5.equals(entry.getMd5())) {
                        entry.setDownloadStatus(DownloadStatus.error);
                    } else {
                        entry.setDownloadProgress(100.0f);
                        entry.setDownloadStatus(DownloadStatus.completed);
                    }
                } else {
                    traceMessage(entry, "download success: " + "TRY_TIMES: " + curTryTime + " ");
                    entry.setDownloadProgress(100.0f);
                    entry.setDownloadStatus(DownloadStatus.completed);
                }
            } else {
                // A rejected response code moves to the next URL, or pauses the task after the
                // third attempt.
                traceMessage(entry, "download connection return responseCode: " + responseCode + " TRY_TIMES: " + curTryTime);
                if (curTryTime < TRY_TIMES - 1) {
                    isInterrupt = false;
                    curTryTime++;
                } else {
                    pauseDownloadInAccident();
                }
            }
            // Cancel is checked after pause but is acted on whether or not the download finished.
            // Each branch saves or cleans up through refreshData before notifying the listener,
            // and sets isInterrupt to end the loop.
            if (entry.isPaused() && entry.getCurrentLength() != entry.getTotalLength()) {
                entry.setDownloadStatus(DownloadStatus.paused);
                refreshData(destFile);
                isInterrupt = true;
                listener.onDownloadPaused();
            } else if (entry.isCanceled()) {
                entry.setDownloadStatus(DownloadStatus.cancelled);
                refreshData(destFile);
                isInterrupt = true;
                listener.onDownloadCancelled();
            } else if (entry.getDownloadStatus() == DownloadStatus.completed) {
                traceMessage(entry, "downloading finish" + " " + " TRY_TIMES: " + curTryTime);
                refreshData(destFile);
                isInterrupt = true;
                listener.onDownloadCompleted();
                if (phrikeListener != null) {
                    phrikeListener.onPhrikeComplete(entry, curTryTime);
                }
            } else if (entry.getDownloadStatus() == DownloadStatus.error) {
                isInterrupt = true;
                if (phrikeListener != null) {
                    phrikeListener.onPhrikeError(entry);
                }
            }
        } catch (IOException e) {
            if (DownloadConfig.getInstance().isDebug()){
                Log.d("DownloadThread","startDownloading-----connecting-success--download-"+ System.currentTimeMillis(),e);
            }
            e.printStackTrace();
            if (phrikeListener != null) {
                phrikeListener.onPhrikeIOException(entry, e.toString());
            }
            traceMessage(entry, "downloading IO Exception: " + e.toString());

            // Matched by message text. resetDownload also advances curTryTime, so with the
            // increment below this failure moves two attempts ahead: from attempt 0 it goes to 2,
            // and from attempt 1 it pauses.
            if (e.toString().contains("space") || e.toString().contains("No such file")) {
                if (phrikeListener != null) {
                    phrikeListener.onPhrikeNoSpace(entry);
                }
                resetDownload(entry, destFile);
            }
            if (curTryTime < TRY_TIMES - 1) {
                isInterrupt = false;
                curTryTime++;
            } else {
                pauseDownloadInAccident();
            }
        } catch (Exception e) {
            if (DownloadConfig.getInstance().isDebug()){
                Log.d("DownloadThread","startDownloading-----connecting-success--download-",e);
            }
            if (phrikeListener != null) {
                phrikeListener.onPhrikeException(entry, e.toString());
            }
            traceMessage(entry, "download Exception: " + e.toString());
            if (curTryTime < TRY_TIMES - 1) {
                isInterrupt = false;
                resetDownload(entry, destFile);
            } else {
                pauseDownloadInAccident();
            }
        } finally {
            if (con != null) {
                con.disconnect();
            }
            try {
                if (stream != null) {
                    stream.close();
                }
                if (file != null) {
                    file.close();
                }
                if (channel != null) {
                    channel.close();
                }
            } catch (Exception e) {
            }
            if (entry != null && (entry.getDownloadStatus() == DownloadStatus.paused || entry.getDownloadStatus() == DownloadStatus.cancelled || entry.getDownloadStatus() == DownloadStatus.completed || entry.getDownloadStatus() == DownloadStatus.error)) {
                curTryTime = 0;
            }
            refreshData(destFile);

        }
    }

    /**
     * 使用常规方式下载
     *
     * @param file   下载文件
     * @param stream 下载流
     * @param start  跳过的字节数
     * @throws IOException
     */
    private void writeFileByRandomAccessFile(RandomAccessFile file, BufferedInputStream stream, long start) throws IOException {
        if (file == null || stream == null) {
            return;
        }
        // Data is read and written in 3 KB chunks.
        byte[] buffer = new byte[3 * 1024];
        int length = -1;
        file.seek(start);
        // Pause and cancel are checked before each read, so a stop takes effect within one chunk;
        // the current length grows by the bytes actually read.
        while ((!entry.isCanceled() && !entry.isPaused()) && ((length = stream.read(buffer, 0, buffer.length)) != -1)) {
            file.write(buffer, 0, length);
            entry.setCurrentLength(entry.getCurrentLength() + length);
            listener.onDownloadProgressChanged(entry.getCurrentLength());
        }
    }

    /**
     * 使用内存映射文件的方式下载文件
     *
     * @param channel 管道
     * @param stream  下载流
     * @param start   跳过的字节数
     * @param length  下载体积
     * @throws IOException
     */
    private void writeFileByNIO(FileChannel channel, BufferedInputStream stream, long start, long length) throws IOException {
        if (DownloadConfig.getInstance().isDebug()){
            Log.d("DownloadThread","startDownloading-----connecting-success--writeFileByNIO1-"+ System.currentTimeMillis());
        }
        byte[] buffer = new byte[3 * 1024];
        int len = -1;
        // Mapping in READ_WRITE mode grows the file to start + length if it is shorter. If more
        // than length bytes arrive, put throws BufferOverflowException.
        MappedByteBuffer mappedByteBuffer = channel.map(FileChannel.MapMode.READ_WRITE, start, length);
        if (DownloadConfig.getInstance().isDebug()){
            Log.d("DownloadThread","startDownloading-----connecting-success--writeFileByNIO1-"+ System.currentTimeMillis());
        }
        while ((!entry.isCanceled() && !entry.isPaused()) && ((len = stream.read(buffer, 0, buffer.length)) != -1)) {
            mappedByteBuffer.put(buffer, 0, len);
            entry.setCurrentLength(entry.getCurrentLength() + len);
            listener.onDownloadProgressChanged(entry.getCurrentLength());
        }
    }

    /**
     * 网络因为某种原因中断的时候，任务暂停并将暂停状态继续向上抛送
     */
    private void pauseDownloadInAccident() {
        // The paused status is saved to the database by refreshData in the finally block of
        // download, which also resets the attempt counter.
        entry.setIsPaused(true);
        entry.setDownloadStatus(DownloadStatus.paused);
        listener.onDownloadPaused();
        isInterrupt = true;
    }

    /**
     * 重置下载状态
     *
     * @param entry 重置基础信息
     */
    private void resetDownloadState(DownloadEntityParent entry) {
        // Leaves the file on disk untouched and restarts the attempt counter at 0.
        entry.setDownloadProgress(0.0f);
        entry.setCurrentLength(0L);
        entry.setTotalLength(0L);
        entry.setDownloadStatus(DownloadStatus.downloading);
        curTryTime = 0;
    }

    /**
     * 重置开始新的下载
     */
    private void resetDownload(DownloadEntityParent entry, File destFile) {
        // Unlike resetDownloadState, this consumes an attempt and deletes the partial file,
        // clearing the stored path so it is re-resolved on the next attempt.
        entry.setDownloadProgress(0.0f);
        entry.setCurrentLength(0l);
        entry.setTotalLength(0l);
        entry.setDownloadStatus(DownloadStatus.downloading);
        curTryTime++;
        if (destFile.exists()) {
            entry.setDownloadFilePath("");
            destFile.delete();
        }
    }

    /**
     * 刷新基础数据到数据库表
     */
    private void refreshData(File destFile) {
        // A cancelled entity has its counters zeroed and its file deleted but is not written to
        // the database here; an errored entity has both its row and its file removed.
        if (entry.getDownloadStatus() == DownloadStatus.cancelled) {
            entry.setDownloadProgress(0.0f);
            entry.setCurrentLength(0l);
            entry.setTotalLength(0l);
            if (destFile.exists()) {
                entry.setDownloadFilePath("");
                destFile.delete();
            }
        } else if (entry.getDownloadStatus() == DownloadStatus.error) {
            DBController2.getInstance().delete(cls, entry);
            if (destFile.exists()) {
                destFile.delete();
            }
        } else {
            // Every other status saves the entity, refreshing the path only while the file exists.
            if (destFile.exists()) {
                entry.setDownloadFilePath(destFile.getAbsolutePath());
            }
            DBController2.getInstance().newOrUpdate(entry);
        }
    }

    /**
     * 文件赋权
     */
    private void comm(String filePath) {
        try {
            // exec is not waited on and its exit status is not checked, so a chmod failure goes
            // unnoticed.
            String[] command = {"chmod", "644", filePath};
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 追踪执行过程中的信息
     */
    private void traceMessage(DownloadEntityParent entry, String tracemessage) {
        // Logs at error level on every call, regardless of the debug flag; exceptions from the
        // listener are swallowed so tracing never aborts a download.
        Log.e("-----------------traceMessage", entry.getCurrentLength() + "  " + tracemessage);
        try {
            if (phrikeListener != null) {
                phrikeListener.onPhrikeTrace(entry, tracemessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All callbacks are invoked on the thread running run, from inside download.
     */
    interface DownloadListener {
        void onDownloadProgressChanged(long currentLength);

        void onDownloadCompleted();

        void onDownloadPaused();

        void onDownloadCancelled();
    }

    /**
     * Each check delegates to the platform's default X509 trust manager, which is looked up on
     * every call. getAcceptedIssuers returns an empty array when that lookup fails.
     */
    public class MyX509TrustManager implements X509TrustManager {
        /**
         * Initializing the factory with a null KeyStore selects the system trust store. The first
         * X509 manager found is returned, and security errors are wrapped as CertificateException.
         */
        private X509TrustManager platformTrustManager() throws CertificateException {
            try {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init((KeyStore) null);
                for (TrustManager tm : tmf.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        return (X509TrustManager) tm;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
            throw new CertificateException("No X509TrustManager available");
        }

        public void checkClientTrusted(X509Certificate[] cert, String oauthType) throws CertificateException {
            platformTrustManager().checkClientTrusted(cert, oauthType);
        }

        public void checkServerTrusted(X509Certificate[] cert, String oauthType) throws CertificateException {
            platformTrustManager().checkServerTrusted(cert, oauthType);
        }

        public X509Certificate[] getAcceptedIssuers() {
            try {
                return platformTrustManager().getAcceptedIssuers();
            } catch (CertificateException e) {
                return new X509Certificate[0];
            }
        }
    }


}
