/*
 * Supplies the cards of a horizontal Gallery, one per property image item: each card loads the
 * item's image from the server base URL plus its path, with a placeholder drawable while loading,
 * and shows the item's title. Cards get their size from the screen width when first inflated, and
 * recycled cards keep it. The screen helpers read the default display through the window service,
 * and changeList swaps the backing list.
 */
package com.meldano.UI.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.VO.GetLouPanXqByPropertyIdVO;
import com.meldano.util.httputil.AbImageDownloader;

import java.util.List;
import com.meldano.global.JgyxApp;

public class ImageAdapter extends BaseAdapter {
    private List<GetLouPanXqByPropertyIdVO> list;
    private Context context;
    private int select;
    private AbImageDownloader mAbImageDownloader = null;

    public ImageAdapter(List<GetLouPanXqByPropertyIdVO> list, Context context) {
        mAbImageDownloader = new AbImageDownloader(context);
        mAbImageDownloader.setType(2);
        // This drawable is what each card shows until its download finishes.
        mAbImageDownloader.setLoadingImage(R.drawable.default_back2);

        this.context = context;
        this.list = list;
        this.select = select;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // Inflation and sizing happen only for a fresh card; a recycled one already carries its
        // layout params.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_images, null);

            // Params are set by hand because inflating with a null parent drops the XML root's
            // params; a 1080 px wide screen gives cards 432 px wide with height wrapping the
            // content.
            int width = getScreenWidth(context);
            getScreenHeight(context);
            Gallery.LayoutParams params = new Gallery.LayoutParams(
                    (int) (width * 0.4), ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
        }

        ImageView imageView = (ImageView) view
                .findViewById(R.id.gallery_image);


        mAbImageDownloader.display(imageView,JgyxApp.URL_SERVICE+list.get(position).getImageUrl());
        // Appending an empty string turns a null title into the text "null" for the log.
        Log.i("标题",list.get(position).getTitle()+"");

        TextView gallery_text = (TextView) view
                .findViewById(R.id.gallery_text);
        gallery_text.setText(list.get(position).getTitle());


        return view;
    }

    /**
     * Width in pixels of the default display, queried anew on every fresh inflate.
     */
    public int getScreenWidth(Context mContext) {
        WindowManager manager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        return display.getWidth();
    }

    public int getScreenHeight(Context mContext) {
        WindowManager manager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        return display.getHeight();
    }

    //修改集合
    public void changeList(List<GetLouPanXqByPropertyIdVO> list){
        // Stored by reference; the caller must notify the view for the Gallery to redraw.
        this.list = list;
    }

}
