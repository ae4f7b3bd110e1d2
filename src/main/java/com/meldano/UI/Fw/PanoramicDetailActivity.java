/*
 * Shows the detail page of one property: a background request keyed by visitId returns entries
 * that the handler sorts by info type into an embedded video, image galleries, a text block, sales
 * contacts and four service galleries. Each network call runs on a plain thread and reports back
 * through the single handler by message code (0 page data, 1002 floor-plan images, 1 download
 * poll, 2 failure), so the views are touched only on the main thread. Tapping a floor-plan item
 * fetches that plan's images, queues each one through imageDownLoad, waits until the download
 * counter reaches the list size, then opens PanoramaGLActivity with six cache keys. A custom
 * chrome client swaps a fullscreen video view in and out, and the back key and orientation changes
 * work with it.
 */
package com.meldano.UI.Fw;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.main.ActDetailActivity;
import com.meldano.UI.view.BaseActivity;
import com.meldano.UI.view.GalleryM;
import com.meldano.UI.view.PagerScrollView;
import com.meldano.UI.view.adapter.ImageAdapter;
import com.meldano.UI.view.adapter.ImageAdapter1;
import com.meldano.VO.GetLouPanXqByPropertyIdVO;
import com.meldano.VO.GetPropertyXzImagesListVO;
import com.meldano.global.JgyxApp;
import com.meldano.util.AbImageCache;
import com.meldano.util.httputil.AbImageDownloadItem;
import com.meldano.util.httputil.AbImageDownloadPool;
import com.meldano.util.httputil.AbImageDownloader;
import com.meldano.util.ksoaprequest.FwKsoapRequest;
import com.meldano.util.listener.AbImageDownloadListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class PanoramicDetailActivity extends BaseActivity {

    private LinearLayout share,peoper,title1;
    private TextView txt_title_right,txt_title_center,lll,txt_bottom,txt_title_left;
    private PagerScrollView page;
    private Button videolandport;
    /**
     * True in portrait and false in landscape; only onConfigurationChanged writes it.
     */
    private Boolean islandport = true;
    private FrameLayout videoview;
    private WebView videowebview;
    private xWebChromeClient xwebchromeclient;
    /**
     * The view the WebView handed over for fullscreen playback; it is non-null exactly while that
     * view sits in videoview, which is what inCustomView tests and what both chrome-client
     * callbacks check before acting.
     */
    private View xCustomView;
    //退出全屏的回调
    private WebChromeClient.CustomViewCallback xCustomViewCallback;
    /**
     * Video address used when the page loads; onCreate loads the initial empty value, and the data
     * handler overwrites it with the first video entry when there is one.
     */
    private String url="";
    /**
     * galleryM shows the floor-plan entries and starts the panorama flow; the last four show the
     * comma-split image lists of the four service sections.
     */
    private GalleryM galleryM,galleryjgmy,galleryqwzs,gallerysrdz,gallerycsb,gallerbafw,gallerwyfw;
    private ImageAdapter adapterJdhx,adapterJgmy,adapterQwzs;
    private ImageView img_xiaoshou,imageview_qwzs;

    private int visitId = 0;
    private String Pname = "";
    private TextView txtdetail;
    private int browseNum;
    private int postion = 0;//记录当前点击的是列表中的第几张图片

    /**
     * Cache keys of the six panorama faces, filled by the 1002 handler from each image's
     * imagesOrder and passed unchanged as intent extras to PanoramaGLActivity.
     */
    private String qian;private String hou;private String zuo;
    private String you;private String shang;private String xia;

    /**
     * mAbImageDownloader shows single images straight into views; the pool receives the queued
     * panorama downloads built in imageDownLoad.
     */
    private AbImageDownloader mAbImageDownloader = null;
    private AbImageDownloadPool mAbImageDownloadPool = null;
    AbImageDownloadItem item;


    private TextView wuyefw,bafw,cyswbj,privatedz;
    /**
     * Image URL lists of the four service sections; each ends up holding the comma-split URLs of
     * the first matching entry, and the gallery click handlers hand them to ShowBigImg.
     */
    private List<String> listStr1;
    private List<String> listStr2;
    private List<String> listStr3;
    private List<String> listStr4;

    /**
     * Overwritten by every imageDownLoad call; callers use the returned value rather than reading
     * this field.
     */
    String cacheKey;



    



    /**
     * Queues one panorama image and returns its cache key at once, before the image arrives. The
     * key is built from the full URL (JgyxApp.URL_SERVICE plus url_img), the fixed 1024 by 1024
     * size and type 2, so the same image always maps to the same key. Any bitmap already in the
     * cache is attached to the item before it goes to the pool. The listener counts callbacks in
     * iscomplete, which the message-1 poll compares with the number of images.
     */
    public String imageDownLoad(String url_img){

        item = new AbImageDownloadItem();
        item.imageUrl = JgyxApp.URL_SERVICE+url_img;
        item.type = 2;
        item.width = 1024;
        item.height = 1024;

        // The same four values must be used wherever this image is later read from AbImageCache,
        // or the lookup key will not match.
        cacheKey = AbImageCache.getCacheKey(item.imageUrl, item.width, item.height, item.type);
        item.bitmap = AbImageCache.getBitmapFromCache(cacheKey);

        mAbImageDownloadPool = AbImageDownloadPool.getInstance();

        item.listener = new AbImageDownloadListener() {
            @Override
            public void update(Bitmap bitmap, String imageUrl) {


                // Counts one callback per queued image; the count is only meaningful after the
                // 1002 thread has reset it to zero for the current floor plan.
                iscomplete++;

            }

        };
        mAbImageDownloadPool.download(item);
        return cacheKey;
    }

    /**
     * Number of download callbacks received for the current floor plan.
     */
    int iscomplete = 0;
    /**
     * Images of the floor plan last tapped in galleryM; its size is the target the message-1 poll
     * waits for.
     */
    private List<GetPropertyXzImagesListVO> xzImagesList;
    /**
     * Full reply of the page request; the lists below receive its entries by info type (1 video, 2
     * images, 3 floor plans, 4 and 6 gallery images, 5 description text, 7 the single picture, 8
     * service sections, 9 sales contacts).
     */
    private List<GetLouPanXqByPropertyIdVO> listAll;
    private List<GetLouPanXqByPropertyIdVO> listTuPian;
    private List<GetLouPanXqByPropertyIdVO> listJdhx;
    private List<GetLouPanXqByPropertyIdVO> listJgmy;
    private List<GetLouPanXqByPropertyIdVO> listQwzs;
    private List<GetLouPanXqByPropertyIdVO> listXszx;
    private List<GetLouPanXqByPropertyIdVO> listShipin;
    private List<GetLouPanXqByPropertyIdVO> listJzjg;
    private List<GetLouPanXqByPropertyIdVO> listXmjs;
    private List<GetLouPanXqByPropertyIdVO> listWypt;
    private Bitmap bitmap;
    /**
     * Created while the activity is constructed on the main thread, so the handler delivers every
     * message there; background threads post results here instead of touching views.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                // Page data arrived. Entries are appended to the lists created empty in onCreate,
                // so they are never cleared here.
                case 0:

                    stopProgressDialog();
                    listAll = (List<GetLouPanXqByPropertyIdVO>) msg.obj;
                    if (listAll!=null&&listAll.size()>0){
                        for (int i = 0; i < listAll.size(); i++) {
                            if (listAll.get(i).getInfoType()==1){
                                listShipin.add(listAll.get(i));
                                // browseNum ends up holding the value of the last type-1 entry in
                                // the reply.
                                browseNum = listAll.get(i).getBrowseNum();
                            }else if (listAll.get(i).getInfoType()==2){
                                listTuPian.add(listAll.get(i));
                            }else if (listAll.get(i).getInfoType()==3){
                                listJdhx.add(listAll.get(i));
                            }else if (listAll.get(i).getInfoType()==4){
                                listJgmy.add(listAll.get(i));
                            }else if (listAll.get(i).getInfoType()==5){
                                listXmjs.add(listAll.get(i));

                            }else if (listAll.get(i).getInfoType()==6){
                                listQwzs.add(listAll.get(i));
                            }else if (listAll.get(i).getInfoType()==7){
                                listJzjg.add(listAll.get(i));
                            }else if (listAll.get(i).getInfoType()==8){
                                listWypt.add(listAll.get(i));
                            }else if (listAll.get(i).getInfoType()==9){
                                listXszx.add(listAll.get(i));
                            }
                        }

                        //请求楼盘细节图片ID
                        JgyxApp.listJdhx=listJdhx;
                        for (int i = 0; i <listJdhx.size() ; i++) {
                            final int appPropertyInfoId=listJdhx.get(i).getAppPropertyInfoId();

                        }

                        // This address stays in url only when the reply has no video entry;
                        // otherwise the first video entry's URL replaces it further down.
                        url="http://media.example/file_upload/multimedia/201401/20140104/20140104141102723.mp4";
                        //没有的项目不显示
                        if (!listShipin.isEmpty()) {
                            Log.i("视频",listShipin.get(0).getImageUrl());
                            // The video entry's URL is loaded as given, whereas image entries
                            // below are prefixed with JgyxApp.URL_SERVICE.
                            videowebview.loadUrl(listShipin.get(0).getImageUrl());
                        }
                        videowebview.setVerticalScrollBarEnabled(false);
                        videowebview.setVerticalScrollbarOverlay(false);
                        videowebview.setHorizontalScrollBarEnabled(false);
                        videowebview.setHorizontalScrollbarOverlay(false);


                        // The adapters were bound to their galleries in onCreate, so swapping in
                        // the filled lists and notifying is enough to redraw them.
                        adapterJgmy.changeList(listJgmy);
                        adapterJgmy.notifyDataSetChanged();
                        adapterJdhx.changeList(listJdhx);
                        adapterJdhx.notifyDataSetChanged();
                        adapterQwzs.changeList(listQwzs);
                        adapterQwzs.notifyDataSetChanged();
                        if (!listJzjg.isEmpty()) {
                            // Only the first type-7 entry is shown; any further ones are ignored.
                            mAbImageDownloader.display(imageview_qwzs, JgyxApp.URL_SERVICE+listJzjg.get(0).getImageUrl());
                        }


                        if (!listXmjs.isEmpty()) {
                            // Only the first type-5 entry's text is shown.
                            txtdetail.setText(listXmjs.get(0).getContents());
                        }

                        //点击时的播放图
                        if (!listShipin.isEmpty()) {
                            url = listShipin.get(0).getImageUrl();
                        }


                        // One inflated item_peoper row per sales contact, appended to the peoper
                        // layout in reply order; the title becomes the name and the contents
                        // become the phone number.
                        for (int i = 0; i < listXszx.size(); i++) {
                            LayoutInflater layInflater = LayoutInflater.from(PanoramicDetailActivity.this.getApplicationContext());
                            View layView = layInflater.inflate(R.layout.item_peoper, null);
                            img_xiaoshou = (ImageView) layView.findViewById(R.id.img_xiaoshou);
                            img_xiaoshou.setBackgroundResource(R.drawable.xiaoshou_person);
                            TextView name = (TextView) layView.findViewById(R.id.name);
                            TextView view = (TextView) layView.findViewById(R.id.phone);
                            TextView phonenum = (TextView) layView.findViewById(R.id.phonenum);
                            name.setText(listXszx.get(i).getTitle());
                            final String contents = listXszx.get(i).getContents();
                            phonenum.setText(contents);
                            phonenum.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View arg0) {
                                    // ACTION_CALL dials the contact's contents directly as a tel:
                                    // URI instead of opening the dialer first.
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + contents));
                                    startActivity(intent);
                                }
                            });
                            //视图图片没有使用加快网络请求的框架
                            String Url = listXszx.get(i).getImageUrl();

                            peoper.addView(layView);
                        }

                        listStr1 = new ArrayList<String>();
                        listStr2 = new ArrayList<String>();
                        listStr3 = new ArrayList<String>();
                        listStr4 = new ArrayList<String>();
                        String Str1 = "";
                        String Str2 = "";
                        String Str3 = "";
                        String Str4 = "";
                        // These four text views are looked up here, on each data message, rather
                        // than in onCreate.
                        privatedz= (TextView) findViewById(R.id.privatedz);
                        cyswbj= (TextView) findViewById(R.id.cyswbj);
                        bafw= (TextView) findViewById(R.id.bafw);
                        wuyefw= (TextView) findViewById(R.id.wuyefw);
                        for (int i = 0; i < listWypt.size(); i++) {
                            // Service entries are matched by exact title against four fixed
                            // strings; other titles are dropped. Each match adds its image string,
                            // but the section text keeps only the contents of the last match for
                            // that title.
                            if (listWypt.get(i).getTitle().equals("私人订制")){
                                listStr1.add(listWypt.get(i).getImageUrl());
                                Str1 = listWypt.get(i).getContents();

                            }else if (listWypt.get(i).getTitle().equals("餐饮/商务/保洁")){
                                listStr2.add(listWypt.get(i).getImageUrl());
                                Str2 = listWypt.get(i).getContents();
                            }else if (listWypt.get(i).getTitle().equals("保安服务")){
                                listStr3.add(listWypt.get(i).getImageUrl());
                                Str3 = listWypt.get(i).getContents();
                            }else if (listWypt.get(i).getTitle().equals("物业服务")){
                                listStr4.add(listWypt.get(i).getImageUrl());
                                Str4 = listWypt.get(i).getContents();
                            }


                        }
                        privatedz.setText(Str1);
                        cyswbj.setText(Str2);
                        bafw.setText(Str3);
                        wuyefw.setText(Str4);

                        // Only the first collected image string is kept and split on commas, e.g.
                        // "a.jpg,b.jpg" becomes the two-element list [a.jpg, b.jpg]; image strings
                        // of later matches with the same title are discarded by the clear.
                        if (!listStr1.isEmpty()) {
                            String img1 =  listStr1.get(0);
                            final String[] test11 = img1.split(",");
                            listStr1.clear();
                            for (int i = 0; i < test11.length; i++) {
                                listStr1.add(test11[i]);
                            }
                        }

                        // The adapter is built even when the list is empty, so a section without
                        // entries shows an empty gallery.
                        final ImageAdapter1 adapter11 = new ImageAdapter1(listStr1,PanoramicDetailActivity.this);


                        if (!listStr2.isEmpty()) {
                            String img2 =  listStr2.get(0);
                            final String[] test22 = img2.split(",");
                            listStr2.clear();
                            for (int i = 0; i < test22.length; i++) {
                                listStr2.add(test22[i]);
                            }
                        }
                        final ImageAdapter1 adapter22 = new ImageAdapter1(listStr2,PanoramicDetailActivity.this);


                        if (!listStr3.isEmpty()) {
                            String img3=  listStr3.get(0);
                            final String[] test33 = img3.split(",");
                            listStr3.clear();
                            for (int i = 0; i < test33.length; i++) {
                                listStr3.add(test33[i]);
                            }
                        }
                        final ImageAdapter1 adapter33 = new ImageAdapter1(listStr3,PanoramicDetailActivity.this);


                        if (!listStr4.isEmpty()) {
                            String img4 =  listStr4.get(0);
                            final String[] test44 = img4.split(",");
                            listStr4.clear();
                            for (int i = 0; i < test44.length; i++) {
                                listStr4.add(test44[i]);
                            }
                        }
                        final ImageAdapter1 adapter44 = new ImageAdapter1(listStr4,PanoramicDetailActivity.this);

                        gallerysrdz.setAdapter(adapter11);
                        gallerycsb.setAdapter(adapter22);
                        gallerbafw.setAdapter(adapter33);
                        gallerwyfw.setAdapter(adapter44);

                        // The click hands the whole list over through the static JgyxApp.liststr
                        // field and passes only the tapped index in the intent, so the field must
                        // be set before startActivity.
                        gallerysrdz.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent();
                                intent.setClass(PanoramicDetailActivity.this.getApplicationContext(), ShowBigImg.class);
                                JgyxApp.liststr = listStr1;
                                intent.putExtra("position", position);
                                startActivity(intent);
                            }
                        });

                        gallerycsb.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent();
                                intent.setClass(PanoramicDetailActivity.this.getApplicationContext(), ShowBigImg.class);
                                JgyxApp.liststr = listStr2;
                                intent.putExtra("position", position);
                                startActivity(intent);
                            }
                        });

                        gallerbafw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent();
                                intent.setClass(PanoramicDetailActivity.this.getApplicationContext(), ShowBigImg.class);
                                JgyxApp.liststr = listStr3;
                                intent.putExtra("position", position);
                                startActivity(intent);
                            }
                        });

                        gallerwyfw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                                Intent intent = new Intent();
                                intent.setClass(PanoramicDetailActivity.this.getApplicationContext(), ShowBigImg.class);
                                JgyxApp.liststr = listStr4;
                                intent.putExtra("position", position);
                                startActivity(intent);
                            }
                        });




                    }
                    break;

                // Poll step for the panorama download. While the callback count is below the image
                // count, a short-lived thread waits 100 ms and posts message 1 again, e.g. with
                // six images and four callbacks the check repeats roughly every 100 ms until the
                // sixth arrives; the progress dialog stays up meanwhile.
                case 1:
                    //这个户型的图片都下载完（或失败）了才打开全景
                    if(iscomplete == xzImagesList.size()){
                        stopProgressDialog();
                         Intent intent = new Intent(PanoramicDetailActivity.this,PanoramaGLActivity.class);
                         // All six keys are sent even when a face had no image, in which case it
                         // is the empty string set in the 1002 thread.
                         intent.putExtra("qian", qian);//qian
                         intent.putExtra("hou", hou);//hou
                         intent.putExtra("zuo", zuo);//zuo
                         intent.putExtra("you", you);//you
                         intent.putExtra("shang", shang);//shang
                         intent.putExtra("xia", xia);//xia
                         // Index of the floor-plan item tapped in galleryM.
                         intent.putExtra("position",postion);
                         startActivity(intent);
                    }else{
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(100);
                                    Message msg = new Message();
                                    msg.what = 1;
                                    handler.sendMessage(msg);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();

                    }
                    break;

                // Floor-plan image list arrived; the downloads are queued on a background thread
                // and the result is polled through message 1.
                case 1002:
                    xzImagesList =(List<GetPropertyXzImagesListVO>)msg.obj;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Reset before any download is queued, so callbacks for the previous
                            // floor plan's images are not counted toward this one.
                            iscomplete = 0;
                            //上一个户型的面不留下；没有的面为空串（缓存不收 null 键）
                            qian = hou = zuo = you = shang = xia = "";
                            for (int i = 0; i < xzImagesList.size(); i++) {
                                // Every image is queued and counted, including those whose
                                // imagesOrder is outside 1 to 6; those still have to call back
                                // before the poll passes.
                                String cacke_Key=imageDownLoad(xzImagesList.get(i).getXzImages());
                                Log.e("图片的名字",cacke_Key+"");
                                // imagesOrder picks the face: 1 hou, 2 zuo, 3 qian, 4 you, 5
                                // shang, 6 xia. If two images share an order, the later one's key
                                // wins.
                                if(xzImagesList.get(i).getImagesOrder()==1){
                                    hou = cacke_Key;
                                    Log.e("图片的bianhgao",xzImagesList.get(i).getImagesOrder()+"");
                                }
                                else if(xzImagesList.get(i).getImagesOrder()==2){
                                    zuo = cacke_Key;
                                    Log.e("图片的bianhgao",xzImagesList.get(i).getImagesOrder()+"");
                                }
                                else if(xzImagesList.get(i).getImagesOrder()==3){
                                    qian = cacke_Key;
                                    Log.e("图片的bianhgao",xzImagesList.get(i).getImagesOrder()+"");
                                }
                                else if(xzImagesList.get(i).getImagesOrder()==4){
                                    you = cacke_Key;
                                    Log.e("图片的bianhgao",xzImagesList.get(i).getImagesOrder()+"");
                                }
                                else if(xzImagesList.get(i).getImagesOrder()==5){
                                    shang = cacke_Key;
                                    Log.e("图片的bianhgao",xzImagesList.get(i).getImagesOrder()+"");
                                }
                                else if(xzImagesList.get(i).getImagesOrder()==6){
                                    xia = cacke_Key;
                                    Log.e("图片的bianhgao",xzImagesList.get(i).getImagesOrder()+"");
                                }
                            }
                            // Starts the poll only after every image has been queued, so the count
                            // target is complete.
                            Message msg = new Message();
                            msg.what = 1;
                            handler.sendMessage(msg);
                        }
                    }).start();
                    break;

                // Any failed request ends here: the progress dialog is closed and a toast shown,
                // and nothing else changes.
                case 2:
                    stopProgressDialog();
                    showToast("加载失败，请检查网络！");
                    break;
            }
        }
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_panoramic);
        // Starts empty so the panorama poll has a list to measure before the first floor plan is
        // fetched.
        xzImagesList=new ArrayList<GetPropertyXzImagesListVO>();
        page = (PagerScrollView) findViewById(R.id.page);
        title1 = (LinearLayout) findViewById(R.id.title1);
        //实例化AbImageDownoader
        mAbImageDownloader=new AbImageDownloader(getApplicationContext());
        mAbImageDownloader.setType(2);
        mAbImageDownloader=new AbImageDownloader(this);
        mAbImageDownloader.setType(2);
        Intent intent = getIntent();
        // visitId keys the page request in getPanoramic and is passed on as hdId when txt_bottom
        // is tapped; it defaults to 0 when the intent lacks it.
        visitId = intent.getIntExtra("visitId", 0);
        Pname = intent.getStringExtra("Pname");
        initwidget();
        videowebview.loadUrl(url);
        txt_bottom = (TextView) findViewById(R.id.txt_bottom);
        // Opens ActDetailActivity for the same visit, with TAG 2 and the property name.
        txt_bottom.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                Intent intent = new Intent(PanoramicDetailActivity.this,ActDetailActivity.class);
                intent.putExtra("hdId", visitId);
                intent.putExtra("TAG", 2);
                intent.putExtra("Pname", Pname);
                sendLouPanId();
                startActivity(intent);
            }
        });
        //标题
        txt_title_left = (TextView) findViewById(R.id.txt_title_left);
        txt_title_left.setBackgroundResource(R.drawable.img_back);
        txt_title_left.setText("返回");
        txt_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txt_title_center = (TextView) findViewById(R.id.txt_title_center);
        txt_title_center.setText(Pname);
        // The property name is also published in a static field of JgyxApp for other screens.
        JgyxApp.LouName = Pname;
        txt_title_right = (TextView) findViewById(R.id.txt_title_right);

        imageview_qwzs= (ImageView) findViewById(R.id.qwzs);
        txtdetail = (TextView) findViewById(R.id.txtdetail);
        galleryM = (GalleryM)findViewById(R.id.galleryjdhx);
        // Tapping a floor plan records its index, shows the progress dialog and fetches that
        // plan's images off the main thread; the reply arrives as message 1002, a failure as
        // message 2.
        galleryM.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GetLouPanXqByPropertyIdVO getLouPanXqByPropertyIdVO = (GetLouPanXqByPropertyIdVO) parent.getItemAtPosition(position);
                final int appPropertyInfoId = getLouPanXqByPropertyIdVO.getAppPropertyInfoId();
                Log.i("点击的是第几条",position+"");
                postion = position;
                startProgressDialog();

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            xzImagesList  = FwKsoapRequest.GetPropertyXzImagesList(appPropertyInfoId);
                            Message message =new Message();
                            message.what=1002;
                            message.obj=xzImagesList ;
                            handler.sendMessage(message);
                        } catch (IOException e) {
                            e.printStackTrace();
                            handler.sendEmptyMessage(2);
                        } catch (XmlPullParserException e) {
                            e.printStackTrace();
                            handler.sendEmptyMessage(2);
                        }
                    }
                }).start();


            }
        });
        //详情右边的精工美院
        galleryjgmy = (GalleryM) findViewById(R.id.galleryjgmy);
        // The URL list is rebuilt from listJgmy at click time, so it always matches what the
        // gallery currently shows.
        galleryjgmy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<String> liststr = new ArrayList<String>();
                Intent intent = new Intent();
                intent.setClass(PanoramicDetailActivity.this.getApplicationContext(), ShowBigImg.class);
                for (int i = 0; i < listJgmy.size(); i++) {
                    liststr.add(listJgmy.get(i).getImageUrl());
                }
                JgyxApp.liststr = liststr;
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        //详情右边的全文照示
        galleryqwzs = (GalleryM) findViewById(R.id.galleryqwzs);
        galleryqwzs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<String> liststr = new ArrayList<String>();
                Intent intent = new Intent();
                intent.setClass(PanoramicDetailActivity.this.getApplicationContext(), ShowBigImg.class);
                for (int i = 0; i < listQwzs.size(); i++) {
                    liststr.add(listQwzs.get(i).getImageUrl());
                }
                JgyxApp.liststr = liststr;
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });

        gallerysrdz =  (GalleryM) findViewById(R.id.gallerysrdz);
        gallerycsb =(GalleryM) findViewById(R.id.gallerycsb);
        gallerbafw = (GalleryM) findViewById(R.id.gallerbafw);
        gallerwyfw  = (GalleryM) findViewById(R.id.gallerwyfw);

        peoper = (LinearLayout)findViewById(R.id.peoper);


        // The lists must exist before the adapters and before getPanoramic, because the data
        // handler appends to them and passes them to changeList.
        listAll = new ArrayList<GetLouPanXqByPropertyIdVO>();
        listTuPian = new ArrayList<GetLouPanXqByPropertyIdVO>();
        listJdhx = new ArrayList<GetLouPanXqByPropertyIdVO>();
        listJgmy = new ArrayList<GetLouPanXqByPropertyIdVO>();
        listQwzs = new ArrayList<GetLouPanXqByPropertyIdVO>();
        listXszx = new ArrayList<GetLouPanXqByPropertyIdVO>();
        listShipin = new ArrayList<GetLouPanXqByPropertyIdVO>();
        listJzjg = new ArrayList<GetLouPanXqByPropertyIdVO>();
        listXmjs = new ArrayList<GetLouPanXqByPropertyIdVO>();
        listWypt = new ArrayList<GetLouPanXqByPropertyIdVO>();
        adapterJdhx=new ImageAdapter(listJdhx,this);
        adapterJgmy = new ImageAdapter(listJgmy,this);
        adapterQwzs = new ImageAdapter(listQwzs,this);
        galleryM.setAdapter(adapterJdhx);
        galleryjgmy.setAdapter(adapterJgmy);
        galleryqwzs.setAdapter(adapterQwzs);
        // The dialog is closed when message 0 or 2 arrives.
        startProgressDialog();
        getPanoramic();
    }
    public void sendLouPanId(){

    }


    //楼盘全景业务接口
    public void getPanoramic(){
        // Runs the property request off the main thread and posts the reply as message 0, or
        // message 2 on a network or parse error.
        new Thread(new Runnable() {
            public void run() {
                try {
                    listAll = FwKsoapRequest.GetLouPanXqByPropertyId(visitId);
                    Message message = new Message();
                    message.what = 0;
                    message.obj = listAll;
                    handler.sendMessage(message);
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(2);
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(2);
                }
            }
        }).start();

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initwidget() {

        // Sets up the video WebView: JavaScript and DOM storage on, single-column layout scaled to
        // fit, and the custom chrome client that handles fullscreen playback.
        videoview = (FrameLayout) findViewById(R.id.video_view);
        videowebview = (WebView) findViewById(R.id.video_webview);
        WebSettings ws = videowebview.getSettings();
        ws.setBuiltInZoomControls(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setUseWideViewPort(false);
        ws.setLoadWithOverviewMode(true);
        ws.setSavePassword(true);
        ws.setSaveFormData(true);
        ws.setJavaScriptEnabled(true);
        ws.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        ws.setDomStorageEnabled(true);
        //设置webchromeclient
        xwebchromeclient = new xWebChromeClient();
        videowebview.setWebChromeClient(xwebchromeclient);
        // Keeps link navigation inside this WebView instead of handing it to an external browser.
        videowebview.setWebViewClient(new xWebViewClientent());

    }
    /**
     * Back first leaves fullscreen video if it is showing; otherwise it loads a blank page so the
     * video stops, then closes the activity. Returning true consumes the key in both cases.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断点击的是否为返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (inCustomView()) {
                hideCustomView();
            }else{
                videowebview.loadUrl("about:blank");
                finish();
                Log.i("testwebview", "===>>>2");
            }
            return true;
        }
        //其他键（音量等）照常处理
        return super.onKeyDown(keyCode, event);
    }

    public boolean inCustomView() {
        return (xCustomView != null);
    }

    /**
     * Routes through the chrome client so exiting fullscreen by the back key and by the player
     * follow the same steps.
     */
    public void hideCustomView() {
        xwebchromeclient.onHideCustomView();
    }


    /**
     * Landscape hides the scrolling page, the bottom bar and the title so the video area takes the
     * screen; portrait brings them back. Orientations other than these two leave the views
     * untouched.
     */
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);				//知道横竖屏的关键代码，当配置改变时，onConfigurationChanged方法运行，
        //并根据newConfig.orientation判断出是现在的横竖屏的状态；
        if ((newConfig.orientation ==Configuration.ORIENTATION_LANDSCAPE))
        {												//当配置为横屏状态时
            page.setVisibility(View.GONE);
            txt_bottom.setVisibility(View.GONE);
            title1.setVisibility(View.GONE);
            Log.i("webview", "   "+ "现在是横屏1");
            islandport = false;
        }else if((newConfig.orientation ==Configuration.ORIENTATION_PORTRAIT)){
            page.setVisibility(View.VISIBLE);
            txt_bottom.setVisibility(View.VISIBLE);
            title1.setVisibility(View.VISIBLE);
            Log.i("webview", "   "+ "现在是竖屏1");
            islandport = true;
        }
    }


    class Listener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
        }
    }
    public class xWebViewClientent extends WebViewClient {
        //重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("webviewtest", "shouldOverrideUrlLoading: " + url);
            // Returning false lets the WebView load the URL itself.
            return false;
        }

    }

    /*
   *  note : 要响应全屏的button，所以得自定义一个webchromeclient的派生类
   *
   */
    public class xWebChromeClient extends WebChromeClient {
        /**
         * Both are created on first request and then reused for later calls.
         */
        private Bitmap xdefaltvideo;
        private View xprogressvideo;

        // 播放网络视频时全屏会被调用的方法
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            videowebview.setVisibility(View.GONE);
            //如果已有全屏视图，直接结束这次请求
            if (xCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            videoview.addView(view);
            xCustomView = view;
            xCustomViewCallback = callback;
            videoview.setVisibility(View.VISIBLE);

        }

        // 视频播放退出全屏会被调用的
        public void onHideCustomView()
        {
            // Undoes onShowCustomView: back to portrait, the fullscreen view removed and
            // forgotten, then the saved callback tells the WebView's player that fullscreen has
            // ended, and the page WebView is shown again.
            if (xCustomView == null)//不是全屏播放状态
                return;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            xCustomView.setVisibility(View.GONE);
            videoview.removeView(xCustomView);
            // Clearing the reference makes inCustomView false, so the next back press closes the
            // activity instead of calling this again.
            xCustomView = null;
            videoview.setVisibility(View.GONE);
            xCustomViewCallback.onCustomViewHidden();
            videowebview.setVisibility(View.VISIBLE);

        }

        //视频默认封面图
        public Bitmap getDefaultVideoPoster()
        {
            if (xdefaltvideo == null) {
                // The poster is decoded from resources once and the same bitmap is returned
                // afterward.
                xdefaltvideo = BitmapFactory.decodeResource(getResources(), R.drawable.heise);
            }
            return xdefaltvideo;
        }

        //视频加载时进程loading
        public View getVideoLoadingProgressView()
        {
            if (xprogressvideo == null) {
                LayoutInflater inflater = LayoutInflater.from(PanoramicDetailActivity.this);
                // Inflated once and reused for every later loading request.
                xprogressvideo = inflater.inflate(R.layout.view_loading_video, null);
            }
            return xprogressvideo;
        }

        /**
         * Copies the loaded page's title into the activity title.
         */
        public void onReceivedTitle(WebView view, String title) {
            (PanoramicDetailActivity.this).setTitle(title);
        }
    }

}
