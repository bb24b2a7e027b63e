/*
 * Shows a dialog whose title, when tapped, opens the system app-details settings screen for this
 * app, and tells an optional listener when the dialog is dismissed. The host sets the listener
 * through setDismissListener before dismissal; onDismiss calls it first and then hands over to the
 * base class.
 */
package com.dorrenia.wish.activity.feed.blue;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.databinding.GrantLocationPermissionDialogBinding;
import com.dorrenia.wish.dialog.BaseDialogFragment;

public class AppSettingsDialogFragment<A extends BaseActivity> extends BaseDialogFragment<A> {
    /**
     * Optional; when null, dismissal runs only the base class handling.
     */
    private DismissListener dismissListener;

    public interface DismissListener {
        void onDismiss();
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout is inflated into viewGroup, and only its title reacts to taps.
        GrantLocationPermissionDialogBinding binding = GrantLocationPermissionDialogBinding.inflate(layoutInflater, viewGroup, true);
        binding.title.setOnClickListener(view -> openAppSettings(view));
        return binding.getRoot();
    }

    private void openAppSettings(View view) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a package: URI from this app's package name with no fragment, which the
        // details-settings action uses to pick which app's screen to open.
        Uri uri = Uri.fromParts("package", this.requireContext().getPackageName(), (String)null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss();
        }
        super.onDismiss(dialog);
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
