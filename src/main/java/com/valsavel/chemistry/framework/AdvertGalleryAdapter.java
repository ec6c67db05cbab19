/*
 * Feeds a Gallery with advert images that seem to repeat without end. While the advert list is
 * non-empty, the adapter reports a large fixed count. getView and getItem fold each virtual
 * position back onto a real advert by taking the remainder of the list size. Each cell is a
 * full-size ImageView that starts with a placeholder drawable, and the advert's title image is
 * then handed to the activity's ImageFetcher. setAdverts swaps in a new list and refreshes the
 * Gallery.
 */
package com.valsavel.chemistry.framework;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.activity.BaseActivity;
import com.valsavel.chemistry.entry.AdvertVo;

import java.util.ArrayList;
import java.util.List;

public class AdvertGalleryAdapter extends BaseAdapter {

    /**
     * Virtual item count reported to the Gallery in place of the real advert count, so scrolling
     * rarely reaches either end.
     */
    private final static int MAX_VIRTUAL_COUNT = 100000;

    private List<AdvertVo> adverts = new ArrayList<AdvertVo>();

    private Context context;
    private ImageFetcher imageFetcher;

    public AdvertGalleryAdapter(Context context) {
        // The context must be a BaseActivity, because the shared ImageFetcher is taken from it;
        // any other Context fails this cast.
        imageFetcher = ((BaseActivity) context).getImageFetcher();
        this.context = context;
    }

    @Override
    public int getCount() {
        LogUtil.logInfo("BaseImgGalleryAdapter", "getCount");
        if (adverts != null && !adverts.isEmpty()) {
            LogUtil.logInfo("BaseImgGalleryAdapter", "getCount:" + adverts.size());
            // A single advert also yields the full virtual count, so that one image repeats in
            // every cell.
            return MAX_VIRTUAL_COUNT;
        } else {
            return 0;
        }
    }

    public List<AdvertVo> getAdverts() {
        return adverts;
    }

    public void setAdverts(List<AdvertVo> adverts) {
        this.adverts = adverts;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        LogUtil.logInfo("BaseImgGalleryAdapter", "" + position);
        // Wraps the virtual position: with 3 adverts, position 7 gives 7 % 3 = 1, which is the
        // second advert.
        int imgPosition = position % adverts.size();// 图像取余
        View view = convertView;
        if (view == null) {
            view = new ImageView(context);
            ImageView imageView = (ImageView) view;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The placeholder is set only when the view is first built, not when a recycled view
            // comes back.
            imageView.setImageResource(R.drawable.drawable_defalut);
            imageView.setLayoutParams(new Gallery.LayoutParams(
                    Gallery.LayoutParams.MATCH_PARENT,

                    Gallery.LayoutParams.MATCH_PARENT));
        }

        AdvertVo advert = adverts.get(imgPosition);
        // An advert without a title image leaves the cell showing whatever image it already holds.
        if (advert != null && advert.getTitleImage() != null)
            imageFetcher.loadImage(advert.getTitleImage(), (ImageView) view);

        return view;
    }

    @Override
    public Object getItem(int position) {
        // Maps the virtual position onto a real advert, as getView does.
        return adverts.get(position % adverts.size());
    }

    @Override
    public long getItemId(int position) {
        // Returns the virtual position, so positions 1 and 4 over three adverts show the same
        // advert under different ids.
        return position;
    }
}
