/*
 * Binds appointment records to rows inflated from item_wbmd. Each row shows a user logo fetched
 * through AbImageDownloader from the service base URL, the name and time, a category tag
 * background, the invitation text, details and place, view and signup counts, and a distance. The
 * distance is computed per row from JgyxApp's stored location and the record's coordinate strings
 * through AbMathUtil.gps2m. The list can be swapped with changeList.
 */
package com.meldano.UI.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.VO.MyAppointmentVO;
import com.meldano.global.JgyxApp;
import com.meldano.util.AbMathUtil;
import com.meldano.util.httputil.AbImageDownloader;

import java.util.List;

public class MyAppointmentAdapter extends BaseAdapter {
    private MyInterface event;
    private Context context;
    private List<MyAppointmentVO> list;
    private AbImageDownloader mAbImageDownloader = null;
    public MyAppointmentAdapter(List<MyAppointmentVO> list, Context context){
        // One downloader is shared by all rows, and setType(2) is applied before any display call.
        mAbImageDownloader = new AbImageDownloader(context);
        mAbImageDownloader.setType(2);
        this.context = context;
        this.list = list;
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

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (v == null) {
            v = inflater.inflate(R.layout.item_wbmd, null);
        }
        ImageView icon_photo = (ImageView) v.findViewById(R.id.icon_photo);
        // The record's logo path is appended directly to JgyxApp.URL_SERVICE to form the image
        // address.
        mAbImageDownloader.display(icon_photo,JgyxApp.URL_SERVICE+list.get(position).getUserLogo());
        TextView txt_name = (TextView) v.findViewById(R.id.txt_name);
        txt_name.setText(list.get(position).getNickName());
        TextView txt_datatime = (TextView) v.findViewById(R.id.txt_datatime);
        // Keeps the first 16 characters of the time string, which must be at least that long or
        // substring throws StringIndexOutOfBoundsException.
        txt_datatime.setText(list.get(position).getAppartakeTime().substring(0,16));
        TextView txt_catgory = (TextView) v.findViewById(R.id.txt_catgory);
        int cat = list.get(position).getProjectType();
        // Project types 1 to 5 each map to one tag drawable; any other value leaves the recycled
        // row's background in place.
        if(cat == 1){
            txt_catgory.setBackgroundResource(R.drawable.tag_zjy);
        }else if(cat == 2){
            txt_catgory.setBackgroundResource(R.drawable.tag_zxc);
        }else if(cat == 3){
            txt_catgory.setBackgroundResource(R.drawable.tag_gcw);
        }else if(cat == 4){
            txt_catgory.setBackgroundResource(R.drawable.tag_qp);
        }else if(cat == 5){
            txt_catgory.setBackgroundResource(R.drawable.tag_lg);
        }
        TextView catname = (TextView) v.findViewById(R.id.catname);
        catname.setText(list.get(position).getInvitationMessage());
        TextView txt_content = (TextView) v.findViewById(R.id.txt_content);
        txt_content.setText(list.get(position).getProjectDetail());
        TextView txt_address = (TextView) v.findViewById(R.id.txt_address);
        txt_address.setText(list.get(position).getPosition());
        TextView txt_liulan = (TextView) v.findViewById(R.id.txt_liulan);
        txt_liulan.setText(list.get(position).getViewNum()+"人浏览");
        TextView txt_baoming = (TextView) v.findViewById(R.id.txt_baoming);
        txt_baoming.setText(list.get(position).getAppartNum()+"人报名");
        TextView txt_distance = (TextView) v.findViewById(R.id.txt_distance);

        float[] location = JgyxApp.getLocation(context);
        // Empty coordinates are written back into the record as "0" so Float.parseFloat below can
        // read them; the record stays changed for later redraws.
        if(list.get(position).getCoordinateX().equals("") || list.get(position).getCoordinateY().equals("")){
            list.get(position).setCoordinateX("0");
            list.get(position).setCoordinateY("0");
        }
        // Non-numeric coordinate text makes Float.parseFloat throw NumberFormatException.
        float jul = AbMathUtil.gps2m(location[0],location[1],Float.parseFloat(list.get(position).getCoordinateX()),Float.parseFloat(list.get(position).getCoordinateY()));
        // The float from gps2m is shown as-is with a km suffix, so a result of 1.5 is displayed as
        // "1.5km".
        txt_distance.setText(jul+"km");

        icon_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        return v;
    }

    /**
     * Only the reference is replaced; no redraw is requested here.
     */
    public void changeList(List<MyAppointmentVO> list){
        this.list = list;
    }
    public interface MyInterface{
        public void clickIcon(int position);
    }
}
