/*
 * Holds the layout rules shared by the login product grids. Column count and item padding both
 * depend on an app config flag for a custom grid, on whether the device is a tablet, and on
 * orientation. Subclasses call applyItemPadding from getView after binding each cell.
 */
package com.dorrenia.wish.activity.login;

import android.view.View;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.ui.grid.StaggeredGridView;
import com.dorrenia.wish.util2.DeviceUtil;
import com.dorrenia.wish.util2.ScreenUtil;

public abstract class ProductGridAdapterBase extends StaggeredGridView.GridAdapter {

    @Override
    public int getColumnCount() {
        // With the custom grid off, the grid's own default column count is used.
        if (!AppConfig2.getInstance().shouldUseCustomGrid()) {
            return super.getColumnCount();
        }
        // Tablets get 4 columns in landscape and 3 in portrait.
        if (DeviceUtil.isTablet()) {
            if (ScreenUtil.isLandscape()) {
                return 4;
            } else {
                return 3;
            }
        }

        if (ScreenUtil.isLandscape()) {
            return 3;
        } else {
            // Portrait phones get 2 columns unless the config asks for three.
            return AppConfig2.getInstance().shouldUseThreeColumns() ? 3 : 2;
        }
    }

    protected void applyItemPadding(View view) {
        // Padding is set only on portrait phones with both the custom grid and the padding flag
        // on; in every other case the view's current padding is left as it is.
        if (!AppConfig2.getInstance().shouldUseCustomGrid()) {
            return;
        }
        if (!ScreenUtil.isLandscape()) {
            if (!DeviceUtil.isTablet()) {
                if (AppConfig2.getInstance().shouldPadGridItems()) {
                    int padding = WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.product_grid_2col_padding);
                    view.setPadding(padding, padding, padding, padding);
                }
            }
        }
    }
}
