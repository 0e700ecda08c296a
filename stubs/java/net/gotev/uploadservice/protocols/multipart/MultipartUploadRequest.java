// Stand-in for android-upload-service 4.x (net.gotev.uploadservice), which is not served.
package net.gotev.uploadservice.protocols.multipart;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.gotev.uploadservice.UploadService;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A multipart/form-data POST of files to a server URL. */
public class MultipartUploadRequest {
    private final Context context;
    private final String serverUrl;
    private String uploadId = UUID.randomUUID().toString();
    private int maxRetries;
    private boolean autoDeleteFiles;
    private final List<String[]> files = new ArrayList<>();

    public MultipartUploadRequest(Context context, String serverUrl) {
        this.context = context;
        this.serverUrl = serverUrl;
    }

    public MultipartUploadRequest setUploadID(String uploadId) {
        this.uploadId = uploadId;
        return this;
    }

    public MultipartUploadRequest setMaxRetries_2(int maxRetries) {
        this.maxRetries = maxRetries;
        return this;
    }

    public MultipartUploadRequest setAutoDeleteFilesAfterSuccessfulUpload(boolean autoDelete) {
        this.autoDeleteFiles = autoDelete;
        return this;
    }

    public MultipartUploadRequest addFileToUpload(String path, String parameterName) {
        files.add(new String[]{path, parameterName});
        return this;
    }

    /** Queues the upload and returns its id. */
    public String startUpload() {
        UploadService.start(uploadId, this::buildRequest, maxRetries, () -> {
            if (autoDeleteFiles) {
                for (String[] file : files) {
                    new File(file[0]).delete();
                }
            }
        });
        return uploadId;
    }

    private Request buildRequest() throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String[] file : files) {
            File f = new File(file[0]);
            if (!f.isFile()) {
                throw new IOException("File to upload not found: " + f);
            }
            body.addFormDataPart(file[1], f.getName(),
                    RequestBody.create(f, MediaType.parse("application/octet-stream")));
        }
        return new Request.Builder().url(serverUrl).post(body.build()).build();
    }
}
