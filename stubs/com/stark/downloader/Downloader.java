// Stand-in for the maker's SDK class com.stark.downloader.Downloader: copies a URL's bytes (file:
// or http(s)) into a file on a background thread and reports on the main thread.
package com.stark.downloader;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class Downloader {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    public static Task newTask(Context context) {
        return new Task(context);
    }

    public interface ICallback {
        void onStart(int id);

        void onProgress(long downloaded, long total, int percent);

        void onComplete(Uri uri);

        void onFail(FailCause cause);
    }

    public static class Task {
        private final Context context;
        private String url;
        private boolean saveToPublic;
        private String fileName;

        Task(Context context) {
            this.context = context;
        }

        public Task url(String url) {
            this.url = url;
            return this;
        }

        /**
         * true: into the public Pictures folder; false: into the app's files folder.
         */
        public Task saveToPublic(boolean saveToPublic) {
            this.saveToPublic = saveToPublic;
            return this;
        }

        public Task fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public void start(ICallback callback) {
            int id = NEXT_ID.incrementAndGet();
            Handler main = new Handler(Looper.getMainLooper());
            main.post(() -> callback.onStart(id));
            new Thread(() -> {
                File dir = saveToPublic ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) : context.getFilesDir();
                File file = new File(dir, fileName);
                try {
                    dir.mkdirs();
                    long total = 0;
                    try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            total += n;
                        }
                    }
                    long size = total;
                    main.post(() -> {
                        callback.onProgress(size, size, 100);
                        callback.onComplete(Uri.fromFile(file));
                    });
                } catch (Exception e) {
                    file.delete();
                    main.post(() -> callback.onFail(new FailCause(e)));
                }
            }).start();
        }
    }
}
