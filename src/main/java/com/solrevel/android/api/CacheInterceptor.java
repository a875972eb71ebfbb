/*
 * Serves API responses from a one-hour file cache in the app cache directory and otherwise fetches
 * them from the network. The file name is the MD5 of the full request URL, so each distinct page,
 * size, word or key has its own entry. A network answer is written only when both the HTTP status
 * and the body's code are 200. In both cases the body is rebuilt, because reading it consumes it.
 */
package com.solrevel.android.api;

import com.alibaba.fastjson.JSON;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.solrevel.android.qtpz.MyApplication;
import com.solrevel.android.qtpz.utils.CLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.xutils.common.util.MD5;

public class CacheInterceptor implements Interceptor {
    public CacheInterceptor() {
    }

    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        try {
            String url = request.url().url().toString();
            CLog.i("Request", url);
            String cacheFileName = MD5.md5(url);
            File cacheDir = MyApplication.getContext().getCacheDir();
            File cacheFile = new File(cacheDir, cacheFileName);
            // A hit builds a 200 response without calling chain.proceed, so the later interceptors
            // and the network are skipped.
            if (this.checkCache(cacheFile)) {
                String cacheString = this.loadFileString(cacheFile);
                CLog.i("Response", "Cache: " +  cacheString);
                MediaType mediaType = MediaType.parse("text/json");
                ResponseBody respBody = ResponseBody.create(mediaType, cacheString);
                return (new Response.Builder()).request(request.newBuilder().build()).protocol(Protocol.HTTP_1_1).code(200).message("success").body(respBody).build();
            } else {
                Response response = chain.proceed(request);
                // string() reads the whole body and closes it, which is why a new body is built
                // from netString before returning.
                String netString = response.body().string();
                CLog.i("Response", "Network: " +  netString);
                // Only a successful answer (HTTP and the API's code 200) is kept, so an error is asked again.
                if (response.isSuccessful() && JSON.parseObject(netString).getIntValue("code") == 200) {
                    this.writeStringToFile(netString, cacheFile, false);
                }
                MediaType mediaType = MediaType.parse("text/json");
                ResponseBody respBody = ResponseBody.create(mediaType, netString);
                response = response.newBuilder().body(respBody).build();
                return response;
            }
        } catch (Exception e) {
            // Any failure, including FastJson failing to parse the body, leaves as an IOException,
            // the only checked exception intercept may throw.
            ThrowableExtension.printStackTrace(e);
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
    }

    // A cached response is valid for one hour.
    private boolean checkCache(File file) {
        // Example: a file written 30 minutes ago has lastModified above now minus 3600000 ms, so
        // it is used. At 61 minutes it is not, and the network is asked.
        return file.exists() && file.lastModified() > System.currentTimeMillis() - 3600000L;
    }

    /**
     * Rebuilds the text line by line and adds "\n" after each line, so a cached body ends with a
     * newline. Uses the platform default charset.
     */
    private String loadFileString(File file) throws IOException {
        FileInputStream stream = new FileInputStream (file);
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        StringBuilder builder = new StringBuilder();
        String read;
        while((read = reader.readLine()) != null) {
            builder.append(read).append("\n");
        }
        stream.close();
        return builder.toString();
    }

    /**
     * With append false, as called here, the file is overwritten, which also renews the
     * modification time that checkCache reads.
     */
    private void writeStringToFile(String body, File file, boolean append) throws IOException {
        FileWriter writer = new FileWriter(file, append);
        writer.write(body);
        writer.close();
    }
}
