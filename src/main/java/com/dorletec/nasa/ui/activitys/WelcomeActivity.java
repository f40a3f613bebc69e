/*
 * Runs the launch screen: it registers the device with a server, may show a splash ad, then
 * fetches a remote configuration and stores its fields in preferences before opening MainActivity.
 * initView reads the saved "istoutiao" flag and starts the asynchronous addUser call; on Android M
 * and later it first checks runtime permissions. The permission result and the ad's error,
 * timeout, skip and end callbacks all continue by starting the loadinfo Runnable on a new thread.
 * loadinfo does a blocking GET and reports 200, 404 or 405 to mHandler, which parses the data or
 * shows a toast, then posts 555 after 3000 ms to open MainActivity. The jsoninfo and content
 * fields carry response bodies from worker threads to the handler.
 */
package com.dorletec.nasa.ui.activitys;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.MainThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.dorletec.nasa.R;
import com.dorletec.nasa.base.BaseMvpActivity;
import com.dorletec.nasa.presenter.WelcomePresenter;
import com.dorletec.nasa.presenter.contract.WelcomeContract;
import com.dorletec.nasa.utils.EventUtil;
import com.dorletec.nasa.utils.HttpUtils;
import com.dorletec.nasa.utils.MD5Util;
import com.dorletec.nasa.utils.PreUtils;
import com.dorletec.nasa.utils.SystemUtils;
import com.dorletec.nasa.utils.TTAdManagerHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 闪屏页
 */
public class WelcomeActivity extends BaseMvpActivity<WelcomePresenter> implements WelcomeContract.View {

    /**
     * Left empty; the move to MainActivity is made by the handler's 555 message instead.
     */
    @Override
    public void jumpToMain() {

    }

    @Override
    public void showContent(List<String> datas) {

    }

    @Override
    public void showError(String msg) {
        EventUtil.showToast(mContext, msg);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_welcome;

    }


    /**
     * Set in initView and appended as the version query parameter by loadinfo; stays "" if the
     * version lookup throws first.
     */
    String appVersion  = "";


    /**
     * Written by loadinfo on a worker thread and parsed by handler case 200; an empty value means
     * the request failed.
     */
    String jsoninfo = "";
    /**
     * Cleared in onPause and set in onResume; next() starts another config load only when it is
     * already true.
     */
    public boolean canJump = false;
    private static final String TAG = "SplashActivity";

