/*
 * Shows a bitmap with a message under it. setImage and setMessage only store their values.
 * setupViews, which BaseFragment.onCreateView runs after the views are found, puts them into the
 * views. Both setters must therefore be called before the view is created for their values to
 * show.
 */
package io.gifto.wallet.ui.rosecoin;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.gifto.wallet.ui.base.BaseFragment;
import io.gifto.wallet.ui.manager.FragmentType;

import unnamed.AppResources.Id;
import unnamed.AppResources.Layout;

/**
 * An image with a line of text under it.
 */
public class ImageFragment extends BaseFragment {

    private String message;
    private Bitmap image;
    private ImageView imageView;
    private TextView messageView;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    @Override
    public FragmentType getFragmentType() {
        return FragmentType.IMAGE;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(Layout.fragment_image_wallet, container, false);
    }

    @Override
    protected void onViewCreated(View view) {
        imageView = view.findViewById(Id.iv_image);
        messageView = view.findViewById(Id.tv_message);
    }

    @Override
    protected void setupViews() {
        // A null image leaves the image view empty, and a null message shows no text.
        imageView.setImageBitmap(image);
        messageView.setText(message);
    }
}
