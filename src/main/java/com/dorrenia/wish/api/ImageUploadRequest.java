/*
 * Sends a bitmap as JPEG in a multipart POST. withPart turns any form request into a multipart one
 * with one extra part, and FileUploadRequest uses it too.
 */
package com.dorrenia.wish.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Uploads a bitmap: the request's fields and the image (JPEG) go as one multipart form, the image
 * under "image".
 */
public class ImageUploadRequest extends ApiRequest {
    /**
     * The JPEG quality, from 0 to 100.
     */
    private static final int JPEG_QUALITY = 90;
    private final byte[] image;

    public ImageUploadRequest(String path, Bitmap bitmap) {
        super(path);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The image is compressed once, in the constructor. Only the bytes are kept, so the bitmap
        // itself is not needed afterwards.
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        this.image = out.toByteArray();
    }

    @Override
    public Request toHttpRequest(boolean withClientParams) {
        return withPart(super.toHttpRequest(withClientParams), "image", "image.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), image));
    }

    /**
     * The form request turned multipart: its fields, then the given part.
     */
    static Request withPart(Request formRequest, String name, String fileName, RequestBody part) {
        // This relies on the form request carrying a FormBody. A missing body gives a request with
        // only the extra part.
        FormBody form = (FormBody) formRequest.body();
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; form != null && i < form.size(); i++) {
            body.addFormDataPart(form.name(i), form.value(i));
        }
        // The extra part always goes last, after every form field.
        body.addFormDataPart(name, fileName, part);
        // newBuilder keeps the url, headers and tag, and only the body changes.
        return formRequest.newBuilder().post(body.build()).build();
    }
}
