/*
 * The fragment inflates text_viewer_fragment and fills its content text view with the host
 * TextViewerActivity's getContent string. It holds no state of its own, so its pause, resume and
 * image hooks have nothing to do.
 */
package com.dorrenia.wish.activity.textviewer;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class TextViewerFragment extends BaseMainFragment<TextViewerActivity> {
    @Override
    protected int getLayoutId() {
        return R.layout.text_viewer_fragment;
    }

    @Override
    protected void onActivate() {
        // The view lookup and setText run inside the callback, which receives the typed host
        // activity needed for getContent.
        runWhenReady(new BaseWishFragment.WishCallback<TextViewerActivity>() {
            @Override
            public void onReady(TextViewerActivity activity) {
                // The cast expects the layout's content view to be a ThemedTextView.
                ThemedTextView contentTextView = (ThemedTextView) TextViewerFragment.this.findMainView(R.id.text_viewer_fragment_content_text);
                contentTextView.setText(activity.getContent());
            }
        });
    }

    /**
     * These lifecycle and image overrides are empty because the fragment keeps no listeners,
     * animations or images.
     */
    @Override
    public void handleResume() {

    }

    @Override
    public void handlePause() {

    }

    @Override
    public void releaseImages() {
    }

    @Override
    public void restoreImages() {
    }
}
