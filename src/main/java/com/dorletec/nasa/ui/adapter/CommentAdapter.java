/*
 * Recycler adapter for VideoType rows that shows a name, an HTML description with inline images, a
 * match percentage and an avatar. Tapping tv_no opens a confirmation dialog. Confirming posts the
 * row's msg and userPic to a remote upload endpoint with OkHttp, along with the device id, app
 * version, a timestamp, an MD5 signature and the phone model. The network callbacks store the
 * response body in the shared content field and signal mHandler, which picks a toast from the
 * returned code.
 */
package com.dorletec.nasa.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorletec.nasa.R;
import com.dorletec.nasa.component.ImageLoader;
import com.dorletec.nasa.model.bean.VideoType;
import com.dorletec.nasa.utils.EventUtil;
import com.dorletec.nasa.utils.MD5Util;
import com.dorletec.nasa.utils.PreUtils;
import com.dorletec.nasa.utils.SystemUtils;
import com.dorletec.nasa.utils.ThemeUtils;
import com.dorletec.nasa.widget.DetailImageGetter;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentAdapter extends RecyclerArrayAdapter<VideoType> {
    Spanned sp;

    public CommentAdapter(Context context) {
        super(context);

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(parent);
    }

    class CommentViewHolder extends BaseViewHolder<VideoType> {
        RoundedImageView avatar = $(R.id.avatar);
        TextView tv_nick = $(R.id.tv_nick);
        TextView tv_time = $(R.id.tv_time);
        TextView tv_like = $(R.id.tv_like);

        TextView tv_yes = $(R.id.tv_yes);

        TextView tv_no = $(R.id.tv_no);
        TextView tv_comment = $(R.id.tv_comment);

        public CommentViewHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_comment);
        }

        @Override
        public void setData(final VideoType data) {

            // The listener is set again on every bind and captures the final data, so a recycled
            // holder uploads the item it currently shows.
            tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A form value may not be null: a missing name or picture is sent empty.
                    String garbagename = data.msg == null ? "" : data.msg;
                    String pic = data.userPic == null ? "" : data.userPic;

                    new MaterialDialog.Builder(getContext())
                            .title(R.string.tips)
                            .titleColor(ThemeUtils.getThemeColor(getContext(), R.attr.colorPrimary))
                            .content(R.string.uploadpic)

                            .icon(getContext().getResources().getDrawable((R.mipmap.ic_launcher)))
                            .contentColor(ThemeUtils.getThemeColor(getContext(), R.attr.colorPrimary))
                            .positiveText(R.string.queren)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // This is the same preference-cached device id that the
                                    // activity and CommentAdapter2 use.
                                    String imei = PreUtils.getString(getContext(), "imei", "");
                                    if (TextUtils.isEmpty(imei)) {
                                        imei = SystemUtils.getSerialNumber(getContext());
                                        PreUtils.putString(getContext(), "imei", imei);
                                    }
                                    long current = System.currentTimeMillis();
                                    String timestring = current + "";
                                    // The signature is the MD5 of the millisecond time, the device
                                    // id and a fixed suffix, joined in that order. The time and id
                                    // also go as separate form fields.
                                    String sign = timestring + imei + "GARBAGE_SIGN_SALT";
                                    sign = MD5Util.Md5(sign);
                                    FormBody formBody = new FormBody.Builder()
                                            .add("imei", imei)
                                            .add("version", SystemUtils.getAppVersion(getContext()))
                                            .add("time", timestring)
                                            .add("sign", sign)
                                            .add("garbagename", garbagename)
                                            .add("pic", pic)
                                            .add("phonetype", SystemUtils.getModel(getContext()))
                                            .build();
                                    final Request request = new Request.Builder()
                                            .url("http://203.0.113.10:81/youku/garbage/addgarbage.php")
                                            .post(formBody)
                                            .build();
                                    // Each confirmation builds its own client, with 10-second
                                    // connect, read and write timeouts.
                                    OkHttpClient client = new OkHttpClient.Builder()
                                            .connectTimeout(10, TimeUnit.SECONDS)
                                            .readTimeout(10, TimeUnit.SECONDS)
                                            .writeTimeout(10, TimeUnit.SECONDS)
                                            .build();
                                    Call call = client.newCall(request);
                                    // enqueue runs the call off the main thread, so the callbacks
                                    // do no view work themselves and only post a message code to
                                    // mHandler.
                                    call.enqueue(new Callback() {
                                        @Override
                                        public void onFailure(Call call, IOException e) {
                                            System.out.println("IOException=" + e.toString());
                                            mHandler.sendEmptyMessage(0);
                                        }

                                        @Override
                                        public void onResponse(Call call, Response response) throws IOException {
                                            // The body is stored before signalling, because case 1
                                            // of mHandler parses content. Every in-flight upload
                                            // writes this one field.
                                            content = response.body().string();
                                            System.out.println("content=" + content);
                                            // Message 1 is sent for any response, whatever its
                                            // HTTP status; the JSON code then decides which toast
                                            // appears.
                                            mHandler.sendEmptyMessage(1);

                                        }
                                    });

                                }
                            })
                            .negativeText(R.string.close)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })


                            .show();
                }
            });
            try {
                // A percent format multiplies by 100. A score of "0.8734" shows as 87.34%, with at
                // least two fraction digits. A score that is null or not numeric throws here, and
                // tv_yes keeps the text it already had.
                NumberFormat percentFormat = NumberFormat.getPercentInstance();
                percentFormat.setMinimumFractionDigits(2);//控制保留小数点后几位，2：表示保留2位小数点
                Double percent = Double.valueOf(data.score);
                System.out.println("百分数：" + percentFormat.format(percent));
                tv_yes.setText("匹配度：" + percentFormat.format(percent));

            } catch (Exception e) {

                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(data.msg)) {
                tv_nick.setText(data.msg);
            } else {
                tv_nick.setText("");
            }

            // DetailImageGetter loads img sources into tv_comment. API 24 and later use the
            // fromHtml overload with a mode flag, while older releases use the form without one.
            if (!TextUtils.isEmpty(data.description)) {
                DetailImageGetter htmlImageGetter = new DetailImageGetter(getContext(), tv_comment);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tv_comment.setText(Html.fromHtml(data.description, Html.FROM_HTML_MODE_COMPACT, htmlImageGetter, null));

                } else {
                    tv_comment.setText(Html.fromHtml(data.description, htmlImageGetter, null));

                }

            } else {
                tv_comment.setText("");
            }

            // With no userPic the avatar is not loaded and keeps its previous image.
            if (!TextUtils.isEmpty(data.userPic)) {
                ImageLoader.load(getContext(), data.userPic, avatar);
            }
        }
    }

    /**
     * The last response body, written on an OkHttp worker thread and read by mHandler for message
     * 1.
     */
    String content = "";
    /**
     * Message 1 parses content and toasts by its "code" field: "200" means uploaded, "201" means
     * the name was already uploaded, and anything else or unparsable JSON gives a server error.
     * Message 0 reports a network failure.
     */
    Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject jsondata = new JSONObject(content);
                        // optString returns an empty string when "code" is missing, which falls
                        // into the generic server-error branch.
                        String data = jsondata.optString("code");
                        if (data.equals("200")) {
                            EventUtil.showToast(getContext(), "上传成功!");
                        } else if (data.equals("201")) {
                            EventUtil.showToast(getContext(), "该物品名称已上传!");
                        } else {
                            EventUtil.showToast(getContext(), "上传服务器出错");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        EventUtil.showToast(getContext(), "上传服务器出错");
                    }
                    break;
                case 0:
                    EventUtil.showToast(getContext(), "上传出错");
                    break;
                default:
                    break;
            }
        }
    };
}
