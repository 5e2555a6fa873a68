/*
 * Writes a small UTF-8 text file to the app cache and uploads it with QiNiuService under request
 * code 7. It waits for the success callback's URL, then checks that the URL points to a file_…txt
 * path on the stub server and that the server holds exactly the bytes written.
 */
package com.dc.study.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.dc.study.AppTest;
import com.dc.study.MyApp;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Uploads go through the real Qiniu SDK to the stub server, which serves them back.
 */
public class QiNiuServiceTest extends AppTest {

    @Test
    public void postFileUploadsAndTheUrlServesTheFile() throws Exception {
        File file = new File(MyApp.instance.getCacheDir(), "hand-in.txt");
        byte[] bytes = "作业内容".getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), bytes);
        // A one-element array lets the anonymous callback pass the URL out; waitFor polls it until
        // it is set.
        String[] url = new String[1];
        QiNiuService qiNiuService = new QiNiuService();
        qiNiuService.setOnQiNiuUpPicCallback(new QiNiuService.OnQiNiuUpPicCallback() {
            public void onQiNiuUpPicSuccess(String resourcePath, int requestCode) {
                url[0] = resourcePath;
            }

            public void complete() {
            }

            public void loading() {
            }
        });
        qiNiuService.postFile(file.getPath(), 7);
        waitFor(() -> url[0] != null);
        assertTrue(url[0], url[0].startsWith(server.baseUrl() + "files/file_") && url[0].endsWith(".txt"));
        // The URL's last path segment is the name the server stored the upload under.
        assertArrayEquals(bytes, server.file(url[0].substring(url[0].lastIndexOf('/') + 1)));
    }
}
