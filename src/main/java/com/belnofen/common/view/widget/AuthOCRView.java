package com.belnofen.common.view.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import com.belnofen.common.manager.imageloader.LoaderManager;

/**
 * Photo slot for an identity card side, shown from a local file or a URL.
 */
public class AuthOCRView extends AuthView {

    public AuthOCRView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraLocationShow(String localPath) {
        getIvShow().setImageBitmap(BitmapFactory.decodeFile(localPath));
    }

    public void setCameraNetShow(String url) {
        LoaderManager.getLoader().loadNet(getIvShow(), url);
    }
}