    private int minSplashTimeWhenNoAD = 2000;
    private long fetchSplashADTime = 0;
    /**
     * Milliseconds given to the ad SDK as its load timeout; when it runs out, onTimeout continues
     * to the config load.
     */
    private static final int AD_TIME_OUT = 3000;
    private static final int MSG_GO_MAIN = 1;
    private static final String SKIP_TEXT = "点击跳过 %d";
    //mHasLoaded : 广告是否被加载
    @BindView(R.id.splash_holder)
    ImageView splash_holder;
    @BindView(R.id.splash_container)
    ViewGroup splash_container;
    @BindView(R.id.skip_view)
    TextView skip_view;
    @BindView(R.id.txt_version)
    TextView txt_version;
    private TTAdNative mTTAdNative;
    /**
     * Set to true by whichever of the three load callbacks fires, whatever the outcome.
     */
    private boolean mHasLoaded;
    @Override
    protected void initView() {
        // The value was stored by handler case 200 on an earlier launch, so this launch uses the
        // previous run's setting; on a first launch the default "0" means no ad.
        isTOUTIAOAD = PreUtils.getString(this, "istoutiao", "0");
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        try {
            appVersion = SystemUtils.getAppVersion(this);
            txt_version.setText("NASA爱好者 V" + appVersion);
            // Runs asynchronously; its response reaches mHandler as message 1 (success) or 0
            // (failure), separate from the splash flow.
            addUser();

            String uuid = UUID.randomUUID().toString();
            System.out.println("uniqueId===" + uuid);
            // Runtime permissions exist only from M; older versions skip straight to the ad or the
            // config load.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkAndRequestPermission();
            } else {
                if (isTOUTIAOAD.equals("1")) {
                    loadSplashAd();
                } else {
                    new Thread(loadinfo).start();
                }
            }
        } catch (Exception e) {
            // If the version lookup or addUser setup throws, the ad and permission steps are
            // skipped and only the config load runs, so the screen still moves on.
            e.printStackTrace();
            new Thread(loadinfo).start();
        }


    }

    /**
     * Requests a 1080x1920 splash ad with deep links allowed. A load error, a timeout, a null ad,
     * a skip or the end of the ad's display time starts loadinfo; a click or show only logs.
     */
    private void loadSplashAd() {
        //step4:创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        //step5:请求广告
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, message);
                // An SDK failure is treated like having no ad: the flag is set and the config load
                // starts.
                mHasLoaded = true;
                new Thread(loadinfo).start();
            }

            @MainThread
            @Override
            public void onTimeout() {
                mHasLoaded = true;
                new Thread(loadinfo).start();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                mHasLoaded = true;
                // A successful callback with no ad falls back to the config load, as on failure.
                if (ad == null) {
                    new Thread(loadinfo).start();
                    return;
                }
                //获取SplashView
                splash_holder.setVisibility(View.INVISIBLE);
                View view = ad.getSplashView();
                splash_container.removeAllViews();
                //把SplashView 添加到ViewGroup中
                splash_container.addView(view);

                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");

                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                    }

                    // Skipping and reaching the end of the display time both continue to the
                    // config load; clicks and impressions do not.
                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        new Thread(loadinfo).start();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        new Thread(loadinfo).start();
                    }
                });
            }
        }, AD_TIME_OUT);


    }

    /**
     * Collects which of storage write, storage read, fine location and phone state are not yet
     * granted. If none are missing it continues at once; otherwise it asks for the missing ones
     * and the flow resumes in onRequestPermissionsResult.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {

        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (!(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // 读取手机信息权限
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (lackedPermission.size() == 0) {
            if (isTOUTIAOAD.equals("1")) {
                loadSplashAd();
            } else {
                new Thread(loadinfo).start();
            }
        } else {
            // 请求所缺少的权限，结果在onRequestPermissionsResult中处理
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // Request code 1024 is the one matched in onRequestPermissionsResult.
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * Returns false at the first denied entry; an empty array, which Android delivers when the
     * request is interrupted, counts as all granted.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Both branches continue the same way, to the ad or the config load, so a denial does not stop
     * the launch; only the logged text differs. For example, if location is denied, the else
     * branch still calls loadSplashAd when the flag is "1".
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        System.out.println("permissions.length==" + permissions.length);

        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            System.out.println("1024 同意了" + "==grantResults.length" + grantResults.length);
            for (int i = 0; i < permissions.length; i++) {
                System.out.println("1024 同意了" + "==permissions===" + permissions[i]);
            }
            if (isTOUTIAOAD.equals("1")) {
                loadSplashAd();
            } else {
                new Thread(loadinfo).start();
            }
        } else {
            System.out.println("1024 拒绝了" + "==grantResults.length" + grantResults.length);
            for (int i = 0; i < permissions.length; i++) {
                System.out.println("1024 拒绝了" + "==permissions===" + permissions[i]);
            }
            if (isTOUTIAOAD.equals("1")) {
                loadSplashAd();
            } else {
                new Thread(loadinfo).start();
            }
        }
    }

    /**
     * Runs off the main thread because HttpUtils.get blocks. An exception leaves jsoninfo
     * unchanged. Then an empty result posts 404, the exact text "[]" (an empty array) posts 405,
     * and anything else posts 200.
     */
    Runnable loadinfo = new Runnable() {
        @Override
        public void run() {
            try {

                jsoninfo = HttpUtils.get("http://203.0.113.10:88/getnasainfo.php?version=" + appVersion);
            } catch (Exception e) {
                e.printStackTrace();
            }
            System.out.println("jsoninfo==" + jsoninfo);
            if (!TextUtils.isEmpty(jsoninfo)) {
                if (jsoninfo.equals("[]")) {
                    mHandler.sendEmptyMessage(405);
                } else {
                    mHandler.sendEmptyMessage(200);
                }
            } else {
                mHandler.sendEmptyMessage(404);
            }
        }
    };


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    String isTOUTIAOAD = "0";

    /**
     * Created during activity construction, so it is bound to the main thread's looper; cases run
     * there even when posted from worker threads.
     */
    Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    try {
                        // Only the first element of the array is read; an empty array or invalid
                        // JSON throws and is caught below.
                        JSONArray jsonArray = new JSONArray(jsoninfo);
                        JSONObject jsonObject = jsonArray.getJSONObject(0);

                        // optString returns "" for a missing key, so absent fields overwrite
                        // earlier stored values with empty strings.
                        String title = jsonObject.optString("title");
                        PreUtils.putString(WelcomeActivity.this, "title", title);


                        String content = jsonObject.optString("content");
                        PreUtils.putString(WelcomeActivity.this, "content", content);


                        String downurl = jsonObject.optString("downurl");
                        PreUtils.putString(WelcomeActivity.this, "downurl", downurl);


                        String isup = jsonObject.optString("isup");
                        PreUtils.putString(WelcomeActivity.this, "isup", isup);

                        String rectitle = jsonObject.optString("rectitle");
                        PreUtils.putString(WelcomeActivity.this, "rectitle", rectitle);

                        String recontent = jsonObject.optString("recontent");
                        PreUtils.putString(WelcomeActivity.this, "recontent", recontent);

                        String redownurl = jsonObject.optString("redownurl");
                        PreUtils.putString(WelcomeActivity.this, "redownurl", redownurl);

                        String reisup = jsonObject.optString("reisup");
                        PreUtils.putString(WelcomeActivity.this, "reisup", reisup);


                        String isad = jsonObject.optString("isad");
                        PreUtils.putString(WelcomeActivity.this, "isad", isad);

                        String gonggaotitle = jsonObject.optString("gonggaotitle");
                        PreUtils.putString(WelcomeActivity.this, "gonggaotitle", gonggaotitle);

                        String gonggao = jsonObject.optString("gonggao");
                        PreUtils.putString(WelcomeActivity.this, "gonggao", gonggao);

                        String isgonggao = jsonObject.optString("isgonggao");
                        PreUtils.putString(WelcomeActivity.this, "isgonggao", isgonggao);


                        String qqgroup = jsonObject.optString("qqgroup");
                        PreUtils.putString(WelcomeActivity.this, "qqgroup", qqgroup);

                        String authorization = jsonObject.optString("authorization");
                        PreUtils.putString(WelcomeActivity.this, "authorization", authorization);


                        String taokouling = jsonObject.optString("taokouling");
                        PreUtils.putString(WelcomeActivity.this, "taokouling", taokouling);

                        String iskouling = jsonObject.optString("iskouling");
                        PreUtils.putString(WelcomeActivity.this, "iskouling", iskouling);

                        String repkg = jsonObject.optString("repkg");
                        PreUtils.putString(WelcomeActivity.this, "repkg", repkg);

                        // This flag decides at the next launch whether initView shows a splash ad.
                        String istoutiao = jsonObject.optString("istoutiao");
                        PreUtils.putString(WelcomeActivity.this, "istoutiao", istoutiao);

                        String ismeiju = jsonObject.optString("ismeiju");
                        PreUtils.putString(WelcomeActivity.this, "ismeiju", ismeiju);

                        String ispinjia = jsonObject.optString("ispinjia");
                        PreUtils.putString(WelcomeActivity.this, "ispinjia", ispinjia);

                        String nasahttp = jsonObject.optString("nasahttp");
                        PreUtils.putString(WelcomeActivity.this, "nasahttp", nasahttp);

                        String zhibourl = jsonObject.optString("zhibourl");
                        PreUtils.putString(WelcomeActivity.this, "zhibourl", zhibourl);


                    } catch (Exception e) {
                        System.out.println("error==" + e.toString());
                    }
                    // Navigation is scheduled whether or not parsing succeeded, giving a 3000 ms
                    // pause before leaving.
                    mHandler.sendEmptyMessageDelayed(555, 3000);

                    break;
                case 404:
                    Toast.makeText(WelcomeActivity.this, "连接服务器出错", Toast.LENGTH_SHORT).show();
                    mHandler.sendEmptyMessageDelayed(555, 3000);
                    break;
                case 405:
                    Toast.makeText(WelcomeActivity.this, "获取数据出错", Toast.LENGTH_SHORT).show();
                    mHandler.sendEmptyMessageDelayed(555, 3000);
                    break;
                // Reached only through the delayed posts above; onDestroy removes a pending 555 so
                // it cannot fire after the activity is gone.
                case 555:
                    MainActivity.start(WelcomeActivity.this);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    break;
                // Handles the addUser response: takes the first element of the "data" array and
                // stores totalrice, nickname and id. If "data" is missing, optJSONArray yields
                // null and the resulting exception is caught. Message 0 from a failed addUser
                // falls to default and does nothing.
                case 1:
                    try {
                        JSONObject object = new JSONObject(content);
                        String totalrice = object.optJSONArray("data").optJSONObject(0).optString("totalrice");
                        object.optJSONArray("data").optJSONObject(0).optString("freericeId");
                        String id = object.optJSONArray("data").optJSONObject(0).optString("id");
                        String nickname = object.optJSONArray("data").optJSONObject(0).optString("nickname");
                        System.out.println("totalrice==" + totalrice);
                        PreUtils.putString(mContext, "totalrice", totalrice);
                        PreUtils.putString(mContext, "nickname", nickname);
                        PreUtils.putString(mContext, "id", id);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Body of the addUser response, written on the OkHttp callback thread and read by handler case
     * 1.
     */
    String content = "";

    /**
     * When canJump is true it starts another config load; otherwise it only sets the flag.
     */
    private void next() {
        if (canJump) {
            new Thread(loadinfo).start();
        } else {
            canJump = true;
        }
    }

    @Override
    protected void onResume() {
        // After onPause has cleared the flag, a normal pause and resume only sets it again rather
        // than calling next().
        if (canJump) {
            next();
        }
        canJump = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops all queued and delayed messages, including the pending 555, so MainActivity is not
        // opened after this activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Returning true for BACK consumes the key, so the user cannot leave the launch screen with
     * it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The device id is cached under "imei": on first run it is read from
     * SystemUtils.getSerialNumber and saved, later runs reuse it. The sign is the MD5 of the
     * timestamp, the id and a fixed suffix joined in that order. The form goes out as an
     * asynchronous POST with 10-second connect, read and write timeouts.
     */
    private void addUser() {
        String imei = PreUtils.getString(mContext, "imei", "");
        System.out.println("imei===" + imei);
        if (TextUtils.isEmpty(imei)) {
            imei = SystemUtils.getSerialNumber(mContext);
            PreUtils.putString(mContext, "imei", imei);
        }
        String time = System.currentTimeMillis() + "";
        String signStr = time + imei + "YOUR_SIGN_SALT";
        String sign = MD5Util.Md5(signStr);
        FormBody body = new FormBody.Builder()
                .add("imei", imei)
                .add("version", SystemUtils.getAppVersion(mContext))
                .add("time", time)
                .add("sign", sign)
                .add("phonetype", SystemUtils.getModel(mContext))
                .add("nickname", SystemUtils.getModel(mContext) + "-" + time)
                .build();
        Request request = new Request.Builder()
                .url("http://203.0.113.10:81/youku/myenglish/adduser.php")
                .post(body)
                .build();

        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS).build();

        Call call = mOkHttpClient.newCall(request);
        //异步
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("IOException=" + e.toString());
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on OkHttp's thread, so the body is handed to the main thread through
                // content and message 1; any HTTP status, error codes included, lands here.
                content = response.body().string();
                System.out.println("content=" + content);
                mHandler.sendEmptyMessage(1);
            }
        });
    }

}
