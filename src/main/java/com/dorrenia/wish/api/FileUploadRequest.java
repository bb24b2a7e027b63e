/*
 * Sends a file from disk as a multipart upload to mobile/upload-file, with the tag added as an
 * ordinary field.
 */
package com.dorrenia.wish.api;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Uploads a file (mobile/upload-file): the request's fields and the file go as one multipart form,
 * the file under "file" with the tag that says what it is for.
 */
public class FileUploadRequest extends ApiRequest {
    private final File file;

    public FileUploadRequest(String path, String tag) {
        super("mobile/upload-file");
        // Only the path is kept. The file itself is read when the body is written, at send time.
        this.file = new File(path);
        addParameter("tag", tag);
    }

    @Override
    public Request toHttpRequest(boolean withClientParams) {
        // The form fields, including tag and any client fields, come first, and the file's own
        // name is used for the part.
        return ImageUploadRequest.withPart(super.toHttpRequest(withClientParams), "file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
    }
}
