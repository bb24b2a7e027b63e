/*
 * Serializes values with Parcel, writes the marshalled bytes to one file per key, and reads them
 * back by unmarshalling into a fresh Parcel. Writes run on the caller's thread or are queued on
 * one background thread, which keeps queued writes in submission order; reads always run on the
 * caller's thread and see only finished writes. A read failure of any kind yields null, and a
 * write that hits an IOException deletes its file so no half-written entry is read later.
 */
package com.dorrenia.wish.cache;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrenia.wish.application.WishApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps parcelables and lists of them on disk, one file per key under the app's files directory,
 * so that caches and pending records outlive the process. A missing or unreadable entry reads as
 * null.
 */
public class LocalStorage {
    private static final LocalStorage instance = new LocalStorage();

    /**
     * A single worker thread, so queued writes to the same key land in the order they were made.
     */
    private final ExecutorService writer = Executors.newSingleThreadExecutor();

    public static LocalStorage getInstance() {
        return instance;
    }

    private File file(String key) {
        // mkdirs runs on every call and simply returns false when the directory already exists.
        File dir = new File(WishApplication.getInstance().getFilesDir(), "local_storage");
        dir.mkdirs();
        // The sanitized key alone can collide: "a/b" and "a:b" both become "a_b". The hex hash of
        // the unsanitized key is therefore prefixed, giving each a file name of its own hash, an
        // underscore and "a_b".
        return new File(dir, Integer.toHexString(key.hashCode()) + "_" + key.replaceAll("[^A-Za-z0-9_.-]", "_"));
    }

    public <T extends Parcelable> T getParcelable(String key, Class clazz) {
        Parcel parcel = read(key);
        if (parcel == null) {
            return null;
        }
        try {
            // The given class's loader is used to find the stored class; a corrupt or mismatched
            // file throws a RuntimeException, which reads as null.
            return parcel.readParcelable(clazz.getClassLoader());
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Recycled on every path, including after a successful read, since the value has
            // already been read out.
            parcel.recycle();
        }
    }

    public <T extends Parcelable> ArrayList<T> getParcelableList(String key, Class clazz) {
        Parcel parcel = read(key);
        if (parcel == null) {
            return null;
        }
        try {
            ArrayList<T> list = new ArrayList<>();
            // readList fills the new list with the parcelables that putParcelableList wrote, in
            // their original order.
            parcel.readList(list, clazz.getClassLoader());
            return list;
        } catch (RuntimeException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Typed form of getParcelableList, with the same null rules.
     */
    public <T extends Parcelable> List<T> getList(String key, Class<T> clazz) {
        return getParcelableList(key, clazz);
    }

    /**
     * @param inBackground writes on the storage's own thread instead of the caller's
     */
    public void putParcelable(String key, Parcelable value, boolean inBackground) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(value, 0);
        write(key, parcel, inBackground);
    }

    public void putParcelableList(String key, List<? extends Parcelable> values, boolean inBackground) {
        Parcel parcel = Parcel.obtain();
        // writeList records each element's class name with it, so reading needs a class loader
        // that can find those classes.
        parcel.writeList(values);
        write(key, parcel, inBackground);
    }

    public void saveList(String key, List<? extends Parcelable> values) {
        // Saves on the caller's thread, so the file is complete when saveList returns.
        putParcelableList(key, values, false);
    }

    public void remove(String key) {
        // Deletes on the caller's thread, outside the background write queue.
        file(key).delete();
    }

    private void write(String key, Parcel parcel, boolean inBackground) {
        // The parcel is marshalled and recycled on the caller's thread before any hand-off, so the
        // task holds only a byte array and the writer thread never touches the parcel.
        final byte[] bytes = parcel.marshall();
        parcel.recycle();
        final File file = file(key);
        Runnable task = () -> {
            // FileOutputStream truncates an existing file, so each write replaces the entry
            // instead of appending to it.
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            } catch (IOException e) {
                file.delete();
            }
        };
        if (inBackground) {
            writer.execute(task);
        } else {
            task.run();
        }
    }

    private Parcel read(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        // The buffer is sized from the file's length at this moment, and the loop below must fill
        // it completely.
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int offset = 0;
            // read may return fewer bytes than asked for, so it loops until the buffer is full;
            // reaching the end of the stream first makes the entry read as null.
            while (offset < bytes.length) {
                int count = in.read(bytes, offset, bytes.length - offset);
                if (count < 0) {
                    return null;
                }
                offset += count;
            }
        } catch (IOException e) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the position at the end of the data, so it is reset to 0 before the
        // caller reads.
        parcel.setDataPosition(0);
        return parcel;
    }
}
