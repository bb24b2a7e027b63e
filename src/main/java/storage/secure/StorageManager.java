/*
 * Persists the cookie session and the storageSet string as one JSON record named kco.dtas. save
 * serialises both, passes the JSON text through StringEncoder.encode and then RsaCipher.encrypt.
 * When external storage is mounted, it writes the result to a file in directory; otherwise it
 * writes to the default SharedPreferences under the same key. The cipher is built with encryption
 * off, so the stored text is the encoded JSON behind RsaCipher's marker prefix.
 */
package storage.secure;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import app.client.main.util.StringEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import org.json.JSONObject;

public class StorageManager {
    public final SharedPreferences preferences;

    public final CookieSession cookieStore;
    public File directory;
    public final RsaCipher cipher;

    public String storageSet;

    public StorageManager(Context context, File filesDir) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.directory = filesDir;
        this.cookieStore = new CookieSession(this);
        this.cipher = new RsaCipher(new RsaKeys(), false);
    }
    public final boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        // True only with a non-null directory and external storage in the "mounted" state, the
        // value of Environment.MEDIA_MOUNTED.
        return this.directory != null && ("mounted".equals(state));
    }

    public void save() {
        try {
            JSONObject json = new JSONObject();
            json.put("cookies", cookieStore.cookies());
            // org.json's put with a null value leaves storage_set out of the record.
            json.put("storage_set", storageSet);
            if (!this.isExternalStorageMounted()) {
                String encoded = StringEncoder.encode(json.toString());
                String encrypted = this.cipher.encrypt(encoded);
                // apply() writes in the background and reports no error to this method.
                this.preferences.edit().putString("kco.dtas", encrypted).apply();
            } else {
                String filename = "kco.dtas";
                String content = json.toString();
                content = StringEncoder.encode(content);
                content = cipher.encrypt(content);

                try {
                    File file = new File(this.directory, filename);
                    // Replaces any earlier file with the new record.
                    OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file));
                    writer.append(content);
                    writer.close();
                } catch (IOException e) {
                    e.getMessage();
                }
            }
        } catch (Exception e) {
        }
    }
}
